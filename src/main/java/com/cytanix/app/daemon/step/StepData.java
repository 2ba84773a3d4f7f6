/*
 * A fresh instance carries -1 in every field, accountCode included, and the class has no logic of
 * its own.
 */
package com.cytanix.app.daemon.step;

/**
 * One account's step row in StepTable. A field left at -1 is not written by
 * StepDataHelper.saveStepData, so the stored column keeps its value.
 */
public class StepData {

	public long accountCode = -1;

	/** Steps the server has counted today. */
	public int todayStep = -1;

	public int stepOn = -1;

	public long car = -1;

	/** Steps counted since the last upload. */
	public int newStep = -1;

	/** Time of the last sensor reading or upload. */
	public long phoneLastTime = -1;

	/** Last running total of the phone's step counter sensor. */
	public int phoneTotalStep = -1;
}
