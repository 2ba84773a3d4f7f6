/*
 * Text helpers: apply text to a TextView at a font size, detect emoji and convert text.
 */
package com.cytanix.app.chat.layout;

import android.widget.TextView;

public interface TextFilter {
    
    void applyText(TextView tv, CharSequence source, float fontSize);
    
    boolean hasEmoji(String text);

    String convertText(String text);
    
}
