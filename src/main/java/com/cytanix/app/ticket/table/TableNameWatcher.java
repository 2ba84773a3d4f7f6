/*
 * Limits the table name to 10 characters. When an edit goes over, it shows a toast and removes the
 * character before the cursor.
 */
package com.cytanix.app.ticket.table;

import android.text.Editable;
import android.text.TextWatcher;

class TableNameWatcher implements TextWatcher {

    final TicketTableManageActivity activity;

    TableNameWatcher(TicketTableManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 10) {
            activity.toast("桌名不能超过10个字");
            int selectionEnd = activity.nameInput.getSelectionEnd();
            int selectionStart = activity.nameInput.getSelectionStart();
            // Example: with the cursor at 11 in an 11-character name, delete(10, 11) leaves 10
            // characters. setText runs this watcher again, which does nothing because the length
            // is no longer over 10.
            s.delete(selectionStart - 1, selectionEnd);
            activity.nameInput.setText(s);
            activity.nameInput.setSelection(s.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
