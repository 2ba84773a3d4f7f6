/*
 * Contract through which the selection screens report their result and ask the host to switch
 * screens. The choose methods carry a picked row or a picked list, and the enter methods move
 * between the recent, group, single, multi and result views.
 */
package com.cytanix.app.friendselect;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public interface ChooseListener {
	
	/** 点击最近联系人的条目 */
	public void chooseRecentlyClicked(CytanixMap map);
	
	/** 点击选择群 */
	public void chooseGroupClicked(CytanixMap map);
	
	/** 点击单个好友的条目 */
	public void chooseSingleClicked(CytanixMap map);
	
	/** 点击多选的确定按钮 */
	public void chooseMultiClicked(ArrayList<CytanixMap> list);
	
	/** 进入最近联系人选择界面 */
	public void enterChooseRecently();
	
	/** 进入选择群界面 */
	public void enterChooseGroup();
	
	/** 进入单选界面 */
	public void enterChooseSingle();
	
	/** 进入多选界面 */
	public void enterChooseMulti();
	
	/** 进入选择结果界面 */
	public void enterChooseResult(View messageView, int tipResId, ArrayList<CytanixMap> selectCopy);
	
}
