/*
 * Form for a guess post with question, answer and award fields plus pictures. The add-picture
 * button opens the photo album. Each chosen path is decoded into a Bitmap, added to bitmaps and
 * drawn in the grid, and then the add button is hidden, so further albums open through
 * GuessGridListener.onDataChanged. The introduce button shows an explanation dialog.
 */
package com.cytanix.app.circle.circlework.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cn.cytanix.nemo.util.BitmapUtil;

import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.easygridview.AllEasyGridView;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PublishGuessFragment extends CytanixFragment {
	private View rootView;
	
	private EditText questionEt;
	private EditText answerEt;
	private EditText awardEt;
	private ImageView addPicIv;
	private AllEasyGridView gridView;
	/**
	 * Package-visible so GuessGridListener can remove entries. It is created in onCreateView after
	 * initView, which is fine because the listener only reads it when grid events occur.
	 */
	ArrayList<Bitmap> bitmaps;

	private void initView() {
		questionEt = (EditText) rootView.findViewById(R.id.public_guess_question_et);
		answerEt = (EditText) rootView.findViewById(R.id.public_guess_answer_et);
		awardEt = (EditText) rootView.findViewById(R.id.public_guess_award_et);
		rootView.findViewById(R.id.public_guess_introduce).setOnClickListener(this);
		
		addPicIv = (ImageView) rootView.findViewById(R.id.cycle_addpic_iv);
		addPicIv.setOnClickListener(this);
		
		gridView = (AllEasyGridView) rootView.findViewById(R.id.gv);
		gridView.setListener(new GuessGridListener(this));
	}
	
	private void showIntroduce() {
		ConfigurableDialog introduceDlg = new ConfigurableDialog(getActivity(), 0);
		introduceDlg.setHint(getString(R.string.cycle_guess_introduce));
		introduceDlg.show();
	}

	/**
	 * Holds the path of the last entry in the most recent album result.
	 */
	String lastPath;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked, so any OK result is read as an album pick.
		if (resultCode == Activity.RESULT_OK) {
			ArrayList<?> object = (ArrayList<?>) data.getExtras().get("photo_album_choose_result");
			if (object != null) {
				for (Object object2 : object) {
					AlbumLabels object3 = (AlbumLabels) object2;
					lastPath = object3.path;
					
					// Entries with an empty path are skipped and add no bitmap.
					if (!lastPath.isEmpty()) {
						Bitmap compBitmap = BitmapUtil.getBitmap(lastPath);
						bitmaps.add(compBitmap);
					}
				}
			}
			// The grid is redrawn and the add button hidden after every OK result, even one that
			// adds nothing.
			new RankViewBuilder().showBitmapGrid(getActivity(), bitmaps, gridView);
			addPicIv.setVisibility(View.GONE);
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_guess_introduce:
			showIntroduce();
			break;
		case R.id.cycle_addpic_iv:
			// Same request code and arguments as GuessGridListener.onDataChanged.
			MediaNavigator.openFragmentPhotoAlbum(this, 982, 9, true, true);
			break;
		default:
			break;
		}
		super.onClick(v);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_publish_guess, null);
		initView();
		// The list is new each time the view is created, so pictures from an earlier view are
		// dropped.
		bitmaps = new ArrayList<Bitmap>();
		return rootView;
	}

}
