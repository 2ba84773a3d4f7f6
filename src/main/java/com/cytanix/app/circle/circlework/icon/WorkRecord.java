/*
 * Serializable shared fields; DetailInfo extends this class, and its parseBrief fills code, type,
 * name and count.
 */
package com.cytanix.app.circle.circlework.icon;

import java.io.Serializable;

/**
 * 
 * 个人详情和部门详情都set下面四个参数
 * 
 */
public class WorkRecord implements Serializable {
	
	private static final long serialVersionUID = 6300937909658663913L;

	public long code;

	public String name;

	public int type;
	
   public int count;
   
   public long time;
}
