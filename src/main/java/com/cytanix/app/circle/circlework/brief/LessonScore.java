/*
 * Plain holder for one lesson score row, filled by LessonLoadCallback from a decoded TimerReply
 * and shown by LessonAdapter.
 */
package com.cytanix.app.circle.circlework.brief;

/**
 * 分数
 */
class LessonScore {

	final LessonDetailActivity activity;
	
	LessonScore(LessonDetailActivity activity) {
		this.activity = activity;
	}
	
	public String lessonName; 		// 课程名
	public int dayScore; 			// 日总分
	public int monthScore; 			// 月总分
	public int yearScore; 			// 年总分
	public int totalScore; 			// 总分
	public long employeeCode; 	// 员工code
}
