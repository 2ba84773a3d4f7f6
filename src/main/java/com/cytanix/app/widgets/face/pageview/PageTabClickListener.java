/*
 * Moves a ParentViewPager to the page for a clicked tab by writing the target into the pager's
 * currentIndex and then calling selectPage. Clicking the tab that is already shown does nothing.
 * In mode 0 the tab at position 3 selects page 2; in other modes it selects page 3.
 */
package com.cytanix.app.widgets.face.pageview;

import android.view.View;

/**
 * Tab点击切换页面
 */
class PageTabClickListener implements View.OnClickListener {

    final ParentViewPager pager;
    final int index;

    PageTabClickListener(ParentViewPager pager, int index) {
        this.pager = pager;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (pager.mode == 0) {
            // mode 0 下页面索引比Tab索引少一
            if (pager.currentIndex != index - 1) {
                pager.currentIndex = index - 1;
                pager.selectPage(pager.currentIndex);
            }
        } else {
            if (pager.currentIndex != index) {
                pager.currentIndex = index;
                pager.selectPage(pager.currentIndex);
            }
        }
    }
}
