/*
 * Fills a greeting message from a keyed map. The top level gives the record code, the derived
 * millisecond time and the sender. The group under key 650 gives mode, state, gift, text, serial,
 * flag, amount and level.
 */
package com.cytanix.app.swipe.a;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 刷卡对话详细 */
public class SwipeCallDetail extends SwipeCallMsg {

	private static final long serialVersionUID = 1102999024386536539L;

	public int mode;
	
	public int level;
	
	@Override
	public void load(CytanixMap map) {
		recordCode = map.getLong(-32750); //记录纸的唯一健
		//记录纸code低32位为秒，高位含微秒，换算为毫秒
		time = ((recordCode & 0xffffffffL) * 1000L * 1000L + (recordCode >> 32 & 0xfffffL)) / 1000L;
		senderCode = map.getLong(-32758); //发送人的用户账号
		
		CytanixMap groupValue = map.getCytanixMap(650);
		long fishCode = groupValue.getLong(706);
		mode = (int) groupValue.getLong(778);
		handleState = (int) groupValue.getLong(52);
		// A zero code leaves peerCode at its default of 0 and skips the conversion.
		if(fishCode != 0){
			peerCode = CodeUtil.getRealFishCode(fishCode);
		}
		
		message = groupValue.getString(658);
		
		serial = groupValue.getLong(-31722);
		flag = (int) groupValue.getLong(779);
		amount = (int) groupValue.getLong(710);
		
		level = (int) groupValue.getLong(268);
		
	}
	
	
	
}
