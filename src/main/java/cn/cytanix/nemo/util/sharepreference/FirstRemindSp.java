/*
 * Stores one app-wide flag, not split by account, in a file of its own.
 */
package cn.cytanix.nemo.util.sharepreference;

public class FirstRemindSp extends BaseSharePreference {
	
	private static final String SP_FIRST_REMIND_DATA = "first_remind_data";
	
	private static final String IS_FIRST_TIME_INTO_SWIPE = "is_first_time_info_swipe";
	
	public FirstRemindSp() {
		super(SP_FIRST_REMIND_DATA);
	}
	
	public boolean getIsFirstTimeInfoSwipe() {
		// Reads true until set, so a fresh install counts as the first time.
		return getBooleanValue(IS_FIRST_TIME_INTO_SWIPE, true);
	}
	
	public void setIsFirstTimeInfoSwipe(boolean swipe) {
		setBooleanValue(IS_FIRST_TIME_INTO_SWIPE, swipe);
	}

}
