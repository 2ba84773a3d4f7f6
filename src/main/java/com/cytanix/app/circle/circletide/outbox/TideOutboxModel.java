/*
 * Gives AbsOutboxModel fixed values for this circle: cycle type 1, a getBarb value of 0, and
 * gActionYuChaoUpdateMsg as its broadcast action.
 */
package com.cytanix.app.circle.circletide.outbox;

import android.content.Context;

import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import com.cytanix.app.circle.circlerank.outbox.AbsOutboxModel;

public class TideOutboxModel extends AbsOutboxModel {

	public TideOutboxModel(Context context) {
		super(context);
	}
	
	@Override
	public int getCycleType() {
		return 1;
	}
	
	@Override
	public int getBarb() {
		return 0;
	}
	
	@Override
	protected BroadcastAction getBroadcastAction() {
		return BroadCastConstants.gActionYuChaoUpdateMsg;
	}
}
