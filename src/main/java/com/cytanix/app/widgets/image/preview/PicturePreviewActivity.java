/*
 * Screen showing a swipeable gallery of pictures supplied by a preview model, whose class is named
 * in the launch intent and built by reflection in onCreate. The model is handed the title's right
 * button, the bottom bar and the gallery, then loads its data. When a message with what 10 reaches
 * the Handler given to it, the adapter is set and the start position shown. Selection keeps
 * currentPosition, the "n/total" title and the bottom bar in step. Back, taps and the right button
 * go to the model, which answers through the PreviewCallback methods that set the result and
 * finish.
 */
package com.cytanix.app.widgets.image.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.image.preview.gallery.GalleryClickListener;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.cytanix.app.widgets.image.preview.gallery.ImageGalleryAdapter;
import com.cytanix.app.widgets.image.preview.gallery.ImageGalleryView;
import com.cytanix.app.widgets.image.preview.model.AbsPicturePreviewModel;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Pages through the pictures a preview model supplies, starting at the given position. The model
 * (named in the intent) decides what the pictures are, what the title's right button does and
 * what goes back to the screen that opened the preview.
 */
public class PicturePreviewActivity extends CytanixActivity implements PreviewCallback, GalleryClickListener,
		AdapterView.OnItemSelectedListener, Handler.Callback {

	/**
	 * Intent extra keys: buildIntent writes the model class name and start position under them,
	 * and onCreate reads them back.
	 */
	private static final String INTENT_MODEL_CLASS_KEY = "intent_model_class_name";
	private static final String INTENT_POSITION_KEY = "intent_position_key";
	/** AbsPicturePreviewModel reads its bundle under this key. */
	private static final String INTENT_BUNDLE_KEY = "intent_bundle_data_key";
	/** Result code of a picked picture, as the photo album expects it. */
	private static final int RESULT_CODE_PICKED = 983;

	private ImageGalleryView gallery;
	private TextView titleView;
	private ImageView rightView;
	private LinearLayout bottomLayout;

	private AbsPicturePreviewModel<?> model;
	private int currentPosition;

	/**
	 * Stores the model class by its name so onCreate can load it with Class.forName; bundle may be
	 * null and is passed along as given.
	 */
	private static Intent buildIntent(Context context, int position, Class<?> model, Bundle bundle) {
		Intent intent = new Intent(context, PicturePreviewActivity.class);
		intent.putExtra(INTENT_MODEL_CLASS_KEY, model.getName());
		intent.putExtra(INTENT_POSITION_KEY, position);
		intent.putExtra(INTENT_BUNDLE_KEY, bundle);
		return intent;
	}

	/** Opens the preview at position; nothing comes back. */
	public static void start(Context context, int position, Class<?> model, Bundle bundle) {
		Intent intent = buildIntent(context, position, model, bundle);
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
		// context such as an Application or Service.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** Opens the preview at position; its result comes back to activity under requestCode. */
	public static void start(Activity activity, int requestCode, int position, Class<?> model, Bundle bundle) {
		activity.startActivityForResult(buildIntent(activity, position, model, bundle), requestCode);
	}

	/** Opens the preview at position; its result comes back to fragment under requestCode. */
	public static void startForResult(Fragment fragment, int requestCode, int position, Class<?> model, Bundle bundle) {
		// fragment.getActivity() is the intent's context, so the fragment must be attached when
		// this is called.
		fragment.startActivityForResult(buildIntent(fragment.getActivity(), position, model, bundle), requestCode);
	}

	/**
	 * Same as start(Activity, requestCode, ...); the methods below are further aliases that all
	 * end in one of the three start methods.
	 */
	public static void startForResult(Activity activity, int requestCode, int position, Class<?> model, Bundle bundle) {
		start(activity, requestCode, position, model, bundle);
	}

	public static void openForResult(Fragment fragment, int requestCode, int position, Class<?> model, Bundle bundle) {
		startForResult(fragment, requestCode, position, model, bundle);
	}

	public static void startPreview(Activity activity, int requestCode, int position, Class<?> model, Bundle bundle) {
		start(activity, requestCode, position, model, bundle);
	}

	public static void startPreview(Context context, int position, Class<?> model, Bundle bundle) {
		start(context, position, model, bundle);
	}

	public static void launch(Context context, int position, Class<?> model, Bundle bundle) {
		start(context, position, model, bundle);
	}

	public static void launchPreview(Context context, int position, Class<?> model, Bundle bundle) {
		start(context, position, model, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_preview);
		gallery = (ImageGalleryView) findViewById(R.id.picture_preview_gallery);
		titleView = (TextView) findViewById(R.id.picture_preview_title_tv);
		rightView = (ImageView) findViewById(R.id.picture_preview_right_iv);
		bottomLayout = (LinearLayout) findViewById(R.id.picture_preview_bottom_lly);
		findViewById(R.id.picture_preview_back_iv).setOnClickListener(this);
		rightView.setOnClickListener(this);
		gallery.setClickListener(this);
		gallery.setOnItemSelectedListener(this);

		// With no position extra the preview opens at the first picture; out-of-range values are
		// clamped later in showPosition.
		currentPosition = getIntent().getIntExtra(INTENT_POSITION_KEY, 0);
		try {
			// The named class must extend AbsPicturePreviewModel and declare a public constructor
			// taking (Context, Handler, PreviewCallback, Intent), since getConstructor finds only
			// public ones. The Handler is made here on the main thread, so the model's messages
			// reach handleMessage there.
			model = (AbsPicturePreviewModel<?>) Class.forName(getIntent().getStringExtra(INTENT_MODEL_CLASS_KEY))
					.getConstructor(Context.class, Handler.class, PreviewCallback.class, Intent.class)
					.newInstance(this, new Handler(this), this, getIntent());
		} catch (Exception e) {
			// Any failure, including a missing class name, stops onCreate with this exception, so
			// the screen never runs without a model.
			throw new IllegalArgumentException("No preview model for " + getIntent().getStringExtra(INTENT_MODEL_CLASS_KEY), e);
		}
		// The views go to the model before beginInitData, so it can set them up before its data
		// arrives.
		model.setRightBtn(rightView);
		model.initBottomView(bottomLayout);
		model.setOnItemLongClickListener(gallery);
		model.beginInitData();
	}

	/** The model's data is ready (message 10): the pages are shown. */
	@Override
	public boolean handleMessage(Message msg) {
		// Other message codes are ignored but still reported as handled.
		if (msg.what == 10 && model != null) {
			gallery.setAdapter(new ImageGalleryAdapter(this, model));
			showPosition(currentPosition);
		}
		return true;
	}

	/**
	 * Clamps position into the list: with 5 pictures, 7 shows index 4 and -1 shows index 0. With
	 * no pictures nothing is selected and the title stays as it was.
	 */
	private void showPosition(int position) {
		int count = model.getPicListSize();
		if (count > 0) {
			gallery.setSelection(Math.max(0, Math.min(position, count - 1)));
			// The selection handler is called directly with the position the gallery reports, so
			// the title and bottom bar update now.
			onItemSelected(gallery, null, gallery.getSelectedItemPosition(), 0);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		currentPosition = position;
		// Positions are 0-based, so the third of 10 pictures shows "3/10".
		titleView.setText((position + 1) + "/" + model.getPicListSize());
		model.updateBottomView(bottomLayout, position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.picture_preview_back_iv) {
			model.doHandleBack();
		} else if (v.getId() == R.id.picture_preview_right_iv) {
			model.clickTitleRightBtn(currentPosition);
		}
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the model decides whether and how the screen closes.
		model.doHandleBack();
	}

	@Override
	public void onSingleTap() {
		if (model.isSingleTapClose()) {
			model.doHandleBack();
		}
	}

	@Override
	public void onResult(Intent data) {
		setResult(data == null ? RESULT_CANCELED : RESULT_OK, data);
		finish();
	}

	@Override
	public void onResult(String path, long photoId, boolean isSource) {
		Intent data = new Intent();
		data.putExtra("picture_preview_result", path);
		data.putExtra("picture_preview_result_is_source", isSource);
		data.putExtra("picture_preview_photo_id_result", photoId);
		// The custom result code replaces RESULT_OK, so the opener must test for it rather than
		// for RESULT_OK.
		setResult(RESULT_CODE_PICKED, data);
		finish();
	}

	@Override
	public void deliverResult(Intent data) {
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onItemRemoved(int position) {
		((ImageGalleryAdapter) gallery.getAdapter()).notifyDataSetChanged();
		// The adapter is refreshed so the gallery drops the removed page; showPosition then clamps
		// against the model's new size, so position 3 after the last of 4 pictures is removed
		// shows index 2.
		showPosition(position);
	}

	@Override
	public void onTitleRightClick(int position) {
		// Closes with a null result, which onResult turns into RESULT_CANCELED.
		onResult(null);
	}

	@Override
	public GalleryItemHolder getItemHolder(int position) {
		// Gallery children are only the pages on screen, indexed from the first visible one; a
		// page off screen gives an index for which getChildAt returns null.
		View page = gallery.getChildAt(position - gallery.getFirstVisiblePosition());
		return page == null ? null : (GalleryItemHolder) page.getTag();
	}

	@Override
	public int getCurrentPosition() {
		return currentPosition;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (model != null) {
			model.destory();
		}
	}
}
