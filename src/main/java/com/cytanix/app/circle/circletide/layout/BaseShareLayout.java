/*
 * Binds a shared feed item (TideContent) into a list row inflated from listitem_cycle_tide_share,
 * and leaves the inner content block to subclasses. getItemView must run on an ExtendedShareHolder
 * before handleContentView, because binding only reads the views that getItemView stored on that
 * holder. While binding, the row gets its expandable text, up to seven badge icons from the
 * account's seal bytes, the subclass content, comment and praise counters, icon states keyed on
 * blockType, and an optional expanded panel. mCollapsedStatus is the one piece of state shared by
 * every row this layout binds. initDialog builds the per-item action menu into the dialog field.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.widget.listview.MeasureListView;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.comment.ShareReplyAdapter;
import com.cytanix.app.circle.circletide.comment.CommentListAdapter;
import com.cytanix.app.circle.circletide.comment.ShareCommentAdapter;
import com.cytanix.app.circle.circletide.model.FeedItem;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.app.widgets.dialog.ActionMenuItem;
import com.cytanix.app.widgets.dialog.HorizontalListDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseShareLayout extends BaseLayout {

	/**
	 * Expand or collapse state for each list position, passed with the position to
	 * ExpandableTextView.setText; it lives as long as the layout, not as long as any one row.
	 */
	private final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();

	/**
	 * Set by initDialog; each call replaces the previous dialog.
	 */
	private HorizontalListDialog dialog;

	public BaseShareLayout(Context context,TideReplyCallback mCommentAction) {
		super(context, mCommentAction);
	}

	/**
	 * Does nothing unless the holder is an ExtendedShareHolder and the item is a TideContent.
	 * Steps run in this order: text, badges, subclass content, counters, icons, expanded panel,
	 * listeners.
	 */
	@Override
	public void handleContentView(BaseViewHolder holder, int position, TideItem item) {
		if (holder instanceof ExtendedShareHolder && item instanceof TideContent) {
			ExtendedShareHolder shareHolder = (ExtendedShareHolder) holder;
			TideContent content = (TideContent) item;
			
			// Hidden first and shown only for non-empty text2, so a reused holder never keeps the
			// previous row's text; TextUtils.isEmpty also treats null as empty.
			shareHolder.expandableText.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(content.text2)) {
				shareHolder.expandableText.setVisibility(View.VISIBLE);
				shareHolder.expandableText.setText(content.text2, mCollapsedStatus, position);
			}
			
			// Re-shown below only for pinned items.
			shareHolder.actionsView.setVisibility(View.GONE);
		
			setSealView(shareHolder.imageViews, item.accountCode);
			setCustomContentView(shareHolder, content);
			
			// The count shown is the larger of comments and gifts, not their sum: 3 comments and 5
			// gifts shows "5", and zero of both clears and hides the view.
			int commentSize = Math.max(content.comments.size(), content.gifts.size());
			if (commentSize < 1) {
				shareHolder.timeView.setText("");
				shareHolder.timeView.setVisibility(View.GONE);
			} else {
				shareHolder.timeView.setText(commentSize + "");
				shareHolder.timeView.setVisibility(View.VISIBLE);
			}
			if (content.praiseRows.size() < 1) {
				shareHolder.statusView.setText("");
				shareHolder.statusView.setVisibility(View.GONE);
			} else {
				shareHolder.statusView.setText(content.praiseRows.size() + "");
				shareHolder.statusView.setVisibility(View.VISIBLE);
			}	
			// The info strip appears when any of five lists is non-empty, so praises or likes
			// alone show it even though neither one feeds a counter above.
			if (content.praiseRows.size() > 0 ||
					content.praises.size() > 0 ||
					content.gifts.size() > 0 ||
					content.likes.size() > 0 ||
					content.comments.size() > 0) {
				shareHolder.infoView.setVisibility(View.VISIBLE);
			} else {
				shareHolder.infoView.setVisibility(View.GONE);
			}	
			
			// blockType 4096 or 16 enables the flag icon with the active image and shows the
			// arrow. Other types disable it, and 256 or 512 also make the arrow INVISIBLE, which
			// keeps its space in the layout, unlike GONE.
			if (item.blockType == 4096 || item.blockType == 16) {
				shareHolder.flagIcon.setEnabled(true);
				shareHolder.arrowIcon.setVisibility(View.VISIBLE);
				shareHolder.flagIcon.setImageResource(R.drawable.ic_cycle_more);
			} else {
				shareHolder.flagIcon.setEnabled(false);
				shareHolder.flagIcon.setImageResource(R.drawable.ic_cycle_more_enable);
				if (item.blockType == 256 || item.blockType == 512) {
					shareHolder.arrowIcon.setVisibility(View.INVISIBLE);
				} else {
					shareHolder.arrowIcon.setVisibility(View.VISIBLE);
				}
			}
			
			// Pinned items get the expanded panel filled by showActionsView, and the expand icon
			// switches to its close image.
			if (item.pinned) {
				shareHolder.expandIcon.setImageResource(R.drawable.ic_cycle_expand_close);
				shareHolder.actionsView.setVisibility(View.VISIBLE);
				showActionsView(shareHolder, content);
			} else {
				shareHolder.expandIcon.setImageResource(R.drawable.ic_cycle_expand_open);
				shareHolder.actionsView.setVisibility(View.GONE);
			}
			
			// The "more" view appears when any list exceeds the cap of 15 that showActionsView
			// passes to each adapter: 16 comments shows it, exactly 15 does not.
			if (content.comments.size() > 15 || 
					content.praiseRows.size() > 15 || 
					content.gifts.size() > 15) {
				shareHolder.countView.setVisibility(View.VISIBLE);
			} else {
				shareHolder.countView.setVisibility(View.GONE);
			}
			
			// A new listener on each bind captures this row's holder and content; the same
			// instance serves all four views.
			ShareItemClickListener clickListener = new ShareItemClickListener(this, shareHolder, content);
			shareHolder.infoView.setOnClickListener(clickListener);
			shareHolder.arrowIcon.setOnClickListener(clickListener);
			shareHolder.flagIcon.setOnClickListener(clickListener);
			shareHolder.countView.setOnClickListener(clickListener);
		}
	}
	
	/**
	 * Handles comments, praiseRows and gifts in turn. An empty list hides its section; otherwise
	 * the section is shown and its MeasureListView gets a new adapter capped at 15 entries.
	 * handleContentView calls this only for pinned items.
	 */
	final void showActionsView(ExtendedShareHolder shareHolder, TideContent content) {
		if (content.comments.size() < 1) {
			shareHolder.bottomView.setVisibility(View.GONE);
		} else {
			shareHolder.bottomView.setVisibility(View.VISIBLE);
			ShareReplyAdapter actionAdapter = new ShareReplyAdapter(mContext, content.comments, 15);
			shareHolder.commentsList.setAdapter(actionAdapter);
		}
		if (content.praiseRows.size() < 1) {
			shareHolder.dividerView.setVisibility(View.GONE);
			shareHolder.statusView.setText("");
		} else {
			shareHolder.dividerView.setVisibility(View.VISIBLE);
			CommentListAdapter commentAdapter = new CommentListAdapter(mContext, content, 15, mCommentAction);
			shareHolder.replyList.setAdapter(commentAdapter);
		}
		if (content.gifts.size() < 1) {
			shareHolder.footerView.setVisibility(View.GONE);
		} else {
			shareHolder.footerView.setVisibility(View.VISIBLE);
			ShareCommentAdapter fishAdapter = new ShareCommentAdapter(mContext, content.gifts, 15);
			shareHolder.commentList.setAdapter(fishAdapter);
		}
	}
	
	/**
	 * Builds one line of praising names, each ending in "、", with a clickable span per name and an
	 * orange "(n)" after names whose count is above 1; priceView gets the sum of counts. Example:
	 * names "ab" (count 1) and "cd" (count 3) give "ab、cd(3)、"; "ab" spans 0–2 and start becomes
	 * 3; "cd" spans 3–5, "(3)" spans 5–8, start becomes 3+2+1+3 = 9; total is 4.
	 */
	protected void showPraiseView(ExtendedShareHolder shareHolder, TideContent content) {
		ArrayList<StyledRange> rangeList = new ArrayList<StyledRange>();
		StyledRange range;
		String textPet = "";
		int start = 0;
		int totalCount = 0; 
		for (FeedItem feed : content.praises) {
			range = new StyledRange();
			range.style = new FriendClickSpan(feed.accountCode, mBlueColor);
			range.start = start;
			range.end = start + feed.name.length();
			rangeList.add(range);
			
			totalCount += feed.count;
			
			textPet = textPet + feed.name;
			if (feed.count > 1) {
				String countStr = feed.count + "";
				textPet = textPet + "(" + countStr + ")";
				range = new StyledRange();
				range.style = new ForegroundColorSpan(mOrangeColor);
				range.start = start + feed.name.length();
				// The two extra characters are the parentheses; the +3 in the next line adds the
				// separator.
				range.end = range.start + countStr.length() + 2;
				rangeList.add(range);
				start = start + feed.name.length() + countStr.length() + 3;
			} else {
				start = start + feed.name.length() + 1;
			}
			
			textPet = textPet + "、";
		}
		
		// Spans use offsets counted on textPet, so they line up only while the expression text
		// keeps the same character positions. A result that is not a SpannableString falls back to
		// the plain textPet.
		CharSequence mContentSpanned = ExpressionUtil.getExpressionText(textPet, 1.0F);
		SpannableString span = mContentSpanned instanceof SpannableString ? (SpannableString) mContentSpanned : new SpannableString(textPet);
		for (StyledRange eachRange : rangeList) {
			span.setSpan(eachRange.style, eachRange.start, eachRange.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
		
		shareHolder.priceView.setText(totalCount + "");
		shareHolder.summaryLink.setText(span);
	}	
	
	/**
	 * Inflates the share row and caches every child view on the holder. The subclass's
	 * createContentView is called partway through, so at that point it can rely only on fields it
	 * sets itself.
	 */
	@Override
	public View getItemView(BaseViewHolder viewHolder) {
		ExtendedShareHolder holder = (ExtendedShareHolder) viewHolder;
		
		View view = mInflater.inflate(R.layout.listitem_cycle_tide_share, null);
		holder.actionView = view.findViewById(R.id.cycle_tide_share_total_view);
		
		// Seven badge slots; setSealView fills them in order from slot 0.
		holder.imageViews = new ImageView[7];
		holder.imageViews[0] = (ImageView) view.findViewById(R.id.cycle_yuzhang0_iv);
		holder.imageViews[1] = (ImageView) view.findViewById(R.id.cycle_yuzhang1_iv);
		holder.imageViews[2] = (ImageView) view.findViewById(R.id.cycle_yuzhang2_iv);
		holder.imageViews[3] = (ImageView) view.findViewById(R.id.cycle_yuzhang3_iv);
		holder.imageViews[4] = (ImageView) view.findViewById(R.id.cycle_yuzhang4_iv);
		holder.imageViews[5] = (ImageView) view.findViewById(R.id.cycle_yuzhang5_iv);
		holder.imageViews[6] = (ImageView) view.findViewById(R.id.cycle_yuzhang6_iv);
		
		holder.arrowIcon = (ImageView) view.findViewById(R.id.cycle_more_iv);
		holder.expandableText = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
		holder.tagLayout = (LinearLayout) view.findViewById(R.id.cycle_tide_share_item_content_lly);
		// Cleared first so the container holds exactly the one view from createContentView.
		holder.tagLayout.removeAllViews();
		holder.tagLayout.addView(createContentView(holder));
		holder.linkText = (LinkTextView) view.findViewById(R.id.cycle_tide_share_type_tv);
		holder.flagIcon = (ImageView) view.findViewById(R.id.cycle_showmore_iv);
		holder.infoView = view.findViewById(R.id.cycle_tide_share_item_comment_count_view);
		holder.nameView = (TextView) view.findViewById(R.id.cycle_feed_tv);
		holder.timeView = (TextView) view.findViewById(R.id.cycle_action_tv);
		holder.priceView = (TextView) view.findViewById(R.id.cycle_praise_tv);
		holder.statusView = (TextView) view.findViewById(R.id.cycle_comment_tv);
		holder.expandIcon = (ImageView) view.findViewById(R.id.cycle_expand_iv);
		holder.actionsView = view.findViewById(R.id.cycle_tide_share_item_comment_detail_view);

		holder.spacerView = view.findViewById(R.id.cycle_tide_share_feed_detail_view);
		
		holder.contentLink = (LinkTextView) view.findViewById(R.id.cycle_tide_share_feed_detail_tv);
		holder.contentView = view.findViewById(R.id.cycle_tide_share_praise_detail_view);
		holder.summaryLink = (LinkTextView) view.findViewById(R.id.cycle_tide_share_praise_detail_tv);
		holder.bottomView = view.findViewById(R.id.cycle_tide_share_action_detail_view);
		holder.commentsList = (MeasureListView) view.findViewById(R.id.cycle_tide_share_action_detail_lv);
		holder.dividerView = view.findViewById(R.id.cycle_tide_share_comment_detail_view);
		holder.replyList = (MeasureListView) view.findViewById(R.id.cycle_tide_share_comment_detail_lv);
		holder.footerView = view.findViewById(R.id.cycle_tide_share_fish_detail_view);
		holder.commentList = (MeasureListView) view.findViewById(R.id.cycle_tide_share_fish_detail_lv);
		holder.countView = (TextView) view.findViewById(R.id.cycle_tide_share_more_detail_tv);		
		return view;
	}

	/**
	 * Maps seal values 1–8 to an icon, yellow when isVip and grey otherwise; any other value
	 * returns 0, which setSealView treats as no icon. The long is cast to int before the switch.
	 */
	private int getSealId(long sexIndex, boolean isVip) {
		if (isVip) {
			switch ((int) sexIndex) {
			case 1:
				return R.drawable.ic_friend_main_conch_yellow;
			case 2:
				return R.drawable.ic_friend_main_shell_yellow;
			case 3:
				return R.drawable.ic_friend_main_starfish_yellow;
			case 4:
				return R.drawable.ic_friend_main_month_yellow;
			case 5:
				return R.drawable.ic_friend_main_sun_yellow;
			case 6:
				return R.drawable.ic_friend_main_star_yellow;
			case 7:
				return R.drawable.ic_friend_main_galaxy_yellow;
			case 8:
				return R.drawable.ic_friend_main_yudi_yellow;
			default:
				break;
			}
		} else {
			switch ((int) sexIndex) {
			case 1:
				return R.drawable.ic_friend_main_conch_grey;
			case 2:
				return R.drawable.ic_friend_main_shell_grey;
			case 3:
				return R.drawable.ic_friend_main_starfish_grey;
			case 4:
				return R.drawable.ic_friend_main_month_grey;
			case 5:
				return R.drawable.ic_friend_main_sun_grey;
			case 6:
				return R.drawable.ic_friend_main_star_grey;
			case 7:
				return R.drawable.ic_friend_main_galaxy_grey;
			case 8:
				return R.drawable.ic_friend_main_yudi_grey;
			default:
				break;
			}
		}
		return 0;
	}

	/**
	 * Hides every slot first, so a reused row never keeps old badges, then stops when the issuer's
	 * sealFlag is 0 or the account has no seal bytes. Example: seal {x, 3, 9, 1} shows the grey
	 * starfish in slot 0 and the grey conch in slot 2; slot 1 (value 9) and slots 3–6 stay hidden.
	 */
	protected void setSealView(ImageView[] imageViews, long accountCode) {
		for (ImageView imageView : imageViews) imageView.setVisibility(View.GONE);
		if (CytanixApp.getInstance().getEntityIssuer().sealFlag == 0) return;
		
		byte[] seal = CytanixApp.getInfoLoader().getCytanixString(accountCode).sealArray;
		if (seal == null || seal.length <= 0) return;
		
		// seal entries start at index 1
		for (int i = 0; i < imageViews.length; i++) {
			// Slot i takes seal[i + 1], so a seal array of length n fills at most n − 1 slots, up
			// to seven. Slots with an unknown value stay hidden.
			if (i < seal.length - 1) {
				// Only grey icons are used here. Java bytes are signed, so stored values above 127
				// arrive negative and map to 0.
				int sealId = getSealId(seal[i + 1], false);
				if (sealId != 0) {
					CytanixApp.getInfoLoader().setImageView(imageViews[i], sealId);
					imageViews[i].setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	/**
	 * Called once from getItemView; must return the subclass's content view and store its child
	 * views on the holder.
	 */
	protected abstract View createContentView(ExtendedShareHolder holder);
	
	/**
	 * Called on every bind, after the badges and before the counters and icons are set.
	 */
	protected abstract void setCustomContentView(ExtendedShareHolder holder, TideContent content);
	
	/**
	 * Blocks 8192, 16384 and 8, and items from other accounts, get only the delete entry. For the
	 * viewer's own item with subType 2, 3, 4 or 5, the send-fish entry comes before delete when
	 * sendFishFlag is 1. Example: own item, subType 3, flag 1 gives [送鱼, 删除]. Other subTypes get
	 * delete only.
	 */
	final void initDialog(final TideItem item) {
		List<ActionMenuItem> items = new ArrayList<ActionMenuItem>();
		ActionMenuItem itemDelete = new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 0);
		ActionMenuItem itemBall = new ActionMenuItem("送鱼", R.drawable.ic_cycle_songyu_normal, 1);
		if (item.blockType == 8192 || item.blockType == 16384 
				|| item.blockType == 8) {
			items.add(itemDelete);
		} else {
			// The context must be an CytanixActivity, or this cast throws.
			if (item.accountCode != ((CytanixActivity)mContext).mApplication.getAccountCode()) {
				items.add(itemDelete);
			} else {
				if (item.subType == 5) {
					if (CytanixApp.getInstance().getEntityIssuer().sendFishFlag == 1) {
						items.add(itemBall);
					}
					items.add(itemDelete);
				} else if (item.subType == 2) {
					if (CytanixApp.getInstance().getEntityIssuer().sendFishFlag == 1) {
						items.add(itemBall);
					}
					items.add(itemDelete);
				} else if (item.subType == 3
						|| item.subType == 4) {
					if (CytanixApp.getInstance().getEntityIssuer().sendFishFlag == 1) {
						items.add(itemBall);
					}
					items.add(itemDelete);
				} else {
					items.add(itemDelete);
				}
			}
		}
		// The listener receives the same item the menu was built for.
		dialog = new HorizontalListDialog(mContext, items, new ShareMenuItemListener(this, item), false);
	}
}
