/*
 * Specialises AbsOutboxModel by supplying its three hooks: the hook update broadcast action, a
 * barb value of 1 and a cycle type of 0.
 */
package com.cytanix.app.circle.circlehook.outbox;

import android.content.Context;

import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import com.cytanix.app.circle.circlerank.outbox.AbsOutboxModel;

public class HookOutboxModel extends AbsOutboxModel{

	public HookOutboxModel(Context context) {
		super(context);
	}
	
	@Override
	protected BroadcastAction getBroadcastAction() {
		return BroadCastConstants.gActionHookUpdateMsg;
	}

	@Override
	public int getBarb() {
		return 1;
	}

	@Override
	public int getCycleType() {
		return 0;
	}
	
	

}
