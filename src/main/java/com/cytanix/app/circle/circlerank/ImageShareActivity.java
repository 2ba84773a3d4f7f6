/*
 * Posts a summary of distance, duration and speed with an attached picture, and for share types 2
 * and 3 follows the post with a "taskTrack" request. onCreate reads the intent, prepares the
 * thumbnail and screen image paths and an MD5 of the picked file, and formats the text fields.
 * With share type 1 it shows an editor and posting waits for the confirm tap; otherwise it
 * registers two broadcast actions and submits at once. submitShare stamps sessionTime,
 * broadcastHandleMethod accepts only a message carrying that same stamp and copies its owner and
 * account codes, and broadcastCallback then calls requestTaskTrack with them.
 */
package com.cytanix.app.circle.circlerank;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.MD5Util;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodBundleTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMall;
import cn.cytanix.nemo.util.transmit.ins.InsRank;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class ImageShareActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod {

	private ImageView photoView;
	private EditText inputEdit;

	private AlbumLabels imageData;
	int shareType;
	private String durationText;
	private String speedText;
	private String distanceText;
	private long ownerCode;
	private long accountCode;
	private long entityCode;
	private long sessionTime;
	private int cycleType;
	private String path;
	String shareText;
	String extraText;

	/**
	 * Builds a request map with a nested rank map (entity code, optional text, duration, distance,
	 * speed) and an attachment list, then hands it to the engine loader with ImageShareCallback.
	 */
	private void submitShare() {
		CytanixMap param = new CytanixMap();
		param.put(-30446, 100L);
		param.put(-30453, 1L);
		param.put(-30445, 32L);

		param.put(290, mApplication.getAccountCode());
		// Current time in milliseconds times 1000 (2,000 ms becomes 2,000,000); kept in the field
		// so broadcastHandleMethod can recognise the reply to this exact post.
		sessionTime = System.currentTimeMillis() * 1000L;
		param.put(-30462, sessionTime);
		param.put(292, cycleType);

		CytanixMap rank = new CytanixMap();
		rank.put(-31731, entityCode);
		// inputEdit is bound only when shareType is 1, so the auto-submit path sends no text
		// entry.
		if (inputEdit != null) {
			rank.put(-32764, inputEdit.getText().toString().trim());
		}
		rank.put(136, durationText);
		rank.put(779, distanceText);
		rank.put(804, speedText);
		param.put(-30456, rank);

		// The extra flag is set for every share type except 1.
		if (shareType != 1) {
			param.put(686, 1L);
		}
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		// 图片附件
		CytanixMap attribute = new CytanixMap();
		// b records whether any image bytes were added; the attachment map joins the list only
		// then, and the list key is put only when the list is non-empty.
		boolean b = false;
		attribute.put(-30464, 1L);
		attribute.put(-30463, 1L);
		if (!imageData.thumbPath.equals("") && new File(imageData.screenPath).exists()) {
			Bitmap bInfo = BitmapUtil.getBitmap(imageData.thumbPath);
			attribute.put(264, FileUtil.getBytes(imageData.thumbPath));
			if (bInfo != null) {
				// Integer division by 10, so a 1080x720 thumbnail is reported as 108x72; the
				// bitmap is read only for its size and recycled afterwards.
				param.put(743, bInfo.getWidth() / 10);
				param.put(744, bInfo.getHeight() / 10);
				if (!bInfo.isRecycled()) {
					bInfo.recycle();
				}
			}
			b = true;
		}

		if (!imageData.screenPath.equals("") && new File(imageData.screenPath).exists()) {
			attribute.put(-32761, FileUtil.getBytes(imageData.screenPath));
			b = true;
		}
		// rawPath is never set in onCreate, so this branch depends on AlbumLabels' default
		// value.
		if (!imageData.rawPath.equals("") && new File(imageData.rawPath).exists()) {
			attribute.put(286, FileUtil.getBytes(imageData.rawPath));
			b = true;
		}
		// The MD5 is put on every call, but it is sent only if the attachment map is added to the
		// list.
		attribute.put(-31217, imageData.md5);
		if (b) {
			list.add(attribute);
		}
		if (list.size() > 0) {
			param.putList_CytanixMap(-31736, list);
		}

		CytanixApp.getEngineLoader().submit(3, InsRank.RANK_POST_MSG, param, new ImageShareCallback(this));
	}

	/**
	 * Uses ownerCode and accountCode captured by broadcastHandleMethod; broadcastCallback is its
	 * only caller.
	 */
	private void requestTaskTrack() {
		CytanixMap param = new CytanixMap();
		param.put(815, CytanixApp.getInstance().getEntityIssuer().issuerCode);
		param.put(-32750, ownerCode);
		param.put(290, accountCode);
		param.put(281, "taskTrack");
		CytanixApp.getEngineLoader().submit(0, InsMall.POST_DATA_CRYPTO, param, new ImageShareEngineCallback(this));

	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
		// obj must be a non-null Boolean here; only true goes on to the follow-up request.
		Boolean success = (Boolean) obj;
		if (!success) {
			return;
		}
		if (shareType == 2 || shareType == 3) {
			if (BroadCastConstants.gActionYubangUpdateCommand.isCurrentAction(action) || BroadCastConstants.gActionYuChaoUpdateMsg.isCurrentAction(action)) {
				requestTaskTrack();
			}
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object obj) {
		// A message matches only when its rank type is not 11, the value under key -30460 (cast to
		// int) is 4096, and its timestamp equals sessionTime. Returning true hands the match on;
		// anything else returns false.
		if (shareType == 2 || shareType == 3) {
			if (BroadCastConstants.gActionYubangUpdateCommand.isCurrentAction(action) || BroadCastConstants.gActionYuChaoUpdateMsg.isCurrentAction(action)) {
				Bundle bundle = (Bundle) obj;
				int rankType = bundle.getInt("rank_broadcast");
				CytanixMap entity = (CytanixMap) bundle.getSerializable("rank_msg");
				if (rankType != 11 && ((int) entity.getLong(-30460) == 4096)
						&& entity.getLong(-30462) == sessionTime) {
					ownerCode = entity.getLong(-32750);
					accountCode = entity.getLong(290);
					return true;
				}
			}
		}
		return false;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_common_bar_left_iv:
				finish();
				break;
			case R.id.app_common_bar_right_iv:
				// isFastClick filters rapid repeated taps so one confirm does not post twice.
				if (!AndroidUtil.isFastClick()) {
					submitShare();
				}
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		cycleType = intent.getIntExtra("CycleType", 0);
		entityCode = intent.getLongExtra("entityCode", 0L);
		shareType = intent.getIntExtra("ShareType", 0);
		path = intent.getStringExtra("path");
		imageData = new AlbumLabels();
		// Both derived image paths come from the picked path, and the MD5 is taken from the
		// original file.
		imageData.thumbPath = BitmapUtil.getAlbumThumbnailBitmap(0L, path);
		imageData.screenPath = BitmapUtil.getAlbumScreenBitmap(path);
		imageData.md5 = MD5Util.getFileMD5(new File(path));
		long distance = intent.getLongExtra("distance", 0L);
		// Below 1000 the value is shown whole, e.g. 850 gives "850m"; otherwise 12345 / 1000 =
		// 12.345 is formatted to one decimal as "12.3km" using the default locale.
		if (distance < 1000) {
			distanceText = distance + "m";
		} else {
			distanceText = String.format("%.1f", distance / 1000.0f) + "km";
		}

		long durationTemp = intent.getLongExtra("duration", 0L);
		// Seconds split into h:m:s, e.g. 3725 gives 1, 2, 5 and "01:02:05"; hours of 100 or more
		// print all their digits.
		long hour = durationTemp / 3600;
		long min = durationTemp % 3600 / 60;
		long sec = durationTemp % 3600 % 60;
		durationText = (hour < 10 ? "0" + hour : "" + hour) + ":" + (min < 10 ? "0" + min : min + "") + ":" + (sec < 10 ? "0" + sec : sec + "");
		// Float concatenation uses Float.toString, so 3.5 becomes "3.5m/s".
		speedText = intent.getFloatExtra("speed", 0F) + "m/s";
		shareText = "本次总里程" + distanceText + "，用时" + durationText + "，平均速度" + speedText;

		if (shareType == 1) {
			// The theme is set before setContentView so it applies to the inflated layout.
			setTheme(R.style.Anim_style);
			setContentView(R.layout.activity_share_image);
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("分享至朋友圈");
			ImageView historyView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
			historyView.setImageResource(R.drawable.ic_titlebar_ok);
			historyView.setOnClickListener(this);
			historyView.setVisibility(View.VISIBLE);
			findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
			photoView = (ImageView) findViewById(R.id.photo_iv);
			inputEdit = (EditText) findViewById(R.id.publish_et);
			ImageLoader.getInstance().displayImage("file:///" + path, photoView);
		} else {
			// No layout is set on this path. Broadcasts are registered before submitShare so the
			// reply to this post cannot arrive unheard.
			CytanixBroadCastManager manager = CytanixBroadCastManager.getInstance();
			manager.registerBroadManager(this, getUniqueId(), this, this);
			manager.getBroadCastManager(this, getUniqueId())
					.registerBroad(BroadCastConstants.gActionYubangUpdateCommand, DefaultMethodBundleTask.class, true, 1)
					.registerBroad(BroadCastConstants.gActionYuChaoUpdateMsg, DefaultMethodBundleTask.class, true, 1);
			submitShare();
		}
	}

	@Override
	protected void onDestroy() {
		// Called for every share type, including type 1, which never registered.
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
		super.onDestroy();
	}
}
