/*
 * Screen for adding a tag to an image: it shows the user's avatar, name and seal icons, the
 * DragTagImageView shows the picture, and text typed into messageInput becomes a draggable bubble
 * through TagTextWatcher. onCreate must run bindViews before bindListeners and initData, since
 * both use the fields bindViews fills. The face button opens a lazily built FacePanel whose picks
 * are appended to the input, and touching the input hides the panel again.
 */
package com.cytanix.app.swipe.addtag;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

public class SwipeAddTagActivity extends CytanixActivity implements FaceListener{

	private TextView titleView;
	private ImageView backButton;
	 
	DragTagImageView tagImage;
	
	
	private ImageView userIcon;
	private TextView userNameText;
	private TextView dateText;
	public ImageView[] yuzhangIcons;
	
	private ImageView faceButton;
	EditText messageInput;
	private ImageView sendButton;
	
	private LinearLayout faceLayout;
	private FacePanel facePanel;
	
	//当前用户的账号
	private long accountCode;

	/**
	 * Maps seal codes 1 to 8 to yellow icons when visiblity is true and grey ones otherwise; the
	 * long is cast to int first, and any other code returns 0, which showSeals treats as no icon.
	 */
	private int getIconRes(long e,boolean visiblity) {
		if(visiblity){
			switch((int)e){
			case 1://海螺
				return R.drawable.ic_friend_main_conch_yellow;
			case 2://贝壳
				return R.drawable.ic_friend_main_shell_yellow;
			case 3://海星
				return R.drawable.ic_friend_main_starfish_yellow;
			case 4://月灵
				return R.drawable.ic_friend_main_month_yellow;
			case 5://荧日
				return R.drawable.ic_friend_main_sun_yellow;
			case 6://星辉
				return R.drawable.ic_friend_main_star_yellow;
			case 7://星云
				return R.drawable.ic_friend_main_galaxy_yellow;
			case 8://宇迪
				return R.drawable.ic_friend_main_yudi_yellow;
			}
		}else{
			switch((int)e){
			case 1://海螺
				return R.drawable.ic_friend_main_conch_grey;
			case 2://贝壳
				return R.drawable.ic_friend_main_shell_grey;
			case 3://海星
				return R.drawable.ic_friend_main_starfish_grey;
			case 4://月灵
				return R.drawable.ic_friend_main_month_grey;
			case 5://荧日
				return R.drawable.ic_friend_main_sun_grey;
			case 6://星辉
				return R.drawable.ic_friend_main_star_grey;
			case 7://星云
				return R.drawable.ic_friend_main_galaxy_grey;
			case 8://宇迪
				return R.drawable.ic_friend_main_yudi_grey;
			}
		}
		return 0;
	}
	
	/**
	 * The panel and its container are set up only on the first call, which is also the only place
	 * faceLayout is made visible; later calls just select the label on the existing panel.
	 */
	private void showFace(String label) {
		if(facePanel == null){
			faceLayout.setVisibility(View.VISIBLE);
			facePanel = new FacePanel(this);
			facePanel.setContext(this);
			facePanel.setContainer(faceLayout);
		}
		facePanel.selectLabel(label);
	}
	
	private void bindViews(){
		
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		backButton = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		titleView.setText("添加标签");
		//添加标签的部分
		tagImage = (DragTagImageView) findViewById(R.id.swipe_add_tag_iv);
		ViewGroup.LayoutParams params = tagImage.getLayoutParams();
		// Height is set to the screen width in pixels, so with a full-width image view the tag
		// area is square.
		params.height = DeviceUtil.getScreenWidth();
		tagImage.setLayoutParams(params);

		userIcon = (ImageView) findViewById(R.id.swipe_add_tag_info_usericon_iv);
		userNameText = (TextView) findViewById(R.id.swipe_add_tag_info_username_tv);
		dateText = (TextView) findViewById(R.id.swipe_add_tag_info_date_tv);
		yuzhangIcons = new ImageView[8];
		yuzhangIcons[0] = (ImageView) findViewById(R.id.swipe_add_tag_info_yuzhang0_iv);
		yuzhangIcons[1] = (ImageView) findViewById(R.id.swipe_add_tag_info_yuzhang1_iv);
		yuzhangIcons[2] = (ImageView) findViewById(R.id.swipe_add_tag_info_yuzhang2_iv);
		yuzhangIcons[3] = (ImageView) findViewById(R.id.swipe_add_tag_info_yuzhang3_iv);
		yuzhangIcons[4] = (ImageView) findViewById(R.id.swipe_add_tag_info_yuzhang4_iv);
		yuzhangIcons[5] = (ImageView) findViewById(R.id.swipe_add_tag_info_yuzhang5_iv);
		yuzhangIcons[6] = (ImageView) findViewById(R.id.swipe_add_tag_info_yuzhang6_iv);
		yuzhangIcons[7] = (ImageView) findViewById(R.id.swipe_add_tag_info_yuzhang7_iv);
		
		faceButton = (ImageView) findViewById(R.id.swipe_add_tag_edit_face_iv);
		messageInput = (EditText) findViewById(R.id.swipe_add_tag_edit_msg_et);
		sendButton = (ImageView) findViewById(R.id.swipe_add_tag_edit_send_iv);
		
		faceLayout = (LinearLayout) findViewById(R.id.swipe_add_tag_face_llyt);
		// The face area starts hidden and appears when showFace first runs.
		faceLayout.setVisibility(View.GONE);
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		// The touch listener hides the face panel, and the watcher forwards every edit to the tag
		// image.
		messageInput.setOnTouchListener(new HideFacePanelTouchListener(this));
		messageInput.addTextChangedListener(new TagTextWatcher(this));
	}

	private void initData(){
		// accountCode is the app's current account and drives the seal, avatar and name loads
		// below.
		accountCode = CytanixApp.getInstance().getAccountCode();
		showSeals(yuzhangIcons, accountCode);
		CytanixApp.getInfoLoader().setIcon(userIcon, accountCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(userNameText, accountCode, 1.0f);
		dateText.setText("12:12");
		tagImage.setImageResource(R.drawable.ic_swipe_image_loading);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swipe_add_tag);
		
		bindViews();
		bindListeners();
		
		initData();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		case R.id.swipe_add_tag_edit_face_iv:
			showHiddenSoftInput(false);
			showFace("face_cycle");
			break;
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.swipe_add_tag_edit_send_iv:
		default:
			break;
		}
	}
	
	public void hideFacePanel(){
		faceLayout.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		return false;
	}

	@Override
	public boolean onIconPressed(PageIcon pageIcon, int[] locationPairs) {
		
		return false;
	}

	@Override
	public void onLabelClick(View v, String label) {
		
	}
	
	@Override
	public void onLabelLongClick(View v, String label) {
		
	}

	@Override
	public void onBeanSelected(LableBean lableBean, List<PageIcon> pageIconList,PageIcon pageIcon) {
		// Appending changes the input's text, so TagTextWatcher then updates the pending bubble as
		// well.
		FacePanel.appendFace(pageIcon, messageInput);
	}
	
	/**
	 * 显示印章
	 */
	protected void showSeals(ImageView[] imageViews, long entityCode){
		// Nothing is shown unless the entity issuer's m is non-zero. sealArray[0] is skipped: seal
		// byte i+1 goes to imageViews[i], so with a 4-byte array only views 0 to 2 are considered
		// and the rest are left as they are. Grey icons are used, and a code with no icon leaves
		// its view untouched.
		if (CytanixApp.getInstance().getEntityIssuer().m != 0) {
			byte[] sealArray = CytanixApp.getInfoLoader().getCytanixString(entityCode).sealArray;
			if (sealArray!=null&&sealArray.length>0) {
				for (int i = 0; i < imageViews.length; i++) {
					if (i < sealArray.length-1) {
						int resId = getIconRes(sealArray[i+1],false);
						if (resId != 0) {
							CytanixApp.getInfoLoader().setImageView(imageViews[i], resId);
							imageViews[i].setVisibility(View.VISIBLE);
						}
					} 
				}
			}
		}
	}
}
