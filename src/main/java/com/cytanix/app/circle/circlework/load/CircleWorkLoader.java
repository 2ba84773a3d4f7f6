/*
 * Routes numbered message types to task classes for the work circle list, and lists the task
 * classes the rank manager uses. handleType picks one handler class per type and hands it the
 * incoming map through the inherited dispatch method. registerTasks adds the same eight classes
 * that the switch routes to. Types 1 to 4 forward their own code, which lines up with the 1 and 4
 * branches in CircleWorkMarkTask.doWork; every other route sends 0.
 */
package com.cytanix.app.circle.circlework.load;

import android.content.Context;

import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.impl.BaseRankManager;
import com.cytanix.app.circle.circlerank.message.CommentHandler;
import com.cytanix.app.circle.circlerank.message.DeleteHandler;
import com.cytanix.app.circle.circlerank.message.PraiseHandler;
import com.cytanix.app.circle.circlerank.message.RankEntryHandler;
import com.cytanix.app.circle.circlerank.message.RankReadHandler;
import com.cytanix.app.circle.circlerank.task.AdapterListener;
import com.cytanix.app.circle.circlerank.task.ListItem;
import com.cytanix.app.circle.circlerank.task.RankTask;
import com.cytanix.app.circle.circlework.load.task.CircleWorkMarkTask;
import com.cytanix.app.circle.circlework.load.task.CircleWorkRecordTask;
import com.cytanix.app.circle.circlework.load.task.CircleWorkStatusUpdater;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * 工作圈数据处理类
 */
public class CircleWorkLoader extends BaseRankManager {

    public CircleWorkLoader(Context context, AdapterListener listener) {
        super(context, listener);
    }

    @Override
    protected Comparator<ListItem> getComparator() {
        return super.getComparator();
    }

    @Override
    public void handleType(int type, CytanixMap data) {
        DebugUtil.printd("Circle", "type = " + type);
        // Types not listed here, such as 7 or 9, fall to default and are dropped, so the debug
        // line above is their only trace.
        switch (type) {
        case 1:// 请求mark
        case 4:// 处理后翻数据
            dispatch(CircleWorkMarkTask.class, type, data, null);
            break;

        case 2:
        case 3:
            dispatch(RankEntryHandler.class, type, data, null);
            break;
        case 5:
            dispatch(PraiseHandler.class, 0, data, null);
            break;
        case 6:
            dispatch(CommentHandler.class, 0, data, null);
            break;
        case 8:
            dispatch(DeleteHandler.class, 0, data, null);
            break;
        case 10:
            dispatch(RankReadHandler.class, 0, data, null);
            break;
        case 18:
            dispatch(CircleWorkRecordTask.class, 0, data, null);
            break;
        case 20:// 更新状态信息
            dispatch(CircleWorkStatusUpdater.class, 0, data, null);
            break;

        default:
            break;
        }
    }

    @Override
    public void registerTasks(ArrayList<Class<? extends RankTask>> list) {
        // Keep this list in step with handleType, which dispatches to exactly these eight classes.
        list.add(RankEntryHandler.class);
        list.add(CircleWorkMarkTask.class);
        list.add(PraiseHandler.class);
        list.add(CommentHandler.class);
        list.add(RankReadHandler.class);
        list.add(DeleteHandler.class);
        list.add(CircleWorkRecordTask.class);
        list.add(CircleWorkStatusUpdater.class);
    }

}
