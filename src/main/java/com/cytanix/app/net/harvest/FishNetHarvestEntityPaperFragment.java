/*
 * Shows one harvested paper entry. onCreateView inflates the layout, then bindViews wires the
 * widgets and sets the harvest button from stock, then bindHarvest derives entityCode from
 * harvest.userCode according to level. It then fires requests whose callbacks fill the views.
 * Level 1 loads paper info and owner status; level 4 shows the group line with a badge chosen by
 * status and an address built from coordinates. Every level then loads a session and sets the head
 * icon and name for entityCode.
 */
package com.cytanix.app.net.harvest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.amap.api.maps.model.LatLng;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.PushAddressCache;
import com.cytanix.app.net.dialog.SignatureDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.math.BigDecimal;

/**
 * 收获智能纸
 */
public class FishNetHarvestEntityPaperFragment extends FishNetHarvestBaseFragment {

	private ImageView headView;
	private TextView nameView;
	private ImageView sexView;
	private TextView groupView;
	private TextView weightView;
	ImageView paperView;
	TextView paperText;
	Button leftButton;
	TextView layoutView;
	Button rightButton;
	TextView enableView;
	private SignatureDialog paperRequest;
	TextView codeView;
	private FishNetApi session;
	/**
	 * Derived in bindHarvest; for levels other than 1 and 4 it stays 0, and that 0 is still used
	 * for the session request, icon and name.
	 */
	long entityCode;

	/**
	 * The result is delivered to PaperIssuerCallback, which holds this fragment.
	 */
	private void loadPaperInfo(long entityId) {
		CytanixMap paramsMap = new CytanixMap();
		paramsMap.put(48, entityId);
		paramsMap.put(-30432, 3L);

		CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_ANYFISHCODE, 
				paramsMap, new PaperIssuerCallback(this));
	}

	/**
	 * Builds a new FishNetApi on every call and sends entityCode together with the harvest's
	 * userCode.
	 */
	private void loadSession() {
		session = new FishNetApi();
		session.submitHarvestRequest(entityCode, harvest.userCode, 
				new EntityInfoCallback(this));
	}

	private void bindHarvest(View ivew) {
		if(harvest.level == 1) {
			// Level 1 derives entityCode from userCode with type 0 and level 4 with type 2; both
			// values pass through resetSubNumber.
			entityCode = CodeUtil.resetSubNumber(CodeUtil.setType(harvest.userCode, 0));
			loadPaperInfo(entityCode);
			loadOwnerInfo();
		} else if(harvest.level == 4) {
			entityCode = CodeUtil.resetSubNumber(CodeUtil.setType(harvest.userCode, 2));
			ivew.findViewById(R.id.title1_tv).setVisibility(View.VISIBLE);
			groupView.setVisibility(View.VISIBLE);
			// Status 0 shows the gold badge and status 1 the silver one; any other status keeps
			// the layout's default image.
			if(harvest.status == 0) {
				sexView.setImageResource(R.drawable.iv_fishnet_golen);
			} else if(harvest.status == 1) {
				sexView.setImageResource(R.drawable.iv_fishnet_silver);
			}
			
			// orderCode is read as latitude and harvest.entityCode (not this.entityCode) as
			// longitude, both scaled by 10^6; for example 23123456 / 10^6 gives 23.123456 after
			// rounding half up to 6 decimals.
			LatLng latLng = new LatLng(
					new BigDecimal(harvest.orderCode / Math.pow(10, 6)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue(),
					new BigDecimal(harvest.entityCode / Math.pow(10, 6)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue());
			PushAddressCache.getInstance().showAddress(groupView, latLng);
		}
		// Runs for every level, after entityCode has been set or left at 0.
		loadSession();

		CytanixApp.getInfoLoader().setIcon(headView, entityCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(nameView, entityCode, 1.0F);
	}

	/**
	 * Called only for level 1, after entityCode is assigned, because it reads that field.
	 */
	private void loadOwnerInfo() {
		CytanixMap paramsMap = new CytanixMap();
		paramsMap.put(-30432, 3L);
		paramsMap.put(1536, entityCode);

		CytanixApp.getEngineLoader().submit(0, InsFriend.FRIEND_IS_FRIEND, 
				paramsMap, new PaperVisibilityCallback(this));
	}

	private void bindViews(View v) {
		headView = (ImageView) v.findViewById(R.id.head_iv);
		nameView = (TextView) v.findViewById(R.id.name_tv);
		weightView = (TextView) v.findViewById(R.id.weight_tv);
		codeView = (TextView) v.findViewById(R.id.baiyucode_tv);
		groupView = (TextView) v.findViewById(R.id.group_tv);
		sexView = (ImageView) v.findViewById(R.id.sex_iv);
		paperView = (ImageView) v.findViewById(R.id.paper_iv);
		paperText = (TextView) v.findViewById(R.id.paper_tv);
		paperView.setOnClickListener(this);
		enableView = (TextView) v.findViewById(R.id.paper_enable_tv);
		weightView.setText(harvest.grade + "g");
		leftButton = (Button) v.findViewById(R.id.leftbtn_tv);
		// Stock 0 enables the orange harvest button; stock 1 or more greys it out with no
		// listener; a negative stock leaves the layout's default state.
		if(harvest.stock == 0) {
			leftButton.setBackgroundResource(R.drawable.btn_fishnet_orange);
			leftButton.setEnabled(true);
			leftButton.setOnClickListener(this);
		} else if(harvest.stock >= 1) {
			leftButton.setBackgroundResource(R.drawable.btn_fishnet_gray);
			leftButton.setEnabled(false);
		}
		layoutView = (TextView) v.findViewById(R.id.layout_tv);
		// Both start hidden; rightButton still gets its listener, so it works if it is made
		// visible later.
		layoutView.setVisibility(View.GONE);
		rightButton = (Button) v.findViewById(R.id.rightbtn_tv);
		rightButton.setOnClickListener(this);
		rightButton.setVisibility(View.GONE);
	}

	/**
	 * Sends the visitor code and the signature text to FRIEND_ASK; the reply goes to
	 * EntitySendVerifyCallback.
	 */
	public void sendPaperRequest(long visittorCode, String verify) {
		CytanixMap paramsMap = new CytanixMap();
		paramsMap.put(1536, visittorCode);
		paramsMap.put(718, verify);// 留言签名

		CytanixApp.getEngineLoader().submit(2, InsFriend.FRIEND_ASK, 
				paramsMap, new EntitySendVerifyCallback(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.leftbtn_tv) {// 收获
			// Harvests with the logged-in account code; the outcome goes to EntityExchanger.
			requestHarvest(accountInfo.getAccountCode(), new EntityExchanger(this));
		} else if (id == R.id.paper_iv) {
			// The paper is opened only when the harvest carries a non-zero userCode.
			if(harvest.userCode != 0) {
				MallUrls.openPaper(hostActivity, entityCode, harvest.userCode);
			}
		} else if (id == R.id.rightbtn_tv) {// 申请权限
			// The dialog reports back through a NameUpdateListener bound to this fragment.
			paperRequest = new SignatureDialog(hostActivity, new NameUpdateListener(this));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View root = inflater.inflate(R.layout.fragment_fishnet_harvest_paper, null);
		// bindViews must run before bindHarvest, which writes to groupView and sexView found
		// there.
		bindViews(root);
		bindHarvest(root);
		
		return root;
	}
}
