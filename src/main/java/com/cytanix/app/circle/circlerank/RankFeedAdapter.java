/*
 * Abstract adapter for rank feed rows. getView inflates rows through a LayoutFactory keyed by view
 * type and binds the shared header: icon, name, date, more and popup buttons, and medals. It then
 * hands the holder to the subclass's bindViewHolder and to the row layout's handleContentView.
 * Medal icons come from the author's seal array, mapped through getSealIconRes. The popup window,
 * menu dialog and layout factory are torn down in release, which nulls itemLayouts, so getView and
 * the view-type queries cannot run afterwards.
 */
package com.cytanix.app.circle.circlerank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.comment.CycleActionPopup;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.layout.ItemLayout;
import com.cytanix.app.circle.circlerank.layout.LayoutFactory;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ActionMenuItem;
import com.cytanix.app.widgets.dialog.HorizontalListDialog;
import com.cytanix.app.widgets.dialog.OnListItemSelectListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜的Adapter，实现了通用的列表item布局，
 * 包括用户名和头像、勋章、更多菜单和评论按钮，
 * 子类只需实现ListItem的内容布局即可。
 */
public abstract class RankFeedAdapter extends RankAdapter {
	
	protected int rankType;
	
	protected LayoutFactory itemLayouts;
	
	protected CycleActionPopup popupWindow;
	private HorizontalListDialog menuDialog;
	
	/**
	 * Shared by all rows, unlike the per-row listeners created in getView.
	 */
	private View.OnClickListener userIconListener = new UserIconClickListener(this);
	protected OnListItemSelectListener menuListener = new NoOpMenuListener(this);
	
	protected PopupWindowListener listener;
	
	public RankFeedAdapter(Context context, int rankType) {
		super(context);
		this.rankType = rankType;
		// init runs inside this constructor, before any subclass constructor body, so itemLayouts
		// is ready before subclass setup.
		init();
	}
	
	protected abstract void initViewHolder(ViewHolder holder, View layout);
	
	protected abstract void bindViewHolder(ViewHolder holder, RankEntry item, int position);
	
	public void setListener(PopupWindowListener listener) {
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		// items comes from the base adapter, and every method below indexes it directly by
		// position.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay stable when the list changes.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Each entry's type maps to a layout id, so two entries of the same type share one layout
		// and one recycle pool.
		int type = items.get(position).type;
		return itemLayouts.getLayoutId(type);
	}
	
	@Override
	public int getViewTypeCount() {
		// ListView requires every view type to lie below this count, so LayoutFactory's count must
		// cover every id that getLayoutId returns.
		return itemLayouts.getLayoutCount();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankEntry item = items.get(position);
		ViewHolder holder = null;
		// The view type doubles as the key into itemLayouts, so getItemViewType must stay in step
		// with the LayoutFactory layout ids.
		int type = getItemViewType(position);
		ItemLayout itemLayout = itemLayouts.getLayout(type);
		// rankType is pushed into the shared layout on every call, because the same ItemLayout
		// object serves all rows of that type.
		itemLayout.setType(rankType);
		// Views are looked up only when a row is first inflated; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = itemLayout.getViewHolder();
			convertView = itemLayout.getItemView();
			
			holder.headView = (ImageView) convertView.findViewById(R.id.cycle_usericon_iv);
			holder.headView.setOnClickListener(userIconListener);
			holder.nameView = (TextView) convertView.findViewById(R.id.cycle_username_tv);
			
			holder.imageView = (ImageView) convertView.findViewById(R.id.cycle_more_iv);
			// The more button is made visible once, at inflation; binding never hides it.
			holder.imageView.setVisibility(View.VISIBLE);
			
			// Seven medal slots are fixed here; loadSeals fills them and the reset loop below
			// walks the same array.
			holder.images = new ImageView[7];
			holder.images[0] = (ImageView) convertView.findViewById(R.id.cycle_yuzhang0_iv);
			holder.images[1] = (ImageView) convertView.findViewById(R.id.cycle_yuzhang1_iv);
			holder.images[2] = (ImageView) convertView.findViewById(R.id.cycle_yuzhang2_iv);
			holder.images[3] = (ImageView) convertView.findViewById(R.id.cycle_yuzhang3_iv);
			holder.images[4] = (ImageView) convertView.findViewById(R.id.cycle_yuzhang4_iv);
			holder.images[5] = (ImageView) convertView.findViewById(R.id.cycle_yuzhang5_iv);
			holder.images[6] = (ImageView) convertView.findViewById(R.id.cycle_yuzhang6_iv);
			
			holder.dateView = (TextView) convertView.findViewById(R.id.cycle_location_tv);
			holder.countView = (TextView) convertView.findViewById(R.id.cycle_date_tv);
			
			holder.avatarView = (ImageView) convertView.findViewById(R.id.cycle_showmore_iv);
				
			// The subclass hook runs after the common views are found and before the tag is set,
			// so it can add its own views to the same holder.
			initViewHolder(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Every medal slot is hidden first, so a recycled row never shows medals left over from
		// the previous user.
		for (int i = 0; i < holder.images.length; i++) {
			holder.images[i].setVisibility(View.GONE);
		}
		
		// 用户图标
		holder.headView.setTag(Long.valueOf(item.createCode));
		CytanixApp.getInfoLoader().setIcon(holder.headView, item.createCode, R.drawable.ic_default);
		
		// 用户昵称
		CytanixApp.getInfoLoader().setName(holder.nameView, item.createCode, 1f);
		
		// 更多菜单按钮
		holder.imageView.setOnClickListener(new MoreClickListener(this, item));
		
		// 日期
		String date = DateUtil.getChatDate(item.timeMillis);
		// The entry's timeMillis is formatted by DateUtil.getChatDate and shown in countView.
		holder.countView.setText(date);
		
		// 评论按钮
		bindMoreButton(holder.avatarView, item);
		
		// 子类填充的内容
		bindViewHolder(holder, item, position);
		
		// 由item布局处理内容视图
		if (itemLayout != null) {
			// handleContentView runs after bindViewHolder, so it sees the holder as the subclass
			// left it.
			itemLayout.handleContentView(holder, position, item);
		}
		
		// Medals load last, after the reset loop above; when loadSeals returns early, every slot
		// stays hidden.
		loadSeals(holder.images, item.createCode);
		
		return convertView;
	}
	
	/**
	 * Ids 1 to 8 map to an icon; any other id, including 0, returns 0, which callers treat as "no
	 * icon".
	 */
	private int getSealIconRes(long sealId, boolean isSelect) {
		// For example, seal 3 with isSelect false gives the grey starfish drawable, and seal 3
		// with isSelect true gives the yellow one.
		int imageRes = 0;
		if (isSelect) {
			switch ((int) sealId) {
			case 1:
				imageRes = R.drawable.ic_friend_main_conch_yellow;
				break;
			case 2:
				imageRes = R.drawable.ic_friend_main_shell_yellow;
				break;
			case 3:
				imageRes = R.drawable.ic_friend_main_starfish_yellow;
				break;
			case 4:
				imageRes = R.drawable.ic_friend_main_month_yellow;
				break;
			case 5:
				imageRes = R.drawable.ic_friend_main_sun_yellow;
				break;
			case 6:
				imageRes = R.drawable.ic_friend_main_star_yellow;
				break;
			case 7:
				imageRes = R.drawable.ic_friend_main_galaxy_yellow;
				break;
			case 8:
				imageRes = R.drawable.ic_friend_main_yudi_yellow;
				break;

			default:
				break;
			}
		} else {
			switch ((int) sealId) {
			case 1:
				imageRes = R.drawable.ic_friend_main_conch_grey;
				break;
			case 2:
				imageRes = R.drawable.ic_friend_main_shell_grey;
				break;
			case 3:
				imageRes = R.drawable.ic_friend_main_starfish_grey;
				break;
			case 4:
				imageRes = R.drawable.ic_friend_main_month_grey;
				break;
			case 5:
				imageRes = R.drawable.ic_friend_main_sun_grey;
				break;
			case 6:
				imageRes = R.drawable.ic_friend_main_star_grey;
				break;
			case 7:
				imageRes = R.drawable.ic_friend_main_galaxy_grey;
				break;
			case 8:
				imageRes = R.drawable.ic_friend_main_yudi_grey;
				break;

			default:
				break;
			}
		}
		return imageRes;
	}
	
	/**
	 * 加载勋章
	 */
	private void loadSeals(ImageView[] imageView, long code) {
		// A sealEnabled value of 0 on the entity issuer turns medals off for every row.
		if (CytanixApp.getInstance().getEntityIssuer().sealEnabled == 0) {
			return;
		}
		
		// Index 0 of the seal array is skipped; slot i shows entry i+1, so an array of length 1
		// shows nothing.
		byte[] seals = CytanixApp.getInfoLoader().getCytanixString(code).sealArray;
		// A null or empty array leaves every slot hidden.
		if (seals == null || seals.length <=0) {
			return;
		}
		
		// 第i个图标对应勋章数组的第i+1项
		for (int i = 0; i < imageView.length; i++) {
			// With 3 seals, slots 0 and 1 show seals[1] and seals[2]; slots beyond that stay
			// hidden.
			if (i < seals.length - 1) {
				// isSelect is always false here, so the feed shows only grey icons.
				int imageRes = getSealIconRes(seals[i + 1], false);
				// A seal value outside 1 to 8 maps to 0, so its slot stays hidden while later
				// slots still fill.
				if (imageRes != 0) {
					CytanixApp.getInfoLoader().setImageView(imageView[i], imageRes);
					imageView[i].setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	private void init() {
		// Built from the adapter's context; getView, getItemViewType and getViewTypeCount all
		// depend on it.
		itemLayouts = new LayoutFactory(context);
	}
	
	@Override
	public void release() {
		super.release();
		// The popup and the dialog are dismissed and cleared only if they are showing; one that
		// exists but is hidden keeps its reference.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		
		if (menuDialog != null && menuDialog.isShowing()) {
			menuDialog.dismiss();
			menuDialog = null;
		}
		
		if (itemLayouts != null) {
			itemLayouts.release();
			// After this, getView and the view-type queries would dereference null, so release
			// must come after the list stops rendering.
			itemLayouts = null;
		}
	}
	
	public void bindMoreButton(ImageView imageView, final RankEntry item) {
		// A null ImageView is skipped, so row layouts without this button still bind.
		if (null != imageView) {
			// The button starts disabled with the alternate icon and is enabled only for status
			// 4096 or 16; the click listener is attached either way.
			imageView.setEnabled(false);
			imageView.setImageResource(R.drawable.ic_cycle_more_enable);
			if (item.status == 4096
					|| item.status == 16) {
				imageView.setEnabled(true);
				imageView.setImageResource(R.drawable.ic_cycle_more);
			}
			// A new PopupClickListener per bind carries this row's entry, so a reused row acts on
			// the entry it now shows.
			imageView.setOnClickListener(new PopupClickListener(this, item));
		}
	}
	
	/**
	 * Only the owner's entry gets menu id 1 and the fish option; for others, delete carries id 0.
	 * The dialog is built here and shows itself, as its constructor calls show().
	 */
	void showMenu(RankEntry item) {
		// List order sets menu order, and delete is always first.
		List<ActionMenuItem> menus = new ArrayList<ActionMenuItem>();
		
		// The context must be an CytanixActivity, or this cast throws.
		if (item.createCode != ((CytanixActivity) context).mApplication.getAccountCode()) {
			menus.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 0));
		} else {
			menus.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 1));
			if (CytanixApp.getInstance().getEntityIssuer().fishEnabled == 1) {
				menus.add(new ActionMenuItem("送鱼", R.drawable.ic_cycle_songyu_normal, 2));
			}
		}
		
		// The MenuCallback receives the entry, and the dialog is kept in menuDialog so release can
		// dismiss it.
		menuDialog = new HorizontalListDialog(context, menus, new MenuCallback(this, item), false);
	}
	
}
