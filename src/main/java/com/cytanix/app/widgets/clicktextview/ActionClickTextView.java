/*
 * Builds the view's text as a clickable first part, plain middle text, a clickable second part and
 * plain trailing text. It then installs the shared ClickLinkMovementMethod so that touches reach
 * the spans. Both clickable parts get a TextClickSpan from ClickTextView.getClickText, and they
 * report index 0 or 1 with the same extra arguments.
 */
package com.cytanix.app.widgets.clicktextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 点击动作
 *
 * 仅有s1和s2部分可点击，且均默认变色，s2Str和s3为普通文字
 *
 * 注意：
 * @see {@link ClickTextView}
 * @see {@link #appendClickText(SpannableString, SpannableString, SpannableString, String, TextClickListener, Object[])}
 */
public class ActionClickTextView extends ClickTextView {

    public ActionClickTextView(Context context) {
        super(context);
    }

    public ActionClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionClickTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     *
     * @param s1 第一段可点击文字，点击index为0
     * @param s2 第二段可点击文字，点击index为1
     * @param s3 末尾的普通文字
     * @param s2Str 位于s1和s2之间的普通文字
     * @param clickListener 文字片段的点击监听器
     * @param clickExtraArgs 为s1和s2设定点击事件 的同时，所给予的额外参数，将会直接回传，用于区分点击事件类型
     */
    public void appendClickText(SpannableString s1, SpannableString s2, SpannableString s3, String s2Str,
                                TextClickListener clickListener, Object[] clickExtraArgs) {
        // The listener must be stored before any span is made, because getClickText copies it into
        // each span when the span is created. A null listener keeps the one set earlier.
        if (clickListener != null) {
            setIOnTextClick(clickListener);
        }

        setText("");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (null != s1) {
            // The span is set on the caller's own SpannableString, so that object keeps the span
            // after this call. For s1 "Tom", s2Str " likes ", s2 "this" and s3 "." the text reads
            // "Tom likes this.", with Tom reporting index 0 and this reporting index 1.
            s1.setSpan(getClickText(0, clickExtraArgs), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(s1);
        }

        builder.append(s2Str);

        if (null != s2) {
            s2.setSpan(getClickText(1, clickExtraArgs), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(s2);
        }

        if (!TextUtils.isEmpty(s3)) {
            builder.append(s3);
        }

        setText(builder);

        // There is one shared movement-method instance, so these colors apply to every view that
        // uses it until another view sets them again.
        ClickLinkMovementMethod.getInstance().backgroundColor = Color.TRANSPARENT;
        ClickLinkMovementMethod.getInstance().pressedColor = clickColor;
        setMovementMethod(ClickLinkMovementMethod.getInstance());
    }

}
