package com.cytanix.app.setup.vest;

import java.io.Serializable;

/**
 * Row model for the vest account list; it is Serializable so it can be passed in Intents.
 */
public class VestAccount implements Serializable {

	/** 消息开关：true 开，false 关 */
	public Boolean open = false;
	/** 为 true 时显示开关 */
	public Boolean checked = false;
	/** 账号 */
	public long accountCode;
	
}
