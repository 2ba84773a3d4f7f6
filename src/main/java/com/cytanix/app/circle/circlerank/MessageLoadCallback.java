/*
 * Decodes the list reply into RankRecord objects and replaces the adapter's messages with them.
 * Each entry's nested map under key 651 is read with a reply structure chosen by the type under
 * key 777. That fills the codes, times and display name. The outer map's key 662 then gives the
 * content kind, which sets the payload, level or text that MessageAdapter.getView renders.
 */
package com.cytanix.app.circle.circlerank;

import android.text.TextUtils;

import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.logic.request.MessageReply;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankRecord;

import java.util.ArrayList;

class MessageLoadCallback extends EngineCallback {
	
	final MessageAdapter adapter;

	MessageLoadCallback(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void callbackProcess(int nStatusWord, CytanixMap out) {
		DebugUtil.printd("MessageAdapter", "deleteMsg, statusWord:" + Integer.toHexString(nStatusWord) + ", resultMap:" + out);
		
		// On a non-zero status or a null map, nothing changes and the previous list stays on
		// screen. On success the list is cleared first, so an empty reply empties it.
		if(nStatusWord == 0 && out != null){
			adapter.messages.clear();
			ArrayList<CytanixMap> list = out.getList_CytanixMap(651);
			if(list != null && list.size() > 0){
				for(CytanixMap map : list){
					long m_type = map.getLong(777);
					RankRecord message = new RankRecord();
					// Types 2 and 3 share the detail structure and type 4 uses the reply
					// structure. Any other type leaves the record's fields at their defaults, but
					// it is still added below.
					switch ((int)m_type) {
					case 3:
					case 2:
						map.addStructMap(651, MessageDetailReply.class);
						CytanixMap messageMap = map.getCytanixMap(651);
						message.mainCode = messageMap.getLong(691);
						message.sendId = messageMap.getLong(-32750);
						message.createCode = messageMap.getLong(290);
						message.rankCode = messageMap.getLong(-32758);
						message.groupCode = messageMap.getLong(124);
						// Packs the low 32 bits of mainCode times one million plus the next 20
						// bits. For example, mainCode (5L << 32) | 2 gives 2 * 1000000 + 5 =
						// 2000005.
						message.timeValue = (message.mainCode & 0xffffffffL)*1000*1000 + ((message.mainCode >> 32) & 0xfffff);
						message.rawTime = messageMap.getLong(-31740);
                        // A non-zero groupCode prefixes the text with a reply marker and the name
                        // looked up for groupCode.
                        if(message.groupCode != 0){
                        	message.name = "回复了" +  CytanixApp.getInfoLoader().getName(message.groupCode) + ":" + messageMap.getString(-32764);
						}else{
							message.name = messageMap.getString(-32764);
						}
                        // When these two fields equal 16 and 32 and a nested weight map exists,
                        // the name is replaced by a gift sentence built from the weight and the
                        // fish name. An empty fish name falls back to the name looked up for the
                        // fish code. If that is empty too, a fixed generic word is used.
                        if(messageMap.getLong(-30446) == 16L && messageMap.getLong(-30445) == 32){
							CytanixMap content = messageMap.getCytanixMap(650);
		        			if(content!=null){
		        				CytanixMap weightMap = content.getCytanixMap(772);
		        				if(weightMap != null){
		        					int weight = (int) weightMap.getLong(710);
		        					long fishKind = CodeUtil.getRealFishCode(weightMap.getLong(706));
		        					String fishName = weightMap.getString(256);
		        					if(DataUtil.isEmpty(fishName)){
		        						fishName = CytanixApp.getInfoLoader().getName(fishKind).toString();
		        					}
		        					
		        					if(!TextUtils.isEmpty(fishName)){
		        						message.name = "送了" + CytanixApp.getInfoLoader().getName(message.groupCode) + "一条" + weight + "克的" + fishName;
		        					}else{
		        						message.name = "送了" + CytanixApp.getInfoLoader().getName(message.groupCode) + "一条" + weight + "克的鱼";
		        					}
		        				}
		        			}
						}
						break;
					case 4:
						map.addStructMap(651, MessageReply.class);
						CytanixMap replyMap = map.getCytanixMap(651);
						message.mainCode = replyMap.getLong(-32757);
						message.sendId = replyMap.getLong(48);
						message.createCode = replyMap.getLong(290);
						message.rankCode = replyMap.getLong(-32758);
						message.type = (int)replyMap.getLong(669);
						message.state = (int)replyMap.getLong(662);
						// Only states 0 and 1 set a count text from type; for other states name
						// stays unset.
						if(message.state == 0){
							message.name = "(点赞" + message.type + "次)";
						}
						if(message.state == 1){
							message.name = "(抚摸" + message.type + "次)";
						}
						message.timeValue = (message.mainCode & 0xffffffffL)*1000*1000 + ((message.mainCode >> 32) & 0xfffff);
						message.rawTime = replyMap.getLong(-31740);
						break;
						
					default:
						break;
					}
					// Kind is read from the outer entry map, not from the nested structure, so it
					// is set for every type, including unrecognised ones.
					int kind = (int) map.getLong(662);
					message.kind = kind;
					if(kind == 1){
						ArrayList<CytanixMap> elements = map.getList_CytanixMap(-31736);
						if(elements != null && elements.size() > 0){
				        	// Only the first element's byte array is kept; a null array leaves
				        	// payload null, and getView then shows no content.
				        	byte[] payload = elements.get(0).getByteArray(-31736);
				        	if(payload != null){
				        		message.payload = payload;
				        	}
				        }
					}else if(kind == 2){
						message.level = (int) map.getLong(25);
					}else if(kind == 3){
						message.text = map.getString(-32764);
					}else if(kind == 4){
						message.text = "[链接]\n" + map.getString(-32764);
					}
					adapter.messages.add(message);
				}
			}
			// Runs on every successful reply, even an empty one, so the cleared list is redrawn.
			adapter.notifyDataSetChanged();
		}
	}

}
