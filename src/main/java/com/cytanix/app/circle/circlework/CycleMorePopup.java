/*
 * Shows a popup of action buttons for one RankEntry, and init decides which buttons are visible
 * from the entry's type, its creator and the issuer's songyuFlag. All buttons share one
 * MenuClickListener bound to this popup, and a touch on the popup's background closes it through
 * PopupTouchListener. Visibility is worked out only during construction, so setCycle replaces the
 * entry without changing which buttons appear.
 */
package com.cytanix.app.circle.circlework;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.FishCanonDialog;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CycleMorePopup extends PopupWindow {

	Context context;

	private LinearLayout rootLayout;
	
	private ImageButton praiseButton;
	private ImageButton commentButton;
	private ImageButton editButton;
	private ImageButton deleteButton;
	private ImageButton felicityButton;
	private ImageButton songyuButton;

	WorkItemClickListener popupListener;
	RankEntry cycle;

	FishCanonDialog chatEntity;

	
	public CycleMorePopup(Context context, RankEntry cycle) {
		super(context);
		// Must be assigned before init runs, because init reads cycle.type and cycle.createCode.
		this.cycle = cycle;
		this.init(context);
	}


	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * init registers it on the buttons.
	 */
	public View.OnClickListener clickListener = new MenuClickListener(this);
	
	/**
	 * 初始化
	 * 
	 * @param context
	 */
	private void init(Context context) {
		this.context = context;

		LayoutInflater inflater = LayoutInflater.from(context);
		rootLayout = (LinearLayout) inflater.inflate(R.layout.popupwindow_showmore_cycle, null);

		songyuButton = (ImageButton) rootLayout.findViewById(R.id.cycle_songyu_btn);
		songyuButton.setVisibility(View.GONE);

		praiseButton = (ImageButton) rootLayout.findViewById(R.id.cycle_praise_ibtn);

		// Types 0 and 1 show praise and offer songyu only to non-creators when songyuFlag is 1,
		// and for these types the context must be a CytanixActivity to read the account code; any
		// other type hides praise and offers songyu on the flag alone.
		if(cycle.type == 0 || cycle.type == 1){
			praiseButton.setVisibility(View.VISIBLE);
			//非本人
			if(cycle.createCode != ((CytanixActivity)context).mApplication.getAccountCode()){
				//权限
				if(CytanixApp.getInstance().getEntityIssuer().songyuFlag == 1){
					songyuButton.setVisibility(View.VISIBLE);
				}
			}else{
				songyuButton.setVisibility(View.GONE);
			}
		}else{
			//权限
			if(CytanixApp.getInstance().getEntityIssuer().songyuFlag == 1){
				songyuButton.setVisibility(View.VISIBLE);
			}
			praiseButton.setVisibility(View.GONE);
		}

		commentButton = (ImageButton) rootLayout.findViewById(R.id.cycle_comment_ibtn);
		editButton = (ImageButton) rootLayout.findViewById(R.id.cycle_edit_ibtn);
		// Edit, delete and felicity start hidden and nothing in this class shows them again,
		// though they still get the shared listener below.
		editButton.setVisibility(View.GONE);
		deleteButton = (ImageButton) rootLayout.findViewById(R.id.cycle_delete_ibtn);
		deleteButton.setVisibility(View.GONE);
		felicityButton = (ImageButton) rootLayout.findViewById(R.id.cycle_felicity_ibtn);
		felicityButton.setVisibility(View.GONE);
		
		songyuButton.setOnClickListener(clickListener);
		praiseButton.setOnClickListener(clickListener);
		commentButton.setOnClickListener(clickListener);
		editButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		felicityButton.setOnClickListener(clickListener);
		
		this.setContentView(rootLayout);
		this.setFocusable(true);
		this.setAnimationStyle(android.R.style.Animation_Dialog);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(false);
		// Touches on the content view that no button consumes dismiss the popup.
		this.getContentView().setOnTouchListener(new PopupTouchListener(this));
	}

	public void setCycle(RankEntry cycle) {
		this.cycle = cycle;
	}


	public void setPopupListener(WorkItemClickListener popupListener) {
		this.popupListener = popupListener;
	}

}
