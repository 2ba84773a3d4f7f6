package com.cytanix.app.chat.message;

import android.text.SpannableString;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.face.ExpressionUtil;

import com.cytanix.heshan.jingwu.app.R;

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

    /**
     * SpannableString is not serializable and has no no-arg constructor, so its text would be
     * neither written nor read back. The text is written in its place and read back with faces
     * and links, built the way every chat text is (static face size, then linkify).
     */
    private Object writeReplace() {
        return new WrittenText(toString());
    }

    private static class WrittenText implements Serializable {

        private static final long serialVersionUID = 1L;

        private final String text;

        WrittenText(String text) {
            this.text = text;
        }

        private Object readResolve() {
            float size = Float.parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_face_static_size));
            return ChatMessageHelper.linkify(ExpressionUtil.getExpressionText(text, size));
        }
    }
}
