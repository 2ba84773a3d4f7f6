/*
 * Factory that ViewpagerViewAdapter calls every time a page is instantiated; the returned view is
 * added to the pager.
 */
package cn.cytanix.nemo.util.widget.viewpager;

import android.view.View;

/**
 * Makes the view of one page.
 */
public interface IViewpagerViewCallback {

	View createView(int position);
}
