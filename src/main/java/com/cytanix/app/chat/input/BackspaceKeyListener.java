/*
 * Makes the delete key remove an emoticon, which the input shows as bracketed text, in one press.
 * On a delete key-down with no selection and non-blank text before the cursor, it reads the text
 * up to the cursor. If that text ends in a bracketed run that the info loader maps to an
 * expression path, it sends one delete per character of the run to the edit field. Otherwise it
 * sends a single delete. In both cases it consumes the key event.
 */
package com.cytanix.app.chat.input;

import android.view.KeyEvent;
import android.view.View;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.CytanixApp;

class BackspaceKeyListener implements View.OnKeyListener {
    final ChatInputPanel host;

    BackspaceKeyListener(ChatInputPanel host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only ACTION_DOWN is examined; key-up events fall through and return false.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL:
                        /**
                         * 每个表情会显示成[表情对应的中文]，输入字段时，需要检测是否为表情。
                         * 是表情则删除整个表情对应的中文。
                         */
                        String text = host.messageEdit.getText().toString();
                        // getSelectionStart can be negative when the field has no selection, and
                        // then the whole text is taken as the content before the cursor.
                        int cursor = host.messageEdit.getSelectionStart();
                        String content = text.substring(0, cursor < 0 ? text.length() : cursor);
                        // A selection, or text before the cursor that is empty or only whitespace,
                        // leaves the event unhandled, so the default delete runs.
                        if (cursor == host.messageEdit.getSelectionEnd() && !DataUtil.isEmpty(content.trim())) {
                            String lastChar = String.valueOf(content.charAt(content.length() - 1));
                            if ("]".equals(lastChar) && content.lastIndexOf("[") != -1) {
                                // Example: content "ab[xy]" gives lastIndexOf("[") = 2 and
                                // emotionKey "[xy]", so four deletes run if the key has an
                                // expression path.
                                String emotionKey = content.substring(content.lastIndexOf("["), content.length());
                                // An empty path means the bracketed text is not a known
                                // expression, so only the "]" is removed.
                                if(DataUtil.isEmpty(CytanixApp.getInfoLoader().getExpressionPath(emotionKey))) {
                                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                    host.messageEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                                } else {
                                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                    for (int i = 0; i < emotionKey.length(); i++) {
                                        host.messageEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                                    }
                                }
                            } else {
                                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                host.messageEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                            }
                            // Returning true stops the field's default delete, which would
                            // otherwise remove one more character after the manual deletes above.
                            handled = true;
                        }
                        break;
                    default:
                        break;
                }
        }

        return handled;
    }
}
