/*
 * Receives a removal result and collapses the opened row of the adapter, reached through the
 * confirming listener, only when errorCode is 0.
 */
package com.cytanix.app.group.member;

/**
 * 删除结果监听
 *
 */
class DeleteResultListener implements OperationResultListener {
	
	final DeleteConfirmClickListener parent;
	
	DeleteResultListener(DeleteConfirmClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(int errorCode) {
		if (errorCode == 0) {
            parent.owner.closeOpenedItem();
		}
	}
}
