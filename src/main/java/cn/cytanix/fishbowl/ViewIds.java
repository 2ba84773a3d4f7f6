/*
 * Maps short field names to the view ids of the fishbowl layouts in the app's generated R class,
 * for finding views inside inflated screens, dialogs and items. Fields are sorted alphabetically
 * ignoring case, and they mix two naming styles.
 */
package cn.cytanix.fishbowl;

import com.cytanix.heshan.jingwu.app.R;

/**
 * View ids in the fishbowl layouts.
 */
public final class ViewIds {
	/**
	 * Each field is the R.id entry minus its fishbowl_ prefix, written in upper snake case or
	 * camel case; both styles hold plain R.id values.
	 */
	public static final int ADD_ICON = R.id.fishbowl_add_icon;
	public static final int AMOUNT_EDIT = R.id.fishbowl_amount_edit;
	public static final int back = R.id.fishbowl_back;
	/**
	 * CLOSE_BUTTON and closeButton hold the same id, so code using either name finds the same
	 * view; changing one without the other would make them disagree.
	 */
	public static final int CLOSE_BUTTON = R.id.fishbowl_close_button;
	public static final int closeButton = R.id.fishbowl_close_button;
	public static final int COLLECT_BUTTON = R.id.fishbowl_collect_button;
	public static final int confirmButton = R.id.fishbowl_confirm_button;
	public static final int COUNT_LABEL = R.id.fishbowl_count_label;
	public static final int COUNT_TEXT = R.id.fishbowl_count_text;
	public static final int coverFlow = R.id.fishbowl_cover_flow;
	public static final int DELETE_ICON = R.id.fishbowl_delete_icon;
	public static final int DESC_TEXT = R.id.fishbowl_desc_text;
	public static final int detailDesc = R.id.fishbowl_detail_desc;
	public static final int detailScore = R.id.fishbowl_detail_score;
	public static final int detailTitle = R.id.fishbowl_detail_title;
	public static final int FILL_BUTTON = R.id.fishbowl_fill_button;
	public static final int FISH_IMAGE = R.id.fishbowl_fish_image;
	public static final int fishCount = R.id.fishbowl_fish_count;
	public static final int fishIcon = R.id.fishbowl_fish_icon;
	public static final int fishName = R.id.fishbowl_fish_name;
	public static final int fishScore = R.id.fishbowl_fish_score;
	public static final int grid = R.id.fishbowl_grid;
	public static final int historyList = R.id.fishbowl_history_list;
	public static final int ICON = R.id.fishbowl_icon;
	public static final int inputEdit = R.id.fishbowl_input_edit;
	public static final int ITEM_NAME_TEXT = R.id.fishbowl_item_name_text;
	public static final int itemAmount = R.id.fishbowl_item_amount;
	public static final int itemDate = R.id.fishbowl_item_date;
	public static final int itemDivider = R.id.fishbowl_item_divider;
	public static final int itemIcon = R.id.fishbowl_item_icon;
	public static final int itemName = R.id.fishbowl_item_name;
	public static final int itemSpecialBox = R.id.fishbowl_item_special_box;
	public static final int itemSubtitle = R.id.fishbowl_item_subtitle;
	public static final int NAME_TEXT = R.id.fishbowl_name_text;
	public static final int rewardGrid = R.id.fishbowl_reward_grid;
	public static final int title = R.id.fishbowl_title;
	public static final int WEIGHT_TEXT = R.id.fishbowl_weight_text;
}
