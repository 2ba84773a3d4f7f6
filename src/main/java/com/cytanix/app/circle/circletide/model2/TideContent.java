/*
 * Base for posts with a detail page: each subclass fills its own fields in parse and supplies the
 * leading block through createBlock. This class keeps the likes, praises, comments, praise rows
 * and gifts, and createBlocks turns them into an ordered list of detail items. mergeFeedItem
 * updates feed lists in place, and findComment and containsAccount search the stored lists.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.ActionItem;
import com.cytanix.app.circle.circletide.detail.item.CommentItem;
import com.cytanix.app.circle.circletide.detail.item.DetailItem;
import com.cytanix.app.circle.circletide.detail.item.PraiseListItem;
import com.cytanix.app.circle.circletide.detail.item.ShareDetailItem;
import com.cytanix.app.circle.circletide.detail.item.ShareFeedItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.model.FeedItem;
import com.cytanix.app.circle.circletide.model.TideComment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 圈聊动态的基础类
 *
 */
public abstract class TideContent extends TideItem implements Serializable {
	
	private static final long serialVersionUID = 5902666792139868402L;

	/** 动态显示的文字 **/
	public String text2;
	
	public ArrayList<FeedItem> likes = new ArrayList<FeedItem>();
	public ArrayList<FeedItem> praises = new ArrayList<FeedItem>();
	public SetArrayList<TideComment> comments = new SetArrayList<TideComment>();
	public SetArrayList<TideComment> praiseRows = new SetArrayList<TideComment>();
	public SetArrayList<TideComment> gifts = new SetArrayList<TideComment>();
	
	/** 其他数据 **/
	public ArrayList<Long> accountCodes = new ArrayList<Long>();

	public long sortTime;
	public int source;
	public int cardType;
	
	/**
	 * Every content post starts at stage 1, while a plain TideItem keeps the default 0.
	 */
	public TideContent() {
		stage = 1;
	}

	/**
	 * Linear search on subCode that returns the first match, or null when nothing matches or the
	 * list is empty.
	 */
	public TideComment findComment(ArrayList<TideComment> comments, long commentCode) {
		TideComment item = null;
		for (TideComment comment : comments) {
			if (commentCode == comment.subCode) {
				item = comment;
				break;
			}
		}
		return item;
	}

	@Override
	public ArrayList<DetailItem> createBlocks(Context context, TideReplyCallback callback) {
		ArrayList<DetailItem> items = new ArrayList<DetailItem>();
		
		// Items come out in a fixed order, each tagged by flags: the subclass block (4), likes
		// (5), praises (6), then one item per comment (7), praise row (8) and gift (9). For
		// example, one like, no praises and two comments give four items with flags 4, 5, 7, 7.
		ShareItem block1 = createBlock(context, callback);
		block1.bindData(this);
		block1.flags = 4;
		items.add(block1);

		// The like and praise blocks each take the whole list and appear at most once; each is
		// left out when its list is empty.
		if (likes.size() > 0) {
			ShareFeedItem block2 = new ShareFeedItem(context, callback, likes);
			block2.bindData(this);
			block2.flags = 5;
			items.add(block2);
		}

		if (praises.size() > 0) {
			PraiseListItem block3 = new PraiseListItem(context, callback, praises);
			block3.bindData(this);
			block3.flags = 6;
			items.add(block3);
		}
		
		// 每组只有第一项带标记
		boolean topShow = true;
		for (TideComment comment : comments) {
			ShareDetailItem block4 = new ShareDetailItem(context, callback, comment);
			block4.bindData(this);
			block4.showActions = topShow;
			block4.flags = 7;
			items.add(block4);
			topShow = false;
		}

		boolean show = true;
		for (TideComment comment : praiseRows) {
			CommentItem block5 = new CommentItem(context, callback, comment);
			block5.bindData(this);
			block5.showDivider = show;
			block5.flags = 8;
			items.add(block5);
			show = false;
		}
		
		boolean showTop = true;
		for (TideComment comment : gifts) {
			ActionItem block6 = new ActionItem(context, callback, comment);
			block6.bindData(this);
			block6.showDivider = showTop;
			block6.flags = 9;
			items.add(block6);
			showTop = false;
		}
		
		return items;
	}

	// 设置额外数据
	public void parse(CytanixMap content) {
		// override
	}

	protected abstract ShareItem createBlock(Context context, TideReplyCallback callback);

	/** 合并feed列表 **/
	public void mergeFeedItem(ArrayList<FeedItem> items, FeedItem feedItem, int rowSync) {
		if (feedItem == null || rowSync == 1) {
			return;
		}
		boolean mergered = false;
		for (int i = 0; i < items.size(); i++) {
			FeedItem item = items.get(i);
			// Items match on mainCode plus accountCode. Only count is copied into the existing
			// entry; anything unmatched is appended.
			if (item.mainCode == feedItem.mainCode && item.accountCode == feedItem.accountCode) {
				item.count = feedItem.count;
				mergered = true;
				break;
			}
		}
		// Example: merging an item with mainCode 7, accountCode 3 and count 2 into a list that
		// already holds 7/3 with count 1 sets that entry's count to 2 and keeps the list size. Any
		// other pair is added at the end.
		if (!mergered) {
			items.add(feedItem);
		}
	}

	/**
	 * Returns true if the account appears as accountCode in praises or likes, or as senderCode in
	 * praiseRows or comments; the gifts list is not searched.
	 */
	public boolean containsAccount(long accountCode) {
		for (FeedItem feed : praises) {
			if (feed.accountCode == accountCode) {
				return true;
			}
		}
		for (FeedItem feed : likes) {
			if (feed.accountCode == accountCode) {
				return true;
			}
		}
		for (TideComment comment : praiseRows) {
			if (comment.senderCode == accountCode) {
				return true;
			}
		}
		for (TideComment comment : comments) {
			if (comment.senderCode == accountCode) {
				return true;
			}
		}
		return false;
	}

}
