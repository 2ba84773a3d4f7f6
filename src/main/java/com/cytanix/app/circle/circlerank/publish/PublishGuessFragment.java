/*
 * Collects a guess post: question, answer and award text fields, an introduction dialog, and
 * pictures picked from the photo album. Tapping the add icon opens the album. onActivityResult
 * decodes each chosen path into a bitmap, appends it to bitmaps, redraws the whole grid and hides
 * the add icon. GuessGridListener works on the same bitmaps list and removes an entry on long
 * click.
 */
package com.cytanix.app.circle.circlerank.publish;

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

    /** 问题 */
    private EditText questionEt;
    /** 答案 */
    private EditText answerEt;
    /** 添加图片 */
    private ImageView addPicIv;
    /** 奖励 */
    private EditText awardEt;
    /** 预览图片列表 */
    ArrayList<Bitmap> bitmaps;

    private AllEasyGridView imageGrid;
    
    /**
     * Path of the last album entry processed by onActivityResult.
     */
    String imagePath;
	
	private void initViews() {
        questionEt = (EditText) rootView.findViewById(R.id.public_guess_question_et);
        answerEt = (EditText) rootView.findViewById(R.id.public_guess_answer_et);
        awardEt = (EditText) rootView.findViewById(R.id.public_guess_award_et);
        
        rootView.findViewById(R.id.public_guess_introduce).setOnClickListener(this);
        
        addPicIv = (ImageView) rootView.findViewById(R.id.cycle_addpic_iv);
        addPicIv.setOnClickListener(this);
        
        imageGrid = (AllEasyGridView) this.rootView.findViewById(R.id.gv);
        imageGrid.setListener(new GuessGridListener(this));
	}
	
	private void showIntroduceDialog() {
		// A new dialog is built for each tap rather than reused.
		ConfigurableDialog dialog = new ConfigurableDialog(this.getActivity(), 0);
		dialog.setHint(getString(R.string.cycle_guess_introduce));
		dialog.show();
	}

    @SuppressWarnings("unchecked")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code skips straight to super. Request codes are not checked, so every
		// OK result is read as an album pick.
		if (resultCode == Activity.RESULT_OK) {
			ArrayList<AlbumLabels> labels = (ArrayList<AlbumLabels>) data.getExtras().get("photo_album_choose_result");
			if (labels != null) {
				for (AlbumLabels label : labels) {
					imagePath = label.path;
					// Empty paths are skipped, and the grid is rebuilt from the full list even
					// when labels is null.
					if (!imagePath.isEmpty()) {
						Bitmap bitmap = BitmapUtil.getBitmap(imagePath);
						bitmaps.add(bitmap);
					}
				}
			}
			new RankViewBuilder().showBitmapGrid(getActivity(), bitmaps, imageGrid);
			// After the first OK result the add icon stays hidden; later additions come through
			// the grid's data-change event.
			addPicIv.setVisibility(View.GONE);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
			case R.id.public_guess_introduce:
				this.showIntroduceDialog();
				break;
			case R.id.cycle_addpic_iv:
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
        initViews();
        // Created on every view inflation, so a recreated view starts with an empty list.
        bitmaps = new ArrayList<Bitmap>();
        return rootView;
    }
}
