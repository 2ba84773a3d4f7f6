/*
 * Holds one grid cell's state for CustomDragView: its column and row, a taste index that selects
 * both its label and its background drawable, and the view inflated for it. Its position index is
 * column + row*12, matching the 12-column grid, and getBounds gives its cell rectangle widened by
 * one pixel on each side so that redraw regions cover the edges.
 */
package com.cytanix.app.widgets.dragview;

import android.graphics.Rect;
import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

public class DragItem {

    /**
     * Labels indexed by taste; its length, 10, bounds the random taste chosen in the constructor.
     */
    private final String[] tastes = new String[] {"", "菜", "村", "钱", "商", "酸", "甜", "苦", "辣", "咸"};

    private int column;
    private int row;

    private int taste;

    private int flag;

    private View view;

    public DragItem(int column, int row) {
        this.column = column;
        this.row = row;
        // Math.random() stays below 1, so the product stays below 10 and the cast yields 0..9.
        this.taste = (int) (Math.random() * tastes.length);
        flag = 1;
    }

    public int getColumn() {
        return column;
    }

    /**
     * With gap 10 and cellWidth 100, column 1 gives left 119 and right 221, one pixel beyond the
     * cell's 120..220 span on each side.
     */
    public Rect getBounds(int cellWidth, int cellHeight, int gap) {
        int l = column * cellWidth + (column + 1) * gap - 1;
        int t = row * cellHeight + (row + 1) * gap - 1;
        int r = (column + 1) * cellWidth + (column + 1) * gap + 1;
        int b = (row + 1) * cellHeight + (row + 1) * gap + 1;
        return new Rect(l, t, r, b);
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getTaste() {
        return taste;
    }

    public void setTaste(int taste) {
        this.taste = taste;
    }

    public int getIndex() {
        return column + row * 12;
    }

    public boolean matchesIndex(int index) {
        return (column + row * 12) == index;
    }

    /**
     * Maps taste 0..9 to the taste1..taste10 drawables; any other value keeps the taste1 default.
     */
    public int getBackgroundResource() {
        int resource = R.drawable.yuyou_bg_picture_taste1;
        switch (taste) {
        case 0:
            resource = R.drawable.yuyou_bg_picture_taste1;
            break;
        case 1:
            resource = R.drawable.yuyou_bg_picture_taste2;
            break;
        case 2:
            resource = R.drawable.yuyou_bg_picture_taste3;
            break;
        case 3:
            resource = R.drawable.yuyou_bg_picture_taste4;
            break;
        case 4:
            resource = R.drawable.yuyou_bg_picture_taste5;
            break;
        case 5:
            resource = R.drawable.yuyou_bg_picture_taste6;
            break;
        case 6:
            resource = R.drawable.yuyou_bg_picture_taste7;
            break;
        case 7:
            resource = R.drawable.yuyou_bg_picture_taste8;
            break;
        case 8:
            resource = R.drawable.yuyou_bg_picture_taste9;
            break;
        case 9:
            resource = R.drawable.yuyou_bg_picture_taste10;
            break;
        }
        return resource;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


    public String getText() {
        return tastes[taste];
    }

    public View getView() {
        return view;
    }

    public int getFlag() {
        return flag;
    }
}
