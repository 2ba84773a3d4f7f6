/*
 * Builds keyed CytanixMap requests for the trace feature and submits them through the app's engine
 * loader, each paired with a small callback class that turns the reply into a ResultCallback call,
 * a broadcast, toasts or a TextView update. Fields are addressed by numeric keys, and one key can
 * carry different values across requests: key 48 holds a room code, an account code or a data id
 * depending on the method. The helper keeps no state; the owner passed to each callback is this
 * instance. The engine channel, 0 to 3, is fixed per request except where the caller supplies it.
 */
package com.cytanix.app.chat.trace;

import android.widget.TextView;

import cn.cytanix.nemo.logic.base.TripleRecord;
import cn.cytanix.nemo.logic.request.WalletReply;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;

/**
 * 活动轨迹请求
 * <p>包含了活动轨迹的开始、暂停，继续、上传，结束等请求
 * 
 */
public class TraceRequestHelper {

    /***
     * 查询活动任务结果
     */
    protected void showTaskReward(long roomCode, long dataId, long status, TextView reward) {
        CytanixMap out = new CytanixMap();
        out.put(739, 1L);
        out.put(48, roomCode);
        out.put(-30432, 2L);
        out.put(647, dataId);
        // The status argument becomes the reward number appended to the label by
        // TraceRewardCallback, and reward is the TextView it fills.
        CytanixApp.getEngineLoader().submit(1, InsWork.Work_Ins_Lesson, out, new TraceRewardCallback(this, reward, status));
    }
    
	/**
	 * 从轨迹跳转到任务处，完成任务
	 */
	public void submitTaskComplete(long roomCode, long dataId, long taskCode, TextView status, long value) {
		// Goes through sendRequest with type 256, so roomCode is sent under 50 and dataId under
		// 691; the 0L value is unused for that type, and value and taskCode reach only
		// TaskStatusCallback.
		sendRequest(3, roomCode, 256, 0L, dataId, 0, 0, new TaskStatusCallback(this, value, roomCode, taskCode, status));
	}

	/**
	 * 上传位置和更多信息
	 */
	public void uploadTraceData(long roomCode, long dataId, long delayTime, TripleRecord point, ResultCallback listener, CytanixMap out) {

		// out1 carries five base fields: room, data id, current account, delay time and the
		// point's extra under 651.
		CytanixMap out1 = new CytanixMap();
		out1.put(2048, roomCode);
		out1.put(792, dataId);
		out1.put(48, BaseApp.getApplication().getAccountCode());
		out1.put(706, delayTime);
		out1.put(651, point.getExtra());
		if (out != null) {
			// traceMap is read from a fresh CytanixMap rebuilt from out's bytes, not from out, and
			// is taken before addStructMap(738, WalletReply.class) is applied to out.
			CytanixMap traceMap = new CytanixMap(out.toByteArray()).getCytanixMap(718);
			out.addStructMap(738, WalletReply.class);
			CytanixMap walletMap = out.getCytanixMap(738);
			// A missing wallet section gives a balance of 0 rather than a failure.
			long balance = walletMap == null ? 0 : walletMap.getLong(692);
			// Without a trace section none of the extra fields, the balance included, are added,
			// so only the five base fields are sent.
			if (traceMap != null) {
				out1.put(177, traceMap.getLong(696));
				out1.put(178, traceMap.getLong(697));
				out1.put(179, traceMap.getLong(737));
				out1.put(180, traceMap.getLong(738));
				out1.put(804, traceMap.getLong(804));
				out1.put(656, traceMap.getLong(656));
				out1.put(816, traceMap.getLong(816));
				out1.put(692, balance);
			}
		}
		// Sent on engine 2; the reply reaches the listener through TraceListenerCallback, which
		// does not check for null.
		CytanixApp.getEngineLoader().submit(2, InsWork.Game_Trace_Start, out1, new TraceListenerCallback(this, listener));
	}

	/**
	 * 
	 * 查询轨迹人的列表
	 */
	public void queryTraceList(long accountCode, long dataId, ResultCallback listener, int engine) {
		CytanixMap out = new CytanixMap();
		out.put(48, accountCode);
		out.put(661,  BaseApp.getApplication().getAccountCode());
		out.put(50, dataId);
		// Key 660 is the key submitTrace uses for its type argument; here it is fixed at 255.
		out.put(660, 255L);
		// The caller picks the engine channel, unlike most requests in this class.
		CytanixApp.getEngineLoader().submit(engine, InsWork.WORK_TRACE, out, new TraceQueryCallback(this, listener));
	}
	
	/**
	 * 上传当前轨迹点
	 */
	public void finishTrace(long roomCode, long delayTime, TripleRecord point) {
		// roomCode is not part of the request; it is kept in TraceUploadCallback for the success
		// broadcast.
		CytanixMap out = new CytanixMap();
		out.put(48, BaseApp.getApplication().getAccountCode());
		out.put(656, delayTime);
		out.put(651, point.getExtra());
		CytanixApp.getEngineLoader().submit(0, InsWork.Game_Trace_Data, out, new TraceUploadCallback(this, roomCode, delayTime));
	}

	/**
	 * Sends only the data id under key 48 on the caller's engine channel; the reply goes to the
	 * listener through TraceForwardCallback.
	 */
	public void fetchTraceInfo(long dataId, ResultCallback listener, int engine) {
		CytanixMap out = new CytanixMap();
		out.put(48, dataId);
		CytanixApp.getEngineLoader().submit(engine, InsWork.Game_Trace_Get, out, new TraceForwardCallback(this, listener));
	}

	/**
	 * 开始/继续/暂停 上传轨迹数据
	 */
	public void submitTrace(long roomCode, long dataId, long delayTime, long code, int type, ResultCallback submitListener, TripleRecord point, long value, long value2) {
		CytanixMap out = new CytanixMap();
		out.put(2048, roomCode);
		out.put(792, dataId);
		out.put(48, BaseApp.getApplication().getAccountCode());
		// Here key 656 takes the code argument and 706 takes delayTime, whereas finishTrace puts
		// the delay time under 656.
		out.put(656, code);
		out.put(706, delayTime);
		out.put(660, type);
		out.put(651, point.getExtra());

		// Type 3 adds the task fields: value under 50, a fixed 256 under 739 and value2 under 691,
		// the same 739/691 layout sendRequest builds for type 256; for other types value and
		// value2 are not sent.
		if (type == 3) {
			out.put(50, value);
			out.put(739, 256L);
			out.put(691, value2);
		}
		// Always engine 0; TraceSubmitCallback forwards the reply and adds toasts for codes 517,
		// 518 and 555.
		CytanixApp.getEngineLoader().submit(0, InsWork.Game_Trace_Final, out, new TraceSubmitCallback(this, submitListener));
	}
	
    /**
     * Builds a task-list request: subCode under -30432, code under 50, type under 739, then
     * type-specific fields. Type 1 adds value under 51 only when non-zero plus ln and la; 256 adds
     * value2; 768 packs value and value2 into one long array under 651; any other type adds
     * nothing. Example: submitTaskComplete's call yields -30432=3, 50=roomCode, 739=256,
     * 691=dataId.
     */
    private void sendRequest(int subCode, long code, int type, long value, long value2, int ln, int la, EngineCallback listener) {
        CytanixMap out = new CytanixMap();
        out.put(-30432, subCode);
        out.put(50, code);
        out.put(739, type);
        switch (type) {
            case 1:
                if (value != 0) {
                    out.put(51, value);
                }
                out.put(696, ln);
                out.put(697, la);
                break;
            case 256:
                out.put(691, value2);
                break;
            case 768:
                out.put(651, new long[]{value, value2});
                break;
            default:
                break;
        }
        CytanixApp.getEngineLoader().submit(2, InsWork.WORK_TASK_LIST, out, listener);
    }
    
    /**
     * 检查轨迹的状态
     */
    public void checkTraceState(long accountCode, long dataId) {
    	
    	// The same map object is given to TraceChatUpdateCallback, which puts it into its
    	// broadcast on success.
    	CytanixMap in = new CytanixMap();
    	in.put(-30461, accountCode);
    	in.put(290, dataId);
    	in.put(-30453, 0L);
    	in.put(660, 0L);
    	
    	// Sent as InsMsg.Msg_REMOVE on engine 0, with keys -30453 and 660 fixed at 0.
    	CytanixApp.getEngineLoader().submit(0, InsMsg.Msg_REMOVE, in, new TraceChatUpdateCallback(this, in));
    }

    /**
     * 上传轨迹数据
     */
    public void uploadTraceBytes(byte[] data, ResultCallback listener) {
        // The raw bytes go under key 651 on engine 3; TraceUploadBytesCallback forwards the reply
        // only when listener is non-null.
        CytanixMap out = new CytanixMap();
        out.put(651, data);
        CytanixApp.getEngineLoader().submit(3, InsWork.Game_Trace_Share, out, new TraceUploadBytesCallback(this, listener));
    }

}
