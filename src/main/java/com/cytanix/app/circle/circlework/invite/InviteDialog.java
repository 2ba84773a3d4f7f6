/*
 * Shows a confirm dialog with a title name, and with the entity's icon and name. On confirm it
 * builds a nested CytanixMap that the engine loader submits as InsMsg.MSG_SET_LETTER, with
 * InviteCallback receiving the reply. The codes are visible to the package so the confirm listener
 * can check them. showFor replaces the title code and its label before showing, so one instance
 * can be reused for many targets.
 */
package com.cytanix.app.circle.circlework.invite;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

public class InviteDialog extends CytanixDialog {

	/**
	 * Both codes are read by InviteConfirmClickListener, and a zero in either one stops the send.
	 */
	long titleCode;
	long entityCode;
	
	private TextView titleView;
	private ImageView iconView;
	private TextView nameView;

	public InviteDialog(Context context, int theme, long titleCode, long entityCode) {
		super(context, theme);
		this.titleCode = titleCode;
		this.entityCode = entityCode;
		// The layout must be set before initViews, because that method finds every view by id.
		setContentView(R.layout.dialog_work_invite);
		initViews();
	}

	public InviteDialog(Context context, long titleCode, long entityCode) {
		this(context, R.style.BaseDialogStyle, titleCode, entityCode);
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.work_invite_title_tv);
		((TextView) findViewById(R.id.tv_about)).setText("信息");
		// The name is bound at construction time; showFor rebinds it.
		CytanixApp.getInfoLoader().setName(titleView, titleCode, 0f);
		
		iconView = (ImageView) findViewById(R.id.work_invite_entity_iv);
		CytanixApp.getInfoLoader().setIcon(iconView, entityCode);
		
		nameView = (TextView) findViewById(R.id.work_invite_entity_tv);
		CytanixApp.getInfoLoader().setName(nameView, entityCode, 0f);

		findViewById(R.id.dialog_confirm_btn).setOnClickListener(new InviteConfirmClickListener(this));
		findViewById(R.id.dialog_cancel_btn).setOnClickListener(new InviteCancelClickListener(this));
	}

	public void showFor(long titleCode) {
		this.titleCode = titleCode;
		CytanixApp.getInfoLoader().setName(titleView, titleCode, 0f);
		show();
	}

	/**
	 * The contact map is built on its own and then nested under key -30456 of the outer request
	 * map.
	 */
	public void submitInvite(long entity, long titleCode, long target, String name, String label) {
		CytanixMap inviteMap = new CytanixMap();
		inviteMap.put(290, entity);
		inviteMap.put(-30446, titleCode);
		inviteMap.put(-30445, 38L);

		CytanixMap contact = new CytanixMap();
		contact.put(48, target);
		contact.put(658, name);
		contact.put(1295, 1L);
		
		// The label key is added only when DataUtil.isNotEmpty accepts the label; name is always
		// put, even when it is empty.
		if (DataUtil.isNotEmpty(label)) {
			contact.put(718, label);
		}
		inviteMap.put(-30456, contact);

		// InviteCallback gets this dialog, but it reacts only to failure codes.
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, inviteMap, new InviteCallback(this));
	}
}
