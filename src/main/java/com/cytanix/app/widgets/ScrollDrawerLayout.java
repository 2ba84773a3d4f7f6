/*
 * A DrawerLayout that stops intercepting touch events while the drawer at the END edge is open, so
 * that drawer's content gets every gesture; otherwise it behaves as a plain DrawerLayout.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

public class ScrollDrawerLayout extends DrawerLayout {
    
    public ScrollDrawerLayout(Context context) {
        super(context);
    }
    
    public ScrollDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
    
    public ScrollDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isDrawerOpen(Gravity.END)) return false;//右侧边栏打开时不拦截
        
        return super.onInterceptTouchEvent(event);
    }    
}
