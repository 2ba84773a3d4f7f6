/*
 * Supplies the rank outbox settings: barb 0, cycle type 0 and the gActionYubangUpdateCommand
 * action. Its public Context constructor is required, because OutboxActivity creates models
 * through getConstructor(Context.class).
 */
package com.cytanix.app.circle.circlerank.outbox;

import android.content.Context;

import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

public class RankOutboxModel extends AbsOutboxModel {

	public RankOutboxModel(Context context) {
		super(context);
	}

	@Override
	public int getBarb() {
		return 0;
	}

	@Override
	protected BroadcastAction getBroadcastAction() {
		return BroadCastConstants.gActionYubangUpdateCommand;
	}

    @Override
    public int getCycleType() {
        return 0;
    }

}
