/*
 * Delays loadData until four conditions hold together: the fragment's view exists, the fragment is
 * visible to the user, a load is still needed, and no load is running. Both onViewReady and a
 * visible hint re-check these conditions, so whichever of the two comes last starts the load.
 */
package com.cytanix.app.widgets;

import android.os.Bundle;

/**
 * Fragment只有显示后，才会进行数据加载的Fragment
 */
public class LazyFragment extends CytanixFragment {
	private boolean visible = false;	// 是否可见
	private boolean viewCreated = false; // 视图是否已创建
	private boolean needLoad = true;	// 是否需要加载
	private boolean loading = false;	// 是否正在加载
	
	/**
	 * Returns whether another load is still needed; the default of true makes the load run again
	 * each time the fragment becomes visible.
	 */
	protected boolean loadData() {
		return true;
	}
	
	protected void setLoading(boolean enable) {
		loading = enable;
	}
	
	protected void onUserInvisible() {
		// 可以在这里结束正在运行的缓存图片
	}
	
	/**
	 * Subclasses must call this once their view is built, because viewCreated is set only here.
	 */
	protected void onViewReady() {
		viewCreated = true;
		tryLoad();
	}
	
	private void tryLoad() {
		if (viewCreated && visible && needLoad && !loading) {
			needLoad = loadData();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroyView() {
		viewCreated = false;
		// Resetting needLoad makes the data load again when the view is recreated.
		needLoad = true;
		super.onDestroyView();
	}

	
	/**
	 * 当Fragment是否可见时，会调用此方法，在此方法里处理数据加载的逻辑
	 * 该方法可能在onCreate方法之前调用，此时Fragment还没有创建完毕
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			visible = true;
			tryLoad();
		} else {
			if (visible) {
				onUserInvisible();
			}
			visible = false;
		}
	}
}
