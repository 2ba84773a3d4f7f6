/*
 * Shows one person's profile: names, sign, place, phone, seal icons, up to three photo thumbnails,
 * and one action button whose label and click behaviour depend on friendType and friendState.
 * onCreate reads the intent extras, settles the relation through checkRelation or the group-member
 * query, then fires several requests at once. Their callback objects call back into the
 * package-private setters and loaders here, such as refreshNames, showPhotos and
 * updateActionButtons. Menu choices and results from started screens come back through
 * onActivityResult and a broadcast that reloads the photos; both update the same fields and views.
 */
package com.cytanix.app.friend.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.LockInfo;
import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.task.yubang.CycleUpdateTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsRank;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.circle.circlerank.PersonActivity;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.friend.add.FriendVerifyActivity;
import com.cytanix.app.friend.paste.FriendPasteActivity;
import com.cytanix.app.friend.paste.SealMineActivity;
import com.cytanix.app.friend.symbol.FriendSymbolDetailActivity;
import com.cytanix.app.friend.symbol.FriendSymbolShowActivity;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.group.select.GroupInviteAddActivity;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.setup.dialog.PersonHeadDialog;
import com.cytanix.app.setup.personal.SetupPersonActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Also registered as both the broadcast callback and the broadcast method handler, so photo-update
 * broadcasts reach broadcastHandleMethod while this screen is registered.
 */
public class FriendDetailActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod {

	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult; each
	 * must stay distinct.
	 */
	private static final int REQUEST_VERIFY = 4;
	private static final int REQUEST_NOTENAME = 20;
	private static final int REQUEST_MSGCYCLE = 21;
	private static final int REQUEST_SEAL = 22;

	// data
	long friendCode;
	long groupCode;
	long cycle;
	
	String noteName;
	long relation;
	long sendCycle;
	long recvCycle;
	long blackFlag;
	String nickName = "";
	
	private String groupName;
	private String phone;
	
	/**
	 * A value of 6 overrides friendType in both the button label and the button click handling.
	 */
	int friendState; // 6：邀请进群
	/**
	 * Other values as used by updateActionButtons and onClick: 1 send message, 2 add friend, 3
	 * agree to friend, 5 agree to join a group; 0 makes checkRelation issue a friend check first.
	 */
	int friendType; // 4：自己
	
	private String comeFrom;
	private boolean agreed;
	private String account;

	// view
	private TextView noteNameTv;
	private TextView nickNameTv;
	PullToRefreshBase pullRefresh;
	ImageView headIv;
	FriendMenuPopup popupMenu;
	private PersonHeadDialog headDialog;
	private DisplayImageOptions imageOptions;
	private String[] menuItems;

	private LetterRequester letterRequest;

	private ModuleGridAdapter loadTask;
	private ImageView sexIv;

	/**
	 * Cap on thumbnails in the photo row; loadPersonInfo asks only for the remaining slots.
	 */
	private final int maxPhotos = 3;
	/**
	 * Counts thumbnails actually added by showPhotos and is not reset in this class. After 3 have
	 * been added, later loads request 3 - 3 = 0.
	 */
	int photoCount;

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleView.setText(R.string.friend_detail_title);
		// Gives the message row the initial focus when the layout is first shown.
		findViewById(R.id.friend_message_rlyt).requestFocus();
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		titleView.setOnLongClickListener(new IdLongClickListener(this));
	}

	/**
	 * Refreshes the friend record; the status value differs by caller (3 from onCreate, 2 after
	 * the cycle editor returns OK), and CycleCallback handles the reply.
	 */
	void updateStatus(int status) {
		CytanixMap params = new CytanixMap();
		params.put(1536, this.friendCode);
		params.put(-30432, status);
		submit(0, InsFriend.FRIEND_GET_FRIEND, params, new CycleCallback(this));
	}

	private void loadGroup(long groupCode) {
		if (groupCode == 0) {
			setPlaceText(null);
		} else {
			CytanixMap params = new CytanixMap();
			params.put(144, groupCode);
			submit(0, InsInfo.INFO_LOCAL, params, new FriendInfoCallback(this));
		}
	}

	/**
	 * The popup and its icons are built once, using the friendType at the first call; the labels
	 * are rebuilt on every show so the blacklist entry follows the current blackFlag.
	 */
	private void showMoreMenu(View v) {
		if (popupMenu == null) {
			int[] menuIcons;
			if (friendType == 2) {
				menuIcons = new int[] { R.drawable.ic_friend_set_sign,
						R.drawable.ic_menu_pop_invite_black };
			} else {
				// Six icons for the six labels built below; the stranger branch pairs two icons
				// with its string array.
				menuIcons = new int[] { R.drawable.ic_friend_set_note,
						R.drawable.ic_friend_set_sign, R.drawable.ic_menu_pop_invite_black,
						R.drawable.ic_friend_set_hide, R.drawable.ic_friend_set_black,
						R.drawable.ic_friend_set_delete };
			}

			popupMenu = new FriendMenuPopup(getLayoutInflater(), menuIcons, new DetailMenuItemClickListener(this));
		}
		// A second tap on the more button closes an open menu instead of reopening it.
		if (popupMenu.getPopupWindow().isShowing()) {
			popupMenu.getPopupWindow().dismiss();
		} else {
			if (friendType == 2) {
				menuItems = getResources().getStringArray(R.array.strange_friend_items_menu);
			} else {
				// blackFlag 0 offers "add to blacklist"; any other value offers "remove from
				// blacklist".
				if (blackFlag == 0) {
					menuItems = new String[] { "设置备注名", "发送该名片", "邀请加群", "隐藏"
							+ mApplication.getEntityIssuer().momentName + "动态", "加入黑名单", "删除好友" };
				} else {
					menuItems = new String[] { "设置备注名", "发送该名片", "邀请加群", "隐藏"
							+ mApplication.getEntityIssuer().momentName + "动态", "解除黑名单", "删除好友" };
				}
			}
			popupMenu.setMenuItems(menuItems);
			popupMenu.showBelow(v);
		}
	}

	/**
	 * Submits a rank request only when the map exists and the values under keys 761 and 2819
	 * differ; otherwise nothing is sent.
	 */
	void handlePersonMap(CytanixMap personMap) {
		// If both keys hold, for example, 5, the entry is skipped.
		if(personMap != null && personMap.getLong(761) != personMap.getLong(2819)) {
			RankEntry rankPerson = new RankEntry();
			rankPerson.rawTime = personMap.getLong(48);
			rankPerson.createCode = personMap.getLong(290);
			rankPerson.groupCode = personMap.getLong(2819);
			rankPerson.seqNo = personMap.getLong(761);
			rankPerson.timeMillis = personMap.getLong(1689);
			rankPerson.cycle = (int) personMap.getLong(292);
			rankPerson.priority = (int) personMap.getLong(-31728);
			submitRankPerson(rankPerson);
		}
	}

	/**
	 * Copies the entry back into a map under different keys than handlePersonMap read from.
	 * createCode goes out under -32758, groupCode under 670 and seqNo under 671. It goes through
	 * the engine loader directly rather than this activity's submit, and the reply goes to an
	 * EmptyCallback.
	 */
	private void submitRankPerson(RankEntry rankPerson) {
		CytanixMap params = new CytanixMap();
		params.put(292, rankPerson.cycle);
		params.put(-31728, rankPerson.priority);
		params.put(48, rankPerson.rawTime);
		params.put(-32758, rankPerson.createCode);
		params.put(670, rankPerson.groupCode);
		params.put(671, rankPerson.seqNo);
		params.put(262, 1L);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_MSG, params, new EmptyCallback(this));
	}
	
	void setAccountText(String account) {
		if(DataUtil.isNotEmpty(account)) {
			// Shows the account only when it looks unlike a phone number. "user_01" is shown;
			// "+12345678901" (11 digits once '+' is removed) is not shown, and this.account stays
			// unchanged.
			if(account.length() < 11 || !account.replace("+", "").matches("[0-9]+")) {
				TextView accountView = (TextView) findViewById(R.id.friend_account_tv);
				accountView.setText(mApplication.getEntityIssuer().accountLabel + "：" + account);
				this.account = account;
			}
		}
	}
	
	/**
	 * Only the phone argument is used; an empty or null phone hides the whole phone row, as
	 * onCreate does with null.
	 */
	private void setPhoneInfo(String phone, int friendState, int friendType) {
		ImageView pinyuIv = (ImageView) findViewById(R.id.friend_pinyu_level_iv);
		ImageView waterIv = (ImageView) findViewById(R.id.friend_water_level_iv);
		TextView phoneView = (TextView) findViewById(R.id.friend_phone_tv);
		LinearLayout llyt = (LinearLayout) findViewById(R.id.friend_detail_phone_llyt);
		if(DataUtil.isNotEmpty(phone)) {
			llyt.setVisibility(View.VISIBLE);
			phoneView.setText(phone);
		} else {
			llyt.setVisibility(View.GONE);
		}
	}

	/**
	 * Despite the cached bytes being passed in, the request sends only the friend code and status
	 * 2; the bytes ride along inside RelationCallback for use when the reply arrives.
	 */
	void uploadSealIcon(byte[] sealBytes) {
		CytanixMap params = new CytanixMap();
		params.put(1536, this.friendCode);
		params.put(-30432, 2L);
		submit(2, InsFriend.FRIEND_NOTE, params, new RelationCallback(this, sealBytes));
	}

	/**
	 * 显示印章小图标
	 */
	void showSealIcons(byte[] sealBytes, int relation) {
		// Clears earlier icons first so repeated calls do not stack duplicates.
		LinearLayout llyt = (LinearLayout) findViewById(R.id.seal_icon_llyt);
		llyt.removeAllViews();
		int padding = (int) DeviceUtil.dip2px(10);
		LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		imageLp.setMargins(padding, 0, 0, 0);
		// Index 0 is skipped, so an array of length 4 yields three icons for indexes 1 to 3; the
		// icon whose index equals relation gets the selected variant.
		for (int i = 1; i < sealBytes.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(imageLp);
			iv.setImageResource(FriendHelper.getSealIcon(sealBytes[i], i == relation));
			llyt.addView(iv);
		}
	}

	/**
	 * 检查关系
	 */
	final void checkRelation() {
		// Viewing one's own code forces type 4 (edit profile) whatever the intent said.
		if (this.friendCode == mApplication.getAccountCode()) {
			this.friendType = 4;
			updateActionButtons();
		} else {
			// An unknown relation (type 0) is resolved by a friend check whose reply goes to
			// AgreeFriendCallback; the buttons are not drawn here in that case.
			if (this.friendType == 0) {
				addFriend();
			} else {
				updateActionButtons();
			}
		}
	}

	/**
	 * The sex view is looked up once and cached; 1 and 2 pick the two icons, any other value
	 * clears the image.
	 */
	void setSexIcon(int sex) {
		if (this.sexIv == null) {
			this.sexIv = (ImageView) findViewById(R.id.friend_sex_iv);
		}
		switch (sex) {
		case 1:
			this.sexIv.setImageResource(R.drawable.ic_friend_detail_man);
			break;
		case 2:
			this.sexIv.setImageResource(R.drawable.ic_friend_detail_woman);
			break;
		default:
			this.sexIv.setImageDrawable(null);
			break;
		}
	}

	/**
	 * 设置黑名单
	 */
	void setBlackState(long flag) {
		// The flag is also handed to BlacklistCallback so the reply handler knows which state was
		// requested.
		CytanixMap params = new CytanixMap();
		params.put(1536, friendCode);
		params.put(708, flag);
		submit(2, InsFriend.FRIEND_BLACK, params, new BlacklistCallback(this, flag));
	}

	/**
	 * An empty or null place leaves whatever text the view already shows.
	 */
	void setPlaceText(String place) {
		if (DataUtil.isNotEmpty(place)) {
			TextView placeView = (TextView) findViewById(R.id.friend_place_tv);
			placeView.setText(place);
		}
	}
	
	/**
	 * 加载相册图片，最多显示 maxPhotos 张
	 */
	private void loadPersonInfo(byte[] postilBytes) {
		// The parameter is not read; only the friend code and the number of free photo slots are
		// sent, and ModuleListCallback receives the list.
		CytanixMap params = new CytanixMap();
		params.put(290, this.friendCode);
		params.put(669, maxPhotos - photoCount);
		CytanixApp.getEngineLoader().submit(0, InsRank.MSG_GET_PLAYERPICS, params, new ModuleListCallback(this));
	}

	/**
	 * 
	 * @param moduleMap
	 * @return 是否显示全部图片
	 */
	boolean showPhotos(CytanixMap moduleMap) {
		// Returns true when the server list held at least as many items as there were free slots.
		// With photoCount 1 and 5 items, size drops to 2 and showAll becomes true.
		boolean showAll = false;
		if (moduleMap != null) {
			long createCode = moduleMap.getLong(-32750);
			long groupCode = moduleMap.getLong(-32758);
			CytanixMap listMap = moduleMap.getCytanixMap(650);
			List<CytanixMap> modules = listMap.getList_CytanixMap(-31736);
			if (modules != null) {
				LinearLayout moduleLlyt = (LinearLayout) findViewById(R.id.friend_photo_llyt);
				int photoWidth = (int) DeviceUtil.dip2px(66);
				int photoMargin = (int) DeviceUtil.dip2px(12);
				int size = modules.size();
				// When no slots are free, size becomes 0, so nothing is added and the method still
				// returns true.
				if(size >= maxPhotos - photoCount) {
					size = maxPhotos - photoCount;
					showAll = true;
				}
				for (int i = 0; i < size; i++) {
					CytanixMap messageMap = modules.get(i);
					
					LockInfo lockInfo = new LockInfo();
					byte[] info = messageMap.getByteArray(-31736);
					lockInfo.setData(info);
					// Only entries whose lock info reports sizeA 1 produce a thumbnail, so fewer
					// than size photos may be added and photoCount may stay below the cap.
					if(lockInfo.sizeA == 1) {
						ChatBaseData chat = new ChatBaseData();
						chat.itemBytes = info;
						chat.itemKey = createCode;
						chat.itemExtraA = groupCode;
						chat.itemExtraB = 1L; //只有一张图
						chat.itemFlagB = 0;
						chat.itemFlagA = 0;
						chat.isLocked = false;
						chat.isHidden = false;
						// With both flags false this always yields 0.
						chat.roomKey = chat.isLocked ? 1L : chat.isHidden ? 2 : 0;
						
						ImageView photoView = new ImageView(this);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(photoWidth, photoWidth);
						lp.setMargins(0, 0, photoMargin, 0);
						photoView.setLayoutParams(lp);
						photoView.setScaleType(ImageView.ScaleType.FIT_XY);
						moduleLlyt.addView(photoView);
						// Counted before the image finishes loading, so a failed load still
						// occupies a slot.
						photoCount++;
						ImageLoader.getInstance().displayImage(
								ThumbUris.mediaThumbUri(chat, 0), photoView,
								imageOptions, new SimpleImageLoadingListener());
					} 
				}
			}
		}
		return showAll;
	}

	/**
	 * Profile request with status 3; ProfileCallback fills the view from the reply.
	 */
	private void loadPersonDetail() {
		CytanixMap params = new CytanixMap();
		params.put(48, this.friendCode);
		params.put(-30432, 3L);
		submit(0, InsInfo.INFO_ANYFISHCODE, params, new ProfileCallback(this));
	}
	
	/**
	 * Sends the relation-status request; RelationStatusCallback handles the reply.
	 */
	void updateFriendType(int status) {
		CytanixMap params = new CytanixMap();
		params.put(1536, this.friendCode);
		params.put(-30432, status);
		submit(0, InsFriend.FRIEND_NOTE, params, new RelationStatusCallback(this));
	}

	void setSignText(String mineSignature) {
		if (DataUtil.isNotEmpty(mineSignature)) {
			TextView signView = (TextView) findViewById(R.id.friend_sign_tv);
			signView.setText(mineSignature);
		}
	}

	/**
	 * Requests the friend's signature; PersonalSignatureCallback presumably feeds setSignText.
	 */
	private void loadAccountInfo() {
		CytanixMap params = new CytanixMap();
		params.put(5, this.friendCode);
		params.put(-30432, 3L);
		submit(0, InsInfo.INFO_PLAYERSIGN, params, new PersonalSignatureCallback(this));
	}

	/**
	 * Name lookup keyed by the friend code; FriendStateCallback handles the reply.
	 */
	final void loadFriendInfo(int status) {
		CytanixMap params = new CytanixMap();
		params.put(48, this.friendCode);
		params.put(-30432, status);
		submit(0, InsInfo.INFO_NAME, params, new FriendStateCallback(this));
	}

	/**
	 * Prefers the seal array already cached by the info loader; a missing cache entry, a null
	 * array or an empty array falls back to a server fetch.
	 */
	final void refreshSeal() {
		CytanixString nameInfo = CytanixApp.getInfoLoader().getCytanixString(this.friendCode);
		byte[] remoteBytes = null;
		if (nameInfo != null && nameInfo.sealArray != null && nameInfo.sealArray.length > 0) {
			remoteBytes = nameInfo.sealArray;
			uploadSealIcon(remoteBytes);
		} else {
			loadInfoFromServer();
		}
	}

	/**
	 * Same name request as loadFriendInfo but with status 2, the submit mode 2 and
	 * BadgeDataCallback as the handler.
	 */
	private void loadInfoFromServer() {
		CytanixMap params = new CytanixMap();
		params.put(-30432, 2L);
		params.put(48, friendCode);
		submit(2, InsInfo.INFO_NAME, params, new BadgeDataCallback(this));
	}

	/**
	 * 刷新响应按钮
	 */
	final void updateActionButtons() {
		// Called again each time the relation is resolved, so it only ever turns views on; nothing
		// here hides views shown earlier.
		Button actionBtn = (Button) findViewById(R.id.friend_detail_btn);
		actionBtn.setVisibility(View.VISIBLE);
		// The more menu appears for friends, strangers and group name cards, but never on one's
		// own profile.
		if ((friendType == 1 || friendType == 2 || (DataUtil.isNotEmpty(comeFrom) && comeFrom.equals("GroupChatNameCard")))
				&& friendCode != mApplication.getAccountCode()) {
			ImageView moreBtn = (ImageView) findViewById(R.id.app_common_bar_right_iv);
			moreBtn.setVisibility(View.VISIBLE);
			moreBtn.setImageResource(R.drawable.ic_titlebar_more);
			moreBtn.setOnClickListener(this);
		}
		
		// Strangers never see the aquarium or symbol entries; the shared entrance row shows if
		// either one is enabled.
		if(friendType != 2) {
			EntityInfo personal = mApplication.getEntityIssuer();
			if(personal.aquariumFlag == 1) {
				findViewById(R.id.aquarium_llyt).setVisibility(View.VISIBLE);
			}
			if(personal.symbolFlag == 1) {
				findViewById(R.id.symbol_llyt).setVisibility(View.VISIBLE);
			}
			if(personal.aquariumFlag == 1 || personal.symbolFlag == 1) {
				findViewById(R.id.entrance_llyt).setVisibility(View.VISIBLE);
			}
		}

		// The invite state wins over every type label.
		if (friendState == 6) {
			actionBtn.setText("邀请进群");
		} else {
			// Any type outside 1 to 5 leaves the button text from the layout unchanged.
			switch (friendType) {
			case 1:
				// An already-agreed request turns the button into a grey, non-clickable label;
				// onClick also ignores type 1 when agreed.
				if (agreed) {
					actionBtn.setText("已同意");
					actionBtn.setClickable(false);
					actionBtn.setBackgroundColor(Color.LTGRAY);
				} else {
					actionBtn.setText("发送消息");
				}
				break;
			case 2:
				actionBtn.setText("添加好友");
				break;
			case 3:
				actionBtn.setText("同意好友");
				break;
			case 4:
				actionBtn.setText("编辑资料");
				break;
			case 5:
				actionBtn.setText("同意加群");
				break;
			}
		}
		actionBtn.setOnClickListener(this);
	}

	private void reloadPhotos() {
		loadPersonInfo(null);
	}

	/**
	 * Asks the server whether the two are friends; used by checkRelation when the intent gave no
	 * type.
	 */
	private void addFriend() {
		CytanixMap params = new CytanixMap();
		params.put(-30432, 3L);
		params.put(1536, friendCode);
		submit(2, InsFriend.FRIEND_IS_FRIEND, params, new AgreeFriendCallback(this));
	}

	/**
	 * 同意好友
	 */
	private void joinFromGroup() {
		// Reads the source group and message codes from the intent; either defaults to 0 when
		// absent.
		long groupCode = getIntent().getLongExtra("from", 0);
		long formCode = getIntent().getLongExtra("msgCode", 0);

		CytanixMap params = new CytanixMap();
		params.put(1536, friendCode);
		params.put(17, groupCode);
		params.put(-32750, formCode);
		submit(2, InsFriend.FRIEND_CONFIRM, params, new AgreeRequestCallback(this));
	}

	/**
	 * 同意加群
	 */
	private void sendVerifyRequest() {
		// Message type 21 sends the intent's "name" text as the letter content; every other type
		// sends an empty string. The requester is stored in a field.
		int msgType = getIntent().getIntExtra("msgtype", 0);
		long from = getIntent().getLongExtra("from", 0);
		long groupCode = getIntent().getLongExtra("groupcode", 0);
		letterRequest = new LetterRequester();
		if (msgType == 21) {
			String content = getIntent().getStringExtra("name");
			letterRequest.sendTextLetter(friendCode, groupCode, content, from, new AgreeRequestSimpleCallback(this));
		} else {
			letterRequest.sendTextLetter(friendCode, groupCode, "", from, new AgreeRequestSimpleCallback(this));
		}
	}

	final void editNoteName() {
		// 设置备注名
		Intent photoIntent = new Intent(FriendDetailActivity.this,
				FriendEditNoteNameActivity.class);
		photoIntent.putExtra("code", friendCode);
		// Reads the text currently shown, which may be the nickname fallback from refreshNames.
		String notename = ((TextView) findViewById(R.id.friend_notename_tv)).getText().toString();
		if (DataUtil.isNotEmpty(notename)) {
			photoIntent.putExtra("name", notename);
			// "type" is true only when a real note name exists, separating an actual note name
			// from a displayed nickname.
			photoIntent.putExtra("type", DataUtil.isNotEmpty(noteName));
		}
		startActivityForResult(photoIntent, REQUEST_NOTENAME);
	}

	final void shareNameCard() {
		// 发送名片
		Bundle bundle = new Bundle();
		bundle.putLong("code", friendCode);
		// Uses the shown name trimmed, or an empty string; account may still be null if
		// setAccountText never accepted one.
		bundle.putString("name", noteNameTv != null && noteNameTv.getText() != null ? noteNameTv.getText().toString().trim() : "");
		bundle.putString("info", account);
		SelectFriendActivity.startSelectFriendActivity(this,
				FriendCardSelectModel.class, bundle);
	}

	final void inviteToGroup() {
		// 邀请加群
		Intent membersIntent = new Intent(FriendDetailActivity.this, GroupInviteAddActivity.class);
		membersIntent.putExtra("code", friendCode);
		startActivity(membersIntent);
	}

	/**
	 * Hands the current send and receive cycles to the editor; an OK result triggers
	 * updateStatus(2).
	 */
	final void editCycle() {
		// 信息圆环频次
		Intent cycleIntent = new Intent(FriendDetailActivity.this, FriendEditCycleActivity.class);
		cycleIntent.putExtra("code", friendCode);
		cycleIntent.putExtra("sendcycle", sendCycle);
		cycleIntent.putExtra("recvcycle", recvCycle);
		startActivityForResult(cycleIntent, REQUEST_MSGCYCLE);
	}

	/**
	 * Adding to the blacklist goes through a confirmation dialog whose listener does the work;
	 * removing happens at once with flag 0.
	 */
	final void toggleBlacklist() {
		if (blackFlag == 0) {
			final ConfigurableDialog configurableDialog = new ConfigurableDialog(
					FriendDetailActivity.this, 1);
			configurableDialog.setMessage("加入黑名单后，你将不再收到对方消息，并且你们相互看不到对方"
					+ mApplication.getEntityIssuer().momentName + "的更新");
			configurableDialog.setOnSureClickListener(new DetailActionClickListener(this, configurableDialog));
		} else {
			setBlackState(0);
		}
	}

	/**
	 * Deletion runs only from the dialog's confirm listener, never directly.
	 */
	final void deleteFriend() {
		final ConfigurableDialog deleteDialog = new ConfigurableDialog(
				FriendDetailActivity.this, 1);
		deleteDialog.setMessage("删除好友后，将把您从对方好友列表删除，并且删除聊天记录");
		deleteDialog.setSureText("删除");
		deleteDialog.setOnSureClickListener(new DeleteFriendClick(this, deleteDialog));
	}

	private void loadGroupMemberInfo() {
		CytanixMap params = new CytanixMap();
		params.put(-30432, 4L);
		params.put(2048, groupCode);
		submit(3, InsGroup.GROUP_TAKE_SINGLE, params, new GroupMemberCallback(this));
	}

	/**
	 * Sends the friend's code and the current cycle to the group; -30457 is 0 when relation is 1,
	 * 2 or 3 and 1 otherwise, so relation 0 sends 1.
	 */
	private void updateGroupRelation() {
		CytanixMap params = new CytanixMap();
		params.put(2048, groupCode);
		params.put(739, 4L);
		params.put(51, friendCode);
		params.put(713, cycle);
		params.put(-30432, 4L);
		if (relation == 3L || relation == 2L
				|| relation == 1L) {
			params.put(-30457, 0L);
		} else {
			params.put(-30457, 1L);
		}

		submit(2, InsGroup.GROUP_INFO, params, new GroupInviteCallback(this));
	}

	/**
	 * 邀请加入群聊
	 */
	final void inviteIntoGroup() {
		// A single-member list, because the invite request takes a list of codes.
		ArrayList<Long> members = new ArrayList<Long>();
		// A zero code never reaches the server; the user sees the data-error toast instead.
		if (this.friendCode != 0) {
			members.add(this.friendCode);

			CytanixMap params = new CytanixMap();
			params.put(2048, groupCode);
			params.putList_Long(51, members);
			params.put(257, groupName);
			CytanixApp.getEngineLoader().submit(2, "正在邀请加入...", InsGroup.GROUP_INVITE_MEMBER, params,
					new GroupInviteCallback(this));
		} else {
			toast("数据错误");
		}
	}

	final void refreshNames() {
		// Both name views are looked up together the first time and reused afterwards.
		if(noteNameTv == null) {
			noteNameTv = (TextView) findViewById(R.id.friend_notename_tv);
			nickNameTv = (TextView) findViewById(R.id.friend_nickname_tv);
		}
		// With a note name, it becomes the main line and the nickname moves to a labelled second
		// line. The displayed name is also written into the info loader's cached entry so other
		// screens show the same name.
		if(DataUtil.isNotEmpty(noteName)) {// 显示备注名
			noteNameTv.setText(noteName);
			nickNameTv.setText("昵称：" + nickName);
			nickNameTv.setVisibility(View.VISIBLE);
			CytanixApp.getInfoLoader().getCytanixString(friendCode).setContent(noteName); //update name from info loader
		} else {
			noteNameTv.setText(nickName);
			// INVISIBLE rather than GONE keeps the second line's space, so the layout does not
			// shift.
			nickNameTv.setVisibility(View.INVISIBLE);
			CytanixApp.getInfoLoader().getCytanixString(friendCode).setContent(nickName); //update name from info loader
		}
	}

	/**
	 * Each request code relays results upward: a verified request closes this screen with OK, and
	 * a new note name marks the result OK. A seal change reloads the seals and returns 260 with
	 * the seal data. super runs last for every code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An OK from the verify screen means the request was sent, so this screen ends and passes
		// OK to its caller.
		if (requestCode == REQUEST_VERIFY) {// 刷新好友
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK);
				finish();
			}
		} else if (requestCode == REQUEST_NOTENAME) {// 刷新备注名
			if (resultCode == Activity.RESULT_OK) {
				noteName = data.getStringExtra("name");
				refreshNames();
				setResult(Activity.RESULT_OK);
			}
		} else if (requestCode == REQUEST_MSGCYCLE) {// 设置频率
			if (resultCode == Activity.RESULT_OK) {
				updateStatus(2);
			}
		} else if (requestCode == REQUEST_SEAL) {// 更新印章
			if (resultCode == RESULT_OK) {
				if (data != null) {
					refreshSeal();
					// Result code 260 forwards the seal screen's data to whoever started this
					// activity.
					setResult(260, data);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void broadcastCallback(BroadcastAction broadcastAction, Object arg1) {
	}

	/**
	 * Reloads the photos only for the personal-update action when the argument is a Bundle with
	 * "photo" equal to 1; any other argument leaves type at 0 and is ignored. Always returns null.
	 */
	@Override
	public Object broadcastHandleMethod(BroadcastAction broadcastAction, Object arg1) {
		int type = 0;
		if( arg1 instanceof Bundle){
			type = ((Bundle)arg1).getInt("photo"); 
		}
		if(BroadCastConstants.gActionYubangPersonalUpdateMsg.isCurrentAction(broadcastAction) && type == 1){
			loadPersonInfo(null);
		}
		return null;
	}
	
	/**
	 * Dispatches every click listener set in this activity by view id.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			showMoreMenu(v);
			break;
		case R.id.friend_head_iv:
			// The head dialog is created once and reused; a tap while it is already showing does
			// nothing.
			if (headDialog == null) {
				headDialog = new PersonHeadDialog(this);
			}
			if (!headDialog.isShowing()) {
				headDialog.showHead(friendCode);
			}
			break;
		case R.id.friend_photo_view:
			PersonActivity.start(this, friendCode);
			break;
		case R.id.friend_more_info_llyt:
			Intent module = new Intent(this, FriendMoreInfoActivity.class);
			module.putExtra("code", friendCode);
			startActivity(module);
			break;
		case R.id.seal_llyt:
			Intent newIntent = new Intent();
			// Own seals open a separate screen; friendType is also passed so the target can tell
			// the cases apart.
			if (friendType == 4) {// 自己
				newIntent.setClass(FriendDetailActivity.this,
						SealMineActivity.class);
			} else {
				newIntent.setClass(FriendDetailActivity.this,
						FriendPasteActivity.class);
			}
			newIntent.putExtra("code", friendCode);
			newIntent.putExtra("type", friendType);
			startActivityForResult(newIntent, REQUEST_SEAL);
			break;
		case R.id.friend_detail_btn:
			// The button repeats the same precedence as its label: invite state first, then the
			// type.
			if (friendState == 6) {
				updateGroupRelation();
			} else {
				switch (friendType) {
				case 1:// 发消息
					// An agreed request does nothing on tap, matching the disabled button.
					if (!agreed) {
						ChatData contact = new ChatData();
						contact.msgId = friendCode;
						Intent chatIntent = new Intent(FriendDetailActivity.this,
								ChatActivity.class);
						chatIntent.putExtra("ChatParam", contact);
						startActivity(chatIntent);
					}
					break;
				case 2:// 加为好友
					Intent verityIntent = new Intent(FriendDetailActivity.this,
							FriendVerifyActivity.class);
					verityIntent.putExtra("code", friendCode);
					verityIntent.putExtra("phone", phone);
					startActivityForResult(verityIntent, REQUEST_VERIFY);
					break;
				case 3:// 同意好友
					joinFromGroup();
					break;
				case 4:
					startActivity(new Intent(this, SetupPersonActivity.class));
					break;
				case 5:
					sendVerifyRequest();
					break;
				}
			}
			break;
		case R.id.symbol_llyt:
			Intent intentjuan=new Intent();
			// Strangers and oneself get the read-only symbol screen; friends get the detail
			// screen. SINGLE_TOP avoids stacking a second copy if it is already on top.
			if(friendType==2||friendType==4) {
				intentjuan.setClass(FriendDetailActivity.this, FriendSymbolShowActivity.class);
			}else {
				intentjuan.setClass(FriendDetailActivity.this, FriendSymbolDetailActivity.class);
			}
			intentjuan.putExtra("code", friendCode);
			intentjuan.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intentjuan);
			break;
		case R.id.aquarium_llyt:
			// The extra key tells the fishbowl screen whether it is showing the current account or
			// a friend; it is launched by class name through AndroidUtil.
			String extra = friendCode == CytanixApp.getInstance().getAccountCode() ? "intent_cur_account_code" : "intent_friend_code";
			Bundle bundle = new Bundle();
			bundle.putLong(extra, friendCode);
			AndroidUtil.goToActivity(this, getPackageName(), "cn.cytanix.fishbowl.FishbowlMainActivity", bundle);
			break;
		}
	}

	/**
	 * Extras are read before any view exists. A zero friend code ends the screen before the layout
	 * is set, so none of the loaders run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		
		// Built before reloadPhotos because showPhotos passes these options to every thumbnail
		// load.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(
				R.drawable.ic_image_loading).cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		friendCode = intent.getLongExtra("code", 0);
		phone = intent.getStringExtra("phone");
		agreed = intent.getBooleanExtra("flag", false);
		comeFrom = intent.getStringExtra("comeFrom");
		groupCode = intent.getLongExtra("groupcode", 0);
		groupName = intent.getStringExtra("groupName");
		friendType = intent.getIntExtra("type", 0);
		if (friendCode == 0) {
			toast("数据错误");
			finish();
		} else {
			setContentView(R.layout.activity_friend_detail);
			initViews();
			// A group name card hides the action button and asks for the group member record
			// instead of resolving the friend relation.
			if (DataUtil.isNotEmpty(comeFrom) && comeFrom.equals("GroupChatNameCard")) {// 群名片
				findViewById(R.id.friend_detail_btn).setVisibility(View.GONE);
				loadGroupMemberInfo();
			} else {
				checkRelation();
			}

			headIv = (ImageView) findViewById(R.id.friend_head_iv);
			headIv.setImageResource(R.drawable.ic_default);
			CytanixApp.getInfoLoader().setIcon(headIv, friendCode, 0, 3);

			// These requests are independent and answered through their own callbacks, so their
			// replies may arrive in any order.
			updateFriendType(3);
			loadFriendInfo(3);
			updateStatus(3);

			loadPersonDetail();
			loadAccountInfo();

			refreshSeal();// 先刷新本地信息印章
			setPhoneInfo(null, 0, 0);

			reloadPhotos();
			
			pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
			pullRefresh.setPullRefreshEnabled(true);
			pullRefresh.setOnRefreshListener(new DetailRefreshListener(this));
			headIv.setOnClickListener(this);
			findViewById(R.id.friend_more_info_llyt).setOnClickListener(this);
			findViewById(R.id.friend_photo_view).setOnClickListener(this);
			// The seal row, its dividers and its click handler exist only when the account's seal
			// flag is 1.
			if(mApplication.getEntityIssuer().sealFlag == 1) {
				findViewById(R.id.seal_divide_01).setVisibility(View.VISIBLE);
				findViewById(R.id.seal_divide_02).setVisibility(View.VISIBLE);
				View seal_Icon = findViewById(R.id.seal_llyt);
				seal_Icon.setVisibility(View.VISIBLE);
				seal_Icon.setOnClickListener(this);
			}
			findViewById(R.id.symbol_llyt).setOnClickListener(this);
			findViewById(R.id.aquarium_llyt).setOnClickListener(this);
			
			// Registers this activity under its unique id for the personal-update broadcast, which
			// broadcastHandleMethod turns into a photo reload.
			CytanixBroadCastManager.getInstance().registerBroadManager(this,
					getUniqueId(), this, this)
					.registerBroad(
							BroadCastConstants.gActionYubangPersonalUpdateMsg,
							CycleUpdateTask.class, true, 1);// 图片更新
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadTask != null) {
			loadTask.clearItems();
			loadTask = null;
		}
	}

	/**
	 * Back first closes an open popup menu and consumes the key; otherwise normal back handling
	 * applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && popupMenu != null
				&& popupMenu.getPopupWindow().isShowing()) {
			popupMenu.getPopupWindow().dismiss();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
