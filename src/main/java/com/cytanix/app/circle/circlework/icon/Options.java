/*
 * Plain holder for a step and min/max range, enabled by default.
 */
package com.cytanix.app.circle.circlework.icon;

public class Options {
	public boolean enabled = true;

	public int step;

	public int minValue;

	public int maxValue;
}
