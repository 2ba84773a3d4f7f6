/*
 * Base for share rows in the tide detail list. createView inflates the shared header, seal slots,
 * text and counters into a ShareItemHolder. bindView fills avatar, name and time, asks the
 * subclass for a fresh content view, sets the expandable text, comment count and seals, and lets
 * the subclass bindContent adjust its own counters and labels. After that it sets the more button
 * and the click listeners. Each subclass must return a matching ShareItemHolder subclass from
 * createHolder, because its createContentView and bindContent cast the holder.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model.FeedItem;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.app.widgets.dialog.ActionMenuItem;
import com.cytanix.app.widgets.dialog.HorizontalListDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for share rows: builds the common header, counts and menus, and leaves the type-specific
 * content area to subclasses.
 */
public abstract class ShareItem extends DetailItem {
	
	/**
	 * The tide the row shows; subclasses cast it to their own model type in bindContent.
	 */
	protected TideContent tide;
	private final SparseBooleanArray expandStates;
	
	/**
	 * Only the reference is stored, and bindView reads it again on every bind.
	 */
	public ShareItem(Context context, TideContent tide, TideReplyCallback callback) {
		super(context, callback);
		this.tide = tide;
		this.expandStates = new SparseBooleanArray();
	}
	
	/**
	 * Maps seal codes 1 to 8 to a yellow or grey icon; any other code returns 0, which callers
	 * treat as no icon.
	 */
	private int getIconRes(long code, boolean on) {
		if (on) {
			// The long is narrowed to int, so codes outside int range wrap before matching.
			switch ((int) code) {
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
			}
		} else {
			switch ((int) code) {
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
			}
		}
		return 0;
	}

	/**
	 * Holds the last dialog made by buildMenu; each call replaces it.
	 */
	private HorizontalListDialog menuDialog;
	/**
	 * Builds the action menu; item ids 0 and 1 must match the cases in ShareMenuListener.onSelect.
	 */
	void buildMenu(TideItem tide) {
		// The TideItem parameter shadows the tide field, so every check below reads the argument,
		// not the row's TideContent. Every path adds exactly one delete entry (id 0), and it
		// always comes last. The give-fish entry (id 1) appears only when accountCode equals the
		// current account, subType is 2, 3, 4 or 5 and sendFishFlag is 1. Example: own tide,
		// subType 3, flag 1 gives [送鱼, 删除]; with flag 0 it gives [删除].
		List<ActionMenuItem> menus = new ArrayList<ActionMenuItem>();
		// These block types always get only a delete entry, whoever owns the tide.
		if (tide.blockType == 8192 || tide.blockType == 16384 || tide.blockType == 8) {
			menus.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 0));
		} else {
			// Requires the context to be an CytanixActivity; any other context throws here.
			if (tide.accountCode != ((CytanixActivity)context).mApplication.getAccountCode()) {
				menus.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 0));
			} else {
				// The subType 5, 2 and 3-or-4 branches build the same menu.
				if (tide.subType == 5) {
					// Giving fish is offered only when the issuer flag is 1, and delete is always
					// added after it.
					if (CytanixApp.getInstance().getEntityIssuer().sendFishFlag == 1)
					menus.add(new ActionMenuItem("送鱼", R.drawable.ic_cycle_songyu_normal, 1));
					menus.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 0));
				} else if (tide.subType == 2) {
					if (CytanixApp.getInstance().getEntityIssuer().sendFishFlag == 1)
						menus.add(new ActionMenuItem("送鱼", R.drawable.ic_cycle_songyu_normal, 1));
					menus.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 0));
				} else if (tide.subType == 3 || tide.subType == 4) {
					if (CytanixApp.getInstance().getEntityIssuer().sendFishFlag == 1)
						menus.add(new ActionMenuItem("送鱼", R.drawable.ic_cycle_songyu_normal, 1));
					menus.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 0));
				} else {
					menus.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 0));
				}
			}
		}
		// The dialog is built here and shows itself, as its constructor calls show().
		menuDialog = new HorizontalListDialog(context, menus, new ShareMenuListener(this, tide), false);
	}
	

	protected abstract View createContentView(ShareItemHolder shareItemHolder);

	@Override
	public View createView(DetailHolder explorerHolder) {
		// Only a ShareItemHolder or a subclass of it fits this cast; anything else throws
		// ClassCastException.
		ShareItemHolder holder = (ShareItemHolder) explorerHolder;
		
		// Subclasses' content view is inserted into contentLayout at bind time, not here.
		View view = inflater.inflate(R.layout.listitem_cycle_tide_detail_share_main_view, null);
		holder.avatarImage = (ImageView) view.findViewById(R.id.cycle_tide_usericon_iv);
		holder.nameText = (TextView) view.findViewById(R.id.cycle_tide_username_tv);
		holder.timeText = (TextView) view.findViewById(R.id.cycle_tide_time_tv);
		// Seven seal slots, filled from sealArray indexes 1 to 7 in showSeals.
		holder.sealImages = new ImageView[7];
		holder.sealImages[0] = (ImageView) view.findViewById(R.id.cycle_yuzhang0_iv);
		holder.sealImages[1] = (ImageView) view.findViewById(R.id.cycle_yuzhang1_iv);
		holder.sealImages[2] = (ImageView) view.findViewById(R.id.cycle_yuzhang2_iv);
		holder.sealImages[3] = (ImageView) view.findViewById(R.id.cycle_yuzhang3_iv);
		holder.sealImages[4] = (ImageView) view.findViewById(R.id.cycle_yuzhang4_iv);
		holder.sealImages[5] = (ImageView) view.findViewById(R.id.cycle_yuzhang5_iv);
		holder.sealImages[6] = (ImageView) view.findViewById(R.id.cycle_yuzhang6_iv);
		holder.moreImage = (ImageView) view.findViewById(R.id.cycle_more_iv);
		holder.contentView = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
		holder.contentLayout = (LinearLayout) view.findViewById(R.id.cycle_tide_share_item_content_lly);
		holder.typeText = (LinkTextView) view.findViewById(R.id.cycle_tide_share_type_tv);
		holder.showMoreImage = (ImageView) view.findViewById(R.id.cycle_showmore_iv);
		holder.feedText = (TextView) view.findViewById(R.id.cycle_feed_tv);
		holder.actionText = (TextView) view.findViewById(R.id.cycle_action_tv);
		holder.praiseText = (TextView) view.findViewById(R.id.cycle_praise_tv);
		holder.commentText = (TextView) view.findViewById(R.id.cycle_comment_tv);
		holder.expandIcon = (ImageView) view.findViewById(R.id.cycle_expand_iv);
		// Hidden on every created view; nothing in this class shows it again.
		holder.expandIcon.setVisibility(View.GONE);
		return view;
	}

	@Override
	public void bindView(DetailHolder explorerHolder, int position) {
		ShareItemHolder holder = (ShareItemHolder) explorerHolder;
		// Avatar and name are both looked up by the inherited time value, the same value showSeals
		// receives further down.
		CytanixApp.getInfoLoader().setIcon(holder.avatarImage, time, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameText, time, 1.0f);
		// createTime is passed to getChatDateByMs as milliseconds.
		holder.timeText.setText(DateUtil.getChatDateByMs(createTime));
		// Clearing first keeps exactly one content view; createContentView also rebinds the
		// subclass holder's views, so it must run before bindContent.
		holder.contentLayout.removeAllViews();
		// The holder passed here is the subclass holder from createHolder, which createContentView
		// casts.
		holder.contentLayout.addView(createContentView(holder));
		// Hidden first so a reused row whose text2 is empty or null shows no stale text.
		holder.contentView.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(tide.text2)) {
			holder.contentView.setVisibility(View.VISIBLE);
			// expandStates keyed by position keeps each row's expanded state across rebinds.
			holder.contentView.setText(tide.text2, expandStates, position);
		}
		bindComments(holder);
		showSeals(holder.sealImages, time);
		
		// Runs after bindComments so subclass visibility choices for its own texts are not
		// overwritten.
		bindContent(holder);
		// This repeats bindComments' text but leaves its visibility as set there.
		if (tide.praiseRows != null && tide.praiseRows.size() >= 1) {
			holder.commentText.setText(tide.praiseRows.size() + "");
		} else {
			holder.commentText.setText("");
		}
		// The more button is enabled only for types 4096 and 16.
		if (type == 4096 || type == 16) {
			holder.showMoreImage.setEnabled(true);
			holder.showMoreImage.setImageResource(R.drawable.ic_cycle_more);
		} else {
			holder.showMoreImage.setEnabled(false);
			holder.showMoreImage.setImageResource(R.drawable.ic_cycle_more_enable);
		}
		
		// One listener serves all four views and dispatches on view id.
		ShareItemClickListener clickListener = new ShareItemClickListener(this);
		// A new listener is made on each bind and replaces the previous one on each of these
		// views.
		holder.avatarImage.setOnClickListener(clickListener);
		holder.nameText.setOnClickListener(clickListener);
		holder.moreImage.setOnClickListener(clickListener);
		holder.showMoreImage.setOnClickListener(clickListener);
	}
	
	/**
	 * Only ever fills slots and never hides one. When sealFlag is 0, the array is short or a code
	 * is unknown, a slot keeps whatever visibility the layout or an earlier call gave it.
	 */
	protected void showSeals(ImageView[] images, long accountCode) {
		// A sealFlag of 0 turns seals off entirely.
		if (CytanixApp.getInstance().getEntityIssuer().sealFlag != 0) {
			byte[] sealArray = CytanixApp.getInfoLoader().getCytanixString(accountCode).sealArray;
			if (sealArray != null && sealArray.length > 0) {
				// seal view i shows the seal stored at sealArray[i + 1]
				for (int i = 0; i < images.length; i++) {
					// sealArray[0] is skipped, so an array of length n fills at most n - 1 slots,
					// e.g. length 4 fills slots 0 to 2.
					if (i < sealArray.length - 1) {
						// Each byte widens to a long and is looked up in grey; only byte values 1
						// to 8 give an icon, so negative bytes give 0.
						int sealId = getIconRes(sealArray[i + 1], false);
						// Unknown codes leave the slot as it was, neither shown nor hidden.
						if (sealId != 0) {
							CytanixApp.getInfoLoader().setImageView(images[i], sealId);
							images[i].setVisibility(View.VISIBLE);
						}
					}
				}			
			} 
		}
	}

	protected abstract void bindContent(ShareItemHolder holder);
	
	/**
	 * Shows the praise-row count and hides the label when there are none or the list is null.
	 */
	public void bindComments(ShareItemHolder holder) {
		// Counts list entries, whereas bindPraiseCount sums each entry's count field.
		if (tide.praiseRows != null && tide.praiseRows.size() >= 1) {
			holder.commentText.setText(tide.praiseRows.size() + "");
			holder.commentText.setVisibility(View.VISIBLE);
		} else {
			holder.commentText.setText("");
			holder.commentText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows the comment count; a null or empty list hides the label.
	 */
	public void bindActionCount(ShareItemHolder holder) {
		// bindView never calls this; a subclass must call it from bindContent to show the comment
		// count.
		if (tide.comments != null && tide.comments.size() >= 1) {
			holder.actionText.setVisibility(View.VISIBLE);
			holder.actionText.setText(tide.comments.size() + "");
		} else {
			holder.actionText.setText("");
			holder.actionText.setVisibility(View.GONE);
		}
	}
	
	protected void bindPraiseCount(ShareItemHolder holder) {
		int count = 0;
		// Sums per-user counts, so one user praising 3 times adds 3; praises must not be null or
		// this throws.
		for (FeedItem item : tide.praises) {
			count += item.count;
		}
		// Example: praises with counts 2 and 1 show "3"; an empty list or all-zero counts hide the
		// label.
		if (count > 0) {
			holder.praiseText.setText(count + "");
			holder.praiseText.setVisibility(View.VISIBLE);
		} else {
			holder.praiseText.setText("");
			holder.praiseText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * bindView never calls this; a subclass must call it from bindContent for the feed count to
	 * show.
	 */
	protected void bindFeedCount(ShareItemHolder holder) {
		int count = 0;
		// Likes must not be null; a summed total of 0 hides the label.
		for (FeedItem item : tide.likes) {
			count += item.count;
		}
		// Same rule as bindPraiseCount: counts 4 and 0 show "4".
		if (count > 0) {
			holder.feedText.setText(count + "");
			holder.feedText.setVisibility(View.VISIBLE);
		} else {
			holder.feedText.setText("");
			holder.feedText.setVisibility(View.GONE);
		}
	}
}
