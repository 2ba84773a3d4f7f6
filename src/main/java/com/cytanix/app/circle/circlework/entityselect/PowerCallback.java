/*
 * Handles the reply to a manage-power query for one entity. A failed code or missing data only
 * shows a toast, and a power value of 0 shows a toast refusing entry. Any other value opens the
 * circle work page for that entity.
 */
package com.cytanix.app.circle.circlework.entityselect;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.CircleWorkTimeUtil;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.mall.MallUrls;

//取管理页面里的权限；
class PowerCallback extends EngineCallback {

	final ManagerEntitySelect select;
	final TypeInfo entity;

	PowerCallback(ManagerEntitySelect select, TypeInfo entity) {
		this.select = select;
		this.entity = entity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap datas) {
		if (code == 0) {
			// 成功；
			if (null != datas) {
				int type = (int) datas.getLong(640);

				if (type == 0) {
					ToastUtil.toast("没有管理权限，不可进入", code);
				} else {
					// The non-zero power value is converted to a time type before the page opens.
					int timeType = CircleWorkTimeUtil.toTimeType(type);
					MallUrls.openCircleWork(select.mActivity, timeType, entity.code);
				}
				
			} else {
				ToastUtil.toast("获取权限数据为空");
			}
		} else {
			ToastUtil.toast("获取权限失败", code);
		}
	}
}
