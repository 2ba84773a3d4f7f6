/*
 * Builds the words publish page: a text box with emoji input, at most one photo, and a category
 * selector with a chosen-people count. onAttach reads a photo path from the host intent, and
 * onCreateView binds the views and shows that photo. Album and preview results later rewrite
 * pathList and selectedPhotos, which stay index-aligned and are shared with WordsGridListener.
 * keyboardVisible and faceVisible together track whether the keyboard or the face panel is up, and
 * the host reads the content, count and photos through the getters.
 */
package com.cytanix.app.circle.circlehook.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.easygridview.AddEasyGridView;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字发布页：输入内容、选择表情及一张图片
 */
public class PublishWordsFragment extends CytanixFragment implements FaceListener {
	/**
	 * Album request code, shared with WordsGridListener so that both ways of opening the album use
	 * the same code.
	 */
	static final int REQUEST_CODE_PICKPHOTO = 101;
	private String lastPath;
	/**
	 * Paths shown in the grid; the list is created in onCreateView, so the result handlers need
	 * the view built first.
	 */
	ArrayList<String> pathList;
	
	private EditText contentEt;
	private EditText cateCountEt;
	private TextView cateCountText;
	private RelativeLayout cateSelectLayout;
	AddEasyGridView photoGrid;
	private LinearLayout faceLayout;
	private ImageView faceSwitchImage;
	private LinearLayout bottomCommentLayout;
	private EditText commentEt;
	private Button commentSendButton;
	
	private FacePanel facePanel;

	ImageView addPicImage;
	private String intentPath;
	/**
	 * Together with faceVisible, this records which input is up; the face switch reads both flags
	 * to choose its next state.
	 */
	private boolean keyboardVisible = false;
	private boolean faceVisible = false;
	private View rootView;
	/**
	 * Set to false by WordsTouchListener whenever the scroll area is touched.
	 */
	boolean inputFocused;
	
	/**
	 * Chosen photos, kept index-aligned with pathList; onActivityResult may replace the whole list
	 * object.
	 */
	ArrayList<AlbumLabels> selectedPhotos = new ArrayList<AlbumLabels>();
	private CategoryListener categoryListener;
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}
	
	/**
	 * The panel is built only on first use and reused afterwards, so its context and container are
	 * set once; each call just selects the label.
	 */
	private void showFacePanel(String defaultLabel) {
		if (facePanel == null) {
			facePanel = new FacePanel(this);
			facePanel.setContext(cytanixActivity);
			facePanel.setContainer(faceLayout);
		}

		facePanel.selectLabel(defaultLabel);
	}
	
	/**
	 * pathList always gets a fresh list; the grid is filled and the add button hidden only when
	 * the host intent carried a path.
	 */
	private void showIntentPhoto() {
		pathList = new ArrayList<String>();
		if(!TextUtils.isEmpty(intentPath)) {
			pathList.add(intentPath);
			new RankViewBuilder().showStringGrid(hostActivity, pathList, photoGrid);
			addPicImage.setVisibility(View.GONE);
		}
	}
	
	private void bindViews() {
		rootView.findViewById(R.id.cycle_publish_titlebar).setVisibility(View.GONE);
		
		contentEt = (EditText) rootView.findViewById(R.id.cycle_publish_et);
		addPicImage = (ImageView) rootView.findViewById(R.id.cycle_addpic_iv);
		cateCountEt = (EditText) rootView.findViewById(R.id.cate_count_et);
		cateSelectLayout = (RelativeLayout) rootView.findViewById(R.id.cate_select_rly);
		cateCountText = (TextView) rootView.findViewById(R.id.cate_count_tv);
		photoGrid = (AddEasyGridView) rootView.findViewById(R.id.gv);
    	photoGrid.setAddIconRes(R.drawable.ic_category_add);
    	// Limits the grid to one photo, matching the single-photo requests made to the album.
    	photoGrid.setMaxCount(1);
    	photoGrid.setListener(new WordsGridListener(this));
		
		addPicImage.setOnClickListener(this);
		contentEt.setOnClickListener(this);
		cateSelectLayout.setOnClickListener(this);
	}
	
	private void bindCommentViews() {
		bottomCommentLayout = (LinearLayout) rootView.findViewById(R.id.cycle_bottomcomment_llyt);
		faceLayout = (LinearLayout) rootView.findViewById(R.id.cycle_face_llyt);
		faceSwitchImage = (ImageView) rootView.findViewById(R.id.cycle_faceswitch_iv);
		commentEt = (EditText) rootView.findViewById(R.id.cycle_comment_et);
		commentSendButton = (Button) rootView.findViewById(R.id.cycle_commentsend_btn);
		// The comment input and send button stay hidden on this page; only the bottom bar and face
		// area are toggled later.
		commentEt.setVisibility(View.GONE);
		commentSendButton.setVisibility(View.GONE);
		bottomCommentLayout.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);
		
		faceSwitchImage.setOnClickListener(this);
		rootView.findViewById(R.id.cycle_sc).setOnTouchListener(new WordsTouchListener(this));
	}
	
	public TextView getCateCountText() {
		return cateCountText;
	}
	
	/**
	 * Example: a count of 3 shows 已选择3人, while zero or a negative count hides the text.
	 */
	public void showSelectedCount(int count) {
		if (count > 0) {
			cateCountText.setVisibility(View.VISIBLE);
			cateCountText.setText("已选择" + count + "人");
		} else {
			cateCountText.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the last picked photo is used. A pick with an empty path still shows the grid but adds
	 * nothing; an empty or missing result clears both lists and brings back the add button.
	 */
	public void onPhotoAlbumResult(Intent data) {
		ArrayList<AlbumLabels> picData = (ArrayList<AlbumLabels>)data.getExtras().get("photo_album_choose_result");
        if(null != picData && picData.size() > 0) {
        	if(photoGrid != null)
        		photoGrid.setVisibility(View.VISIBLE);
        	
        	AlbumLabels photo = picData.get(picData.size() - 1);
        	lastPath = photo.path;
        	if(!lastPath.isEmpty()) {
        		pathList.add(lastPath);
        		selectedPhotos.add(photo);
    		}
			new RankViewBuilder().showStringGrid(getActivity(), pathList, photoGrid);
			addPicImage.setVisibility(View.GONE);
        } else {
        	pathList.clear();
			selectedPhotos.clear();
        	photoGrid.setVisibility(View.GONE);
        	addPicImage.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onLabelClick(View v, String label) {
	}
	
	@Override
	public void onLabelLongClick(View v, String label) {
	}
	
	@Override
	public void onBeanSelected(LableBean bean, List<PageIcon> iconList, PageIcon icon) {
		FacePanel.appendFace(icon, contentEt);
	}
	
	public void setCategoryListener(CategoryListener cl) {
		categoryListener = cl;
	}
	
	@Override
	public boolean onIconPressed(PageIcon icon, int[] l) {
		return false;
	}
	
	void hideFacePanel() {
		faceLayout.setVisibility(View.GONE);
		bottomCommentLayout.setVisibility(View.GONE);
		cytanixActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	public String getContent() {
		return contentEt.getText().toString();
	}
	
	public String getCateCount() {
		return cateCountEt.getText().toString();
	}
	
	public ArrayList<AlbumLabels> getSelectedPhotos() {
		return selectedPhotos;
	}
	

	/** 从图片预览页返回时刷新已选图片 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns before calling super, so a result without data never reaches the base class.
		if (data == null) {
			return;
		}
		// Code 11 is the preview opened by WordsGridListener. Its returned list replaces
		// selectedPhotos, and pathList is rebuilt from it in the same order.
		if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
			pathList.clear();
			selectedPhotos.clear();
			selectedPhotos = (ArrayList<AlbumLabels>) data.getSerializableExtra("intent_publish_preview_path_list");
			for (AlbumLabels photo : selectedPhotos) {
				pathList.add(photo.path);
			}
			new RankViewBuilder().showStringGrid(getActivity(), pathList, photoGrid);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Runs before onCreateView, so showIntentPhoto can already see this path.
		intentPath = activity.getIntent().getStringExtra("path");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cycle_faceswitch_iv:
			// When the keyboard is up, the switch hides it and opens the face panel. When the
			// panel is up, or nothing is up, it brings up the keyboard and hides the panel. If
			// both flags are true, nothing changes.
			if (keyboardVisible == true && faceVisible == false) {
				cytanixActivity.showHiddenSoftInput(false);
				showFacePanel("face_cycle");
				keyboardVisible = false;
				faceVisible = true;
			} else if (faceVisible == true && keyboardVisible == false) {
				cytanixActivity.showHiddenSoftInput(true);
				faceLayout.setVisibility(View.GONE);
				keyboardVisible = true;
				faceVisible = false;
			} else if (faceVisible == false && keyboardVisible == false) {
				cytanixActivity.showHiddenSoftInput(true);
				faceLayout.setVisibility(View.GONE);
				keyboardVisible = true;
				faceVisible = false;
			}
			break;
		case R.id.cycle_publish_et:
			// Tapping the text box shows the bottom bar and marks the keyboard as up, so the next
			// switch tap opens the face panel.
			bottomCommentLayout.setVisibility(View.VISIBLE);
			faceLayout.setVisibility(View.GONE);
			keyboardVisible = true;
			faceVisible = false;
			break;
		case R.id.cate_select_rly:
			if (categoryListener != null) {
				// Reports request code 103 first and then the click, in that order.
				categoryListener.onCategoryPicked(103);
				categoryListener.onCategoryClick();
			}
			break;
		case R.id.cycle_addpic_iv:
			// Starting a new pick empties selectedPhotos before the album opens for one photo.
			selectedPhotos.clear();
			MediaNavigator.openFragmentPhotoAlbum(this, REQUEST_CODE_PICKPHOTO, 1, true, true);
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_publish_cate_words, null);
		
		// bindViews must run first, because showIntentPhoto uses the grid and add button that it
		// finds.
		bindViews();
		showIntentPhoto();
		bindCommentViews();
		
		return rootView;
	}
}
