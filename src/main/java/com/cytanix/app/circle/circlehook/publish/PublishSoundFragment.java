/*
 * Voice page of the publish screen: it records one clip through RecordButton, attaches at most one
 * photo, and shows how many contacts are selected. When posting, the host activity reads the state
 * back through getRecordFile, getRecordLength, getDescription and getPhotos. The activity feeds
 * results in through onPhotoResult and updateSelectedCount. Recording moves through the
 * RecordListener callbacks: onConfigSet sets the options, onStateChanged animates,
 * onRecordFinished stores the rounded length, and onRecordFailed or the delete button clears it.
 */
package com.cytanix.app.circle.circlehook.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.circle.circlehook.widgets.RecordButton;
import com.cytanix.app.circle.circlehook.widgets.RecordListener;
import com.cytanix.app.circle.circlehook.widgets.RecordOptions;
import com.cytanix.app.circle.circlehook.widgets.RoundProgressBar;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.easygridview.AddEasyGridView;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class PublishSoundFragment extends CytanixFragment implements RecordListener {

	private View rootView;
	private RecordButton recordButton;
	private RelativeLayout selectRow;
	private TextView selectedCountText;
	private RoundProgressBar progressBar;
	private LinearLayout deleteLayout;
	private TextView timeText;
	private EditText descriptionEdit;
	private GifImageView playingGifView, secondGifView;
	/**
	 * Host callback; while it is unset, tapping the contact row does nothing.
	 */
	private CategoryListener listener;
	
	ImageView addPicView;
	AddEasyGridView gridView;
	/**
	 * Created in onCreateView after initViews, so onPhotoResult must not run before the view
	 * exists.
	 */
	ArrayList<String> photoPaths;
	ArrayList<AlbumLabels> selectedPhotos = new ArrayList<AlbumLabels>();
	String picturePath;
	
	/**
	 * Path of the finished clip, or null while nothing usable is recorded.
	 */
	private String recordFile;
	/**
	 * Clip length in whole seconds as rounded by onRecordFinished, or 0 when nothing is recorded.
	 */
	private int recordLength;

	private int recordSeconds = 0;

	private void initViews() {
		descriptionEdit = (EditText) rootView.findViewById(R.id.cate_count_et);
		selectRow = (RelativeLayout) rootView.findViewById(R.id.cate_select_rly);
		selectRow.setOnClickListener(this);
		selectedCountText = (TextView) rootView.findViewById(R.id.cate_count_tv);
		addPicView = (ImageView) rootView.findViewById(R.id.cycle_addpic_iv);
		addPicView.setOnClickListener(this);
		recordButton = (RecordButton) rootView.findViewById(R.id.chat_edit_presstalk_btn);
		recordButton.setListener(this);
		progressBar = (RoundProgressBar) rootView.findViewById(R.id.roundprogress);
		deleteLayout = (LinearLayout) rootView.findViewById(R.id.delrly);
		deleteLayout.setVisibility(View.GONE);
		deleteLayout.setOnClickListener(this);
		playingGifView = (GifImageView) rootView.findViewById(R.id.gifImageView1);
		secondGifView = (GifImageView) rootView.findViewById(R.id.gifImageView2);
		timeText = (TextView) rootView.findViewById(R.id.record_time_tv);
		
		gridView = (AddEasyGridView) rootView.findViewById(R.id.gv);
		gridView.setAddIconRes(R.drawable.ic_category_add);
		// The grid holds a single photo.
		gridView.setMaxCount(1);
		gridView.setListener(new SoundGridListener(this));
	}

	public TextView getCountText() {
		return selectedCountText;
	}

	@Override
	public void onStateChanged(int state, int progress) {
		// States 1 and 3 show the animation and the progress in seconds, and only state 3 also
		// moves the progress bar; state 2 hides the animation, and other states change nothing.
		if (state == 1 || state == 3) {
			playingGifView.setVisibility(View.VISIBLE);
			secondGifView.setVisibility(View.VISIBLE);
			if (state == 3) {
				progressBar.setProgress(progress);
			}
			timeText.setText(progress + "s");
		} else if (state == 2) {
			playingGifView.setVisibility(View.GONE);
			secondGifView.setVisibility(View.GONE);

		}
	}

	/**
	 * Takes the last label from the album result; a non-empty path is added and addPicView is
	 * hidden, while a null or empty result clears both photo lists and shows addPicView again.
	 */
	public void onPhotoResult(Intent data) {
		ArrayList<AlbumLabels> retList = (ArrayList<AlbumLabels>) data.getExtras().get(
				"photo_album_choose_result");
		
		if (retList != null && retList.size() > 0) {
			if(gridView != null){
				gridView.setVisibility(View.VISIBLE);
			}
			AlbumLabels label = retList.get(retList.size() - 1);
			picturePath = label.path;
			if (!picturePath.isEmpty()) {
				photoPaths.add(picturePath);
				selectedPhotos.add(label);
			}
			new RankViewBuilder().showStringGrid(getActivity(), photoPaths, gridView);
			addPicView.setVisibility(View.GONE);

		} else {
			photoPaths.clear();
			selectedPhotos.clear();
			gridView.setVisibility(View.GONE);
			addPicView.setVisibility(View.VISIBLE);
		}

	}
	public void setListener(CategoryListener listener) {
		this.listener = listener;
	}

	@Override
	public void onConfigSet(RecordOptions options) {
		options.encoderType = R.style.ChatActivityRecorderButton;
		options.outputDir = FilePath.getTempPath();
		options.outputPath = FilePath.getTempPath();
		// Caps clips at 60000 ms, so after rounding the stored length is 60 s.
		options.maxDuration = 60000; // ms
		options.normalBackground = R.drawable.ic_category_record;
	}

	@Override
	public void onRecordFinished(String file, long length) {
		deleteLayout.setVisibility(View.VISIBLE);
		recordSeconds = 0;
		// Rounds milliseconds to seconds, half up, but never below 1: 400 ms gives 1, 2300 ms
		// gives 2 and 2500 ms gives 3.
		if (length % 1000 < 500) {
			if (length / 1000 < 1){
				recordSeconds = 1;
			}else{
				recordSeconds = (int) (length / 1000);
			}
		} else {
			recordSeconds = (int) (length / 1000 + 1);
		}
		recordFile = file;
		recordLength = recordSeconds;

		// The bar's maximum is the clip length in seconds, the same unit onStateChanged passes in
		// state 3.
		progressBar.setMax(recordSeconds);
		timeText.setText(recordSeconds + "s");
	}

	/**
	 * A null or empty list hides the count; otherwise the count is shown, e.g. 已选择3人.
	 */
	public void updateSelectedCount(ArrayList<Long> selectedAccounts) {
		if(selectedAccounts == null || selectedAccounts.size()<=0){			
			selectedCountText.setVisibility(View.GONE);
		}else{
			selectedCountText.setVisibility(View.VISIBLE);
			selectedCountText.setText("已选择" + selectedAccounts.size() + "人");
		}
	}
	
	public String getRecordFile() {
		return recordFile;
	}

	public int getRecordLength() {
		return recordLength;
	}
	
	public String getDescription() {
		return descriptionEdit.getText().toString();
	}
	
	public ArrayList<AlbumLabels> getPhotos() {
		return selectedPhotos;
	}
	
	@Override
	public void onRecordFailed() {
		recordButton.reset();
		recordFile = null;
		recordLength = 0;
		progressBar.setProgress(0);
		deleteLayout.setVisibility(View.GONE);
		timeText.setText("点击录音");
		playingGifView.setVisibility(View.GONE);
		secondGifView.setVisibility(View.GONE);
		ToastUtil.toast("录制语音时间太短或者文件错误，请重新录制");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cate_select_rly:
			// The type 104 is set before the dialog opens, which ties the choice to this page's
			// request code in the activity.
			if (listener != null) {
				listener.onCategoryPicked(104);
				listener.onCategoryClick();
			}
			break;
		case R.id.cycle_addpic_iv:
			// Clears the chosen photos, then opens the album for one picture under request 102;
			// the activity routes the result back through onPhotoResult.
			selectedPhotos.clear();
			MediaNavigator.openFragmentPhotoAlbum(this , 102, 1, true, true); 
			break;
		case R.id.delrly:
			// Deleting works only when the button reports state 2 and a file exists.
			if (recordButton != null && recordButton.getState() == 2 && recordFile != null) {
				recordButton.reset();
				recordFile = null;
				recordLength = 0;
				progressBar.setProgress(0);
				deleteLayout.setVisibility(View.GONE);
				timeText.setText("点击录音");
				playingGifView.setVisibility(View.GONE);
				secondGifView.setVisibility(View.GONE);
				ToastUtil.toast("删除语音成功，请重新录制");
			}

		}
		// Runs for every click, including the ones handled above.
		super.onClick(v);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// photoPaths is created here, after the views, and kept for the fragment's lifetime.
		rootView = inflater.inflate(R.layout.fragment_publish_cate_sound, null);
		initViews();
		photoPaths = new ArrayList<String>();
		return rootView;
	}

}
