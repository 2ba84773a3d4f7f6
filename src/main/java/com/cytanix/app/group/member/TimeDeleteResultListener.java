/*
 * When a removal result is 0 it scrolls the adapter's open row shut; any nonzero code leaves the
 * row as it is.
 */
package com.cytanix.app.group.member;

/**
 * 删除结果处理
 *
 */
class TimeDeleteResultListener implements OperationResultListener {

	final TimeDeleteConfirmListener parent;
	
	TimeDeleteResultListener(TimeDeleteConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(int errorCode) {
		if (errorCode == 0) {
            parent.owner.resetScroll();
		}
	}
}
