/*
 * Base for preference wrappers that each bind one named private file at construction and give
 * typed reads with caller-supplied defaults and writes that commit synchronously.
 */
package cn.cytanix.nemo.util.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cytanix.nemo.util.base.BaseApp;

public abstract class BaseSharePreference {
	
	protected SharedPreferences mSp;
	protected String mSPName;
	
	/**
	 * The file is chosen once here, so a subclass whose name depends on state such as the account
	 * keeps the file it was built with.
	 */
	public BaseSharePreference(String spName) {
		mSPName = spName;
		mSp = BaseApp.getApplication().getSharedPreferences(mSPName, Context.MODE_PRIVATE);
	}
	
	protected boolean getBooleanValue(String name, boolean defaultValue) {
		return mSp.getBoolean(name, defaultValue);
	}
	
	protected int getIntValue(String name, int defaultValue) {
		return mSp.getInt(name, defaultValue);
	}
	
	protected long getLongValue(String name, long defaultValue) {
		return mSp.getLong(name, defaultValue);
	}
	
	protected void setBooleanValue(String name, boolean value) {
		// Each setter opens its own editor and commits at once, so the value is written before the
		// method returns.
		SharedPreferences.Editor editor = mSp.edit();
		editor.putBoolean(name, value);
		editor.commit();
	}
	
	protected void setIntValue(String name, int value) {
		SharedPreferences.Editor editor = mSp.edit();
		editor.putInt(name, value);
		editor.commit();
	}
	
	protected void setLongValue(String name, long value) {
		SharedPreferences.Editor editor = mSp.edit();
		editor.putLong(name, value);
		editor.commit();
	}
}
