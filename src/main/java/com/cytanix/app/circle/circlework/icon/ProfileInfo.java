/*
 * Serializable department profile whose parse method copies strings and longs from a CytanixMap
 * under fixed numeric keys and returns this.
 */
package com.cytanix.app.circle.circlework.icon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.Serializable;

public class ProfileInfo implements Serializable{

	private static final long serialVersionUID = -2954238112423331779L;

	public long code;
	
	public long key;/*部门代码*/
	
	public String title;/*部门名称*/

	public long amount;

	public String note;/*部门作用*/

	public String address;

	public String phone;

	public String remark;

	public String detail;

	public String extraInfo;

	public long start;

	public long end;

	public ProfileInfo parse(CytanixMap map) {
		// parse never assigns code, so code keeps whatever value the caller set before.
		key = map.getLong(5);
		title = map.getString(4);
		amount = map.getLong(59);
		note = map.getString(278);
		address = map.getString(13);
		phone = map.getString(695);
		remark = map.getString(10);
		detail = map.getString(664);
		extraInfo = map.getString(266);
		start = map.getLong(177);
		end = map.getLong(178);
		return this;
	}
}
