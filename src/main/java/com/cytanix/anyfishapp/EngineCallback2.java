/*
 * Abstract callback that receives an engine event with its account code and data buffer.
 */
package com.cytanix.anyfishapp;

public abstract class EngineCallback2 {
	
	public abstract void engineCallBack(final int type, final int cmd, long nAccountCode, final int value, byte[] bData, int nLen);
	
}
