/*
 * Shows one harvested person's profile page and its two action buttons. onCreateView inflates the
 * layout, and initViews binds the views and starts independent engine requests for basic info,
 * signature, photos and friend status. Each reply comes back through a callback class that writes
 * into this fragment's package-visible fields or methods. The info reply chains into a place
 * lookup. Photo replies either render up to three thumbnails or, for entries without a reply map,
 * forward rank data to a follow-up request. leftButton requests the harvest, and rightButton opens
 * a signature dialog for a friend request.
 */
package com.cytanix.app.net.harvest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.LockInfo;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.transmit.ins.InsRank;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.circle.circlerank.PersonActivity;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.friend.detail.FriendMoreInfoActivity;
import com.cytanix.app.net.dialog.SignatureDialog;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * Profile page for one harvested person; every request and view here is keyed by harvest.userCode, so
 * harvest must be set before onCreateView runs.
 */
public class FishNetHarvestPersonFragment extends FishNetHarvestBaseFragment {

	/**
	 * Assigned before initViews runs, so replies to the requests sent there can use it in setPlace
	 * and showPhotos.
	 */
	private View rootView;
	private DisplayImageOptions imageOptions;
	private ImageView headImage;
	private TextView nameText;
	private TextView weightText;
	/**
	 * Package-visible so PersonInfoCallback can write the code label and name into it.
	 */
	TextView codeText;
	private ImageView sexImage;
	Button leftButton;
	/**
	 * Shown or hidden by PersonStatusCallback, and set to a disabled waiting state by
	 * PersonSendVerifyCallback after a successful request.
	 */
	Button rightButton;
	/**
	 * Hidden together with rightButton when the friend check returns 0.
	 */
	TextView layoutText;
	/**
	 * Holds the last SignatureDialog opened from rightButton; each click replaces it with a new
	 * one.
	 */
	private SignatureDialog dialog;
	
	/**
	 * Sends a friend request for the given code with the given verify text;
	 * PersonSendVerifyCallback updates rightButton from the reply.
	 */
	public void requestFriend(long code, String verify) {
		CytanixMap params = new CytanixMap();
		params.put(1536, code);
		params.put(718, verify);
		CytanixApp.getEngineLoader().submit(2, InsFriend.FRIEND_ASK, params, new PersonSendVerifyCallback(this));
    }
	
	/**
	 * Asks the engine whether harvest.userCode is already a friend; until PersonStatusCallback
	 * handles the reply, rightButton keeps its layout visibility.
	 */
	private void updateButtons() {
		CytanixMap params = new CytanixMap();
		params.put(-30432, 3L);
		params.put(1536, harvest.userCode);
		CytanixApp.getEngineLoader().submit(0, InsFriend.FRIEND_IS_FRIEND, params, new PersonStatusCallback(this));
	}
	
	private void initViews(View root) {
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image_loading).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		headImage = (ImageView) root.findViewById(R.id.head_iv);
		nameText = (TextView) root.findViewById(R.id.name_tv);
		weightText = (TextView) root.findViewById(R.id.weight_tv);
		codeText = (TextView) root.findViewById(R.id.baiyucode_tv);
		sexImage = (ImageView) root.findViewById(R.id.sex_iv);
		
		// Status 1 and 2 select the boy and girl icons; any other value leaves the layout's
		// default image.
		if (harvest.status == 1) {
			sexImage.setImageResource(R.drawable.iv_fishnet_boy);
		} else if (harvest.status == 2) {
			sexImage.setImageResource(R.drawable.iv_fishnet_girl);
		}
		
		CytanixApp.getInfoLoader().setIcon(headImage, harvest.userCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(nameText, harvest.userCode, 1.0F);
		
		// loadInfo, loadSign and refresh only start requests; their replies fill the views later
		// through callbacks, in whatever order they arrive.
		loadInfo();
		
		loadSign(root);
		
		refresh();
		
		root.findViewById(R.id.friend_more_info_llyt).setOnClickListener(this);
		
		root.findViewById(R.id.friend_photo_view).setOnClickListener(this);
		
		// Weight is shown in grams straight from fishWeight, e.g. 350 becomes "350g".
		weightText.setText(harvest.fishWeight + "g");
		
		leftButton = (Button) root.findViewById(R.id.leftbtn_tv);
		// Only stock 0 enables the button and attaches the click listener. Stock 1 or more grays
		// it out. A negative value matches neither branch and keeps the layout's defaults.
		if (harvest.stock == 0) {
			leftButton.setBackgroundResource(R.drawable.btn_fishnet_orange);
			leftButton.setEnabled(true);
			leftButton.setOnClickListener(this);
		} else if (harvest.stock >= 1) {
			leftButton.setBackgroundResource(R.drawable.btn_fishnet_gray);
			leftButton.setEnabled(false);
		}
		layoutText = (TextView) root.findViewById(R.id.layout_tv);
		
		rightButton = (Button) root.findViewById(R.id.rightbtn_tv);
		rightButton.setOnClickListener(this);
		// Runs after rightButton and layoutText are bound, since PersonStatusCallback writes to
		// both.
		updateButtons();
	}
	
	/**
	 * Requests the person's signature; SignCallback is given root so setSign can find the text
	 * view without going through rootView.
	 */
	private void loadSign(final View root) {
		CytanixMap params = new CytanixMap();
		params.put(5, harvest.userCode);
		params.put(-30432, 3L);
		submitRequest(0, 131111, params, new SignCallback(this, root));
	}
	
	void setSign(View root, String value) {
		// A null or empty signature keeps the text view's layout text.
		if (DataUtil.isNotEmpty(value)) {
			TextView textView = (TextView) root.findViewById(R.id.friend_sign_tv);
			textView.setText(value);
		}
	}
	
	/**
	 * Builds a RankEntry from the account map that PhotoListCallback passes for entries with no
	 * reply, then submits it. A null map is skipped, as is one whose seqNo and groupCode are
	 * equal: seqNo 5 with groupCode 5 stops here, while 5 with 7 goes on to submitRank.
	 */
	void onRankReceived(CytanixMap data) {
		if (data == null) {
			return;
		}
		long seqNo = data.getLong(761);
		long groupCode = data.getLong(2819);
		if (seqNo == groupCode) {
			return;
		}

		RankEntry entry = new RankEntry();
		entry.rawTime = data.getLong(48);
		entry.createCode = data.getLong(290);
		entry.groupCode = data.getLong(2819);
		entry.seqNo = data.getLong(761);
		entry.timeMillis = data.getLong(1689);
		entry.cycle = (int) data.getLong(292);
		// cycle and priority are narrowed from long to int, so values outside the int range wrap
		// around.
		entry.priority = (int) data.getLong(-31728);
		
		submitRank(entry);
	}
	
	/**
	 * Sends the entry back in a rank request, putting createCode, groupCode and seqNo under
	 * different keys than they were read from; NoOpCallback discards the reply.
	 */
	private void submitRank(RankEntry entry) {
		CytanixMap params = new CytanixMap();
        params.put(292, entry.cycle);
        params.put(-31728, entry.priority);
        params.put(48, entry.rawTime);
        params.put(-32758, entry.createCode);
        params.put(670, entry.groupCode);
        params.put(671, entry.seqNo);
        params.put(262, 1L);
        CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_MSG, params, new NoOpCallback(this));
	}
	
	/*
	 * 显示地区
	 */
	void setPlace(String place) {
		// A null or empty place leaves the text view unchanged.
		if (DataUtil.isNotEmpty(place)) {
			TextView textView = (TextView) rootView.findViewById(R.id.friend_place_tv);
			textView.setText(place);
		}
	}
	
	void loadPlace(long code) {
		// A code of 0 skips the request, and the null passed to setPlace changes nothing;
		// otherwise PlaceCallback delivers the place name.
		if (code == 0) {
			setPlace((String) null);
			return;
		}
		
		CytanixMap params = new CytanixMap();
		params.put(144, code);
		submitRequest(0, 131099, params, new PlaceCallback(this));
	}
	
	private void refresh() {
		// Only reloads photos; info, signature and friend status are not fetched again.
		loadPhotos();
	}
	
	/*
	 * 加载用户照片
	 */
	private void loadPhotos() {
		// PhotoListCallback visits at most three entries of the reply.
		CytanixMap params = new CytanixMap();
		params.put(290, harvest.userCode);
		params.put(669, 3L);
		CytanixApp.getEngineLoader().submit(0, InsRank.MSG_GET_PLAYERPICS, params, new PhotoListCallback(this));
	}
	
	/*
	 * 显示用户照片
	 */
	boolean showPhotos(CytanixMap data) {
		// Becomes true only when the photo list has three or more entries, which tells
		// PhotoListCallback to stop visiting further entries.
		boolean showEnoughPhotos = false;
		if (data != null) {
			long entityCode = data.getLong(-32750);
			long actCode = data.getLong(-32758);
			CytanixMap modify = data.getCytanixMap(650);
			List<CytanixMap> photos = modify.getList_CytanixMap(-31736);
			if (photos != null) {
				LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.friend_photo_llyt);
				// Thumbnails are 66dp squares with a 12dp right margin, converted to pixels for
				// the current screen.
				int width = (int) DeviceUtil.dip2px(66.0F);
				int distance = (int) DeviceUtil.dip2px(12.0F);
				int size = photos.size();
				// Caps the list at three: with 5 photos, size becomes 3 and the result is true;
				// with 2 photos, both are tried and the result stays false.
				if (size >= 3) {
					size = 3;
					showEnoughPhotos = true;
				}
				int photoWidth = width;
				for (int i = 0; i < size; i++) {
					CytanixMap photo = photos.get(i);
					LockInfo lockInfo = new LockInfo();
					byte[] photoBytes = photo.getByteArray(-31736);
					lockInfo.setData(photoBytes);
					// Only entries with sizeA 1 (a photo) get a view, so fewer than three thumbnails
					// may appear even when true is returned.
					if (lockInfo.sizeA == 1) {
						ChatBaseData chat = new ChatBaseData();
						chat.itemBytes = photoBytes;
						chat.itemKey = entityCode;
						chat.itemExtraA = actCode;
						chat.itemExtraB = 1L;
						chat.itemFlagB = 0;
						chat.itemFlagA = 0;
						chat.isLocked = false;
						chat.isHidden = false;
						// With isLocked and isHidden both set false just above, roomKey is 0 here.
						chat.roomKey = chat.isLocked ? 1L : (chat.isHidden ? 2 : 0);
						ImageView photoView = new ImageView(activity);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(photoWidth, photoWidth);
						params.setMargins(0, 0, distance, 0);
						photoView.setLayoutParams(params);
						photoView.setScaleType(ImageView.ScaleType.FIT_XY);
						layout.addView(photoView);
						// Views are appended to the layout and never removed, so each call adds
						// thumbnails after any already shown.
						ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(chat, 0), photoView, imageOptions, new SimpleImageLoadingListener());
					}
				}
			}
		}
		return showEnoughPhotos;
	}
	
	/*
	 * 获取对方的基本信息
	 */
	private void loadInfo() {
		// PersonInfoCallback fills codeText from this reply and starts loadPlace, so the place
		// lookup happens only after this reply arrives.
		CytanixMap params = new CytanixMap();
		params.put(48, harvest.userCode);
		params.put(-30432, 3L);
		submitRequest(2, 131094, params, new PersonInfoCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		// leftButton starts a harvest for the session's account; rightButton opens a
		// SignatureDialog handled by PersonNameListener; the photo and more-info areas open other
		// screens for harvest.userCode.
		int id = v.getId();
		if (id == R.id.leftbtn_tv) {
			requestHarvest(session.getAccountCode(), new PersonHarvestAction(this));
		} else if (id == R.id.rightbtn_tv) {
			dialog = new SignatureDialog(activity, new PersonNameListener(this));
		} else if (id == R.id.friend_photo_view) {
			PersonActivity.start(activity, harvest.userCode);
		} else if (id == R.id.friend_more_info_llyt) {
			Intent intent = new Intent(activity, FriendMoreInfoActivity.class);
			// FriendMoreInfoActivity receives the user code under the "code" extra.
			intent.putExtra("code", harvest.userCode);
			startActivity(intent);
		} 
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_fishnet_hravest_person, null);
		// rootView is assigned first because replies to requests started in initViews read it in
		// setPlace and showPhotos.
		initViews(rootView);
		return rootView;
	}
}
