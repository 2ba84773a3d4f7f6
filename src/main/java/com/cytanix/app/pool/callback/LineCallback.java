/*
 * Handles the reply to a fishing-line action, where the action value set by the caller picks both
 * the toast text and what happens next. Actions 4 and 5 show a toast and notify the listener.
 * Other actions notify the listener when the reply is empty or has no item list. Action 0 with an
 * item list passes it to the controller's handleFishResult instead.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.logic.request.ItemListRequest;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LineCallback extends EngineCallback {

    final PoolController manager;
    final int action;
    final ResultCallback listener;
    final long poolId;
    
    LineCallback(PoolController manager, int action, ResultCallback listener, long poolId) {
        this.manager = manager;
        this.action = action;
        this.listener = listener;
        this.poolId = poolId;
    }

    @Override
    public void callbackProcess(int what, CytanixMap out) {
        if (what == 0) {
            if (action == 4) {
                ToastUtil.toast("收鱼成功", what);
                if (listener != null) {
                    listener.onResult(1114115
                    		, 15, what, out);
                }
            } else if (action == 5) {
                ToastUtil.toast("放生成功", what);
                if (listener != null) {
                	listener.onResult(1114115
                            , 15, what, out);
                }
            } else {
				// An empty reply still counts as success: it shows a toast and reports with the
				// same codes as the other branches.
				if (out == null) {
                	ToastUtil.toast("起竿成功");
                	if (listener != null) {
                		listener.onResult(1114115
                                , 15, what, out);
                    }
				} else {
					// Field 651 must be registered as an ItemListRequest struct before
					// getCytanixMap can read it as a map.
					out.addStructMap(651, ItemListRequest.class);
					CytanixMap fishDataLsit = out.getCytanixMap(651);
					// A reply whose item list cannot be read is reported like an empty one, and
					// the method returns before any action-specific handling.
					if (fishDataLsit == null) {
						if (listener != null) {
                			listener.onResult(1114115
                                    , 15, what, out);
                        }
						return;
					}
					// Field 680 is read only here and, together with the pool id given at
					// construction, goes to handleFishResult, which takes over notifying the
					// listener.
					if (action == 0) {
						int end = (int) out.getLong(680);
						manager.handleFishResult(end, poolId, fishDataLsit, listener);
					}
				}
            }
        } else {
        	// On failure, the same action split picks the toast text, and the listener is not
        	// called.
        	if (action == 4) {
        		ToastUtil.toast("收鱼失败", what);
            } else if (action == 5) {
        		ToastUtil.toast("放生失败", what);
            } else {
            	ToastUtil.toast("起竿失败", what);
            }
        }
    }
}
