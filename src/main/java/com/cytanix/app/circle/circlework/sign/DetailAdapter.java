/*
 * Feeds the sign-detail list from activity.employees, one ClockInfo per row, and manages
 * swipe-to-reveal buttons on each row. Each row is a HorizontalSlideScrollView with a left
 * late-mark button and a right button. One shared listener instance serves each kind of button,
 * and it finds its record through the position stored in the button's tag. The adapter remembers
 * which row is slid open and closes it when another row opens, when the list scrolls, or when a
 * button is handled. markRecord builds an update request from a record and hands it to the
 * activity, with a WorkCycleUpdateCallback for the reply.
 */
package com.cytanix.app.circle.circlework.sign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView.OnScrollOpen;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.heshan.jingwu.app.R;

class DetailAdapter extends BaseAdapter implements OnScrollOpen {

    /**
     * The row whose scroll view last reported opening; null until the first row opens.
     */
    private HorizontalSlideScrollView openedView;
    private View.OnClickListener topClickListener; // 标记迟到按钮监听器
    private View.OnClickListener deleteClickListener;
    /**
     * Reveal distance given to every row's scroll view. It is measured once from the first
     * inflated row and then reused, so it does not follow later changes to pageIndex.
     */
    private int deleteWidth;
    /**
     * Gives each row's main content the full screen width, so the side buttons lie past the screen
     * edge until the row is scrolled.
     */
    private LinearLayout.LayoutParams itemParams;

    final CircleWorkSignDetailActivity activity;

    public DetailAdapter(CircleWorkSignDetailActivity activity) {
        this.activity = activity;
        topClickListener = new LateMarkClickListener(this);
        deleteClickListener = new LeaveMessageClickListener(this);
        itemParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Formats the distance between the record's two points and caches it in data.ratio. A cached 0
     * means not yet computed, so a true zero distance is recomputed on every call. data.beginTime
     * and data.stopTime form the first point and data.end and data.start the second, each divided
     * by one million, e.g. 22500000 becomes 22.5.
     */
    private String formatDistance(ClockInfo data) {
        if (data.ratio == 0) {
            data.ratio = AMapUtils.calculateLineDistance(new LatLng(data.beginTime
                    / 1E06, data.stopTime
                    / 1E06), new LatLng(data.end / 1E06,
                    data.start / 1E06));
        }
        // Below 1000 the value is truncated to whole metres, e.g. 812.7 gives 812m. From 1000 on
        // it shows kilometres with one decimal, e.g. 1234.0 gives 1.2km.
        if (data.ratio < 1000) {
            return (int) data.ratio + "m";
        } else {
            return String.format("%.1f", data.ratio / 1000) + "km";
        }
    }

    /**
     * Copies four identifying fields of the record into an update request. For oType 1 or 2 it
     * sets one field to 1 both on the local record and in a change map, and lists that key in a
     * short array. Any other oType sends the request with no changes.
     */
    final void markRecord(int oType, final ClockInfo data) {
        CytanixMap request = new CytanixMap();
        request.put(777, data.flag);
        request.put(17, data.deadline);
        request.put(-32750, data.mark);
        request.put(-32757, data.total);

        CytanixMap changes = new CytanixMap();
        if (oType == 1) {
            // The local flag is set before the server answers, so the next redraw already shows
            // the 已留意 label.
            data.offset = 1;
            changes.put(269, 1L);
            request.put(-30456, changes);
            // The array names the same single key that was put into the change map.
            request.put(-30457, new short[] {
                    269
            });
        } else if (oType == 2) {
            data.itemCount = 1;
            changes.put(701, 1L);
            request.put(-30456, changes);
            request.put(-30457, new short[] {
                    701
            });
        }

        activity.submit(0, InsMsg.MSG_Update, request, new WorkCycleUpdateCallback(this, data));
    }

    public void closeOpened() {
        if (openedView != null && openedView.getScrollX() != 0) {
            openedView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public int getCount() {
        return activity.employees.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.employees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignViewHolder viewHolder;
        // A new row is inflated and wired only when no recycled view is given; recycled rows reuse
        // the holder kept in their tag.
        if (convertView == null) {
            viewHolder = new SignViewHolder(this);
            View view = View.inflate(activity, R.layout.listitem_circlework_sign_detail, null);
            HorizontalSlideScrollView scrollView = (HorizontalSlideScrollView) view;
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            viewHolder.dateTv = (TextView) view.findViewById(R.id.top_tv);
            viewHolder.moreTv = (TextView) view.findViewById(R.id.delete_tv);
            viewHolder.leftLayout = (RelativeLayout) view.findViewById(R.id.top_rly);
            viewHolder.rightLayout = (RelativeLayout) view.findViewById(R.id.delete_rly);
            // The listeners are set once per inflated row. The record they act on comes from the
            // position tags that are refreshed on every bind below.
            viewHolder.rightLayout.setOnClickListener(deleteClickListener);
            viewHolder.leftLayout.setOnClickListener(topClickListener);

            // Runs only for the first inflated row. When pageIndex is 6, both buttons are
            // revealed, so the distance is their summed width; otherwise it is only the right
            // button's width.
            if (deleteWidth == 0) {
                // 对删除按钮进行宽高计算
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                viewHolder.rightLayout.measure(w, h);
                if (activity.pageIndex != 6) {
                    deleteWidth = viewHolder.rightLayout.getMeasuredWidth(); // 获取宽度
                } else {
                    viewHolder.leftLayout.measure(w, h);
                    deleteWidth = viewHolder.rightLayout.getMeasuredWidth()
                            + viewHolder.leftLayout.getMeasuredWidth(); // 获取宽度
                }
            }
            scrollView.setOnScrollStopListner(deleteWidth, this);

            view.findViewById(R.id.item_rly).setLayoutParams(itemParams);
            viewHolder.iconIv = (ImageView) view.findViewById(R.id.head_iv);
            viewHolder.titleTv = (TextView) view.findViewById(R.id.name_tv);
            viewHolder.subtitleTv = (TextView) view.findViewById(R.id.time_tv);
            viewHolder.timeTv = (TextView) view.findViewById(R.id.scores_count_tv);
            viewHolder.badgeIv = (ImageView) view.findViewById(R.id.luck_iv);
            viewHolder.countTv = (TextView) view.findViewById(R.id.address_tv);
            viewHolder.stateTv = (TextView) view.findViewById(R.id.status_tv);
            viewHolder.noteTv = (TextView) view.findViewById(R.id.distance_tv);
            view.setTag(viewHolder);
            convertView = view;
        } else {
            viewHolder = (SignViewHolder) convertView.getTag();
        }

        ClockInfo data = activity.employees.get(position);
        // The left button is hidden when pageIndex is not 6.
        if (activity.pageIndex != 6) {
            viewHolder.leftLayout.setVisibility(View.GONE);
        }
        // Recycled rows still hold the previous record's text, so every text view is cleared
        // before filling.
        viewHolder.countTv.setText("");
        viewHolder.stateTv.setText("");
        viewHolder.titleTv.setText("");
        viewHolder.subtitleTv.setText("");
        viewHolder.timeTv.setText("");
        viewHolder.noteTv.setText("");
        // Tags carry the current position so the shared click listeners look up the record now
        // shown in this row.
        viewHolder.leftLayout.setTag(position);
        viewHolder.rightLayout.setTag(position);

        CytanixApp.getInfoLoader().setIcon(viewHolder.iconIv, data.code, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setWorkEmployeeName(viewHolder.titleTv, data.time, data.code, 1.0F);
        // userCode is formatted through DateUtil.getChatDate, and type is shown as a plain number.
        viewHolder.subtitleTv.setText(DateUtil.getChatDate(data.userCode));
        viewHolder.timeTv.setText(String.valueOf(data.type));
        // kind 0 hides the badge. kind 1 shows the active badge with a LuckClickListener for this
        // record. kind 2 shows the inactive badge with no click handler. Any other kind leaves the
        // recycled badge as it was.
        switch (data.kind) {
            case 0:
                viewHolder.badgeIv.setVisibility(View.INVISIBLE);
                viewHolder.badgeIv.setImageDrawable(null);
                break;
            case 1:
                viewHolder.badgeIv.setVisibility(View.VISIBLE);
                viewHolder.badgeIv.setImageResource(R.drawable.btn_circlework_luck);
                viewHolder.badgeIv.setOnClickListener(new LuckClickListener(this, viewHolder, data));
                break;
            case 2:
                viewHolder.badgeIv.setVisibility(View.VISIBLE);
                viewHolder.badgeIv.setImageResource(R.drawable.btn_circlework_luck_inavlid);
                viewHolder.badgeIv.setOnClickListener(null);
                break;
        }

        // itemCount and offset are the flags markRecord sets to 1, so a marked record shows its
        // done label.
        if (data.itemCount == 0) {
            viewHolder.dateTv.setText("迟到");
        } else {
            viewHolder.dateTv.setText("已标记");
        }

        if (data.offset == 0) {
            viewHolder.moreTv.setText("留意");
        } else {
            viewHolder.moreTv.setText("已留意");
        }

        if (data.typeIndex == 0) {
            viewHolder.stateTv.setVisibility(View.GONE);
        } else {
            viewHolder.stateTv.setVisibility(View.VISIBLE);
            viewHolder.stateTv.setText(ClockInfo.getStatusName(data.typeIndex));
        }

        viewHolder.countTv.setText(data.title);
        // The distance shows only when status is 1.
        if (data.status == 1) {
            // noteTv was cleared above, so for any other status it stays empty.
            viewHolder.noteTv.setText(formatDistance(data));
        }

        return convertView;
    }

    /**
     * Called by a row's scroll view when it opens. A repeat report from the same row is ignored.
     * Otherwise the previously open row is slid shut if it is still scrolled, and the new row
     * becomes the open one.
     */
    @Override
    public void handle(HorizontalSlideScrollView scrollView) {
        if (openedView != null) {
            if (openedView == scrollView) {
                return;
            } else if (openedView.getScrollX() != 0) {
                openedView.smoothScrollTo(0, 0); // 将之前打开的关了
            }
        }
        openedView = scrollView;
    }
}
