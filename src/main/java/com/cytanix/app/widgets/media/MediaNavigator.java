/*
 * Static entry points that open the camera, album picker, preview, crop and video screens. Each
 * one is a thin call into the target activity with fixed arguments. Except playVideo, every method
 * takes a request code and passes it through unchanged.
 */
package com.cytanix.app.widgets.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.widgets.image.camera.CytaNixCameraActivity;
import com.cytanix.app.widgets.image.crop.MediaCropActivity;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.AlbumPreviewModel;
import com.cytanix.app.widgets.image.preview.model.AlbumRecentlyPreviewModel;
import com.cytanix.app.widgets.photoalbum.PhotoAlbumMainActivity;
import com.cytanix.app.widgets.photoalbum.data.PhotoItem;
import com.cytanix.app.widgets.video.VideoCaptureActivity;
import com.cytanix.app.widgets.video.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 多媒体相关界面跳转
 */
public class MediaNavigator {

	public static void startVideoCapture(Activity activity, int requestCode) {
		VideoCaptureActivity.launch(activity, requestCode);
	}

	public static void openPhotoAlbum(Activity activity, int requestCode, int maxChoose) {
		// Matches openPhotoAlbumWithOptions with both flags false, except that it passes 1 instead
		// of 0 as the third argument.
		PhotoAlbumMainActivity.startFromActivity(activity, requestCode, 1, 0, maxChoose, false, false, false, 
				false, 0, 0, false);
	}

	public static void previewAlbum(Activity activity, int requestCode, int maxChoose, String dirId, boolean canChooseSource) {
		// The directory id and source flag travel as extras under fixed keys, and
		// AlbumPreviewModel is handed over as the model class.
		Bundle extras = new Bundle();
		extras.putString("intent_album_dir_id_key", dirId);
		extras.putBoolean("intent_album_is_can_choose_source", canChooseSource);
		PicturePreviewActivity.startPreview(activity, requestCode, maxChoose, AlbumPreviewModel.class, extras);
	}
	
	public static void previewRecentAlbum(Activity activity, int requestCode, int maxChoose, ArrayList<PhotoItem> path, boolean canChooseSource) {
		Bundle extras = new Bundle();
		// The list is stored as a Serializable, so the PhotoItem elements must be serializable for
		// the extras to be written.
		extras.putSerializable("intent_album_recently_path_list", path);
		extras.putBoolean("intent_album_is_can_choose_source", canChooseSource);
		PicturePreviewActivity.startPreview(activity, requestCode, maxChoose, AlbumRecentlyPreviewModel.class, extras);
	}

	public static void openPhotoAlbumWithOptions(Activity activity, int requestCode, int maxChoose, boolean isAlbum, boolean isCanChooseSource) {
		PhotoAlbumMainActivity.startFromActivity(activity, requestCode, 0, 0, maxChoose, isAlbum, isCanChooseSource,
				false, false, 0, 0, false);
	}

	public static void openPhotoAlbumSelect(Activity activity, int requestCode, boolean canChooseSource) {
		// Select, Cropped and Once all pass 1 in the fourth position with a maximum choice of 0.
		// Only this method sets the final flag to true.
		PhotoAlbumMainActivity.startFromActivity(activity, requestCode, 0, 1, 0, false, canChooseSource,
				false, false, 0, 0, true);
	}

	public static void openPhotoAlbumCropped(Activity activity, int requestCode, boolean isAlbum, int aspectw, int aspecth) {
		// The crop variants are the only ones that pass true and isAlbum in the seventh and eighth
		// positions. They forward aspecth before aspectw.
		PhotoAlbumMainActivity.startFromActivity(activity, requestCode, 0, 1, 0, false, false,
				true, isAlbum, aspecth, aspectw, false);
	}

	public static void openPhotoAlbumOnce(Activity activity, int requestCode, boolean isCanChooseSource) {
		PhotoAlbumMainActivity.startFromActivity(activity, requestCode, 0, 1, 0, false, isCanChooseSource,
				false, false, 0, 0, false);
	}
	
	/**
	 * Asks the system camera to write the picture to photoPath through EXTRA_OUTPUT. The original
	 * flag is used only by the fallback. Any exception at launch, such as no app handling the
	 * intent, switches to the built-in camera with the same request code and path.
	 */
	public static void takePhoto(Activity activity, int requestCode, boolean original, String photoPath) {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
			intent.putExtra("orientation", 0);
			activity.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			// 系统相机不可用时使用内置相机
			CytaNixCameraActivity.start(activity, requestCode, original, photoPath);
		}
	}
	
	public static void cropMedia(Activity activity, int requestCode, boolean isAlbum, boolean original, String path, int aspectw, int aspecth) {
		MediaCropActivity.start(activity, requestCode, isAlbum, original, path, aspectw, aspecth);
	}

	public static void playVideo(Context context, ChatCommonData videoData) {
		VideoPlayActivity.launch(context, videoData);
	}

	public static void openFragmentPhotoAlbum(Fragment fragment, int requestCode, int maxChoose, boolean isAlbum, boolean isCanChooseSource) {
		// The fragment variants call startFromFragment, which takes one argument fewer and has no
		// final flag. Otherwise they mirror openPhotoAlbumWithOptions and openPhotoAlbumCropped.
		PhotoAlbumMainActivity.startFromFragment(fragment, requestCode, 0, 0, maxChoose, isAlbum, isCanChooseSource,
				false, false, 0, 0);
	}

	public static void openFragmentPhotoAlbumCropped(Fragment fragment, int requestCode, boolean isAlbum, int aspectw, int aspecth) {
		PhotoAlbumMainActivity.startFromFragment(fragment, requestCode, 0, 1, 0, false, false,
				true, isAlbum, aspecth, aspectw);
	}
	
}
