/*
 * Full-screen popup for toggling three result types (man, woman and shop) on and off. It edits a
 * clone of the caller's flags, where 0 means shown and 1 means hidden. Each tap flips one flag and
 * restyles that item. Cancel dismisses the popup without reporting anything. Confirm hands the
 * edited copy to FilterCallback, but only while at least one type is still shown, and it leaves
 * dismissing the popup to the callback.
 */
package com.cytanix.app.swipe.result;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.heshan.jingwu.app.R;

public class FilterPopup extends PopupWindow implements View.OnClickListener {

    private Context context;

    /**
     * If this is null, confirm does nothing and the popup stays open.
     */
    private FilterCallback callback;

    private TextView manTv;
    private TextView womanTv;
    private TextView shopTv;
    private TextView cancelTv;
    private TextView confirmTv;

    // 0默认 1不显示
    private byte[] filterFlags;

    public FilterPopup(Context context, byte[] filterFlags, FilterCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        // Toggles write into a copy, so the caller's flags change only when confirmed.
        this.filterFlags = filterFlags.clone();
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_swipe_result_filter, null);
        setContentView(view);
        findViews(view);
        bindListeners();

        // The popup matches its parent on both axes and takes focus so it receives key events.
        // Touches outside it are not delivered as outside touches.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
    }

    private void bindListeners() {
        manTv.setOnClickListener(this);
        womanTv.setOnClickListener(this);
        shopTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    private void findViews(View view) {
        manTv = (TextView) view.findViewById(R.id.man_tv);
        womanTv = (TextView) view.findViewById(R.id.woman_tv);
        shopTv = (TextView) view.findViewById(R.id.shop_tv);
        cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        confirmTv = (TextView) view.findViewById(R.id.confirm_tv);


        // Styles the items from the copied flags as soon as the views exist, so the popup opens
        // showing the current filter.
        refreshItems();
    }

    /**
     * isOn means the type is shown, which gives a blue background and blue text. Otherwise the
     * item gets a grey background and the common text colour.
     */
    private void updateItemStyle(TextView tv, boolean isOn) {
        if (isOn) {
            tv.setBackgroundResource(R.drawable.bg_round_item_blue);
            tv.setTextColor(context.getResources().getColor(R.color.common_blue_color));
        } else {
            tv.setBackgroundResource(R.drawable.bg_round_item_grey);
            tv.setTextColor(context.getResources().getColor(R.color.common_text_color));
        }
    }

    private void refreshItems() {
        updateItemStyle(manTv, filterFlags[0] == 0);
        updateItemStyle(womanTv, filterFlags[1] == 0);
        updateItemStyle(shopTv, filterFlags[2] == 0);
    }

    /**
     * Returns true at the first flag equal to 0. For {1, 1, 1} it returns false, which blocks
     * confirm.
     */
    private boolean hasSelection() {
        boolean result = false;
        for (byte b : filterFlags) {
            if (b == 0) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.man_tv:
                // Flips the man flag between 0 and 1 (0 becomes 1 to hide men) and restyles only
                // that item. The woman and shop cases below do the same with indexes 1 and 2.
                if (filterFlags[0] == 0) {
                    filterFlags[0] = 1;
                } else {
                    filterFlags[0] = 0;
                }
                updateItemStyle(manTv, filterFlags[0] == 0);
                break;
            case R.id.woman_tv:
                if (filterFlags[1] == 0) {
                    filterFlags[1] = 1;
                } else {
                    filterFlags[1] = 0;
                }
                updateItemStyle(womanTv, filterFlags[1] == 0);
                break;
            case R.id.shop_tv:
                if (filterFlags[2] == 0) {
                    filterFlags[2] = 1;
                } else {
                    filterFlags[2] = 0;
                }
                updateItemStyle(shopTv, filterFlags[2] == 0);
                break;
            // Only the clone was edited, so dismissing here leaves the caller's array holding its
            // previous values.
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                if (callback != null) {
                    // With every type hidden, a toast asks for at least one type and the popup
                    // stays open with the flags unchanged.
                    if (!hasSelection()) {
                        ToastUtil.toast("至少需要选择一种类型！");
                        return;
                    }
                    // Passes this popup's own array rather than a further copy, so the receiver
                    // holds the same object this popup toggles.
                    callback.onFilterChanged(filterFlags);
                }
                break;
        }
    }
}
