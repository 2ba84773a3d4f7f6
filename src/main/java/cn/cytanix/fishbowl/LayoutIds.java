/*
 * Names the fishbowl layout resources from the app's generated R class: three activity screens,
 * two dialogs and five list or grid item layouts. Each field points at the R.layout entry that
 * carries the fishbowl_ prefix.
 */
package cn.cytanix.fishbowl;

import com.cytanix.heshan.jingwu.app.R;

/**
 * Layouts of the fishbowl screens and dialogs.
 */
public final class LayoutIds {
	public static final int activityBowlGrid = R.layout.fishbowl_activity_bowl_grid;
	public static final int activityDataDetail = R.layout.fishbowl_activity_data_detail;
	public static final int activityGallery = R.layout.fishbowl_activity_gallery;
	public static final int BOWL_ITEM = R.layout.fishbowl_item_bowl;
	public static final int feedDialog = R.layout.fishbowl_dialog_feed;
	public static final int GALLERY_ITEM = R.layout.fishbowl_item_gallery;
	public static final int itemFish = R.layout.fishbowl_item_fish;
	public static final int itemHistory = R.layout.fishbowl_item_history;
	public static final int rewardDialog = R.layout.fishbowl_dialog_reward;
	public static final int rewardItem = R.layout.fishbowl_item_reward;
}
