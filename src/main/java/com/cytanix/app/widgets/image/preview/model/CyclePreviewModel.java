/*
 * Runs the same preview flow as ChatPreviewModel for a list of ChatBaseData items: thumbnail
 * first, then a screen image for locked or hidden items, broadcast-driven progress and completion
 * updates, and a long-press QR check before the action dialog. It listens for
 * gActionPicYuBangCommand instead and reads its list and a person code from its own bundle keys.
 * It also builds a fresh dialog on each long press rather than keeping one. Broadcast registration
 * in the constructor is undone only in onDestory.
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

public class CyclePreviewModel extends AbsPicturePreviewModel<ChatBaseData> implements IBroadcastCallback {

	public static final String INTENT_CYCLE_IMAGE_PATH_LIST_KEY = "intent_cycle_image_path_list";
	public static final String INTENT_CYCLE_IMAGE_RANK_SEND_PERSON_CODE_KEY = "intent_cycle_rank_send_person_code";
	/**
	 * Read from the bundle, defaulting to 0 when the key is missing.
	 */
	long personCode;

	Boolean mIsQrCodePic = false;
	/**
	 * -1 means no cell has been long-pressed yet, so the first press on any position decodes
	 * rather than showing the dialog.
	 */
	int mPicPosition = -1;
	DecodeResult mDecodeResult;
	Bitmap mRawBitmap;

	PicturePreviewActivity mActivity;

	public CyclePreviewModel(Context context, Handler handler, PreviewCallback callback, Intent intent) {
		super(context, handler, callback, intent);
		mActivity = (PicturePreviewActivity) context;
		CytanixBroadCastManager.getInstance().registerBroadManager(mActivity, mActivity.getUniqueId(), this).registerBroad(BroadCastConstants.gActionPicYuBangCommand, DefaultBroadTask.class);
	}

	// 取视图缓存图片，后台识别是否为二维码
	final void isQrCodeBitMap(int position, View view) {
		mRawBitmap = null;
		mIsQrCodePic = false;
		mDecodeResult = null;
		if (view != null) {
			view.setDrawingCacheEnabled(true);
			// getDrawingCache can return null; in that case caching is switched back off and
			// CycleQrDecodeTask is not started.
			mRawBitmap = view.getDrawingCache();
			if (mRawBitmap == null) {
				view.setDrawingCacheEnabled(false);
			} else {
				new CycleQrDecodeTask(this).execute(new Void[0]);
			}
		}
	}

	final void showLongDialog() {
		ArrayList<String> list = new ArrayList<>();
		list.add("\u53d1\u9001\u7ed9\u597d\u53cb");
		list.add("\u4fdd\u5b58\u5230\u624b\u673a");
		// Entries 0 and 1 are fixed; the scan entry is inserted at index 2 only after a successful
		// decode, which pushes the last entry to index 3.
		if (mIsQrCodePic) {
			list.add("\u626b\u4e00\u626b");
		}
		list.add("\u53d6\u6d88");
		if (mActivity != null) {
			ChatStringListDialog dialog = new ChatStringListDialog(mActivity, 1, list, null, false, true);
			// The dialog is not kept in a field, so the click listener receives it directly.
			dialog.setItemClickListener(new CycleDialogItemClickListener(this, dialog));
			try {
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void parseBundleData() {
		// Both values come from mBundle; a missing list key leaves mPicInfos null.
		mPicInfos = (ArrayList<ChatBaseData>) mBundle.getSerializable(INTENT_CYCLE_IMAGE_PATH_LIST_KEY);
		personCode = mBundle.getLong(INTENT_CYCLE_IMAGE_RANK_SEND_PERSON_CODE_KEY, 0);
	}

	@Override
	public void setRightBtn(ImageView rightBtn) {
		rightBtn.setVisibility(View.GONE);
	}

	@Override
	public void selectDisplayImage(int position, ChatBaseData info, GalleryItemHolder holder) {
		holder.sourceText.setVisibility(View.GONE);
		// Stage one of the load; CycleImageLoadListener calls showRawImagePreview once the
		// thumbnail finishes or fails.
		ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(info, position), holder.image, mOptions, new CycleImageLoadListener(this, holder, position, info));
	}

	@Override
	protected void onDestory() {
		CytanixBroadCastManager.getInstance().unregisterBroadManager(mActivity, mActivity.getUniqueId());
	}

	@Override
	protected void initData() {
	}

	@Override
	public void clickTitleRightBtn(int position) {
	}

	@Override
	public void setOnItemLongClickListener(ImageGalleryView galleryView) {
		galleryView.setOnItemLongClickListener(new CycleItemLongClickListener(this));
	}

	public void showRawImagePreview(GalleryItemHolder holder, int position, ChatBaseData info) {
		if (holder == null || holder.image == null) {
			return;
		}
		if (info.isLocked || info.isHidden) {
			// For locked or hidden items, the screen URI is loaded with the loader's default
			// options, and CycleRawImageLoadListener then calls updateScreenOver.
			ImageLoader.getInstance().displayImage(ThumbUris.mediaScreenUri(info, position), holder.image, new CycleRawImageLoadListener(this, holder, position, info));
		} else {
			holder.toggleLoading(true);
			holder.showText(false, R.string.please_wait);
		}
	}

	final void updateScreenOver(GalleryItemHolder holder, int position, ChatBaseData info) {
		if (holder != null) {
			holder.toggleLoading(true);
			holder.showText(false, R.string.please_wait);

			// Example: roomKey 1, hidden, and itemCode 0 shows the retry button wired to
			// CycleRetryClickListener, while the same item with roomKey 2 hides it.
			if (info.roomKey == 1 && info.isHidden && (info.itemCode == 100 || info.itemCode == 0)) {
				holder.showSourceButton(true, new CycleRetryClickListener(this, position, info));
			} else {
				holder.showSourceButton(false, null);
			}
		}
	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object object) {
		if (BroadCastConstants.gActionPicYuBangCommand.isCurrentAction(action)) {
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
				// An update older than what is stored is dropped: a stored roomKey of 3 with an
				// incoming 2 returns here, while an incoming 3 proceeds.
				if (data.roomKey > req.roomKey) {
					return;
				}
				// Written back before checking for a holder, so an off-screen item still records
				// its latest itemCode.
				data.itemCode = req.itemCode;

				GalleryItemHolder holder = mCallback.getItemHolder(position);
				if (holder == null) {
					return;
				}
				if (req.itemCode == 100) { // 完成
					data.roomKey = req.roomKey;
					// The raised roomKey lets showRawImagePreview fetch the screen image; the item
					// on screen then also gets toggleLoading(true) and the please-wait text again.
					showRawImagePreview(holder, position, data);
					if (position == mCallback.getCurrentPosition()) {
						holder.toggleLoading(true);
						holder.showText(false, R.string.please_wait);
					}
				} else { // 进度
					// Non-completion codes only redraw progress, and only for the item on screen.
					if (position == mCallback.getCurrentPosition()) {
						holder.showProgress(data);
					}
				}
			}
		}
	}

}
