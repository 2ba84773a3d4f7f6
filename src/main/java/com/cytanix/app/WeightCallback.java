/*
 * Shows a weight from key 698 of the reply's key 651 map in MineFragment and stores the raw value
 * as weelCode; failures show a toast.
 */
package com.cytanix.app;

import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class WeightCallback extends EngineCallback {

	final MineFragment fragment;

	WeightCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int status, CytanixMap result) {
		if (0 == status || 65637 == status) {
			if (null != result) {
				CytanixMap amap = result.getCytanixMap(651);
				if (null != amap) {
					if (null == fragment.weightTv) {
						// Looked up once from rootView and cached on the fragment.
						fragment.weightTv = (TextView) fragment.rootView.findViewById(R.id.mine_main_weel_weight_tv);
					}

					fragment.weelCode = amap.getLong(698);
					// Integer division drops the remainder, so 2500 is shown as 2g.
					fragment.weightTv.setText(fragment.weelCode / 1000 + "g");
				}
			}
		} else {
			ToastUtil.toast("取个人账户失败", status);
		}
	}
}
