/*
 * Holds one chart point's integer value and horizontal coordinate, plus the chart it belongs to.
 * Its setters accept any value without checks.
 */
package com.cytanix.app.category;

public class RankFivePersonalChartPoint {

	/**
	 * 值
	 */
	private int value;
	/**
	 * 点的横坐标
	 */
	private float position;

	final RankFivePersonalChart chart;

	public RankFivePersonalChartPoint(RankFivePersonalChart chart) {
		this.chart = chart;
	}

	public int getValue() {
		return value;
	}

	public void setPosition(float position) {
		this.position = position;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public float getPosition() {
		return position;
	}
}
