/*
 * Edits the text, pictures and location of a post for PublishActivity, which reads them back
 * through the getters. imagePaths and previewList are parallel lists, with the same index for the
 * same picture; they feed the grid and the publish call. imageCount tracks used slots, capped at
 * 9. Pictures arrive from the intent path, the photo album and the preview screen, and each result
 * path rebuilds the grid. The face panel and the soft keyboard share the bottom area, toggled by
 * the face switch icon.
 */
package com.cytanix.app.circle.circlerank.publish;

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

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.app.chat.ChatRequestCode;
import com.cytanix.app.chat.media.map.LocatingMapActivity;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.easygridview.AddEasyGridView;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class PublishWordsFragment extends CytanixFragment implements FaceListener {
//	传递参数
	private String imagePathArg;	// 传递的图片路径参数
	/**
	 * Captured only once, in onAttach; while it is true, taps on the location text do nothing.
	 */
	private boolean fromPublishActivity;// 发布页是否正在发布
	private String lastPath;	// 选图后最后一张图片的路径
//	界面ui
	private View rootView;
	private LinearLayout bottomCommentLayout;
	private LinearLayout faceLayout;
	private ImageView faceSwitchIv;
	private EditText commentEt;
	private Button commentSendBtn;
	private EditText contentEt;
	private TextView locationTv;
	AddEasyGridView imageGrid;
//	其他变量
	private FacePanel faceHelper;
	private boolean faceShown = false;
	private boolean keyboardShown = false;
	ArrayList<String> imagePaths;
	/**
	 * Kept at most 9 by the clamps in onActivityResult; WordsGridListener asks the album for 9
	 * minus this.
	 */
	int imageCount;
//	地理位置信息
	private long lng;// 所在的经度
	private long lat;// 所在的纬度
	/**
	 * Empty or null means no location is chosen; tapping the location text while one is set clears
	 * it.
	 */
	private String addressName;
//	预览的图片
	ArrayList<AlbumLabels> previewList=new ArrayList<>();
	
	private void showFace(String editLabel) {
		// The panel is created on first use and bound to faceLayout, so initCommentViews must have
		// run before this.
		if (null == this.faceHelper) {
			faceHelper = new FacePanel(this);
			faceHelper.setContext(activity);
			faceHelper.setContainer(faceLayout);
		}
		faceHelper.selectLabel(editLabel);
	}
	
	/**
	 * A path passed by intent becomes the first image. It carries only rawPath, not path.
	 */
	private void initImages() {
		imagePaths = new ArrayList<String>();
		
		if (!TextUtils.isEmpty(imagePathArg)) {
			imagePaths.add(imagePathArg);
			AlbumLabels label=new AlbumLabels();
			label.rawPath=imagePathArg;
			previewList.add(label);
			imageCount++;
		}
		
        RankViewBuilder builder = new RankViewBuilder();

        builder.showStringGrid(application, imagePaths, imageGrid);
	}

	private void initViews() {
		rootView.findViewById(R.id.cycle_publish_titlebar).setVisibility(View.GONE);
		if (application.getEntityIssuer().entityType == 0) {
			TextView tv_tip = (TextView) rootView.findViewById(R.id.tv_tip);
			tv_tip.setVisibility(View.GONE);
		}
		
		contentEt = (EditText) this.rootView.findViewById(R.id.cycle_publish_et);
		
		locationTv = (TextView) this.rootView.findViewById(R.id.cycle_publishlocation_iv);
		imageGrid = (AddEasyGridView) this.rootView.findViewById(R.id.gv);
		imageGrid.setAddIconRes(R.drawable.ic_category_add);
		imageGrid.setMaxCount(9);
		imageGrid.setListener(new WordsGridListener(this));
		
		locationTv.setOnClickListener(this);
		contentEt.setOnClickListener(this);
	}

	private void initCommentViews() {
		bottomCommentLayout = (LinearLayout) this.rootView.findViewById(R.id.cycle_bottomcomment_llyt);
		faceLayout = (LinearLayout) this.rootView.findViewById(R.id.cycle_face_llyt);
		faceSwitchIv = (ImageView) this.rootView.findViewById(R.id.cycle_faceswitch_iv);
		commentEt = (EditText) this.rootView.findViewById(R.id.cycle_comment_et);
		commentSendBtn = (Button) this.rootView.findViewById(R.id.cycle_commentsend_btn);

		commentEt.setVisibility(View.GONE);
		commentSendBtn.setVisibility(View.GONE);
		bottomCommentLayout.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);

		faceSwitchIv.setOnClickListener(this);
		this.rootView.findViewById(R.id.cycle_sc).setOnTouchListener(new WordsTouchListener(this));
	}
	
	void hideFacePanel() {
		faceLayout.setVisibility(View.GONE);
		bottomCommentLayout.setVisibility(View.GONE);
		// Also forces the soft keyboard hidden for the window, not just the panels.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public void onLabelClick(View v, String label) {

	}

	@Override
	public void onBeanSelected(LableBean parent, List<PageIcon> icon, PageIcon selectedBean) {
		FacePanel.appendFace(selectedBean, contentEt);
	}

	@Override
	public void onLabelLongClick(View v, String label) {

	}

	@Override
	public boolean onIconPressed(PageIcon bean, int[] location) {
		return false;
	}
	
	public String getContent() {
		return contentEt.getText().toString();
	}
	
	public ArrayList<AlbumLabels> getPreviewList(){
		// The same list object is returned until a preview result replaces it, so an older
		// reference keeps the earlier list.
		return previewList;
	}
	
	public long[] getLocation() {
		// Order is {lng, lat}; PublishActivity passes index 1 and then index 0 to
		// publishRankWithPhotos.
		return new long[] {lng, lat};
	}
	
	public String getAddress() {
		return addressName;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null intent skips every branch, including super.onActivityResult.
		if (data != null) {
			if (requestCode == ChatRequestCode.MAP.ordinal() && resultCode == Activity.RESULT_OK) {
				addressName = data.getStringExtra("addressName");
				lng = data.getLongExtra("long_lng", 0);
				lat = data.getLongExtra("long_lat", 0);
				locationTv.setText(addressName);
			} else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
				imagePaths.clear();
				previewList.clear();
				previewList = (ArrayList<AlbumLabels>) data.getSerializableExtra("intent_publish_preview_path_list");
				for (AlbumLabels label : previewList) {
					imagePaths.add(label.path);
				}
				imageCount = imagePaths.size();
				if (imageCount > 9) {
					imageCount = 9;
				}
				RankViewBuilder builder = new RankViewBuilder();
				builder.showStringGrid(getActivity(), imagePaths, imageGrid);
			} else {
				// Every other request code with RESULT_OK is read as an album pick.
				if (resultCode == Activity.RESULT_OK) {
					ArrayList<AlbumLabels> labels = (ArrayList<AlbumLabels>) data.getSerializableExtra("photo_album_choose_result");
					if (labels != null) {
						// Empty-path entries are still counted, so the count can exceed the paths
						// added.
						imageCount += labels.size();
						// For example, 7 in use plus 3 picked gives 10, which is clamped to 9,
						// while all 3 non-empty paths are still appended to the lists.
						if (imageCount > 9) {
							imageCount = 9;
						}
						for (AlbumLabels label : labels) {
							lastPath = label.path;
							if (!lastPath.isEmpty()) {
								imagePaths.add(lastPath);
								previewList.add(label);
							}
						}
					}
					RankViewBuilder builder = new RankViewBuilder();
					builder.showStringGrid(getActivity(), imagePaths, imageGrid);
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		imagePathArg = activity.getIntent().getStringExtra("intent_image_path");
		
		if (activity instanceof PublishActivity) {
			PublishActivity publish = (PublishActivity) activity;
			fromPublishActivity = publish.isPublishing();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cycle_faceswitch_iv:
				// The flags record which branch the next tap takes. From both false, a tap calls
				// showHiddenSoftInput(true), hides the face panel and sets faceShown. The next tap
				// calls showHiddenSoftInput(false), opens the face panel and sets keyboardShown.
				// The tap after that takes the middle branch and swaps back.
				if (faceShown && !keyboardShown) {
					activity.showHiddenSoftInput(false);
					this.showFace("face_cycle");
					faceShown = false;
					keyboardShown = true;
					break;
				} else if (keyboardShown && !faceShown) {
					activity.showHiddenSoftInput(true);
					faceLayout.setVisibility(View.GONE);
					faceShown = true;
					keyboardShown = false;
					break;
				} else if (!keyboardShown && !faceShown) {
					activity.showHiddenSoftInput(true);
					faceLayout.setVisibility(View.GONE);
					faceShown = true;
					keyboardShown = false;
				}
            	break;
		case R.id.cycle_publish_et:
			// Tapping the post text reveals the bottom bar and sets the flags so that the next
			// face-switch tap opens the face panel.
			bottomCommentLayout.setVisibility(View.VISIBLE);
			faceLayout.setVisibility(View.GONE);
			faceShown = true;
			keyboardShown = false;
			break;
			
		case R.id.cycle_publishlocation_iv:
			if (!fromPublishActivity) {
				// The location text toggles. With no address it opens the map picker, whose result
				// is handled under ChatRequestCode.MAP; with an address set it clears the stored
				// location and restores the placeholder label.
				if (DataUtil.isEmpty(addressName))
					startActivityForResult(new Intent(getActivity(), LocatingMapActivity.class), ChatRequestCode.MAP.ordinal());
				else {
					lng = 0;
					lat = 0;
					addressName = "";
					locationTv.setText("所在位置");
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_publish_words, null);

		// initViews must run first, because initImages draws into imageGrid; initCommentViews then
		// hides the bottom area.
		initViews();
		initImages();
		this.initCommentViews();
		return rootView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
