/*
 * Applies pushed messages, each a CytanixMap of numeric keys, to one held TideItem and reports
 * whether the view needs a refresh. Each handler returns null when the message is for another item
 * or changes nothing. On a match it updates the item's state or lists and returns an android
 * Message with what 4, or what 9 for a type 1 removal. handleMessage and handleRankMessage pass
 * removals on to handleRemove, rebuilt into the keys it reads. handleRankMessage sends single
 * entries to handleComment or handleRankEntry.
 */
package com.cytanix.app.circle.circletide.detail;

import android.os.Message;

import cn.cytanix.nemo.logic.base.CardDetail;
import cn.cytanix.nemo.logic.base.NestedCard;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.model.FeedItem;
import com.cytanix.app.circle.circletide.model.PraiseState;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.circle.circletide.model.TideFishGrab;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.app.circle.circletide.model2.TideShare;

import java.util.ArrayList;
import java.util.Collections;

public class MessageHandler {
	
	/**
	 * Every handler compares against and changes this one item in place. Branches cast it to
	 * TideShare or TideContent, so an item of another type throws ClassCastException there.
	 */
	private TideItem getTide;
	
	public MessageHandler(TideItem getTide) {
		this.getTide = getTide;
	}
	
	public TideItem getTide() {
		return getTide;
	}
	
	/**
	 * A nested card with levelD 1 is turned into a type 1 removal of the card itself; otherwise
	 * only a card matching this item, with isBound not 1, updates its praise state.
	 */
	public Object handleMessage(CytanixMap cytanixMap) {
    	Object info = null;
    	NestedCard nestedCard = new NestedCard();
		nestedCard.setData(cytanixMap.getByteArray(651));
		// For levelD 1 the card id goes under both the delete-code and main-code keys.
		// handleRemove then compares the card id itself with the held item, and a match gives what
		// 9.
		if (nestedCard.levelD == 1) {
			CytanixMap removeMap = new CytanixMap();
			removeMap.put(-30461, nestedCard.cardId);
			removeMap.put(-32757, nestedCard.cardId);
			removeMap.put(-30453, 1L);
			info = handleRemove(removeMap);
		} else {
			if (nestedCard.cardId == getTide.mainCode) {
				if (nestedCard.card.isBound != 1) {
					// 更新点赞状态
					TideShare show = (TideShare) getTide;
					// A new PraiseState replaces any earlier one: fresh is true only for isRare 1
					// and enable only for isSealed 0.
					show.tideInfo = new PraiseState();
					show.tideInfo.fresh = nestedCard.card.isRare == 1;
					show.tideInfo.enable = nestedCard.card.isSealed == 0;
					show.tideId = nestedCard.card.endTime;
					
					info = new Message();
					((Message) info).what = 4;
				}
			}
		}
		return info;
	}
	
	public Object handleRankMessage(CytanixMap cytanixMap) {
		Object info;
		// Key -30445 equal to 2 marks a removal; the delete code is taken from -32750 and the main
		// code from 691.
		long type2 = cytanixMap.getLong(-30445);
		if (type2 == 2L) {
			CytanixMap removeMap = new CytanixMap();
			removeMap.put(-30461, cytanixMap.getLong(-32750));
			removeMap.put(-32757, cytanixMap.getLong(691));
			removeMap.put(-30453, cytanixMap.getLong(-30453));
			info = handleRemove(removeMap);
		} else {
			// The kind under -30453 picks the handler: 3 for a comment, 2 for a rank entry, and
			// anything else returns null; the state is only logged.
			int singleType = (int) cytanixMap.getLong(-30453);
			int singleState = (int) cytanixMap.getLong(-30460);
			DebugUtil.printe("rank", "单条鱼榜消息==>状态：" + singleState);
			if (singleType == 3) {
				DebugUtil.printe("rank", "单条评论消息==>");
				info = handleComment(cytanixMap);
			} else if (singleType == 2) {
				info = handleRankEntry(cytanixMap);
			} else {
				info = null;
			}
		}
		return info;
	}
	
	public Object handleLike(CytanixMap cytanixMap) {
		Object info;
		FeedItem feedItem = new FeedItem();
		feedItem.mainCode = cytanixMap.getLong(-32757);
		feedItem.accountCode = cytanixMap.getLong(-32758);
		feedItem.type = (int) cytanixMap.getLong(662);
		feedItem.count = (int) cytanixMap.getLong(669);
		feedItem.name = cytanixMap.getString(256);
		if (feedItem.mainCode != getTide.mainCode) {
			info = null;
		} else {
			int flag = (int) cytanixMap.getLong(682);
			boolean minus = flag == 1024 || flag == 16 || 
					flag == 1024 || flag == 4096;
			// After the negation, minus is true when the flag is none of 1024, 16 or 4096; flag 0
			// passes 1 to mergeFeedItem, flag 16 passes 0.
			minus = !minus;
			TideContent tideShow = (TideContent) getTide;
			// Type 0 merges into praises and type 1 into likes; any other type changes no list yet
			// still returns what 4.
			if (feedItem.type == 0) {
				tideShow.mergeFeedItem(tideShow.praises, feedItem, minus ? 1 : 0);
			} else if (feedItem.type == 1) {
				tideShow.mergeFeedItem(tideShow.likes, feedItem, minus ? 1 : 0);
			}
			
			DebugUtil.printe("rank", "娱乐圈点赞/摸崽==>" + "maincode=" + feedItem.mainCode + ", count=" + feedItem.count + ", sender=" + feedItem.accountCode + ", type = " + feedItem.type);
			
			info = new Message();
			((Message) info).what = 4;
		}
		return info;
	}
	
	/**
	 * 处理删除或刷新消息
	 * @param entity 消息数据
	 * @return 需要刷新界面时返回Message，否则为null
	 */
	public Object handleRemove(CytanixMap entity) {
		int type = (int) entity.getLong(-30453);
		long mainCode = entity.getLong(-32757);
		long delCode = entity.getLong(-30461);
		Object info;
		if (mainCode != getTide.mainCode) {
			info = null;
		} else {
			info = new Message();
			// Type 1 only signals what 9 and leaves the lists alone.
			if (type == 1) {
				((Message) info).what = 9;
			} else {
				// Type 3 removes the praiseRows entry found by delete code and returns null if
				// none exists; other types return what 4 unchanged.
				if (type == 3) {
					TideContent tideShow = (TideContent) getTide;
					TideComment removeComment = tideShow.findComment(tideShow.praiseRows, delCode);
					if (removeComment == null) {
						return null;
					} else {
						tideShow.praiseRows.remove(removeComment);
					}
				}
				((Message) info).what = 4;
			}
		}
		return info;
	}
	
	/**
	 * 处理卡片详情列表推送
	 * @param cytanixMap 实体
	 * @return 有更新时返回Message，否则为null
	 */
	public Object handleWave(CytanixMap cytanixMap) {
		Object tideInfoEntity = null;
		if (cytanixMap != null){
			// 解析出嵌套数据
			CytanixMap nestedMap = cytanixMap.getCytanixMap(651);
			// A null map, or a missing map under 651 or list under 688, returns null.
			if (nestedMap != null) {
				boolean needNotify = false;
				// 解析出卡片详情
				ArrayList<byte[]> cardBs = nestedMap.getList_ByteArray(688);
				DebugUtil.printe("rank", "handleWave waves");
				if (cardBs != null) {
					DebugUtil.printe("rank", "handleWave size = " + cardBs.size());
					// Each card whose id matches the held item is applied in list order; a refresh
					// is signalled only if at least one matched.
					for (byte[] bs : cardBs) {
						CardDetail detail = new CardDetail();
						detail.setData(bs);
						if (detail.cardId == getTide.mainCode) {
							TideShare show = (TideShare) getTide;
							show.applyRecord(detail, true);
							needNotify = true;
						}
					}
				}
				if (needNotify) {
					tideInfoEntity = new Message();
					((Message) tideInfoEntity).what = 4;
				}
			}
		}
		return tideInfoEntity;
	}
	
	/**
	 * 处理抓鱼消息
	 * @param cytanixMap 传递的实体
	 * @return 有更新时返回Message，否则为null
	 */
	public Object handleGrab(CytanixMap cytanixMap) {
		if (cytanixMap != null){
			long entityCode = cytanixMap.getLong(-32750);
			long fishCode = cytanixMap.getLong(673);
			int grams = (int) cytanixMap.getLong(698);
			boolean isFirstPraise = cytanixMap.getBoolean(682);
			int stage = (int) cytanixMap.getLong(775);
			DebugUtil.printe("rank", "handleWaveFish grap fish");
			// Any grab on the held item clears fresh when a PraiseState exists and returns what 4.
			if (entityCode == getTide.mainCode) {
				TideShare show = (TideShare) getTide;
				if (show.tideInfo != null) {
					show.tideInfo.fresh = false;
				}
				// A record is added only when the boolean under 682 is true; its third argument is
				// true for stage 0.
				if (isFirstPraise) {
					TideFishGrab fishRecord = new TideFishGrab(fishCode, grams, stage == 0);
					show.records.add(fishRecord);
				}
				Message info = new Message();
				info.what = 4;
				return info;
			}
		}
		return null;
	}
	
	/**
	 * 评论渔榜
	 * @param cytanixMap 消息数据
	 */
	private Object handleComment(CytanixMap cytanixMap) {
		Object info; 
		
        TideComment rankComment = new TideComment();
        rankComment.content = cytanixMap.getString(-32764);
		rankComment.mainCode = cytanixMap.getLong(691);
		rankComment.subCode = cytanixMap.getLong(-32750);
		// For subCode (5 << 32) | 100 this gives 100 * 1000000 + 5 = 100000005: the low 32 bits
		// times one million plus bits 32 to 51.
		rankComment.time = (rankComment.subCode & 0xFFFFFFFFL) * 1000 * 1000 + (rankComment.subCode >> 32 & 0xFFFFFL);
		rankComment.senderCode = cytanixMap.getLong(-32758);
		rankComment.senderText = rankComment.senderCode + "";
		rankComment.replyCode = cytanixMap.getLong(124);
		rankComment.replyText = rankComment.replyCode + "";
		rankComment.extra = cytanixMap.getLong(290);
		rankComment.uniqueCode = cytanixMap.getLong(-30462);
		// Kind starts at 1, becomes 2 for a reply, and 4 when -30446 is 16 and -30445 is 32, which
		// overrides 2.
		rankComment.type = 1;
		
    	if (rankComment.mainCode != getTide.mainCode) {
    		info = null;
    	} else {
    		if (rankComment.replyCode != 0) {
    			rankComment.type = 2;
    		}
    		if (cytanixMap.getLong(-30446) == 16L) {
    			if (cytanixMap.getLong(-30445) == 32L) {
        			// 更新状态
    				rankComment.type = 4;
    				// Fish fields are set only when map 650 holds a map under 772.
    				CytanixMap fishTankMap = cytanixMap.getCytanixMap(650);
    				if (fishTankMap != null) {
    					CytanixMap fishMap = fishTankMap.getCytanixMap(772);
    					if (fishMap != null) {
    						rankComment.fishName = fishMap.getString(256);
    						rankComment.fishValue = fishMap.getLong(710);
    						rankComment.fishCode = CodeUtil.getRealFishCode(fishMap.getLong(706));
    					}
    				}
    			}
    		}
    		
    		boolean isReplace = false;
    		TideContent tideShow = (TideContent) getTide;
			// A nonzero uniqueCode matching an existing entry only refreshes its subCode and time.
			// Kind 4 is searched in comments and other kinds in praiseRows; a zero uniqueCode is
			// always appended.
			if (rankComment.uniqueCode != 0) {
				if (rankComment.type == 4) {
					for (TideComment current : tideShow.comments) {
						if (current.uniqueCode == rankComment.uniqueCode) {
	    					current.subCode = rankComment.subCode;
	    					current.time = rankComment.time;
	    					isReplace = true;
	    					break;
	    				}
	                }
				} else {
					for (TideComment current : tideShow.praiseRows) {
	    				if (current.uniqueCode == rankComment.uniqueCode) {
	    					current.subCode = rankComment.subCode;
	    					current.time = rankComment.time;
	    					isReplace = true;
	    					break;
	    				}
	                }
				}
			}
			if (!isReplace) {
				if (rankComment.type == 4) {
					// Kind 4 is not added for subType 7 or 8, yet the method still returns what 4.
					if (tideShow.subType != 7 && tideShow.subType != 8) {
						tideShow.comments.add(rankComment);
						Collections.sort(tideShow.comments);
					}
				} else {
					tideShow.praiseRows.add(rankComment);
					Collections.sort(tideShow.praiseRows);
				}
			}
			
			info = new Message();
			((Message) info).what = 4;
    	}
		
		return info;
	}
	
	/**
	 * 处理单条鱼榜记录
	 * @param cytanixMap 消息数据
	 */
	private Object handleRankEntry(CytanixMap cytanixMap) {
		TideComment rankComment = new TideComment();
        rankComment.content = cytanixMap.getString(-32764);
		rankComment.mainCode = cytanixMap.getLong(691);
		rankComment.subCode = cytanixMap.getLong(-32750);
		rankComment.time = (rankComment.subCode & 0xFFFFFFFFL) * 1000 * 1000 + (rankComment.subCode >> 32 & 0xFFFFFL);
		rankComment.uniqueCode = cytanixMap.getLong(-30462);
		rankComment.extra = cytanixMap.getLong(290);
		
    	CytanixMap cytanixMapEntity = cytanixMap.getCytanixMap(650);
		if (cytanixMapEntity == null) {
			cytanixMapEntity = new CytanixMap();
		}
		int type = (int) cytanixMap.getLong(-30446);
		int state = (int) cytanixMap.getLong(-30445);
		// (29, 32) gives kind 9 with the sender from the top map; (6, 44) gives kind 8 with sender
		// and grams from map 650. Anything else gives kind 7 with the sender under key 51 of map
		// 650 and the content as sent.
		if (type == 29 && state == 32) {
			rankComment.senderCode = cytanixMap.getLong(-32758);
			rankComment.type = 9;
			// A message without map 650 reads from an empty map in its place.
			if (cytanixMapEntity.getLong(643) == 0) {
				rankComment.content = "呐喊助威";
			} else {
				rankComment.content = "，提供了0.1米距离";
			}
		} else if (type == 6 && state == 44) {
			rankComment.senderCode = cytanixMapEntity.getLong(5);
			rankComment.type = 8;
			rankComment.content = "给鱼塘加鱼" + (int) cytanixMapEntity.getLong(698) + "g";
		} else {
			rankComment.senderCode = cytanixMapEntity.getLong(51);
			rankComment.type = 7;
		}
		
    	// The entry is fully built before this check, and a mismatch discards it with null.
    	if (rankComment.mainCode != getTide.mainCode) {
    		return null;
    	} else {
    		boolean isReplace = false;
    		TideContent tideShow = (TideContent) getTide;
			// A match in gifts updates subCode and time; otherwise the entry is appended and gifts
			// re-sorted.
			if (rankComment.uniqueCode != 0) {
				for (TideComment current : tideShow.gifts) {
    				if (current.uniqueCode == rankComment.uniqueCode) {
    					current.subCode = rankComment.subCode;
    					current.time = rankComment.time;
    					isReplace = true;
    					break;
    				}
                }
			}
			if (!isReplace) {
				tideShow.gifts.add(rankComment);
				Collections.sort(tideShow.gifts);
			}

			// Each new sender other than the logged-in account is recorded once.
			if (!tideShow.accountCodes.contains(rankComment.senderCode) && rankComment.senderCode != CytanixApp.getInstance().getAccountCode()) {
				tideShow.accountCodes.add(rankComment.senderCode);
			}
			
			DebugUtil.printe("rank", "娱乐圈评论==>" + "maincode=" + rankComment.mainCode + " subcode=" + rankComment.subCode + " 内容=" + rankComment.content + " time=" + rankComment.time);
			Message info = new Message();
			info.what = 4;
			return info;
    	}
	}
	
	public void refreshRank() {
		// Stage 0 requests wave data and needs a TideShare; other stages request rank data.
		if (getTide.stage == 0) {
			new TideOperation().requestWavaMsg((TideShare) getTide);
		} else {
			new TideOperation().requestRankMsg(getTide);
		}
		
	}
}
