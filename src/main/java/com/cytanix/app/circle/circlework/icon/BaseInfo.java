/*
 * Serializable base holding one int value, extended by DiaryInfo and TypeInfo.
 */
package com.cytanix.app.circle.circlework.icon;

import java.io.Serializable;

public class BaseInfo implements Serializable {

	private static final long serialVersionUID = 8387642523234819227L;

	public int value;
	
}
