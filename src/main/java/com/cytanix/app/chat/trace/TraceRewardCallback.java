/*
 * Engine callback for TraceRequestHelper.showTaskReward that shows a task-completion line in a
 * TextView. It returns at once on a non-zero code or a null map, parses the bytes under key 651
 * into a ServerInfoReply and, only when its label is non-empty, writes the label and reward into
 * the view, makes it visible and colours it orange.
 */
package com.cytanix.app.chat.trace;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.ServerInfoReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TraceRewardCallback extends EngineCallback{

    final TraceRequestHelper owner;
    final TextView rewardView;
    final long reward;
    TraceRewardCallback(TraceRequestHelper owner, TextView rewardView, long reward){
        this.owner = owner;
        this.rewardView = rewardView;
        this.reward = reward;
    }

    @Override
    public void callbackProcess(int code, CytanixMap out) {
    	if (code != 0 || out == null)
    		return;
    	byte[] serverinfo = out.getByteArray(651);
        ServerInfoReply reply;
    	// Missing bytes under 651, like an empty label, leave the view as it was.
    	if(serverinfo != null) {
            reply = new ServerInfoReply();
            reply.setData(serverinfo);
            if (!TextUtils.isEmpty(reply.label)) {
                // Example: label "X" with reward 5 gives "完成任务，X+5".
                rewardView.setText("完成任务，" + reply.label + "+" + reward);
                rewardView.setVisibility(View.VISIBLE);
                rewardView.setTextColor(Color.parseColor("#ff9800"));
            }
     	}
    }
}
