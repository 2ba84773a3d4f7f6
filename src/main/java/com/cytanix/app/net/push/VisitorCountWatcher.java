/*
 * Text watcher for the visitor push screen: after each edit it runs the limit check on
 * freshWeightInput with a 60000 cap. It then shows countInput times freshWeightInput in grams.
 */
package com.cytanix.app.net.push;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class VisitorCountWatcher implements TextWatcher {
    final FishNetPushEntityVisitorActivity activity;

    VisitorCountWatcher(FishNetPushEntityVisitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.checkInputLimit(s, activity.freshWeightInput, 60000L, "最多只能投放60000条鱼");
        String countString = activity.countInput.getText().toString();
        String weightString = activity.freshWeightInput.getText().toString();
        // Unlike the group watchers, an empty field resets the label to "0g" so no stale total
        // remains; for example, 3 and 5 show "15g".
        if (!TextUtils.isEmpty(countString) && !TextUtils.isEmpty(weightString)) {
            int count = Integer.valueOf(countString);
            int weight = Integer.valueOf(weightString);
            activity.weightView.setText(count * weight + "g");
        } else {
            activity.weightView.setText("0g");
        }
    }
}
