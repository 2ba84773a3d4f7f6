/*
 * getLoadingHeight sets both the hiding padding and the release threshold. setState follows the
 * drag, and onPull receives the header's pull as a fraction of that height.
 */
package com.cytanix.app.widgets.pullrefresh;

/**
 * What PullToRefreshBase asks of its header and footer.
 */
public interface LoadingStateCallback {

	int getLoadingHeight();

	void onPull(float scale);

	void setState(PullRefreshState state);

	void setSubTitle(CharSequence subTitle);
}
