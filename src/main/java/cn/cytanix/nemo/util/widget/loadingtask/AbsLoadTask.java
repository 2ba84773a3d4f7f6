/*
 * Base for a loading job: the constructor stores the context and the finish listener, and
 * subclasses reach them through the protected fields.
 */
package cn.cytanix.nemo.util.widget.loadingtask;

import android.content.Context;

/**
 * A job run behind a loading screen: doLoadingTask does it and reports to the ILoadFinish; the
 * screen calls releaseAll when it closes. Subclasses need a public (Context, ILoadFinish)
 * constructor.
 */
public abstract class AbsLoadTask {

	public interface ILoadFinish {
		void loadFail(String message);

		void loadfinish();
	}

	protected Context mContext;
	protected ILoadFinish mLoadFinish;

	public AbsLoadTask(Context context, ILoadFinish loadFinish) {
		mContext = context;
		mLoadFinish = loadFinish;
	}

	public abstract void doLoadingTask();

	/**
	 * After this both fields are null, so a subclass that reports after release must check
	 * mLoadFinish before calling it.
	 */
	public void releaseAll() {
		mContext = null;
		mLoadFinish = null;
	}
}
