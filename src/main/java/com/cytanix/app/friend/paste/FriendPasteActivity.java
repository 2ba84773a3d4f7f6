/*
 * Shows a friend's seal grid and lets the user paste one of their own seals over a slot. onCreate
 * reads the friend code and relation type from the intent, then starts two requests.
 * loadFriendSeals fetches the friend's profile, and its callback chains into submitSealData, whose
 * reply fills the grid. loadSealIds stores the user's own seals in sealIds. A grid tap runs
 * checkAndPaste against sealIds, which opens either the PasteSelectDialog or an information
 * dialog; a chosen level comes back through LevelReplaceListener to submitPaste, whose callback
 * reloads both lists, as pull-to-refresh also does.
 */
package com.cytanix.app.friend.paste;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.easygridview.MyGridView;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FriendPasteActivity extends CytanixActivity implements AdapterView.OnItemClickListener{

	PullToRefreshBase pullRefresh;
	
	/**
	 * Friend whose grid is shown and the target of every request; 0 means the intent did not carry
	 * it.
	 */
	long friendCode;
	
	/**
	 * 1-based slot checked in checkAndPaste: while it is 0 any slot may be tapped, otherwise only
	 * that same slot may be.
	 */
	int firstPastePosition;
	/**
	 * 0-based grid position of the last slot tapped while pasting is allowed; submitPaste and
	 * PasteCallback both send it as position + 1.
	 */
	int selectedPosition;
	private int relationType;//与好友的关系
	
	FriendPasteAdapter gridAdapter;
	
	/**
	 * Most recent picker, kept only so showSealPicker can skip building another while this one is
	 * still showing.
	 */
	private PasteSelectDialog sealDialog;
	/**
	 * User's own seals indexed by level minus one and filled by SealListCallback; a positive entry
	 * at index i means a seal of level i + 1 is held. Null until the first reply arrives.
	 */
	ArrayList<Long> sealIds;
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
			
		case R.id.app_common_bar_right_iv:
			
			Intent intent = new Intent(this, MyPackageActivity.class);
			// With single-top, a MyPackageActivity already at the top of the task is reused
			// instead of a second copy being stacked.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			
			break;

		case R.id.friend_paste_banner_iv:
			MallUrls.openFishPavilion(this);
			break;
						
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// Missing extras default to 0, which the check below treats as invalid.
		friendCode = intent.getLongExtra("code", 0L);
		relationType = intent.getIntExtra("type", 0);
		
		if(friendCode == 0L || relationType == 0) {
			toast("数据初始化错误");
			this.finish();
		}
		
		setContentView(R.layout.activity_friend_paste);
		
		initTitleBar();
		
		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setPullRefreshEnabled(true);
		pullRefresh.setOnRefreshListener(new PasteRefreshListener(this));
		
		TextView promptTv = (TextView) findViewById(R.id.paste_prompt_tv);
		
		// Only a friend (type 1) who is not a visitor gets the paste hint; onItemClick applies the
		// same test before allowing a paste.
		if (relationType == 1 && !mApplication.isVistor()) {
			promptTv.setText(R.string.friend_paste_hint);
		} else {
			promptTv.setText(R.string.friend_paste_stranger_propmt);
		}
		
		MyGridView gv = (MyGridView) findViewById(R.id.friend_paste_gv);
		gridAdapter = new FriendPasteAdapter(this);
		gv.setAdapter(gridAdapter);
		gv.setOnItemClickListener(this);
		
		findViewById(R.id.friend_paste_banner_iv).setOnClickListener(this);
		
		// The two requests are independent; each callback ends the pull-refresh spinner when its
		// reply arrives.
		loadFriendSeals();
		loadSealIds();
		
	}
	
	/**
	 * 初始化bar
	 */
	private void initTitleBar() {
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		TextView tv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		tv.setText(R.string.string_weelseal_title_type);
		
		ImageView rightView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightView.setVisibility(View.VISIBLE);
		rightView.setImageResource(R.drawable.ic_friend_paste_knapsack);
		rightView.setOnClickListener(this);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Only this branch can lead to a paste; the other branches just toast why pasting is
		// refused.
		if (relationType == 1 && !mApplication.isVistor()) {
			
			selectedPosition = position;
						
			// The adapter value is the level already on this slot; the slot number is passed
			// 1-based to match firstPastePosition.
			checkAndPaste(gridAdapter.getValue(position).intValue(), position + 1);
			
		} else if (relationType == 4) {//自己不能盖自己的章
			toast("不能给自己贴章");
		} else if (mApplication.isVistor()) {
			toast("您现在是游客，没有贴章权限哟");
		}	else {
			toast("只有好友才可以贴章哟");
		}
		
	}
	
	/**
	 * Picks the dialog for a tap. The slot must match firstPastePosition unless that is 0, and a
	 * level of 7 or more counts as top level; otherwise sealIds decides. Example: selectLevel 3
	 * and sealIds [0, 2, 0, 1]: index 1 sets hasSeal, but level 2 is not above 3; index 3 gives
	 * level 4 > 3, so the picker opens.
	 */
	private void checkAndPaste(int selectLevel, int position) {
		
		if (firstPastePosition == 0 || position == firstPastePosition) {
			
			if (selectLevel < 7) {
			
				boolean canPaste = false;
				boolean hasSeal = false;
				
				if (sealIds != null) {
					
					int size = sealIds.size();
					
					for (int i = 0; i < size; i++) {
						
						long sealId = sealIds.get(i);
						
						if (sealId > 0L) {
							
							hasSeal = true;
							
							int level = i + 1;
							
							// 拥有比当前章更高级的鱼章才能覆盖
							if (level > selectLevel) {
								canPaste = true;
								break;
							}
							
						}
						
					}

				}
				
				// A null or all-zero sealIds leaves hasSeal false, so the no-seal dialog shows;
				// hasSeal without canPaste means every held seal is at or below this slot's level.
				if (hasSeal) {
					
					if (canPaste) {
						showSealPicker(selectLevel);
					} else {
						showNoHigherDialog();
					}
					
				} else {
					showNoSealDialog();
				}
				
			} else {
				showTopLevelDialog();
			}
			
		} else {
			showFirstPasteWarning();
		}
		
	}
	
	/**
	 * The dialog is built for each slot, with that slot's level. A second tap while it is showing
	 * is ignored.
	 */
	private void showSealPicker(int level) {
		
		if(sealDialog == null || !sealDialog.isShowing()) {
			
			sealDialog = new PasteSelectDialog(this, sealIds, level, new LevelReplaceListener(this, level));
			sealDialog.show();
			
		}
		
	}
	
	/**
	 * The picker's level index is 0-based, so the request and PasteCallback both send pasteLevel +
	 * 1; the slot comes from selectedPosition, which was set by the tap that opened the picker.
	 */
	final void submitPaste(int pasteLevel) {
		
		CytanixMap amm = new CytanixMap();
		amm.put(1536, friendCode);
		amm.put(662, pasteLevel + 1);
		amm.put(130, selectedPosition + 1);
		
		submit(2, InsFriend.FRIEND_PASTE, amm, new PasteCallback(this, pasteLevel));
		
	}
	
	/**
	 * FriendSealCallback caches the returned profile and, when it has seal bytes, continues with
	 * submitSealData.
	 */
	final void loadFriendSeals() {
		
		CytanixMap amm = new CytanixMap();
		
		amm.put(-30432, 2L);
		amm.put(48, friendCode);
		
		submit(2, InsInfo.INFO_NAME, amm, new FriendSealCallback(this));
	}
	
	/**
	 * Same request that MyPackageActivity sends; here SealListCallback writes the result into
	 * sealIds.
	 */
	final void loadSealIds() {
		
		CytanixMap amm = new CytanixMap();
		amm.put(-30432, 2L);
		
		submit(2, InsFriend.FRIEND_SYMBOL_DETAIL, amm, new SealListCallback(this));
		
		
	}
	
	/**
	 * Second step of the grid load: sealData travels inside RelationCallback, because this reply
	 * is used only for the relation value.
	 */
	void submitSealData(byte[] sealData) {
		
		CytanixMap amm = new CytanixMap();
		
		amm.put(1536, friendCode);
		amm.put(-30432, 2L);
		
		submit(2, InsFriend.FRIEND_NOTE, amm,
				new RelationCallback(this, sealData));
	}
	
	private void showFirstPasteWarning() {
		// Each dialog's listeners hold the dialog itself, so a button click can dismiss it.
		ConfigurableDialog dialog = new ConfigurableDialog(this, 0);
		dialog.setMessage("一个好友只能投资一天呦~\n别太贪心哦，留点机会给别人吧 ");
		dialog.setConfirmListener(new FirstPasteCloseListener(this, dialog));
	}
	
	private void showTopLevelDialog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 0);
		dialog.setMessage("这是一颗亮闪闪的“顶级鱼章”\n还是默默地膜拜下吧 ");
		dialog.setConfirmListener(new TopLevelCloseListener(this, dialog));
	}
	
	/**
	 * Both purchase dialogs pair a cancel that only dismisses with a confirm that opens the mall
	 * and then dismisses.
	 */
	private void showNoHigherDialog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setMessage("您没有更高级的鱼章覆盖哦，\n不如去囤点鱼章再来吧");
		dialog.setConfirmText("去购买");
		dialog.setCancelListener(new ReplaceCloseListener(this, dialog));
		dialog.setConfirmListener(new ReplaceBuyListener(this, dialog));
	}
	
	private void showNoSealDialog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setMessage("您还未购买任何鱼章");
		dialog.setConfirmText("去购买");
		dialog.setCancelListener(new NoSealCloseListener(this, dialog));
		dialog.setConfirmListener(new NoSealBuyListener(this, dialog));
	}
	
}
