/*
 * Plain serializable record of one chat item, holding its time, type, id, state and display text
 * in public mutable fields.
 */
package com.cytanix.app.chat.message;

import java.io.Serializable;

public class ChatData implements Serializable {

	private static final long serialVersionUID = 305324773495673338L;
	// 时间
	public long time;
	// 类型
	public int type;
	public long msgId;
	public int state;
	// 标题
	public String title;
	// url
	public String url;
	// extra信息
	public String extra;
}
