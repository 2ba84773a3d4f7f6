/*
 * Per-message checks for message actions, one method per action, such as forward, retry, recall,
 * delete, copy, edit, quote, share and report. Each method returns whether that action applies to
 * the given message.
 */
package com.cytanix.app.chat.layout;

import com.cytanix.app.chat.message.ChatCommonData;

public interface MessageFilter {
    
    boolean canForward(ChatCommonData message);
    
    boolean canRetry(ChatCommonData message);
    
    boolean canReply(ChatCommonData message);
    
    boolean canRecall(ChatCommonData message);
    
    boolean canTop(ChatCommonData message);
    
    boolean canPin(ChatCommonData message);
    
    boolean canDelete(ChatCommonData message);
    
    boolean canSelect(ChatCommonData message);
    
    boolean canCopy(ChatCommonData message);
    
    boolean canRepeat(ChatCommonData message);
    
    boolean canEdit(ChatCommonData message);

    boolean canQuote(ChatCommonData message);
    
    boolean canCollect(ChatCommonData message);
    
    boolean canShare(ChatCommonData message);

    boolean canMark(ChatCommonData message);

    boolean canHide(ChatCommonData message);

    boolean canSave(ChatCommonData message);

    boolean canOpen(ChatCommonData message);

    boolean canReport(ChatCommonData message);
}
