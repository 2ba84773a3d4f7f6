package com.cytanix.app.chat.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

/**
 * After each edit, this switches the input row between the plus icon and the send layout and caps
 * the text length. In dict mode the buttons are left alone. Non-blank text shows the send layout,
 * and blank text hides it. The plus icon is toggled only while inputMode is 0.
 */
public class LengthLimitWatcher implements TextWatcher {
    final ChatInputPanel host;
    int maxLength;

    public LengthLimitWatcher(ChatInputPanel host) {
        this.host = host;
        this.maxLength = 5000;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int len = s.toString().trim().length();

        if (!host.dictMode) {
            if (len > 0) {
                if (host.inputMode == 0) {
                    host.plusIcon.setVisibility(View.GONE);
                    host.sendLayout.setVisibility(View.VISIBLE);
                }
            } else {
                host.sendLayout.setVisibility(View.GONE);
                if (host.inputMode == 0) {
                    host.plusIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        // Trimmed length is compared but the raw text is cut; e.g. 5003 characters become the
        // first 5000. The setText re-enters this watcher, but the new length is within the limit,
        // so it does not loop.
        if (len > maxLength) {
            host.messageEdit.setText(s.subSequence(0, maxLength));
            Editable editable = host.messageEdit.getText();
            // The cursor goes to the trimmed length, which is before any trailing spaces.
            int pos = editable.toString().trim().length();
            host.messageEdit.setSelection(pos);
            ToastUtil.toast("最大只能输入" + maxLength + "个字");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
