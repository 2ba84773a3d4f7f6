/*
 * Binds the header of an entry card: the author's icon and name through the info loader, a row of
 * up to seven seal icons, and a more button. bind tags the icon with the author's account code for
 * UserIconClickListener. It also gives the more button a listener that calls showMoreMenu, whose
 * entries depend on whether the signed-in account wrote the entry.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ActionMenuItem;
import com.cytanix.app.widgets.dialog.HorizontalListDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户头像、昵称、渔章与更多按钮
 */
public class UserItem extends BaseItem {

	/** 用户头像 */
	public ImageView userIcon;
	/**
	 * One listener shared across binds; it reads the account code from the icon's tag, not from a
	 * stored entry.
	 */
	private View.OnClickListener userIconClickListener = new UserIconClickListener(this);
	/** 用户昵称 */
	public TextView userName;
	/** 更多按钮 */
	public ImageView moreIcon;

	/** 渔章 */
	public ImageView[] sealIcons;
	
	public UserItem(Context context) {
		super(context);
	}
	
	/**
	 * Maps codes 1 to 8 to a drawable, yellow when isSeal is true and grey otherwise. Any other
	 * code returns 0, which the caller treats as no icon. The long is cut to int before the
	 * switch.
	 */
	private int getSealResId(long sealCode, boolean isSeal) {
		int resId = 0;

		if (isSeal) {
			switch ((int) sealCode) {
			case 1:
				resId = R.drawable.ic_friend_main_conch_yellow;
				break;
			case 2:
				resId = R.drawable.ic_friend_main_shell_yellow;

				break;
			case 3:
				resId = R.drawable.ic_friend_main_starfish_yellow;

				break;
			case 4:
				resId = R.drawable.ic_friend_main_month_yellow;

				break;
			case 5:
				resId = R.drawable.ic_friend_main_sun_yellow;

				break;
			case 6:
				resId = R.drawable.ic_friend_main_star_yellow;

				break;
			case 7:
				resId = R.drawable.ic_friend_main_galaxy_yellow;

				break;
			case 8:
				resId = R.drawable.ic_friend_main_yudi_yellow;

				break;
			default:
				break;
			}
		} else {
			switch ((int) sealCode) {
			case 1:
				resId = R.drawable.ic_friend_main_conch_grey;
				break;
			case 2:
				resId = R.drawable.ic_friend_main_shell_grey;

				break;
			case 3:
				resId = R.drawable.ic_friend_main_starfish_grey;

				break;
			case 4:
				resId = R.drawable.ic_friend_main_month_grey;

				break;
			case 5:
				resId = R.drawable.ic_friend_main_sun_grey;

				break;
			case 6:
				resId = R.drawable.ic_friend_main_star_grey;

				break;
			case 7:
				resId = R.drawable.ic_friend_main_galaxy_grey;

				break;
			case 8:
				resId = R.drawable.ic_friend_main_yudi_grey;

				break;
			default:
				break;
			}
		}
		return resId;
	}

	/**
	 * Does nothing unless the issuer's sealSwitch is nonzero. Byte 0 of sealArray is skipped, so
	 * slot i shows byte i+1. Example: a 4-byte array fills slots 0 to 2 from bytes 1 to 3, and
	 * slots 3 to 6 keep the hidden state bind gave them. Codes outside 1 to 8, including negative
	 * bytes, leave their slot hidden.
	 */
	private void loadSeals(ImageView seals[], long accountCode) {
		if (CytanixApp.getInstance().getEntityIssuer().sealSwitch != 0) {
			// 获取渔章
			byte[] sealArray = CytanixApp.getInfoLoader().getCytanixString(accountCode).sealArray;
			if ((sealArray != null) && (sealArray.length > 0)) {
				for (int i = 0; i < seals.length; i++) {
					if (i < sealArray.length - 1) {
						// Always passes false, so only grey drawables are used here.
						int resId = getSealResId(sealArray[i + 1], false);
						if (resId != 0) {
							CytanixApp.getInfoLoader().setImageView(seals[i], resId);
							seals[i].setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
	}
	
	/**
	 * An entry written by someone else gets one item whose third argument is 0. The author's own
	 * entry gets one with 1 and, when fishSwitch is 1, a second with 2. context must be a
	 * CytanixActivity for the account check.
	 */
	final void showMoreMenu(RankEntry cycle) {
		List<ActionMenuItem> items = new ArrayList<ActionMenuItem>();
		if (cycle.createCode != ((CytanixActivity) context).mApplication.getAccountCode()) {
			items.add(new ActionMenuItem("\u5220\u9664", R.drawable.ic_cycle_delete_normal, 0));
		} else {
			items.add(new ActionMenuItem("\u5220\u9664", R.drawable.ic_cycle_delete_normal, 1));
			if (CytanixApp.getInstance().getEntityIssuer().fishSwitch == 1) {
				items.add(new ActionMenuItem("\u9001\u9c7c", R.drawable.ic_cycle_songyu_normal, 2));
			}
		}
		// FishSendListener is built with this item and the entry, so the chosen action applies to
		// this entry.
		new HorizontalListDialog(context, items, new FishSendListener(this, cycle), false);
	}

	@Override
	public void initViews(View v) {
		userIcon = (ImageView) v.findViewById(R.id.cycle_usericon_iv);
		userIcon.setOnClickListener(userIconClickListener);
		userName = (TextView) v.findViewById(R.id.cycle_username_tv);
		
		moreIcon = (ImageView) v.findViewById(R.id.cycle_more_iv);
		// Made visible once here; bind changes only its listener.
		moreIcon.setVisibility(View.VISIBLE);

		// Seven slots cap how many seals can show, whatever the array length.
		sealIcons = new ImageView[7];
		sealIcons[0] = (ImageView) v.findViewById(R.id.cycle_yuzhang0_iv);
		sealIcons[1] = (ImageView) v.findViewById(R.id.cycle_yuzhang1_iv);
		sealIcons[2] = (ImageView) v.findViewById(R.id.cycle_yuzhang2_iv);
		sealIcons[3] = (ImageView) v.findViewById(R.id.cycle_yuzhang3_iv);
		sealIcons[4] = (ImageView) v.findViewById(R.id.cycle_yuzhang4_iv);
		sealIcons[5] = (ImageView) v.findViewById(R.id.cycle_yuzhang5_iv);
		sealIcons[6] = (ImageView) v.findViewById(R.id.cycle_yuzhang6_iv);
	}

	@Override
	public void bind(RankEntry cycle) {
		
		// loadSeals only ever shows icons, so all are hidden first to clear the previous entry's
		// seals.
		for (int i = 0; i < sealIcons.length; i++) {
			sealIcons[i].setVisibility(View.GONE);
		}
		
		// Boxed as Long because UserIconClickListener acts only on a Long tag.
		userIcon.setTag(Long.valueOf(cycle.createCode));
		CytanixApp.getInfoLoader().setIcon(userIcon, cycle.createCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(userName, cycle.createCode, 1.0F);
		
		// A new listener per bind captures this entry for showMoreMenu.
		moreIcon.setOnClickListener(new ItemMoreClickListener(this, cycle));
		
		loadSeals(sealIcons, cycle.createCode);
	}
}
