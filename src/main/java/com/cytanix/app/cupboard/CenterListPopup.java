/*
 * Shows a full-screen popup whose center holds a vertical list of text entries built from a string
 * array, with the current entry drawn in blue. setItems rebuilds the rows, puts a divider view
 * between neighbouring rows, and tags each row with its index. onClick reads that tag, recolors
 * the old and new rows, reports the index to the listener and then closes the popup. A tap on the
 * backdrop outside the rows also closes it.
 */
package com.cytanix.app.cupboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 居中列表弹窗
 */
public class CenterListPopup extends PopupWindow implements
        OnClickListener {
    private View rootView;
    private Context context;

    /**
     * Index of the highlighted entry. It starts at 0, so the first row is blue until another entry
     * is chosen, and setItems does not reset it.
     */
    private int selectedIndex;

    private CenterItemListener listener;

    public CenterListPopup(Context context, String[] items,
            CenterItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.popwin_center_list, null);
        setContentView(this.rootView);

        // Clicks on the backdrop dismiss the popup; each row has its own click handler, which is
        // this class.
        this.rootView.setOnClickListener(new PopupDismissListener(this));

        setItems(items);

        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
    }

    private void selectItem(int position) {
        if (selectedIndex != position) {
            LinearLayout contentLlyt = (LinearLayout) rootView.findViewById(R.id.center_llyt);
            // Rows and dividers alternate in the container, so entry n is child n*2. With three
            // entries the children are row0, div, row1, div, row2, so entry 2 is child 4.
            View cachedView = contentLlyt.getChildAt(selectedIndex * 2);
            View selectedView = contentLlyt.getChildAt(position * 2);
            Resources res;
            // Both children must be TextViews. If either index is out of range, getChildAt returns
            // null and nothing changes, including selectedIndex.
            if (cachedView instanceof TextView && selectedView instanceof TextView) {
                res = context.getResources();
                ((TextView) cachedView).setTextColor(res.getColor(R.color.common_text_color));
                ((TextView) selectedView).setTextColor(res.getColor(R.color.common_blue_color));
                selectedIndex = position;
            }
        }
    }

    public void setItems(String[] items) {
        if (null != items) {
            LinearLayout parent = (LinearLayout) rootView.findViewById(R.id.center_llyt);
            // Old rows are removed first, so a second call replaces the list instead of adding to
            // it.
            parent.removeAllViews();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, (int) DeviceUtil.dip2px(56));
            Resources res = null;
            LinearLayout.LayoutParams dividerParams;

            TextView itemTv;
            int count = items.length;

            for (int i = 0; i < count; i++) {
                itemTv = new TextView(context);
                itemTv.setLayoutParams(params);
                itemTv.setGravity(Gravity.CENTER);
                itemTv.setText(items[i]);
                itemTv.setTag(i);
                itemTv.setOnClickListener(this);
                itemTv.setTextSize(14);

                // The highlight follows selectedIndex, which is not reset here, so a shorter new
                // array can leave no row highlighted.
                if (i == selectedIndex) {
                    res = context.getResources();
                    itemTv.setTextColor(res.getColor(R.color.common_blue_color));
                }else {
                    res = context.getResources();
                    itemTv.setTextColor(res.getColor(R.color.common_text_color));
                }
                
                if (count == 1) { // 只有一项数据时，用圆角
                    itemTv.setBackgroundResource(R.drawable.bg_rounded_rectangle_white);
                } else if (i == 0) { // 首条
                    itemTv.setBackgroundResource(R.drawable.btn_dialog_listitem_top);
                } else if (i == count - 1) { // 末条
                    itemTv.setBackgroundResource(R.drawable.btn_dialog_listitem_bottom);
                } else {
                    itemTv.setBackgroundResource(R.drawable.bg_menupop_item);
                }
                
                parent.addView(itemTv);

                // 分隔线
                if (i < count - 1) {
                    View divider = new View(context);
                    // Dividers are 2 raw pixels high and go only between rows, so n entries give
                    // n-1 dividers.
                    dividerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
                    divider.setLayoutParams(dividerParams);
                    if (null == res) {
                        res = context.getResources();
                    }
                    divider.setBackgroundColor(res.getColor(R.color.common_divide_color));
                    
                    parent.addView(divider);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (object instanceof Integer) {
            int position = (Integer) object;
            // Without a listener the highlight is left unchanged, but the popup still closes
            // below.
            if (listener != null) {
                selectItem(position);
                listener.onItemSelected(position);
            }
        }
        dismiss();
    }
}
