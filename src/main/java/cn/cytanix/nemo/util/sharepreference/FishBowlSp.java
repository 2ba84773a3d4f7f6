/*
 * Keeps one app-wide long under a fixed file name, not split by account.
 */
package cn.cytanix.nemo.util.sharepreference;

public class FishBowlSp extends BaseSharePreference {

	private static final String SP_FISH_BOWL_DATA = "fish_bowl_data";
    
	private static final String LAST_TIME_INTO_BOWL = "last_time_into_bowl";
	
	public FishBowlSp() {
		super(SP_FISH_BOWL_DATA);
	}
	
	public long getLastTimeIntoBowl() {
		// Returns 0 when no time has been saved.
		return getLongValue(LAST_TIME_INTO_BOWL, 0);
	}
	
	public void setLastTimeIntoBowl(long time) {
		setLongValue(LAST_TIME_INTO_BOWL, time);
	}
}
