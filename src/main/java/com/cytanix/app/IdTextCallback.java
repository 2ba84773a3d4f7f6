/*
 * Fills MineFragment's id label from an engine reply. Status 0 or 65637 counts as success. The
 * text under key 3 is shown after the issuer label, and key 144 is stored as myCode.
 */
package com.cytanix.app;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class IdTextCallback extends EngineCallback {

	final MineFragment fragment;

	IdTextCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int status, CytanixMap result) {
		if (0 == status || 65637 == status) {
			if (null != result) {
				String idText = result.getString(3);
				if (DataUtil.isNotEmpty(idText)) {
					if (null == fragment.idTv) {
						// Looked up once from rootView and cached on the fragment for later
						// replies.
						fragment.idTv = (TextView) fragment.rootView.findViewById(R.id.mine_main_id_tv);
					}
					fragment.idTv.setVisibility(View.VISIBLE);
					fragment.idTv.setText(fragment.mEntityConfig.getEntityIssuer().label + ":" + idText);
				}

				// Stored whenever the result is non-null, even if the id text was empty.
				fragment.myCode = result.getLong(144);
			}
		} else {
			// The failure toast names the issuer label and passes the status along.
			ToastUtil.toast("获取" + fragment.mEntityConfig.getEntityIssuer().label + "失败", status);
		}
	}
}
