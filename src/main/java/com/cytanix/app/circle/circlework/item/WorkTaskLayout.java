/*
 * Binds a task row in the work circle list: getViewHolder creates the TaskHolder, getItemView
 * inflates the row into that same holder, and handleContentView writes a RankEntry into it. The
 * entry's extraB holds the LeaveRecord for title and content, while mode picks the list shown:
 * mode 0 lists employee codes from extraC, mode 1 lists award maps from extraA. Each list item
 * becomes a TextView whose click opens that employee's friend detail. Opening or closing comments
 * only toggles the task container.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.circle.circlework.icon.LeaveRecord;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WorkTaskLayout extends CircleWorkBaseLayout {

    /**
     * One listener serves every row because it reads the RankEntry from the clicked icon's tag,
     * which handleContentView sets.
     */
    private View.OnClickListener moreClick = new TaskDetailClickListener(this);

    public WorkTaskLayout(Context context) {
        super(context);
        // The context must be an CytanixActivity, or this cast throws ClassCastException.
        mActivity = (CytanixActivity) context;
    }

    /**
     * The type is ignored; this layout binds the same way for any type.
     */
    @Override
    public void setType(int type) {
    }

    /**
     * Hides the status bar and task container when the list for the current mode is missing, or in
     * mode 1 when it is empty; mode 0 with an empty extraC list stays visible, as does any mode
     * other than 0 or 1.
     */
    private void setBottomView(TaskHolder holder, RankEntry data) {
        if ((data.mode == 0 && data.extraC == null) || (data.mode == 1 && (ArrayList<CytanixMap>) data.extraA == null)
                || (data.mode == 1 && ((ArrayList<CytanixMap>) data.extraA).size() == 0)) {
            holder.commentStatusBar.setVisibility(View.GONE);
            holder.taskRly.setVisibility(View.GONE);
        } else {
            holder.commentStatusBar.setVisibility(View.VISIBLE);
            holder.taskRly.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by getViewHolder and filled by getItemView, so getViewHolder must run first or
     * getItemView throws NullPointerException.
     */
    private TaskHolder mHolder;

    @Override
    public View getItemView() {
        View itemView = View.inflate(mActivity, R.layout.listitem_work_task, null);
        mHolder.content = (TextView) itemView.findViewById(R.id.entity_tv);
        mHolder.taskTitleTv = (TextView) itemView.findViewById(R.id.task_title_tv);
        mHolder.taskContentTv = (TextView) itemView.findViewById(R.id.task_content_tv);
        mHolder.moreIv = (ImageView) itemView.findViewById(R.id.more_iv);
        mHolder.taskLayout = (LinearLayout) itemView.findViewById(R.id.task_lly);
        mHolder.taskRly = itemView.findViewById(R.id.task_rly);
        mHolder.statusTv = (TextView) itemView.findViewById(R.id.status_tv);
        mHolder.numTv = (TextView) itemView.findViewById(R.id.num_tv);
        mHolder.commentStatusBar = itemView.findViewById(R.id.comment_status_bar_rly);
        return itemView;
    }

    /**
     * Adds one line per employee code, showing the name looked up for the entity in a highlight
     * color before a fixed phrase, with a click that opens that employee.
     */
    private void setStartTaskView(TaskHolder holder, final long entityCode, ArrayList<Long> start) {
        for (int i = 0; i < start.size(); i++) {
            final long mEmployee = start.get(i);
            String name = CytanixApp.getInfoLoader().getWorkEmployeeName(entityCode, mEmployee).toString();
            String span = "<font color='#16a8ef'>" + name + "</font>" + "成功领取该任务";
            TextView tv = new TextView(mActivity);
            tv.setText(Html.fromHtml(span));
            holder.taskLayout.addView(tv);
            tv.setOnClickListener(new TaskStartFriendClickListener(this, mEmployee));
        }
    }

    /**
     * Adds one line per award map: employee code under key 51, text under 256 and a number under
     * 669, so a map with 669 set to 5 ends its line with 5 and a fixed unit character.
     */
    private void setFinalAwardView(TaskHolder holder, final long entityCode, ArrayList<CytanixMap> award) {
        for (int i = 0; i < award.size(); i++) {
            CytanixMap map = award.get(i);
            long mEmployee = map.getLong(51);
            String name = CytanixApp.getInfoLoader().getWorkEmployeeName(entityCode, mEmployee).toString();
            String content = "<font color='#16a8ef'>" + name + "</font>获得奖励" + map.getString(256)
                    + "</font>" + map.getLong(669) + "</font>分";
            // When key -32760 equals 1 the line is rebuilt with a different fixed phrase; every
            // other value keeps the first one.
            if (map.getLong(-32760) == 1) {
                content = "<font color='#16a8ef'>" + name + "</font>获得嘉奖" + map.getString(256)
                        + "</font>" + map.getLong(669) + "</font>分";
            }
            TextView tv = new TextView(mActivity);
            tv.setText(Html.fromHtml(content));
            holder.taskLayout.addView(tv);
            tv.setOnClickListener(new TaskAwardFriendClickListener(this, mEmployee));
        }
    }

    /**
     * Adds one line per result map, reading the employee from key 661 and the state from key
     * -30456.
     */
    private void setFinalTaskView(TaskHolder holder, final long entityCode, ArrayList<CytanixMap> info) {
        for (int i = 0; i < info.size(); i++) {
            CytanixMap map = info.get(i);
            long mEmployee = map.getLong(661);
            int mState = (int) map.getLong(-30456);
            // Only state 1 gets the first phrase; 0 or any other value gets the second.
            String state = mState == 1 ? "完成任务" : "未完成任务";
            String name = CytanixApp.getInfoLoader().getWorkEmployeeName(entityCode, mEmployee).toString();
            String span = "<font color='#16a8ef'>" + name + "</font>" + state;
            TextView tv = new TextView(mActivity);
            tv.setText(Html.fromHtml(span));
            holder.taskLayout.addView(tv);
            tv.setOnClickListener(new TaskFinishFriendClickListener(this, mEmployee));
        }
    }

    @Override
    public ViewHolder getViewHolder() {
        mHolder = new TaskHolder(this);
        return mHolder;
    }

    @Override
    public void handleContentView(ViewHolder holder, int position, RankEntry mData) {
        super.handleContentView(holder, position, mData);
        TaskHolder viewHolder = (TaskHolder) holder;
        LeaveRecord mTask = (LeaveRecord) mData.extraB;
        // The tag lets the shared moreClick find this row's entry.
        viewHolder.moreIv.setTag(mData);
        viewHolder.moreIv.setOnClickListener(moreClick);
        viewHolder.taskTitleTv.setText(mTask.name);
        viewHolder.taskContentTv.setText(mTask.code);
        // Clears the lines left from the entry this reused holder showed before, since the helpers
        // below only append.
        viewHolder.taskLayout.removeAllViews();
        setBottomView(viewHolder, mData);
        // Modes other than 0 and 1 set neither the status text nor the list.
        if (mData.mode == 0) {
            viewHolder.statusTv.setText("进行中");
            if (mData.extraC != null) {
                ArrayList<Long> mStart = (ArrayList<Long>) mData.extraC;
                viewHolder.numTv.setText(String.valueOf(mStart.size()));
                setStartTaskView(viewHolder, mData.cycleValue, mStart);
            }
        } else if (mData.mode == 1) {
            viewHolder.statusTv.setText("已结束");
            if (mData.extraA != null) {
                ArrayList<CytanixMap> mFinal = (ArrayList<CytanixMap>) mData.extraA;
                viewHolder.numTv.setText(String.valueOf(mFinal.size()));
                setFinalAwardView(viewHolder, mData.cycleValue, mFinal);
            }
        }

    }

    /**
     * Called by CommentToggleListener; only the task container changes, and the status bar stays
     * as setBottomView left it.
     */
    @Override
    protected void setOpenCommentView(ViewHolder holder, RankEntry data) {
        TaskHolder mTaskHolder = (TaskHolder) holder;
        mTaskHolder.taskRly.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setCloseCommentView(ViewHolder holder, RankEntry data) {
        TaskHolder mTaskHolder = (TaskHolder) holder;
        mTaskHolder.taskRly.setVisibility(View.GONE);
    }
}
