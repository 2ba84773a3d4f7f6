/*
 * Callback that receives a member removal's result code, where 0 means success.
 */
package com.cytanix.app.group.member;

/**
 * 删除结果处理
 *
 */
public interface OperationResultListener {
	
	public void onResult(int errorCode);
	
}
