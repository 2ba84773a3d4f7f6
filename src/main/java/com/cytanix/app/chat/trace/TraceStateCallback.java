/*
 * Applies the current trace status reply to the activity. It first copies the reply's fields into
 * activity state, then picks the view by state. State 0 stores a fresh create time; states 1 and 2
 * either show this room's trace or build a dialog offering to continue here; state 3 shows a
 * finished trace. Errors 65637 and 1696 keep the map visible, and any other error toasts and
 * closes the screen.
 */
package com.cytanix.app.chat.trace;

import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.daemon.TracePrefs;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 获取当前轨迹状态回调函数
 */
class TraceStateCallback implements ResultCallback {

    final ChatTraceActivity activity;

    TraceStateCallback(ChatTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CytanixMap data, int errorCode) {
        if (errorCode == 0) {
            this.activity.mapLayout.setVisibility(View.VISIBLE);
            this.activity.dataId = data.getLong(2048);
            int traceState = (int) data.getLong(682);
            this.activity.traceState = traceState;
            this.activity.skipStartCheck = data.getLong(645) != 0;
            this.activity.hasStartPoint = data.getLong(696);
            this.activity.pendingValue = data.getLong(697);
            this.activity.hasEndPoint = data.getLong(737);
            this.activity.pointTag = data.getLong(738);
            this.activity.extraValue = data.getLong(825);
            long mapCode = data.getLong(660);
            // A zero value at key 660 keeps the previous mapZoom.
            this.activity.mapZoom = mapCode != 0 ? mapCode : this.activity.mapZoom;
            switch (traceState) {
                case 0:
                    this.activity.markerHidden = false;
                    this.activity.delayTime = data.getLong(656);
                    TracePrefs.setCreateTime(this.activity.delayTime);
                    this.activity.updateButtons(traceState);
                    break;

                case 1:
                case 2:
                    // For a running trace started by another account, stopTask is posted after 10
                    // s; the Handler is created on first need and then reused.
                    if (traceState == 1 && this.activity.senderCode != BaseApp.getApplication().getAccountCode()) {
                        if (this.activity.stopHandler == null) {
                            this.activity.stopHandler = new Handler();
                        }
                        this.activity.stopHandler.postDelayed(this.activity.stopTask, 10 * 1000);
                    }
                    // The trace is drawn here when the screen is read-only or dataId is 0 or
                    // equals this room's code; otherwise the continue dialog is built.
                    if (this.activity.isReadOnly || this.activity.dataId == this.activity.roomCode || this.activity.dataId == 0L) {
                        if (CodeUtil.getRoomType(this.activity.roomCode) == 7) {
                            this.activity.loadTraceMap(true, 0L);
                        }
                        this.activity.markerHidden = true;
                        this.activity.updateButtons(traceState);
                        this.activity.parseTraceMap(data, traceState);
                    } else {
                        long sourceCode = data.getLong(-32756);
                        this.activity.updateButtons(traceState);
                        // Concatenating with "" turns a null name into the text "null" instead of
                        // throwing.
                        String nick = "" + CytanixApp.getInfoLoader().getName(this.activity.dataId);
                        SpannableString text = new SpannableString("您在" + nick + "已发开始执行轨迹，点击“继续”将在本群开始执行新的轨迹，并结束原有轨迹");
                        int color = BaseApp.getApplication().getResources().getColor(R.color.common_blue_color);
                        ForegroundColorSpan span = new ForegroundColorSpan(color);
                        // Colours only the name: with nick "Alpha" the span covers indices 2 to 7,
                        // right after the two-character prefix.
                        int start = "您在".length();
                        int end = "您在".length() + nick.length();
                        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ConfigurableDialog dialog = new ConfigurableDialog(activity, 1);
                        dialog.getHintView().setText(text);
                        dialog.setOkText("继续");
                        // Continue receives the source code from key -32756; Cancel finishes the
                        // activity.
                        dialog.setOkClickListener(new ContinueClickListener(this, sourceCode, dialog));
                        dialog.setCancelClickListener(new CancelClickListener(this, dialog));
                    }
                    break;

                case 3:
                    // Markers stay visible only for the sender viewing an editable screen.
                    if (!this.activity.isReadOnly && this.activity.senderCode == BaseApp.getApplication().getAccountCode()) {
                        this.activity.markerHidden = false;
                    } else {
                        this.activity.markerHidden = true;
                    }
                    this.activity.updateButtons(traceState);
                    this.activity.parseTraceMap(data, traceState);
                    break;

                default:
                    break;
            }
        } else if (errorCode == 65637) {
            // Code 65637 only reveals the map; 1696 also resets the buttons to state 0.
            this.activity.mapLayout.setVisibility(View.VISIBLE);
        } else if (errorCode == 1696) {
            this.activity.mapLayout.setVisibility(View.VISIBLE);
            this.activity.updateButtons(0);
        } else {
            // Any other error closes the screen.
            ToastUtil.toast("查看轨迹失败", errorCode);
            this.activity.finish();
            return;
        }
    }

}
