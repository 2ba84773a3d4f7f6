/*
 * Callback for a view selected at a list position.
 */
package com.cytanix.app.chat.layout;

import android.view.View;

public interface ItemSelectListener {
    void onViewSelected(View view, int position);
}
