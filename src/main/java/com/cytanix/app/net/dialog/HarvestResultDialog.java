/*
 * Dialog that reports the result of hauling in a net. The constructor inflates the layout, wires
 * the close button and turns the order's coordinates into an address shown in locationText.
 * showHarvest(count) then fills in the count, picture and message. setDetailClickListener lets the
 * caller react to the detail link.
 */
package com.cytanix.app.net.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.base.BaseActivity;

import com.amap.api.maps.model.LatLng;
import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.FishNetHelper;
import com.cytanix.app.net.cache.PushAddressCache;
import com.cytanix.heshan.jingwu.app.R;

import java.math.BigDecimal;

public class HarvestResultDialog extends CytanixDialog implements View.OnClickListener {

	private BaseActivity activity;
	private TextView harvestText;
	private TextView locationText;
	private TextView countText;
	private ImageView harvestImage;
	private TextView detailText;

	public HarvestResultDialog(BaseActivity activity, NetOrderInfo order) {
		super(activity, R.style.NetDialogStyle);
		setContentView(R.layout.dialog_fishnet_harvest_result);
		this.activity = activity;
		initViews(order);
	}

	private void initViews(NetOrderInfo order) {
		harvestImage = (ImageView) findViewById(R.id.harvest_iv);
		// Starts with the count-0 picture until showHarvest supplies the real count.
		harvestImage.setImageResource(FishNetHelper.getHarvestResultBackground(0));
		detailText = (TextView) findViewById(R.id.detail_tv);
		findViewById(R.id.close_iv).setOnClickListener(this);
		countText = (TextView) findViewById(R.id.count_tv);
		harvestText = (TextView) findViewById(R.id.harvest_tv);
		locationText = (TextView) findViewById(R.id.location_tv);
		// Coordinates are stored as integers scaled by 10^6, so landCode 22512345 becomes latitude
		// 22.512345.
		BigDecimal lat = new BigDecimal(order.landCode / Math.pow(10, 6));
		BigDecimal lot = new BigDecimal(order.entityCode / Math.pow(10, 6));
		// Rounding half-up to 6 decimals removes the binary noise left by the double division
		// before the LatLng is built.
		LatLng point = new LatLng(lat.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue(),
				lot.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue());
		PushAddressCache.getInstance().showAddress(locationText, point);
	}

	public void showHarvest(int count) {
		countText.setText("打捞到" + count + "件宝贝");
		harvestImage.setImageResource(FishNetHelper.getHarvestResultBackground(count));
		harvestText.setText(FishNetHelper.getHarvestMessage(count));
		// Nothing in this class makes the detail text visible again, so it stays hidden once a
		// zero count is shown.
		if (count == 0) {// 打捞到0件时隐藏详情
			detailText.setVisibility(View.GONE);
		}
	}

	public void setDetailClickListener(View.OnClickListener listener) {
		detailText.setOnClickListener(listener);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.close_iv) {
			dismiss();
		}
	}
}
