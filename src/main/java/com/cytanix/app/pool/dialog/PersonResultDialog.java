/*
 * Shows the result of catching a person. It displays the weight and loads that person's icon and
 * name by id. Close reports 0 and confirm reports 1 under key 662 to the ResultHandler, then each
 * dismisses. A non-zero paper id fires a harvest request, and its PaperCallback later reveals a
 * paper row. Tapping that row opens the paper for this person and paper without dismissing the
 * dialog.
 */
package com.cytanix.app.pool.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼塘捞到人的结果面板，显示用户头像
 * 
 */
public class PersonResultDialog extends CytanixDialog implements View.OnClickListener {
	/** 用户名称 */
	private TextView nameText;
	/** 重量 */
	private TextView weightText;
	/** 用户头像 */
	private ImageView fishImage;

	/**
	 * Kept, with paperId, for onClick, which passes both ids to MallUrls.openPaper when the paper
	 * row is tapped.
	 */
	private long personId;

	private long paperId;

	private ResultHandler listener;
	
	public PersonResultDialog(CytanixActivity context, long personId, int weight, long paperId) {
		super(context, R.style.NetDialogStyle);
		
		this.setContentView(R.layout.dialog_pool_result_person);
		this.paperId = paperId;
		this.personId = personId;

		this.findViewById(R.id.close_iv).setOnClickListener(this);
		this.findViewById(R.id.sure_tv).setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.name_tv);
		weightText = (TextView) findViewById(R.id.weight_tv);
		fishImage = (ImageView) findViewById(R.id.fish_iv);

		weightText.setText(weight + "g");
		CytanixApp.getInfoLoader().setIcon(fishImage, personId, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(nameText, personId, 1.0F);
		
		// Only the button label depends on the type: add-friend when getType gives 0, plain
		// confirm otherwise. The code sent on click is 1 either way.
		if (CodeUtil.getType(personId) == 0) {
			((TextView) findViewById(R.id.sure_tv)).setText(R.string.pool_result_addfriend);
		} else {
			((TextView) findViewById(R.id.sure_tv)).setText(R.string.pool_result_sure);
		}

		// A zero paper id skips the request, so PaperCallback never runs and the paper row keeps
		// its layout state.
		if (paperId != 0) {
			FishNetApi loader = new FishNetApi();
			// The callback holds this dialog and fills its paper views when the reply arrives.
			loader.submitHarvestRequest(personId, paperId, new PaperCallback(this));
		}
	}

	public void setListener(ResultHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_iv:
			if (listener != null) {
				CytanixMap sendArgs = new CytanixMap();
				sendArgs.put(662, 0L);
				listener.handle(sendArgs);
			}
			this.dismiss();
			break;
		case R.id.sure_tv:
			if (listener != null) {
				CytanixMap sendArgs = new CytanixMap();
				sendArgs.put(662, 1L);
				listener.handle(sendArgs);
			}
			this.dismiss();
			break;
		case R.id.paper_llyt:
			MallUrls.openPaper(getContext(), personId, paperId);
			break;
		default:
			break;
		}
	}


}
