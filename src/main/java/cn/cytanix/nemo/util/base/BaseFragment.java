/*
 * Base fragment that caches its host BaseActivity and that activity's BaseApp in onCreate, so it
 * must be hosted by a BaseActivity.
 */
package cn.cytanix.nemo.util.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment implements View.OnClickListener {

	public BaseApp mApplication;
	public BaseActivity mActivity;

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = ((BaseActivity) getActivity());
		mApplication = mActivity.mApplication;
	}
	
}
