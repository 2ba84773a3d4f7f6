/*
 * Factory the fragment pager adapters call from getItem when a page needs a new fragment.
 */
package cn.cytanix.nemo.util.widget.viewpager;

import android.support.v4.app.Fragment;

/**
 * Makes the fragment of one page.
 */
public interface IViewpagerFragmentCallback {

	Fragment createFragment(int position);
}
