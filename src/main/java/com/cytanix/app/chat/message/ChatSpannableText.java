package com.cytanix.app.chat.message;

import android.text.SpannableString;

import java.io.Serializable;

/**
 * Serializable spannable text, so that formatted chat text can travel with the message data.
 */
public class ChatSpannableText extends SpannableString implements Serializable {

    /**
     * Changing this breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = 7430457919160707431L;

    public ChatSpannableText(CharSequence text) {
        super(text);
    }
}
