/*
 * Opens the detail screen for a tapped message row, picking the screen from the adapter's type.
 * Type 3 and every unlisted type go to DetailActivity with different trailing arguments, type 1
 * goes to CycleTideDetailActivity, and type 2 starts CircleWorkDetailActivity through an explicit
 * Intent.
 */
package com.cytanix.app.circle.circlework;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankRecord;
import com.cytanix.app.circle.circlerank.detail.DetailActivity;
import com.cytanix.app.circle.circletide.detail.CycleTideDetailActivity;

/*.....................................内容详情.................................................*/
class ItemDetailClickListener implements View.OnClickListener {
    final CircleMessageAdapter adapter;
    final RankRecord item;

    ItemDetailClickListener(CircleMessageAdapter adapter, RankRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View arg0) {
        if (adapter.type == 3) {
            DetailActivity.start(adapter.activity, item.mainCode, item.createCode,
                    16, 5, 1);
        } else if (adapter.type == 1) {
            CycleTideDetailActivity.start(adapter.activity, item.mainCode, item.createCode);
        } else if (adapter.type == 2) {
            // Type 2 passes mainCode, createCode and type as Intent extras under these exact keys,
            // so the receiving screen must read them by the same names.
            Intent intent = new Intent(adapter.activity, CircleWorkDetailActivity.class);
            intent.putExtra("mainCode", item.mainCode);
            intent.putExtra("createCode", item.createCode);
            intent.putExtra("type", adapter.type);
            adapter.activity.startActivity(intent);
        } else {
            // Any type other than 1, 2 or 3, for example 0, lands here and passes a single
            // trailing 0.
            DetailActivity.start(adapter.activity, item.mainCode, item.createCode,
                    0);
        }
    }

}
