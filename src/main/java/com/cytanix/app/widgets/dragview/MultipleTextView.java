/*
 * Shows a list of TextItems as TextViews in a wrapping flow inside a RelativeLayout, placing each
 * one by left and top margins, and lets the user toggle them selected. setItems builds the views
 * and, when changes are allowed, gives each one a TextClickListener. That listener reports the
 * click to listener and calls toggleItem with the position stored in the view's tag. toggleItem
 * flips the item's selected flag and its colors, refusing new selections once maxSelect is
 * reached, and getSelectedItems reads the flags back in list order.
 */
package com.cytanix.app.widgets.dragview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.attrs.StyleableIds;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class MultipleTextView<T extends TextItem> extends RelativeLayout {

    private ArrayList<T> items = new ArrayList<>();
    private int selectedCount = 0;
    private Context context;

    private int textColor;
    private float textSize;
    private int itemBackground;
    private int horizontalSpacing;
    private int verticalSpacing;

    // item padding
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    private int maxItemWidth;

    private int maxSelect;
    private boolean selectable;


    OnTextClickListener listener;


    public MultipleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.selectable = true;
        // Reads the custom attribute group by position: 0 text color, 1 text size, 2 and 3
        // horizontal and vertical spacing, 4 item background, and 5 to 8 item padding left, right,
        // top and bottom.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.attrIdGroup13);
        textColor = a.getColor(0, 0xff999999);
        textSize = a.getDimension(1, 0x24);
        // getDimension gives pixels but TextView.setTextSize(float) takes sp, so the size is
        // converted here.
        textSize = pxToSp(context, textSize);
        itemBackground = a.getResourceId(4, R.drawable.bg_round_item_grey);
        horizontalSpacing = a.getDimensionPixelSize(2, 0);
        verticalSpacing = a.getDimensionPixelSize(3, 0);
        paddingLeft = a.getDimensionPixelSize(5, 0);
        paddingRight = a.getDimensionPixelSize(6, 0);
        paddingTop = a.getDimensionPixelSize(7, 0);
        paddingBottom = a.getDimensionPixelSize(8, 0);
        a.recycle();

        TypedArray a2 = context.obtainStyledAttributes(attrs, new int[]{ android.R.attr.id, android.R.attr.background, android.R.attr.layout_width,
                                                                         android.R.attr.layout_height, android.R.attr.layout_marginLeft, android.R.attr.layout_marginRight }
                                                       );
        try {
            // The row width for wrapping starts from layout_width; if reading it as a dimension
            // throws, the screen width is used instead. Twice each horizontal margin is then
            // subtracted.
            maxItemWidth = a2.getDimensionPixelSize(2, -1);
        } catch (Exception e) {
            maxItemWidth = getResources().getDisplayMetrics().widthPixels;
        }
        maxItemWidth = maxItemWidth - a2.getDimensionPixelSize(4, 0) * 2 - a2.getDimensionPixelSize(5, 0) * 2;
        a2.recycle();
    }

    /** 根据手机的分辨率从 px(像素) 的单位 转成为 sp */
    public static int pxToSp(Context context, float pxValue) {
        // Divides by scaledDensity and rounds: at scaledDensity 2, 36 px gives 18 sp and 37 px
        // gives 19 sp.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    void toggleItem(View v, int position) {
        // Does nothing while not selectable. Deselecting always succeeds; selecting is refused
        // with a toast when maxSelect is positive and already reached, which leaves the flag
        // unchanged.
        if (selectable) {
            T item = items.get(position);
            if (item.selected) {
                v.setBackgroundResource(R.drawable.bg_round_item_grey);
                ((TextView) v).setTextColor(0xff999999);
                selectedCount--;
            } else {
                if (maxSelect > 0 && selectedCount == maxSelect) {
                    ToastUtil.toast("最多只可选择" + maxSelect + "个");
                    return;
                }
                selectedCount++;
                v.setBackgroundResource(R.drawable.bg_round_item_blue);
                ((TextView) v).setTextColor(0xff16a8ef);
            }
            item.selected = !item.selected;
        }
    }

    public ArrayList<T> getSelectedItems() {
        ArrayList<T> results = new ArrayList<>();
        for (T t : items) {
            if (t.selected) {
                results.add(t);
            }
        }
        return results;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /**
     * Replaces all items and views and resets selectedCount to 0.
     */
    public void setItems(List<T> items, boolean canModify) {
        this.items.clear();
        this.items.addAll(items);
        removeAllViews();

        selectedCount = 0;
        int newLine = 0;
        int newColumn = 0;
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(context);
            item.setText(items.get(i).text);
            item.setTextSize(textSize);
            item.setTextColor(textColor);
            item.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            item.setBackgroundResource(itemBackground);
            // The tag holds the position that TextClickListener passes to the listener and to
            // toggleItem.
            item.setTag(i);
            if (canModify) {
                item.setOnClickListener(new TextClickListener(this));
            }

            // Each view is measured unconstrained to get its natural width before it is placed; if
            // it would pass maxItemWidth, it starts a new line, lower by its height plus
            // verticalSpacing. With maxItemWidth 300, widths of 120 and horizontalSpacing 10, the
            // first two sit at left 0 and 130, and the third (260 + 120 > 300) wraps to left 0.
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = item.getMeasuredHeight();
            int width = item.getMeasuredWidth();
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if ((newColumn + width) > maxItemWidth) {
                newLine = newLine + height + verticalSpacing;
                newColumn = 0;
            }
            params.leftMargin = newColumn;
            params.topMargin = newLine;
            newColumn = newColumn + width + horizontalSpacing;
            item.setLayoutParams(params);
            addView(item);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

}
