/*
 * Sends a stored photo as an image letter to each friend or group picked in a friend selector.
 * parseBundle takes the photo path from the bundle, and initFragment puts the selector into
 * multi-choice mode. The single, multi and group callbacks all funnel into postImage, which builds
 * thumbnail and screen-size copies plus an MD5 of the photo. executePic then reads those files
 * into a letter request and submits it to the engine with ShareResultCallback.
 */
package com.cytanix.app.circle.circlework.invite;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.MD5Util;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;

import java.io.File;
import java.util.ArrayList;

public class CircleWorkShareSelectModel extends AbsSelectFriendModel {

	/**
	 * Set only by parseBundle, and every postImage call depends on it.
	 */
	private String mPhotoPath; // 相册路径
	
	public CircleWorkShareSelectModel(CytanixActivity context, Intent data,
			ChooseListener chooseListener) {
		super(context, data, chooseListener);
	}

	@Override protected void parseBundle() {
		if (mBundle != null) {
			mPhotoPath = mBundle.getString("path");
		}
	}
	
	@Override public void initFragment() {
		mISelectEvent.enterChooseMulti();
	}

	@Override public boolean isNeedGroup() {
		return true;
	}

	@Override public void singleFriendChoosed(CytanixMap friendMap) {
		postImage(friendMap);
	}

	@Override public void multiFriendChoosed(ArrayList<CytanixMap> friendMap) {
		// A null or empty selection only shows a toast. Otherwise each entry gets its own request,
		// so nothing is batched.
		if (friendMap != null && friendMap.size() != 0) {
			for (int i = 0; i < friendMap.size(); i++) {
				postImage(friendMap.get(i));
			}
		} else {
			ToastUtil.toast("请添加要分享的好友或群");
		}
	}

	@Override public void groupChoosed(CytanixMap group) {
		postImage(group);
	}
	
	private void postImage(CytanixMap map) {
		if (map != null) {
			AlbumLabels labels = new AlbumLabels();
			// The thumbnail, screen copy and MD5 are rebuilt from the same photo on every call, so
			// sharing with 5 friends repeats this work 5 times.
			labels.thumbPath = BitmapUtil.getAlbumThumbnailBitmap(0L, mPhotoPath);
			labels.screenPath = BitmapUtil.getAlbumScreenBitmap(mPhotoPath);
			labels.md5 = MD5Util.getFileMD5(new File(mPhotoPath));

			// The recipient code is taken from key 48, and 100 is passed as the initiative code.
			executePic(labels, map.getLong(48), 100L);
		}
	}

	/**
	 * 执行处理图片发图
	 */
	public void executePic(AlbumLabels files, long owner, long initiativeCode) {

		// Key -30445 is fixed to 32. The timestamp under -30462 is milliseconds times 1000.
		CytanixMap param = new CytanixMap();
		param.put(-30446, initiativeCode);
		param.put(-30445, 32L);
		param.put(290, owner);
		param.put(-30462, System.currentTimeMillis() * 1000L);

		byte[] thumbnail = FileUtil.getBytes(files.thumbPath);
		BitmapFactory.Options op = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decoding fills only outWidth and outHeight and allocates no
		// pixels. thumbnailOp repeats the same decode on the same file.
		op.inJustDecodeBounds = true;
		BitmapUtil.getBitmap(files.thumbPath, op);
		BitmapFactory.Options thumbnailOp = new BitmapFactory.Options();
		thumbnailOp.inJustDecodeBounds = true;
		BitmapUtil.getBitmap(files.thumbPath, thumbnailOp);
		
		byte[] screen = FileUtil.getBytes(files.screenPath);

		param.put(-30464, 1L);
		param.put(-30463, 1L);
		param.put(-31217, files.md5);// 第一张MD5
		param.put(264, thumbnail);// 第一张缩略图
		
		param.put(-32761, screen);// 第一张中图
		
		// Sizes are sent divided by 40 using integer division. A 400 by 300 thumbnail gives 10 and
		// 7 (300/10 = 30, 30/4 = 7), while the log line shows only the /10 values, 40 and 30.
		param.put(743, (op.outWidth / 10 / 4));
		param.put(744, (op.outHeight / 10 / 4));
		DebugUtil.printe("send", "width:" + (op.outWidth / 10) + ", height:" + (op.outHeight / 10));

		// The original image is attached only when files.rawPath is set; postImage never sets it,
		// so that path sends no original.
		if (!TextUtils.isEmpty(files.rawPath)) {
			byte[] original = FileUtil.getBytes(files.rawPath);
			param.put(286, original);// 第一张原图
			param.put(710, original.length);// 第一张原图size
			DebugUtil.print("executePic", "原图size：" + FileUtil.getFileSizeString(original.length));
		}

		// thumbnail and screen are read from the generated paths and used without a null check, so
		// both files must exist by this point.
		DebugUtil.print("executePic", "缩略图size：" + FileUtil.getFileSizeString(thumbnail.length) + ",中图：" + FileUtil.getFileSizeString(screen.length));
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, param, new ShareResultCallback(this));
	}
}
