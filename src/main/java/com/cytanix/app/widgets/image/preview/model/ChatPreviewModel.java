/*
 * Drives the chat image preview: it reads the message list from the launching bundle and loads
 * each thumbnail, then a screen-sized image for locked or hidden messages. It also applies
 * download broadcasts to the matching message and gallery cell. A long press snapshots the cell's
 * drawing cache and, when a snapshot exists, decodes it off the main thread through QrDecodeTask,
 * which then opens the action dialog. The constructor registers for broadcasts under the
 * activity's unique id, and onDestory must unregister with the same id.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultBroadTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatDataBuilder;
import com.cytanix.app.chat.gift.dialog.ChatStringListDialog;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.PreviewCallback;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.cytanix.app.widgets.image.preview.gallery.ImageGalleryView;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.zxing.activity.DecodeResult;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 聊天图片预览
 */
public class ChatPreviewModel extends AbsPicturePreviewModel<ChatCommonData> implements IBroadcastCallback {

	private final String TAG = ChatPreviewModel.class.getSimpleName();

	/**
	 * Kept as a field so that a repeated long press can dismiss the previous dialog,
	 * DialogItemClickListener can close it, and onDestory can release it.
	 */
	ChatStringListDialog mDialog;

	Boolean mIsQrCodePic = false;
	/**
	 * Starts at -1, so the first long press on any cell counts as a new position and starts
	 * decoding instead of opening the dialog.
	 */
	int mPicPosition = -1;
	DecodeResult mDecodeResult;
	Bitmap mRawBitmap;

	PicturePreviewActivity mActivity;

	public ChatPreviewModel(Context context, Handler handler, PreviewCallback callback, Intent intent) {
		super(context, handler, callback, intent);
		mActivity = (PicturePreviewActivity) context;

		CytanixBroadCastManager.getInstance().registerBroadManager(mActivity, mActivity.getUniqueId(), this)
							   .registerBroad(BroadCastConstants.gActionPicCommand, DefaultBroadTask.class);
	}

	// 取视图缓存图片，后台识别是否为二维码
	final void isQrCodeBitMap(int position, View view) {
		// All three results are cleared first, so a skipped or failed decode never leaves the
		// previous image's QR result attached to this one.
		mRawBitmap = null;
		mIsQrCodePic = false;
		mDecodeResult = null;
		if (view != null) {
			view.setDrawingCacheEnabled(true);
			mRawBitmap = view.getDrawingCache();
			// With no cache there is nothing to decode and no dialog appears; a second long press
			// on the same cell then opens the dialog directly, without the scan entry.
			if (mRawBitmap == null) {
				view.setDrawingCacheEnabled(false);
			} else {
				new QrDecodeTask(this).execute(new Void[0]);
			}
		}
	}

	final void showLongDialog() {
		ArrayList<String> list = new ArrayList<>();
		list.add("\u53d1\u9001\u7ed9\u597d\u53cb");
		list.add("\u4fdd\u5b58\u5230\u624b\u673a");
		// The list order fixes the indexes that DialogItemClickListener acts on: 0 and 1 always, 2
		// only when a code was found, and the last entry does nothing but dismiss.
		if (mIsQrCodePic) {
			list.add("\u626b\u4e00\u626b");
		}
		list.add("\u53d6\u6d88");
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		if (mActivity != null) {
			mDialog = new ChatStringListDialog(mActivity, 1, list, null, false, true);
			mDialog.setItemClickListener(new DialogItemClickListener(this));
			try {
				mDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onDestory() {
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
			mDialog = null;
		}
		CytanixBroadCastManager.getInstance().unregisterBroadManager(mActivity, mActivity.getUniqueId());
	}

	@Override
	protected void parseBundleData() {
		mPicInfos = (ArrayList<ChatCommonData>) mBundle.getSerializable("chat_msg_data");
	}

	@Override
	public void setRightBtn(ImageView rightBtn) {
		rightBtn.setVisibility(View.GONE);
	}

	@Override
	public void selectDisplayImage(int position, ChatCommonData info, GalleryItemHolder holder) {
		holder.sourceText.setVisibility(View.GONE);
		ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(info, position), holder.image, mOptions, new ChatImageLoadListener(this, holder, position, info));
	}

	@Override
	public void clickTitleRightBtn(int position) {
		mCallback.onTitleRightClick(0);
	}

	@Override
	public void setOnItemLongClickListener(ImageGalleryView galleryView) {
		galleryView.setOnItemLongClickListener(new ItemLongClickListener(this));
	}

	public void showRawImagePreview(GalleryItemHolder holder, int position, ChatBaseData info) {
		if (holder == null || holder.image == null) {
			return;
		}
		// Locked or hidden messages get a second load of the screen URI, using the loader's
		// default display options since mOptions is not passed; ChatRawImageLoadListener then
		// calls updateScreenOver.
		if (info.isLocked || info.isHidden) {
			ImageLoader.getInstance().displayImage(ThumbUris.mediaScreenUri(info, position), holder.image, new ChatRawImageLoadListener(this, holder, position, info));
		} else {
			holder.toggleLoading(true);
			holder.showText(false, R.string.please_wait);
		}
	}

	final void updateScreenOver(GalleryItemHolder holder, int position, ChatBaseData info) {
		if (holder != null) {
			holder.toggleLoading(true);
			holder.showText(false, R.string.please_wait);

			// The retry button appears only for this exact combination. For example, roomKey 1
			// with a hidden message and itemCode 50 hides it, and after a retry sets roomKey to 2
			// it stays hidden.
			if (info.roomKey == 1 && info.isHidden && (info.itemCode == 100 || info.itemCode == 0)) {
				holder.showSourceButton(true, new RetryClickListener(this, position, info));
			} else {
				holder.showSourceButton(false, null);
			}
		}
	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object object) {
		if (BroadCastConstants.gActionPicCommand.isCurrentAction(action)) {
			Intent intent = (Intent) object;
			CytanixMap emp = (CytanixMap) intent.getSerializableExtra("media_pic");
			ChatBaseData req = ChatDataBuilder.buildUpdateData(emp);
			if (req.roomKey == 0) {
				return;
			}
			// 根据position获得对应消息
			int position = (int) emp.getCytanixMap(-30456).getLong(706);
			if (mPicInfos.size() > position) {
				ChatBaseData data = mPicInfos.get(position);
				if (data.itemKey != req.itemKey) {
					return;
				}
				// Stale updates are dropped: a stored roomKey of 2 ignores an incoming 1, while an
				// equal or larger value is applied.
				if (data.roomKey > req.roomKey) {
					return;
				}
				// The code is stored before the holder lookup, so the message keeps its latest
				// state even when its cell is not currently built.
				data.itemCode = req.itemCode;

				GalleryItemHolder holder = mCallback.getItemHolder(position);
				if (holder == null) {
					return;
				}
				if (req.itemCode == 100) { // 完成
					data.roomKey = req.roomKey;
					showRawImagePreview(holder, position, data);
					if (position == mCallback.getCurrentPosition()) {
						holder.toggleLoading(true);
						holder.showText(false, R.string.please_wait);
					}
				} else { // 进度
					// Progress is drawn only on the item on screen; other cells just keep the
					// stored itemCode.
					if (position == mCallback.getCurrentPosition()) {
						holder.showProgress(data);
					}
				}
			}
		}
	}

}
