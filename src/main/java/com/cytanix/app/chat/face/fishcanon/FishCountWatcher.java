/*
 * Trims a count field's text for FishDictionaryMemberActivity after each change; the other two
 * callbacks do nothing.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.text.Editable;
import android.text.TextWatcher;

class FishCountWatcher implements TextWatcher {
    
    final FishDictionaryMemberActivity activity;
    
    private int number;
    
    FishCountWatcher(FishDictionaryMemberActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        // at most five digits, no leading zero
        number = editable.length();
        // Editing the Editable here calls this method again, so 123456 becomes 12345 with a toast,
        // and 007 loses one zero per pass until it reads 7.
        if (number > 5) {
            editable.delete(5, number);
            activity.toast("输入鱼克数过大");
        } else if (number > 0 && editable.charAt(0) == '0') {
            editable.delete(0, 1);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    
}
