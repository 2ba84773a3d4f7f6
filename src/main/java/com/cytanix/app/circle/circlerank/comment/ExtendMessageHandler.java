/*
 * Copies the extension sub-map stored under key 650 of an incoming message into a RankEntry and,
 * for follow-up messages, into that entry and its RankItem. handleExtend handles a main entry. It
 * sets cycleValue and hook data, then for clazz 18 picks a type code from msgType and puts a typed
 * payload into the untyped extraA, extraB and extraC slots. handleActionExtend handles sub-items
 * and adds to those same slots, casting them to the list or Options shape that handleExtend left
 * there. Diary sub-items (msgType 34) therefore need the entry to have passed through handleExtend
 * with msgType 33 first. Both methods return without changes when the map or its 650 sub-map is
 * absent.
 */
package com.cytanix.app.circle.circlerank.comment;

import cn.cytanix.nemo.logic.request.CheckRowStruct;
import cn.cytanix.nemo.logic.request.DateTimeStruct;
import cn.cytanix.nemo.logic.request.LeaveMemberStruct;
import cn.cytanix.nemo.logic.request.LeaveRecordStruct;
import cn.cytanix.nemo.logic.request.TallyMemberStruct;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlework.icon.AttendanceInfo;
import com.cytanix.app.circle.circlework.icon.CheckInfo;
import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.app.circle.circlework.icon.LeaveRecord;
import com.cytanix.app.circle.circlework.icon.Options;
import com.cytanix.app.circle.circlework.icon.PairInfo;
import com.cytanix.app.circle.circlework.icon.RangeInfo;
import com.cytanix.app.circle.circlework.icon.Tally;

import java.util.ArrayList;

/**
 * Stateless helper: both methods are static and change only the RankEntry and RankItem passed in,
 * reading the signed-in account code from BaseApp.
 */
public class ExtendMessageHandler {
	/**
	 * 处理主项的扩展数据
	 */
	public static void handleExtend(int clazz, int msgType, RankEntry RankEntry, CytanixMap am) {
		if (am == null) {
			return;
		}
		CytanixMap cytanixMap = am.getCytanixMap(650);
		if (cytanixMap == null) {
			return;
		}
		// cycleValue is read from key -31731 only when cycle is already 2 on entry. clazz 18 sets
		// cycle to 2 later in this method, so on an entry that arrived with another cycle, the
		// branches that copy cycleValue (31, 37, 41) see its earlier value.
		if (RankEntry.cycle == 2) {
			RankEntry.cycleValue = cytanixMap.getLong(-31731);
		}
		// For priority 1 the entry becomes type 16 with a HookData in extraA, but the clazz switch
		// below may still overwrite type and extraA.
		if (RankEntry.priority == 1) {
			RankEntry.type = 16;
			HookData hookData = new HookData();
			hookData.state = (int) cytanixMap.getLong(698);
			long[] ids = cytanixMap.getLongArray(-31729);
			if (ids != null && ids.length > 0) {
				// Ids equal to the signed-in account are skipped. For example, ids {5, 9, 12} with
				// account 9 leave ids {5, 12}, so index becomes 2.
				for (int i = 0; i < ids.length; i++) {
						if (ids[i] != BaseApp.getApplication().getAccountCode()) {
							hookData.ids.add(ids[i]);
						}
				}
			} 
			if (hookData.ids != null) {
				hookData.index = hookData.ids.size();
			}
			hookData.accountCode = cytanixMap.getLong(778);
			RankEntry.extraA = hookData;
		}

		// clazz 15 only resets type to 0; any clazz other than 15 or 18 leaves the entry as set
		// above.
		switch (clazz) {
		case 15:
			RankEntry.type = 0;
			break;
		case 18:
			RankEntry.cycle = 2;
			
			DebugUtil.printe("HandleExtend", "handleOther clazz : " + clazz + " , msgType : " + msgType);
			switch (msgType) {
			// extraB accumulates one ClockInfo per message, while extraC keeps the first one
			// added, so later calls for the same entry append without replacing it.
			case 31:
				RankEntry.type = 17;
				if (RankEntry.extraB == null) {
					RankEntry.extraB = new ArrayList<ClockInfo>();
				}
				ClockInfo c = new ClockInfo();
				c.code = cytanixMap.getLong(661);
				// The owner code comes from the entry's score, whereas sub-items derive it from
				// the item's timeMillis.
				c.userCode = RankEntry.score;
				c.type = (int) cytanixMap.getLong(749);
				c.kind = (int) am.getLong(25);
				c.typeIndex = (int) cytanixMap.getLong(662);
				c.end = cytanixMap.getLong(178);
				c.start = cytanixMap.getLong(177);
				c.time = RankEntry.cycleValue;
				c.beginTime = cytanixMap.getLong(179);
				c.stopTime = cytanixMap.getLong(180);
				c.status = (int) cytanixMap.getLong(660);
				c.title = cytanixMap.getString(658);
				c.flag = (byte) am.getLong(-30453);
				c.deadline = am.getLong(290);
				c.limit = RankEntry.rawTime;
				c.mark = RankEntry.rawTime;
				
				c.total = am.getLong(691);
				c.mode = (byte) cytanixMap.getLong(2580);
				c.times = cytanixMap.getLong(55);
				c.offset = (int) cytanixMap.getLong(269);
				
				c.itemCount = (int) cytanixMap.getLong(701);
				
				((ArrayList<ClockInfo>) RankEntry.extraB).add(c);
				
				if (RankEntry.extraC == null) {
					RankEntry.extraC = c;
				}

				break;
			// extraA holds this DiaryInfo, extraB the running list, and extraC a new Options whose
			// counter for d.kind (minValue, maxValue or step for kinds 1, 2, 3) is bumped once.
			// Sub-item case 34 keeps incrementing the same counters, and any other kind leaves the
			// Options untouched.
			case 33:
				RankEntry.type = 18;
				
				DiaryInfo d = new DiaryInfo();

				d.publisherCode = cytanixMap.getLong(661);
				d.replyCount = (int) cytanixMap.getLong(2577);

				d.state = (byte) cytanixMap.getLong(662);
				d.serial = cytanixMap.getLong(-31731);
				d.sourceCode = RankEntry.rawTime;

				d.kind = (byte) cytanixMap.getLong(739);
				d.extra = RankEntry.createCode;
				if (RankEntry.extraB == null) {
					RankEntry.extraB = new ArrayList<DiaryInfo>();
				}
				((ArrayList<DiaryInfo>) RankEntry.extraB).add(d);
				RankEntry.extraA = d;
				
				Options o = new Options();
				switch (d.kind) {
				case 1:
					++o.minValue;
					break;
				case 2:
					++o.maxValue;
					break;
				case 3:
					++o.step;
					break;
				}
				RankEntry.extraC = o; 

				DebugUtil.print("HandleExtend", "日记主项param = " + d.kind);
				break;
			case 35:
				// mentions2 is replaced, so codes from any earlier check message for this entry are
				// dropped.
				RankEntry.mentions2 = new ArrayList<Long>();

				RankEntry.type = 19;
				cytanixMap.addStructMap(131, CheckRowStruct.class);
				ArrayList<CytanixMap> ams1 = cytanixMap.getList_CytanixMap(131);
				// An absent or empty row list leaves type 19 and the cleared mentions2, but extraA
				// untouched.
				if (ams1 == null || ams1.size() == 0) {
					break;
				}
				ArrayList<CheckInfo> checkItems = new ArrayList<CheckInfo>();
				CytanixMap am2 = null;
				CheckInfo item;
				// Null rows are skipped; each parsed CheckInfo's code is also recorded through
				// addMention.
				for (int i = 0; i < ams1.size(); i++) {
					am2 = ams1.get(i);
					if (am2 != null) {
						item = new CheckInfo();
						checkItems.add(item.parse(am2));

						RankEntry.addMention(item.code);
					}
				}
				RankEntry.extraA = checkItems;
				break;
			case 36:
				RankEntry.type = 20;

				PairInfo pi = new PairInfo();
				pi.title = cytanixMap.getString(658);
				pi.url = cytanixMap.getString(-32764);

				pi.endTime = cytanixMap.getLong(178);
				pi.startTime = cytanixMap.getLong(177);
				
				RankEntry.extraA = pi;
				
				break;
			// time and date are multiplied by 1000 before formatting, so both are taken as
			// seconds; remark joins the two formatted values with a dash.
			case 37:
				RankEntry.type = 22;
				
				AttendanceInfo add = new AttendanceInfo();
				add.time = cytanixMap.getLong(700);
				add.date = cytanixMap.getLong(701);
				add.remark = DateUtil.getStrDateHm(add.time * 1000)  + "-" + DateUtil.getStrDateHm(add.date * 1000);
				add.state = (byte) cytanixMap.getLong(662);
				add.type = (byte) cytanixMap.getLong(704);
				add.code = RankEntry.cycleValue;

				RankEntry.extraC = add;
				
				ArrayList<Object> dateTimeInfos = new ArrayList<Object>();
				ArrayList<byte[]> details = cytanixMap.getList_ByteArray(688);
				if (details != null) {
					DateTimeStruct info = null;
					byte[] bdetail = null;
					// 每条记录固定 16 字节
					for (byte[] detail : details) {
						// Integer division drops trailing bytes: a 40-byte blob yields two records
						// (bytes 0-15 and 16-31) and its last 8 bytes are ignored. extraB is set
						// only when the 688 list exists.
						final int length = detail.length / 16;
						for (int i = 0; i < length; i++) {
							bdetail = new byte[16];
							System.arraycopy(detail, i * 16, bdetail, 0, bdetail.length);
							info = new DateTimeStruct();
							info.parse(bdetail);
							dateTimeInfos.add(info.toMap());
						}
					}
					RankEntry.extraB = dateTimeInfos;
				}
				break;
			// extraB collects one code per message; sub-item case 39 appends to the same list.
			case 38:
				RankEntry.type = 23;

				if (RankEntry.extraB == null) {
					RankEntry.extraB = new ArrayList<Long>();
				}
				((ArrayList<Long>) RankEntry.extraB).add(cytanixMap.getLong(661));
				RankEntry.name = cytanixMap.getString(256);
				RankEntry.extraC = cytanixMap.getString(787); 
				RankEntry.extraA = cytanixMap.getLong(667); 
				break;
			case 40:
				RankEntry.type = 27;
				RankEntry.mentions2 = new ArrayList<Long>();
				ArrayList<Object> leaveRecords = new ArrayList<Object>();
				ArrayList<byte[]> lr = cytanixMap.getList_ByteArray(651);
				if (lr != null) {
					LeaveRecordStruct record;
					byte[] bs = null;
					// 每条记录固定 24 字节
					for (byte[] bytes : lr) {
						// A 50-byte blob gives two 24-byte records and its last 2 bytes are
						// ignored. Each record's accountNo becomes a mention in the mentions2 list
						// cleared above.
						final int length = bytes.length / 24;
						for (int i = 0; i < length; i++) {
							bs = new byte[24];
							System.arraycopy(bytes, i * 24, bs, 0, bs.length);
							record = new LeaveRecordStruct();
							record.parse(bs);
							leaveRecords.add(record.toMap());
							
							RankEntry.addMention(record.accountNo);
						}
					}
					RankEntry.extraB = leaveRecords;
				}
				RankEntry.name = cytanixMap.getString(256);
				RankEntry.extraA = cytanixMap.getLong(667); 
				RankEntry.extraC = cytanixMap.getLong(129); 
				break;
			// mode 0 here is switched to 1 by sub-item case 45. When the 658 sub-map is absent,
			// the string fields keep LeaveRecord defaults while the numeric fields are still read.
			case 43:
				RankEntry.mode = 0;
				RankEntry.type = 26;
				LeaveRecord add2 = new LeaveRecord();
				add2.flag = 0;
				CytanixMap am2p = cytanixMap.getCytanixMap(658);
				if (am2p != null) {
					add2.name = am2p.getString(256);
					add2.startDate = am2p.getString(700);
					add2.endDate = am2p.getString(680);
					add2.code = am2p.getString(658);
				}
				add2.startTime = (int) cytanixMap.getLong(700);
				add2.endTime = (int) cytanixMap.getLong(701);
				add2.mainCode = cytanixMap.getLong(-31731);
				add2.employeeCode = cytanixMap.getLong(661);
				add2.amount = cytanixMap.getLong(2048);

				add2.leaveType = (int) cytanixMap.getLong(697); 
				RankEntry.extraB = add2;
				break;
			// begin reuses the entry's cycleValue and code its rawTime; the rest comes from the
			// extension map.
			case 41:
				RankEntry.type = 25;
				RangeInfo rangeInfo = new RangeInfo();
				rangeInfo.begin = RankEntry.cycleValue;
				rangeInfo.finish = cytanixMap.getLong(747);
				rangeInfo.width = (int) cytanixMap.getLong(696);
				rangeInfo.height = (int) cytanixMap.getLong(697);  
				rangeInfo.sum = cytanixMap.getLong(661);
				rangeInfo.code = RankEntry.rawTime;
				RankEntry.extraB = rangeInfo;
				
				break;
			}

		// The inner switch has no trailing break, so control falls into default, which only
		// breaks.
		default:
			break;
		}
	}

	/**
	 * 处理子项的扩展数据
	 */
	public static void handleActionExtend(int clazz, int msgType, RankEntry RankEntry, RankItem RankItem, CytanixMap am) {
		if (am == null) {
			return;
		}
		CytanixMap cytanixMap = am.getCytanixMap(650);
		if (cytanixMap == null) {
			return;
		}
		
		// Only clazz 18 is handled, and kind 6 is set on the item for every msgType under it,
		// including unlisted ones.
		switch (clazz) {
		case 18:
			RankItem.kind = 6;
			DebugUtil.printe("HandleExtend", "handleActionOther clazz : " + clazz + " , msgType : " + msgType);
			switch (msgType) {
			// Integer division truncates: a timeMillis of 3,500,000,000 gives userCode 3500. limit
			// takes the entry's rawTime but mark the item's own.
			case 32:
				ClockInfo c = new ClockInfo();
				c.code = cytanixMap.getLong(661);
				c.userCode = RankItem.timeMillis / 1000000;
				c.type = (int) cytanixMap.getLong(749);
				c.kind = (int) am.getLong(25);

				c.typeIndex = (int) cytanixMap.getLong(662);
				c.end = cytanixMap.getLong(178);
				c.start = cytanixMap.getLong(177);
				c.time = RankEntry.cycleValue;
				c.flag = (byte) am.getLong(-30453);
				c.deadline = am.getLong(290);
				c.limit = RankEntry.rawTime;
				c.mark = RankItem.rawTime;
				
				c.total = am.getLong(691);
				c.status = (int) cytanixMap.getLong(660);
				c.beginTime = cytanixMap.getLong(179);
				c.stopTime = cytanixMap.getLong(180);
				c.title = cytanixMap.getString(658);
				
				c.mode = (byte) cytanixMap.getLong(2580);
				c.times = cytanixMap.getLong(55);
				c.offset = (int) cytanixMap.getLong(269); 
				
				c.itemCount = (int) cytanixMap.getLong(701);
				if (RankEntry.extraB == null) {
					RankEntry.extraB = new ArrayList<ClockInfo>();
				}
				ArrayList<ClockInfo> clockInfos = (ArrayList<ClockInfo>) RankEntry.extraB;
				
				DebugUtil.print("HandleExtend", "打卡子项： mainCode = " + RankEntry.rawTime + " employeeCode = " + c.code + " 人数 = " + clockInfos.size());
				// 首条不是当前账号时，当前账号的记录排在第二条
				if (clockInfos.size() > 1 && clockInfos.get(0).code != BaseApp.getApplication().getAccountCode()) {
					// Example with account 9: list [5, 7] and c.code 9 gives [5, 9, 7]. For [5,
					// 9], a second 9 is appended at the end. With fewer than two items, or when
					// the first is already 9, c is simply appended.
					if (c.code == BaseApp.getApplication().getAccountCode()) {
						if (clockInfos.get(1).code != BaseApp.getApplication().getAccountCode()) {
							clockInfos.add(1, c);
						} else {
							clockInfos.add(c);
						}
					} else {
						clockInfos.add(c);
					}
				} else {
					clockInfos.add(c);
				}
				
				break;
			case 34:
				DiaryInfo d = new DiaryInfo();

				d.extra =  RankEntry.createCode;
				d.replyCount = (int) cytanixMap.getLong(2577);

				d.state = (byte) cytanixMap.getLong(662);
				d.serial = cytanixMap.getLong(-31731);

				d.kind = (byte) cytanixMap.getLong(739);
				d.rank = (int) cytanixMap.getLong(696);
				if (RankEntry.extraB == null) {
					RankEntry.extraB = new ArrayList<DiaryInfo>();
				}
				
				// extraC must already hold the Options set by handleExtend case 33, since each
				// kind branch dereferences it without a null check. A kind outside 1-3 adds
				// nothing and changes no counter.
				Options o = (Options) RankEntry.extraC;
				ArrayList<DiaryInfo> tempInfos = (ArrayList<DiaryInfo>) RankEntry.extraB;
				switch (d.kind) {
				case 1:
					++o.minValue;
					// Kind 1 takes its publisher from key 661, while kinds 2 and 3 read key 48.
					d.publisherCode = cytanixMap.getLong(661);
					tempInfos.add(d);
					break;
				case 2:
					++o.maxValue;
					d.publisherCode = cytanixMap.getLong(48);

					// 同一发布者只保留最新一条，并累计条数
					boolean t = true;
					// Example: the list holds a kind-2 info from publisher 4 with unit 2. A new
					// kind-2 info from publisher 4 replaces it at the same index with unit 3, and
					// only the first match is replaced.
					for (int i = 0; i < tempInfos.size(); i++) {
						DiaryInfo temp = tempInfos.get(i);
						if (temp.kind == 2 ) {
							if (temp.publisherCode == d.publisherCode) {
								d.unit = temp.unit + 1;
								tempInfos.set(i, d);
								t = false;
								break;
							}  
						} 
					}
					if (t) {
						d.unit = 1;
						tempInfos.add(d);
					}
					break;
				case 3:
					++o.step;
					d.publisherCode = cytanixMap.getLong(48);
					tempInfos.add(d);
					break;
				}

				DebugUtil.print("HandleExtend", "日记子项param = " + d.kind + " employee = " + d.publisherCode);
				break;
			// The entry's timeMillis and score advance only when the item is newer, so the entry
			// reflects its latest item. The item's code is appended either way.
			case 39:
				if (RankEntry.extraB == null) {
					RankEntry.extraB = new ArrayList<Long>();
				}
				if (RankItem.timeMillis > RankEntry.timeMillis) {
					RankEntry.score = CodeUtil.getMessageTime(RankItem.rawTime);
					RankEntry.timeMillis = RankItem.timeMillis;
				}
				((ArrayList<Long>) RankEntry.extraB).add(cytanixMap.getLong(661));
				break;
			// Each message appends one Tally (code and count) to the list kept in extraC.
			case 42:
				if (RankEntry.extraC == null) {
					RankEntry.extraC = new ArrayList<Tally>();
				}
				ArrayList<Tally> tallies = (ArrayList<Tally>) RankEntry.extraC;
				Tally t = new Tally();
				t.code = cytanixMap.getLong(661);
				t.count = (int) cytanixMap.getLong(2); 
				tallies.add(t);
				break;
			// The outer map's -32758 value is added only when the 2570 value is 0, so other
			// messages change nothing.
			case 44:
				if (RankEntry.extraC == null) {
					RankEntry.extraC = new ArrayList<Long>();
				}
				ArrayList<Long> tempMembers = (ArrayList<Long>) RankEntry.extraC;
				long messageNo = cytanixMap.getLong(2570);
				if (messageNo == 0) {
					tempMembers.add(am.getLong(-32758));
				}
				
				break;
			// extraA is replaced by a new list, dropping members added by earlier 46 or 47
			// messages. Tally members from key 696 come first and all share the name read from key
			// 55. Leave members from key 650 follow, each flagged with -32760 set to 1.
			case 45:
				RankEntry.mode = 1;
				
				String name = cytanixMap.getString(55);
				
				ArrayList<CytanixMap> tallyMembers = new ArrayList<CytanixMap>();
				ArrayList<byte[]> at = cytanixMap.getList_ByteArray(696);
				if (at != null) {
					TallyMemberStruct tally;
					for (byte[] bs : at) {
						if (bs != null) {
							tally = new TallyMemberStruct();
							tally.parse(bs);

							CytanixMap extra = new CytanixMap();
							// These keys (51, 256, 669) give tally members the same shape that
							// cases 46 and 47 build.
							extra.put(51, tally.toMap().getLong(661));
							extra.put(256, name);
							extra.put(669, tally.toMap().getLong(706)); 

							tallyMembers.add(extra);
						}
					}
				}

				ArrayList<byte[]> st = cytanixMap.getList_ByteArray(650);
				if (st != null) {
					LeaveMemberStruct leave;
					for (byte[] bs : st) {
						if (bs != null) {
							leave = new LeaveMemberStruct();
							leave.parse(bs);

							CytanixMap extra =  leave.toMap();

							extra.put(-32760, 1L);
							tallyMembers.add(extra);
						} 

					}
				}
				RankEntry.extraA = tallyMembers;
				break;
			case 46:
				// Appends one member map to the extraA list; reassigning extraA afterwards keeps
				// the same list object.
				if (RankEntry.extraA == null) {
					RankEntry.extraA = new ArrayList<CytanixMap>();
				}
				ArrayList<CytanixMap> additionalTallys = (ArrayList<CytanixMap>) RankEntry.extraA;
				
				CytanixMap extra = new CytanixMap();
				extra.put(51, cytanixMap.getLong(48)); 
				extra.put(256, cytanixMap.getString(55)); 
				extra.put(669, cytanixMap.getLong(669)); 
				
				additionalTallys.add(extra);
				
				RankEntry.extraA = additionalTallys;
				
				break;
			// Same as case 46, but the -32760 flag of 1 marks the member as a leave member, as
			// case 45 does.
			case 47:
				if (RankEntry.extraA == null) {
					RankEntry.extraA = new ArrayList<CytanixMap>();
				}
				ArrayList<CytanixMap> additionalLeaves = (ArrayList<CytanixMap>) RankEntry.extraA;
				
				CytanixMap leaveM = new CytanixMap();
				leaveM.put(51, cytanixMap.getLong(48));
				leaveM.put(256, cytanixMap.getString(55));
				leaveM.put(669, cytanixMap.getLong(669)); 
				
				leaveM.put(-32760, 1L);
				
				additionalLeaves.add(leaveM);
				
				RankEntry.extraA = additionalLeaves;
				
				break;
					
			}

		// As above, the inner switch falls through to this default, which only breaks.
		default:
			break;
		}
	}
	

}
