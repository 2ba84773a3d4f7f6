/*
 * Avatar long-click handler that, in type-5 chats, appends an @mention of the row's sender to the
 * input text. A single instance is shared by every row and reads the message from the avatar tag.
 * The current mention's text is stripped from the input and the map is blanked before a new
 * mention map is offered to addMention.
 */
package com.cytanix.app.chat.layout;

import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;

class NameLongClickListener implements View.OnLongClickListener {
    final ChatMessageLayout layout;

    NameLongClickListener(ChatMessageLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onLongClick(View v) {
        long myuid = layout.chatController.getChatParam().msgId;
        if (CodeUtil.getType(myuid) == 5) {
            Object tag = v.getTag();
            if (tag instanceof ChatCommonData) {
                ChatCommonData message = (ChatCommonData) tag;
                if (message.accountCode != BaseApp.getApplication().getAccountCode()) {
                    String originalText = layout.chatController.getInputPanel().getInputEditText().getText().toString();
                    CytanixMap mention = layout.chatController.getInputPanel().getCurrentMention();
                    if (mention != null) {
                        String mentionStr = mention.getString(256);
                        // The old mention text is removed only when both strings are non-empty and
                        // the input contains it.
                        if (DataUtil.isNotEmpty(originalText) && DataUtil.isNotEmpty(mentionStr) && originalText.length() >= mentionStr.length()) {
                            if (originalText.contains(mentionStr)) {
                                originalText = originalText.replace(mentionStr, "");
                            }
                        }
                        // The current mention map is blanked in place, to 0 and an empty string,
                        // rather than removed from the bar.
                        mention.put(48, 0L);
                        mention.put(256, "");
                    }
                    String userName = layout.getSenderName(v);
                    mention = new CytanixMap();
                    mention.put(48, message.accountCode);
                    mention.put(256, userName);
                    // The text changes only if addMention accepts the new map; a rejection leaves
                    // the input as it was, although the old mention has already been blanked.
                    boolean isSuccess = layout.chatController.getInputPanel().addMention(mention);
                    if (isSuccess) {
                        // For example, the input hi and the sender Ann give hi, backspace, @Ann,
                        // backspace, with the cursor placed at the end.
                        String newText = originalText + "\b@" + userName + "\b";
                        layout.chatController.getInputPanel().getInputEditText().setText(newText);
                        layout.chatController.getInputPanel().getInputEditText().setSelection(newText.length());
                    }
                }
            }
        }
        // The long click is always reported as consumed, even when nothing changed.
        return true;
    }

}
