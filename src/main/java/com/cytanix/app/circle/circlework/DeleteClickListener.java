/*
 * Handles a delete tap on one message row by sending CycleRequest.queryRankDetail with the
 * adapter's type and the row's sendId, mainCode and createCode. The reply goes to a
 * DeleteResultCallback built around this listener, which removes the row from the same adapter.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.data.RankRecord;

/*.....................................删除.................................................*/
class DeleteClickListener implements View.OnClickListener {
    final CircleMessageAdapter adapter;
    final RankRecord item;

    DeleteClickListener(CircleMessageAdapter adapter, RankRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View arg0) {
        CycleRequest request = new CycleRequest();
        request.queryRankDetail(0, adapter.type, item.sendId, item.mainCode, item.createCode, new DeleteResultCallback(this));

    }
}
