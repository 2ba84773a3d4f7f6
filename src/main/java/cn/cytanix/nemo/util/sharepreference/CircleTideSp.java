/*
 * Holds five per-account boolean flags in a file named from the account code; each getter reads
 * false until its setter stores a value.
 */
package cn.cytanix.nemo.util.sharepreference;

import cn.cytanix.nemo.util.base.BaseApp;

public class CircleTideSp extends BaseSharePreference {

	/**
	 * Prefix of the file name; saved flags are found only by this exact string plus the account
	 * code, so changing it leaves earlier values unread.
	 */
	private static final String SP_CIRCLE_TIDE_DATA = "circle_tide_data";
	
	private static final String CIRCLE_TIDE_IS_FIRST_LOAD = "circle_tide_is_first_load";
	
	private static final String CIRCLE_TIDE_NO_ACTION_HINT = "circle_tide_no_action_hint";
	
	private static final String CIRCLE_TIDE_NO_FEED_HINT = "circle_tide_no_feed_hint";
	
	private static final String CIRCLE_TIDE_NO_COMMENT_HINT = "circle_tide_no_comment_hint";
	
	private static final String CIRCLE_TIDE_NO_SAVE_HINT = "circle_tide_no_save_hint";
	
	public CircleTideSp() {
		// The account code is appended once here, e.g. code 42 gives file circle_tide_data_42; a
		// new instance is needed after an account change to reach the new file.
		super(SP_CIRCLE_TIDE_DATA + "_" + BaseApp.getApplication().getAccountCode());
	}
	
	public boolean getIsFirstLoad() {
		return getBooleanValue(CIRCLE_TIDE_IS_FIRST_LOAD, false);
	}
	
	/**
	 * The parameter named swipe is only the value stored under the first-load key; the same holds
	 * for the other setters.
	 */
	public void setIsFirstLoad(boolean swipe) {
		setBooleanValue(CIRCLE_TIDE_IS_FIRST_LOAD, swipe);
	}
	
	public boolean getNoActionHint() {
		return getBooleanValue(CIRCLE_TIDE_NO_ACTION_HINT, false);
	}
	
	public void setNoActionHint(boolean swipe) {
		setBooleanValue(CIRCLE_TIDE_NO_ACTION_HINT, swipe);
	}
	
	public boolean getNoFeedHint() {
		return getBooleanValue(CIRCLE_TIDE_NO_FEED_HINT, false);
	}
	
	public void setNoFeedHint(boolean swipe) {
		setBooleanValue(CIRCLE_TIDE_NO_FEED_HINT, swipe);
	}
	
	public boolean getNoCommentHint() {
		return getBooleanValue(CIRCLE_TIDE_NO_COMMENT_HINT, false);
	}
	
	public void setNoCommentHint(boolean swipe) {
		setBooleanValue(CIRCLE_TIDE_NO_COMMENT_HINT, swipe);
	}
	
	public boolean getNoSaveHint() {
		return getBooleanValue(CIRCLE_TIDE_NO_SAVE_HINT, false);
	}
	
	public void setNoSaveHint(boolean swipe) {
		setBooleanValue(CIRCLE_TIDE_NO_SAVE_HINT, swipe);
	}
}
