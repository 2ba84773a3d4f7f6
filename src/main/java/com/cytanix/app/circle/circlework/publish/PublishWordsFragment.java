/*
 * Text-and-picture editor hosted by CircleWorkPublishActivity, which reads its state through the
 * public getters. Pictures are kept in two lists with matching indexes: gridPaths feeds the grid,
 * and previewList holds the AlbumLabels that get posted. Location and address come from the map
 * picker, and the entity code comes from the arguments. onActivityResult merges three kinds of
 * result: preview edits (request 11), the map picker, and album picks. The emoji panel appends
 * faces into the content field.
 */
package com.cytanix.app.circle.circlework.publish;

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
import android.widget.TextView;

import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatRequestCode;
import com.cytanix.app.chat.media.map.LocatingMapActivity;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlework.entityselect.CircleWorkEntitySelectActivity;
import com.cytanix.app.circle.circlework.entityselect.PublishEntitySelect;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.easygridview.AddEasyGridView;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class PublishWordsFragment extends CytanixFragment implements FaceListener {

	/** 内容 */
	private EditText contentEt;
	/** 地址 */
	private TextView locationTv;
	/** 预览图 */
	AddEasyGridView gridView;
	/** 预览图路径 */
	ArrayList<String> gridPaths;

	/** 评论框 */
	private EditText commentEt;
	/** 评论按钮 */
	private Button sendBtn;

	private LinearLayout bottomLayout;
	private LinearLayout faceLayout;
	private ImageView faceSwitchIv;

	/** 传递进来的图片路径 */
	private String initialPath;
	/** 图片路径 */
	private String currentPath;

	/**
	 * Longitude and latitude are scaled longs read from the picker's "long_lng" and "long_lat",
	 * and both are 0 until a place is picked.
	 */
	private long longitude;
	private long latitude;
	private String addressName;
	private boolean locating;

	private View rootView;
	private TextView entityTv;
	private long entityCode;

	/**
	 * Kept in step with gridPaths, so the same index means the same picture in both.
	 * WordsGridListener removes by position from both lists.
	 */
	ArrayList<AlbumLabels> previewList = new ArrayList<AlbumLabels>();
	
	boolean contentFocused;

	private FacePanel facePanel;

	private void showFace(String labelPackage) {
		// The panel is created on first use and reused after that.
		if (facePanel == null) {
			facePanel = new FacePanel(this);
			facePanel.setContext(mActivity);
			facePanel.setContainer(faceLayout);
		}
		facePanel.selectLabel(labelPackage);
	}

	@Override
	public void onBeanSelected(LableBean bean, List<PageIcon> icons, PageIcon selected) {
		// Faces go into the post's content field, not the comment field.
		FacePanel.appendFace(selected, contentEt);
	}

	@Override
	public boolean onIconPressed(PageIcon pageIcon, int[] location) {
		return false;
	}

	@Override
	public void onLabelClick(View view, String labelPackage) {

	}

	@Override
	public void onLabelLongClick(View view, String labelPackage) {

	}

	private void loadPaths() {
		gridPaths = new ArrayList<String>();
		// With a "path" extra the grid starts with one picture, added to both lists. Without it,
		// both lists start empty.
		if (!TextUtils.isEmpty(initialPath)) {
			gridPaths.add(initialPath);

			AlbumLabels labels = new AlbumLabels();
			labels.path = initialPath;
			previewList.add(labels);
		}
		new RankViewBuilder().showStringGrid(mContext, gridPaths, gridView);
	}

	private void initViews() {
		rootView.findViewById(R.id.cycle_publish_titlebar).setVisibility(View.GONE);
		contentEt = (EditText) rootView.findViewById(R.id.cycle_publish_et);
		locationTv = (TextView) rootView.findViewById(R.id.cycle_publishlocation_iv);
		gridView = (AddEasyGridView) rootView.findViewById(R.id.gv);
		// The grid holds at most 9 pictures, and WordsGridListener asks the album only for the
		// free slots.
		gridView.setMaxCount(9);
		gridView.setAddIconRes(R.drawable.ic_category_add);
		gridView.setListener(new WordsGridListener(this));
		locationTv.setOnClickListener(this);
		contentEt.setOnClickListener(this);

		entityTv = (TextView) rootView.findViewById(R.id.entity_tv);
		// The activity always sets this argument. Without it the default is 0.
		entityCode = getArguments().getLong("key_entity_code");
		showEntity(entityCode);
		rootView.findViewById(R.id.entity_lly).setOnClickListener(this);
	}

	private void initCommentBar() {
		bottomLayout = (LinearLayout) rootView.findViewById(R.id.cycle_bottomcomment_llyt);
		faceLayout = (LinearLayout) rootView.findViewById(R.id.cycle_face_llyt);
		faceSwitchIv = (ImageView) rootView.findViewById(R.id.cycle_faceswitch_iv);

		commentEt = (EditText) rootView.findViewById(R.id.cycle_comment_et);
		sendBtn = (Button) rootView.findViewById(R.id.cycle_commentsend_btn);
		// The whole comment bar starts hidden, and clicking the content field shows bottomLayout
		// again.
		commentEt.setVisibility(View.GONE);
		sendBtn.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);
		faceSwitchIv.setOnClickListener(this);

		rootView.findViewById(R.id.cycle_sc).setOnTouchListener(new PublishWordsTouchListener(this));
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
	
	void hideInput() {
		faceLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		// Closes the face and bottom panels and keeps the keyboard hidden.
		mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	protected void showEntity(long code) {
		CytanixApp.getInfoLoader().setWorkCompanyName(entityTv, code, 1.0F);
	}

	public String getContent() {
		return contentEt.getText().toString();
	}

	public ArrayList<AlbumLabels> getPreviewList() {
		return previewList;
	}

	public long[] getLocation() {
		// The order is longitude, then latitude, and the activity swaps them when posting.
		return new long[] { longitude, latitude };
	}

	public String getAddressName() {
		return addressName;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data, as from a cancel, skips every branch and the super call.
		if (data != null) {
			if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
				// Both lists are cleared, then previewList is replaced by the preview screen's
				// list and gridPaths is rebuilt from it, so the indexes match again.
				gridPaths.clear();
				previewList.clear();

				previewList = (ArrayList<AlbumLabels>) data.getSerializableExtra("intent_publish_preview_path_list");
				for (AlbumLabels labels : previewList) {
					gridPaths.add(labels.path);
				}
				new RankViewBuilder().showStringGrid(getActivity(), gridPaths, gridView);
			}

			if (requestCode == ChatRequestCode.MAP.ordinal() && resultCode == Activity.RESULT_OK) {
				// The picker returns the address name and scaled coordinates. A missing coordinate
				// extra becomes 0.
				addressName = data.getStringExtra("addressName");
				longitude = data.getLongExtra("long_lng", 0);
				latitude = data.getLongExtra("long_lat", 0);
				addressName = data.getStringExtra("addressName");
				locationTv.setText(addressName);
			} else if (resultCode == Activity.RESULT_OK) {
				ArrayList<?> object = (ArrayList<?>) data.getExtras().get("photo_album_choose_result");
				if (object != null) {
					for (Object object2 : object) {
						AlbumLabels labels = (AlbumLabels) object2;
						currentPath = labels.path;

						if (!currentPath.isEmpty()) {
							gridPaths.add(currentPath);
							previewList.add(labels);
						}
					}
				}
				new RankViewBuilder().showStringGrid(getActivity(), gridPaths, gridView);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so initialPath is ready when loadPaths uses it.
		initialPath = activity.getIntent().getStringExtra("path");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/** 显示作者归属列表 */
		case R.id.entity_lly:
			CircleWorkEntitySelectActivity.startWithFragment(mActivity, null, PublishEntitySelect.class);
			break;
		case R.id.cycle_faceswitch_iv:
			showFace("face_cycle");
			break;
		case R.id.cycle_publish_et:
			contentFocused = true;
			bottomLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.cycle_publishlocation_iv:
			// The map picker opens only while locating is false.
			if (!locating) {
				Intent starter = new Intent(getActivity(), LocatingMapActivity.class);
				startActivityForResult(starter, ChatRequestCode.MAP.ordinal());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_circlework_publish_words, null);
		// initViews creates gridView before loadPaths draws into it. loadPaths creates gridPaths,
		// which onActivityResult later uses.
		initViews();
		loadPaths();
		initCommentBar();
		return rootView;
	}

}
