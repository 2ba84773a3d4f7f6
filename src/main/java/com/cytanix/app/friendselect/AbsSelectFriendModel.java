/*
 * Base for the model objects that SelectFriendActivity builds by reflection to decide what the
 * picker shows and what happens on a pick. The activity calls initFragment to choose the first
 * screen. It asks the int hooks for resource ids, where 0 means keep the default, and the boolean
 * hooks for optional features. It then forwards each pick to the matching ...Choosed callback.
 * destory runs from the activity's onDestroy and clears the activity and listener references.
 */
package com.cytanix.app.friendselect;

import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

/**
 * 选择联系人模块,定义一个基本模块.然后子可以根据不同场景,实现不同的功能.直接可以调用父监听即可,父实现基本功能以及基本界面.如果有差异,可以再调整
 */
public abstract class AbsSelectFriendModel {
	
	public CytanixActivity mActivity;
	protected ChooseListener mISelectEvent;
	
	protected Bundle mBundle; //解析Intent中的Bundel,然后存放在这个中.可以重写方法
	
	/**
	 * parseBundle runs only when the intent carries the bundle, and it runs inside this
	 * constructor, so an override sees subclass fields before their initializers have run.
	 */
	public AbsSelectFriendModel(CytanixActivity activity, Intent intent, ChooseListener event) {
		super();
		this.mActivity = activity;
		this.mISelectEvent = event;
		mBundle = intent.getBundleExtra(SelectFriendActivity.INTENT_WEB_VIEW_BUNDEL_KEY);
		if(null != mBundle) {
			parseBundle();
		}
	}

	/**
	 * 释放所有,以及相关资源
	 */
	public final void destory() {
		// releaseAll runs before the references are cleared, so overrides can still use mActivity.
		this.releaseAll();
		mISelectEvent = null;
		mActivity = null;
	}
	
	/**
	 * 根据不同的Module展示不同的界面.不同的Module可以创建自己的Fragment进行加载.这里可以直接new不同的Fragment来进行显示
	 */
	public void initFragment() {
		// By default this opens the multi-select screen, and the listener is the host activity.
		mISelectEvent.enterChooseMulti();		
	}
	
	protected void parseBundle() {}
	
	/**
	 * 释放所有资源,子类有不同的去重写
	 */
	public void releaseAll(){}
	
	/**
	 * 设置标题内容,返回值判断是否为0,如果为0,就不进行setText.否则进行设置
	 */
	protected int setSingleTitle() {
		return 0;
	}
	
	protected int setGroupTitle() {
		return 0;
	}
	
	/**
	 * 设置右上角图标.Icon为0则不设置 CheckedIcon是有选中联系人时显示的
	 */
	protected int setMultiRightIv() {
		return 0;
	}
	
	protected int setMultiRightCheckedIv() {
		return 0;
	}
	
	/**
	 * 设置多选的标题名,0为默认设置.如需设置,进行重写即可
	 */
	protected int setMultiTitle() {
		return 0;
	}
	
	protected int setMultiCheckNum() {
		return 0;
	}

	/**
	 * 是否需要群组的功能
	 */
	public abstract boolean isNeedGroup();
	
	/**
	 * 是否需要群组的功能,在最近的群组中
	 */
	protected boolean isNeedGroupAtRecently() {
		return false;
	}
	
	/**
	 * 是否需要文件助手功能. 在多选界面
	 */
	public boolean isNeedFileAssistant() {
		return false;
	}
	
	/**
	 * 是否需要将自己显示在好友列表中.默认不显示
	 */
	protected boolean isIncludeSelfAtSingleFriend() {
		return false;
	}
	
	/**
	 * 单选好友被选中. 如果需要自己处理,就重写该方法
	 */
	public void singleFriendChoosed(CytanixMap chooseData) {
	}
	
	/**
	 * 群组被点击到.如果需要自己实现监听,就重写该方法,不需要调用父方法
	 */
	public void groupChoosed(CytanixMap chooseData) {}
	
	/**
	 * 好友多选被选中. 如果需要自己实现监听,就重写该方法,不需要调用父方法
	 */
	public void multiFriendChoosed(ArrayList<CytanixMap> chooseDatas) {}
	
	/**
	 * 多好友,右上角被选中. 如果需要自己实现监听,就重写该方法,不需要调用父方法
	 */
	public void rightIvChoosed(ArrayList<CytanixMap> chooseDatas) {}
	
	/**
	 * 最近聊天被选中.如果需要自己进行实现监听,就重写该方法,不需要调用父方法
	 */
	public void recentlyChatChoosed(CytanixMap chooseData) {}
	
	/**
	 * 文件助手被选中. 如果需要自己实现监听,就重写该方法,不需要调用父方法
	 */
	public void fileAssistantChoosed() {}
	
}
