/*
 * Receives a page's live fragment from sendDataToFragment, which calls it only when the fragment
 * exists.
 */
package cn.cytanix.nemo.util.widget.viewpager;

import android.support.v4.app.Fragment;

/**
 * Hands data to the fragment a pager adapter holds at a position.
 */
public interface ICallBackFragment {

	void callbackFragment(Fragment fragment);
}
