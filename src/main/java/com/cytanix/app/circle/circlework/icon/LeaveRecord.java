/*
 * A plain holder of public fields with no logic of its own. Any field the filler leaves unset
 * stays 0, or null for strings.
 */
package com.cytanix.app.circle.circlework.icon;

/**
 * 任务卡片的数据（工作圈类型26，由ExtendMessageHandler填入RankEntry.extraB）
 */
public class LeaveRecord {

	public int flag;

	public String name;/*任务标题*/

	public String startDate;

	public String endDate;

	public String code;/*任务内容*/

	public int startTime;/*发布时间*/

	public int endTime;/*截止时间*/

	public long mainCode;

	public long employeeCode;/*发布人*/

	public long amount;/*奖励积分*/

	public int leaveType;

	public long cycle;

	public long cycleUnit;
}
