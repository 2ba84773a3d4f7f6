/*
 * Picks one broadcast action from a cycle type and sends the bundle through the BroadCastSender
 * singleton.
 */
package cn.cytanix.nemo.util.transmit;

import android.os.Bundle;

import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;

public class MsgRankConstants {

	/**
	 * Sends at most one broadcast; a cycleType of Group (3) or any value outside 0 to 5 matches no
	 * case and sends nothing.
	 */
	public static void sendCircleMsgBroadByCycle(int rankType, int cycleType, Bundle bundle){
		
		//排行类型为1时按钩圈处理
		if(rankType==1) {
			// A rankType of 1 overrides any cycleType, e.g. rankType 1 with cycleType 0 sends
			// gActionHookUpdateMsg instead of gActionYubangUpdateCommand.
			cycleType = 5;
		}
		
		switch (cycleType) {
		case MsgRankConstants$CycleType.Rank:
			//g朋友圈更新
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionYubangUpdateCommand, bundle);
			break;
			
		case MsgRankConstants$CycleType.Entertainment:
			//g潮圈更新
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionYuChaoUpdateMsg, bundle);
			break;
		case MsgRankConstants$CycleType.Work:
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionWorkCycleUpdateMsg, bundle);
			break;
		case MsgRankConstants$CycleType.Person:
			//个人圈更新
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionYubangPersonalUpdateMsg, bundle);
			break;
		case MsgRankConstants$CycleType.Hook:
			//钩圈更新
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionHookUpdateMsg, bundle);
			break;
		}
		
	}
	
	
}
