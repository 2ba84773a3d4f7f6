/*
 * Keeps a salt row's give text view so that recycled rows skip the view lookup.
 */
package com.cytanix.app.weel.salt;

import android.widget.TextView;

class WeelSaltViewHolder {

    final WeelSaltAdapter adapter;

    TextView giveTv;

    WeelSaltViewHolder(WeelSaltAdapter adapter) {
        this.adapter = adapter;
    }
}
