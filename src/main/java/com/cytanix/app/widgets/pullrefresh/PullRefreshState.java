/*
 * NONE is the value at start. RESET follows a completed load or a release short of the threshold.
 */
package com.cytanix.app.widgets.pullrefresh;

/**
 * The states a header or footer LoadingLayout passes through while being pulled.
 */
public enum PullRefreshState {
	NONE,
	RESET,
	PULL_TO_REFRESH,
	RELEASE_TO_REFRESH,
	REFRESHING,
	NO_MORE_DATA
}
