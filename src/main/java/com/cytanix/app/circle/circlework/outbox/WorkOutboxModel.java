/*
 * Sets up the shared outbox model for the work cycle: cycle type 2, getBarb 0, and the work-cycle
 * update broadcast.
 */
package com.cytanix.app.circle.circlework.outbox;

import android.content.Context;

import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import com.cytanix.app.circle.circlerank.outbox.AbsOutboxModel;

public class WorkOutboxModel extends AbsOutboxModel{

	public WorkOutboxModel(Context context) {
		super(context);
	}

	@Override
	public int getCycleType() {
		return 2;
	}
	
	@Override
	public int getBarb() {
		return 0;
	}
	
	@Override
	protected BroadcastAction getBroadcastAction() {
		// Broadcast sent by the base model when this outbox changes.
		return BroadCastConstants.gActionWorkCycleUpdateMsg;
	}
}
