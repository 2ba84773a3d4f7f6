/*
 * Updates the publish screen's counter as the user types and sets overLimit once the text passes
 * 1000 shown units.
 */
package com.cytanix.app.circle.circlework.brief;

import android.text.Editable;
import android.text.TextWatcher;

class BriefTextWatcher implements TextWatcher {

    final PublishBriefActivity activity;

    BriefTextWatcher(PublishBriefActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String temp = editable.toString();
        // ASCII characters count as one unit, all others as two
        int tempSelection = 0;
        for (int i = 0; i < temp.length(); i++) {
            // Characters 1 through 126 count as one unit; code 0, code 127 and everything above
            // count as two.
            if (temp.charAt(i) > 0 && temp.charAt(i) < 127) {
                tempSelection = tempSelection + 1;
            } else {
                tempSelection = tempSelection + 2;
            }
        }
        int showSelection = 0;
        // Half the unit total, rounded up. "ab" plus two Chinese characters gives 2 + 4 = 6 units
        // and shows 3, while "abc" plus two gives 7 units and shows 7 / 2 + 1 = 4.
        if (tempSelection % 2 > 0) {
            showSelection = tempSelection / 2 + 1;
        } else {
            showSelection = tempSelection / 2;
        }
        activity.textNum.setText(String.valueOf(showSelection) + "/1000");
        // Reset on every change, so deleting text back under the limit clears the flag again.
        activity.overLimit = false;
        if (showSelection > 1000) {
            activity.overLimit = true;
        }
    }

    @Override    
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override    
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
