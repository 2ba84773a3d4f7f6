/*
 * Binds the header of a rank row: the sender's icon and name, a weight figure in grams, and a
 * delete button inside a horizontal slide scroll view. As the scroll views' OnScrollOpen listener,
 * it records the reporting row in openScrollView and slides the previously recorded row back when
 * another reports; closeScroll lets the delete dialog collapse it as well. The icon's tag carries
 * the creator code for OpenFriendClickListener, and the delete button's tag carries the entry for
 * DeleteMessageClickListener.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.detail.card.BaseItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class HookHeaderBinder extends BaseItem implements HorizontalSlideScrollView.OnScrollOpen {

    public ImageView iconView;
    public TextView nameView;
    public TextView weightView;
    public ImageView deleteButton;

    private HorizontalSlideScrollView openScrollView;
    private View.OnClickListener deleteClickListener = new DeleteMessageClickListener(this);
    private View.OnClickListener openFriendListener = new OpenFriendClickListener(this);
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Width of the delete area, measured once and reused by every later initViews.
     */
    private int deleteWidth;
    CytanixActivity activity;

    public HookHeaderBinder(Context context) {
        super(context);
        activity = (CytanixActivity) context;
        // -2 is WRAP_CONTENT, so each row is one screen wide and as tall as its content.
        itemLayoutParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth(), -2);
    }

    public void closeScroll() {
        // Does nothing when no row has been recorded or the recorded row is already at scroll 0.
        if (openScrollView != null && openScrollView.getScrollX() != 0) {
            openScrollView.smoothScrollTo(0, 0);
        }
    }
    @Override
    public void initViews(View view) {
        iconView = (ImageView) view.findViewById(R.id.cycle_usericon_iv);
        iconView.setOnClickListener(openFriendListener);
        nameView = (TextView) view.findViewById(R.id.cycle_username_tv);
        weightView = (TextView) view.findViewById(R.id.cycle_more_tv);
        deleteButton = (ImageView) view.findViewById(R.id.cycle_delete_ibtn);
        HorizontalSlideScrollView scrollView = (HorizontalSlideScrollView) view.findViewById(R.id.include_cate_item_top);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Measuring with UNSPECIFIED specs gives the delete area's natural width before any layout
        // pass.
        if (deleteWidth == 0) {
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int measureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            View deleteRlayout = view.findViewById(R.id.delete_rly);
            deleteRlayout.measure(measureSpec, measureSpec2);
            deleteWidth = deleteRlayout.getMeasuredWidth();
        }
        scrollView.setOnScrollStopListner(deleteWidth, this);
        // The main part fills one screen width, so anything else inside the scroll view needs a
        // scroll to be seen.
        view.findViewById(R.id.rlyt_main).setLayoutParams(itemLayoutParams);
    }

    @Override
    public void bind(RankEntry entry) {
        iconView.setTag(entry.createCode);
        HookData hookData = new HookData();
        // extraA must hold a HookData; its state is shown with a g suffix.
        hookData = (HookData) entry.extraA;
        CytanixApp.getInfoLoader().setIcon(iconView, entry.createCode, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName(nameView, entry.createCode, 1.0F);
        weightView.setText(hookData.state + "g");
        deleteButton.setTag(entry);
        deleteButton.setOnClickListener(deleteClickListener);
    }

    @Override
    public void handle(HorizontalSlideScrollView v) {
        if (openScrollView != null) {
            // A repeat report from the row already recorded leaves everything as it is.
            if (openScrollView == v)
                return;
            if (openScrollView.getScrollX() != 0) {
                openScrollView.smoothScrollTo(0, 0);
            }
        }
        openScrollView = v;
    }
}
