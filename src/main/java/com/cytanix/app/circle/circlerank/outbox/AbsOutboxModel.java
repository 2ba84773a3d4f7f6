/*
 * Turns a nested CytanixMap reply into a list of OutboxItem rows and ties a model to one broadcast
 * action. handleLoadData walks the list under key 651, reads up to four sub-maps per entry and
 * fills one OutboxItem for each, choosing the label text from the head map's type. The result goes
 * back in a Message with what 3. Subclasses supply the broadcast action, cycle type and barb.
 * OutboxActivity uses the action to filter broadcasts and sends the other two values with its
 * requests.
 */
package com.cytanix.app.circle.circlerank.outbox;

import android.content.Context;
import android.os.Message;

import cn.cytanix.nemo.logic.request.EquipRequest;
import cn.cytanix.nemo.logic.request.MessageReply;
import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodBundleTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.OutboxItem;

import java.util.ArrayList;

public abstract class AbsOutboxModel {

	/**
	 * 此模块监听的广播动作
	 */
	protected abstract BroadcastAction getBroadcastAction();
	
	/**
	 * 发布类型
	 */
	public abstract int getCycleType();

	/**
	 * Sent together with getCycleType in the CycleRequest calls made by OutboxActivity and
	 * OutboxItemClickListener.
	 */
	public abstract int getBarb();
	
	/**
	 * Kept so that registerBroadAction can look up the broadcast manager for this context.
	 */
	protected Context mContext;
	
	public AbsOutboxModel(Context context) {
		this.mContext = context;
	}

	/**
	 * 处理数据
	 */
	public Message handleLoadData(CytanixMap map) {
		// Returns null, not an empty Message, when key 651 holds no map or that map holds no list
		// under 651; broadcastHandleMethod then returns null as well.
		CytanixMap subMap = map.getCytanixMap(651);
		if (subMap == null) {
			return null;
		}
		ArrayList<CytanixMap> subList = subMap.getList_CytanixMap(651);
		if (subList == null) {
			return null;
		}
		ArrayList<Object> timeLineList = new ArrayList<Object>();
		// Every entry adds exactly one item, even when its head map is missing; such an item keeps
		// OutboxItem's default fields apart from the reply-map values set below.
		for (CytanixMap subMap1 : subList) {
			// 头
			subMap1.addStructMap(696, EquipRequest.class);
			CytanixMap headMap = subMap1.getCytanixMap(696);

			subMap1.addStructMap(697, MessageReply.class);
			CytanixMap contentMap = subMap1.getCytanixMap(697);

			subMap1.addStructMap(737, MessageDetailReply.class);
			CytanixMap pictrueMap = subMap1.getCytanixMap(737);

			subMap1.addStructMap(738, MessageDetailReply.class);
			CytanixMap replyMap = subMap1.getCytanixMap(738);

			// Any of the four sub-maps may be null, and each read below is guarded by a null check
			// on its map.
			OutboxItem timelineItem = new OutboxItem();

			if (headMap != null) {
				timelineItem.type = (int) headMap.getLong(777);
				timelineItem.code = (int) headMap.getLong(682);
				timelineItem.iconId = headMap.getLong(-32758);
				timelineItem.id = headMap.getLong(673);
				timelineItem.paramA = (int) headMap.getLong(280);
				timelineItem.paramB = (int) headMap.getLong(292);

                // The type picks the label and the date source: 1 takes its date from the reply
                // map, 2 gets no date, and 3 and 4 read it from the picture or content map, under
                // key -31740 in each case.
                switch (timelineItem.type) {
                    case 1: // 发布
                        timelineItem.typeText = "发布";
                        if (replyMap != null) {
                            timelineItem.dateText = DateUtil.getChatDate(replyMap.getLong(-31740));
                        }
                        break;
                    case 2: // 添加图片
                        timelineItem.typeText = "添加图片";
                        break;
                    case 3: // 送鱼或评论
                        // Here pictrueMap is checked for null before it is read. Without it the
                        // entry is shown as a comment with no content.
                        if (pictrueMap != null && pictrueMap.getLong(-30446) == 0x10L && pictrueMap.getLong(-30445) == 0x20L) {
                            // Only the exact pair, 0x10 at -30446 and 0x20 at -30445, gives this
                            // label; any other pair falls to the comment branch.
                            timelineItem.typeText = "送鱼";
                        } else {
                            timelineItem.typeText = "评论";
                            if (pictrueMap != null) {
                                timelineItem.replyContent = pictrueMap.getString(-32764);
                                timelineItem.dateText = DateUtil.getChatDate(pictrueMap.getLong(-31740));
                                timelineItem.ownerId = pictrueMap.getLong(-32750);
                            }
                        }
                        break;
                    case 4: // 点赞或摸崽
                        if (contentMap != null) {
                            // A zero at key 662 gives the first label; any other value gives the
                            // second, and the code from key 682 may append a reason. For example,
                            // code 539 yields "摸崽(抚摸次数超过最大次数)", and codes other than the four
                            // listed add nothing.
                            if (contentMap.getLong(662) == 0) {
                                timelineItem.typeText = "点赞";
                            } else {
                                timelineItem.typeText = "摸崽";
                                if (timelineItem.code == 555) {
                                    timelineItem.typeText += "(鱼崽已养成、弃养或下架)";
                                } else if (timelineItem.code == 538) {
                                    timelineItem.typeText += "(不能抚摸自己的鱼崽)";
                                } else if (timelineItem.code == 539) {
                                    timelineItem.typeText += "(抚摸次数超过最大次数)";
                                } else if (timelineItem.code == 542) {
                                    timelineItem.typeText += "(鱼数不够)";
                                }
                            }
                            timelineItem.dateText = DateUtil.getChatDate(contentMap.getLong(-31740));
                        }
                        break;

                    default:
                        break;
                }
			}

			// Filled for every type, including entries whose head map was null, so contentText can
			// be set on items that have no label.
			if (replyMap != null) {
				timelineItem.contentText = replyMap.getString(-32764);
				timelineItem.senderId = replyMap.getLong(-32750);
                timelineItem.targetId = replyMap.getLong(-32758);
			}

			timeLineList.add(timelineItem);

		}

		// OutboxActivity.broadcastCallback treats what 3 as a full replacement of the list.
		Message msg = new Message();
		msg.what = 3;
		msg.obj = timeLineList;

		return msg;
	}

	/**
	 * 判断广播动作是否是此模块的
	 */
	public final boolean isCurrentBroadAction(BroadcastAction baction) {
		// The match is delegated to the subclass's action, so a model accepts only broadcasts for
		// its own action.
		return getBroadcastAction().isCurrentAction(baction);
	}

	/**
	 * 注册广播
	 */
	public final void registerBroadAction(long uniqueId) {
		// A subclass that returns null skips registration. OutboxActivity passes the same unique
		// id that it registered with registerBroadManager just before this call.
		BroadcastAction baction = getBroadcastAction();
		if (baction != null) {
			CytanixBroadCastManager.getInstance().getBroadCastManager(mContext, uniqueId)
					.registerBroad(baction, DefaultMethodBundleTask.class, true, 1);
		}
	}
}
