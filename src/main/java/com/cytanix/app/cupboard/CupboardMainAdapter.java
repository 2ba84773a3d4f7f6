package com.cytanix.app.cupboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Backs a two-column list: even positions use the left layout and odd positions the right one, so
 * each row of the list shows two entries.
 */
class CupboardMainAdapter extends BaseAdapter {

	 final CupboardMainActivity activity;
	
	private View.OnClickListener rankClickListener = new CupboardMainRankClickListener(this);
	private View.OnClickListener consumeClickListener = new CupboardMainConsumeClickListener(this);
	private ArrayList<CytanixMap> items;
	private Comparator<CytanixMap> comparator;
	
	public CupboardMainAdapter(CupboardMainActivity activity) {
		this.activity = activity;
		this.items = new ArrayList<CytanixMap>();
		this.comparator = new CupboardMainComparator(this, activity);
	}
	
	/**
	 * Maps a tray slot (0 chopsticks, 1 spoon, 2 bowl, 3 dish) and a level 1..5 to its icon; any
	 * other pair returns 0, which callers treat as "draw nothing".
	 */
	private int getDrawableRes(int index, int rank) {
		int res = 0;
		switch (index) {
		case 0:
			switch (rank) {
			case 1:
				res = R.drawable.ic_chopsticks_01;
				break;
			case 2:
				res = R.drawable.ic_chopsticks_02;
				break;
			case 3:
				res = R.drawable.ic_chopsticks_03;
				break;
			case 4:
				res = R.drawable.ic_chopsticks_04;
				break;
			case 5:
				res = R.drawable.ic_chopsticks_05;
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (rank) {
			case 1:
				res = R.drawable.ic_spoon_01;
				break;
			case 2:
				res = R.drawable.ic_spoon_02;
				break;
			case 3:
				res = R.drawable.ic_spoon_03;
				break;
			case 4:
				res = R.drawable.ic_spoon_04;
				break;
			case 5:
				res = R.drawable.ic_spoon_05;
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (rank) {
			case 1:
				res = R.drawable.ic_bowl_01;
				break;
			case 2:
				res = R.drawable.ic_bowl_02;
				break;
			case 3:
				res = R.drawable.ic_bowl_03;
				break;
			case 4:
				res = R.drawable.ic_bowl_04;
				break;
			case 5:
				res = R.drawable.ic_bowl_05;
				break;
			default:
				break;
			}
			break;
		case 3:
			switch (rank) {
			case 1:
				res = R.drawable.ic_dish_01;
				break;
			case 2:
				res = R.drawable.ic_dish_02;
				break;
			case 3:
				res = R.drawable.ic_dish_03;
				break;
			case 4:
				res = R.drawable.ic_dish_04;
				break;
			case 5:
				res = R.drawable.ic_dish_05;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		return res;
	}
	
	/**
	 * Returns the low length bits of value, bit i at bits[i]. Negatives become 0 and values above
	 * 2^length-1 are capped, so for length 4, value 5 gives {1,0,1,0} and value 40 gives
	 * {1,1,1,1}.
	 */
	private int[] toBits(long value, int length) {
		if (value > 0) {
			double max = Math.pow(2D, length) - 1;
			if (value > max) {
				value = (long) max;
			}
		} else {
			value = 0;
		}
		int[] bits = new int[length];
		for (int i = bits.length - 1; i > -1; i--) {
			bits[i] = (int) ((value >> i) & 0x01);
		}
		return bits;
	}
	
	/**
	 * Returns null past the end, which getView uses to mark the padding slots; negative positions
	 * are not guarded.
	 */
	public CytanixMap getMap(int position) {
		CytanixMap map = null;
		if (position > items.size() - 1) {
			return map;
		}
		map = items.get(position);
		return map;
	}
	
	public void clear() {
		if (items != null && items.size() > 0) {
			items.clear();
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Clears one flag bit of field 128 for the first entry whose field 339 matches content: type
	 * 1..4 subtracts 1, 2, 4 or 8, the bit weights of slots 0..3 that toBits reads back. The
	 * result is floored at 0, and other types leave the value unchanged but still refresh.
	 */
	public void reduceCount(long content, int type) {
		for (int i = 0; i < items.size(); i++) {
			CytanixMap map = items.get(i);
			if (map.getLong(339) == content) {
				long power = map.getLong(128);
				switch (type) {
				case 1:
					power -= 1;
					break;
				case 2:
					power -= 2;
					break;
				case 3:
					power -= 4;
					break;
				case 4:
					power -= 8;
					break;
				default:
					break;
				}
				map.put(128, power >= 0 ? power : 0L);
				notifyDataSetChanged();
				break;
			}
		}
	}
	
	/**
	 * Takes the contents of updateItems and empties the caller's list, so the caller must not
	 * reuse it afterwards.
	 */
	public void setItems(ArrayList<CytanixMap> updateItems) {
		this.items.clear();
		this.items.addAll(updateItems);
		updateItems.clear();
		if (items.size() > 1) {
			Collections.sort(items, comparator);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * After this the adapter must not be asked for its count or views, since items is null.
	 */
	public void release() {
		if (items != null) {
			items.clear();
			items = null;
		}
	}
	
	@Override
	public int getCount() {
		// With no data, two empty slots are reported, one per view type, and getView hides both.
		return items.size() == 0 ? 2 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMap(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	/**
	 * Alternates left and right layouts; this must stay in step with getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		return position % 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		CupboardMainViewHolder holder;
		// A recycled view is reused only if its layout side matches, because left and right items
		// inflate different layouts.
		if (convertView != null && ((CupboardMainViewHolder) convertView.getTag()).viewType == viewType) {
			holder = (CupboardMainViewHolder) convertView.getTag();
		} else {
			View view;
			if (viewType == 0) {
				view = activity.getLayoutInflater().inflate(R.layout.listitem_cupboard_main_left, parent, false);
			} else {
				view = activity.getLayoutInflater().inflate(R.layout.listitem_cupboard_main_right, parent, false);
			}
			holder = new CupboardMainViewHolder(this);
			holder.countLayouts = new View[4];
			holder.countLayouts[0] = view.findViewById(R.id.table01_rlyt);
			holder.countLayouts[1] = view.findViewById(R.id.table02_rlyt);
			holder.countLayouts[2] = view.findViewById(R.id.table03_rlyt);
			holder.countLayouts[3] = view.findViewById(R.id.table04_rlyt);
			holder.numLayouts = new View[4];
			holder.numLayouts[0] = view.findViewById(R.id.table_count01_rlyt);
			holder.numLayouts[1] = view.findViewById(R.id.table_count02_rlyt);
			holder.numLayouts[2] = view.findViewById(R.id.table_count03_rlyt);
			holder.numLayouts[3] = view.findViewById(R.id.table_count04_rlyt);
			holder.icons = new ImageView[4];
			holder.icons[0] = (ImageView) view.findViewById(R.id.chopsticks_iv);
			holder.icons[1] = (ImageView) view.findViewById(R.id.spoon_iv);
			holder.icons[2] = (ImageView) view.findViewById(R.id.bowl_iv);
			holder.icons[3] = (ImageView) view.findViewById(R.id.dish_iv);
			holder.unreadIcons = new ImageView[4];
			holder.unreadIcons[0] = (ImageView) view.findViewById(R.id.chopsticks_unread_iv);
			holder.unreadIcons[1] = (ImageView) view.findViewById(R.id.spoon_unread_iv);
			holder.unreadIcons[2] = (ImageView) view.findViewById(R.id.bowl_unread_iv);
			holder.unreadIcons[3] = (ImageView) view.findViewById(R.id.dish_unread_iv);
			holder.associationIcon = (ImageView) view.findViewById(R.id.association_iv);
			holder.placeNumText = (TextView) view.findViewById(R.id.place_num_tv);
			holder.countTexts = new TextView[4];
			holder.countTexts[0] = (TextView) view.findViewById(R.id.chopsticks_num_tv);
			holder.countTexts[1] = (TextView) view.findViewById(R.id.spoon_num_tv);
			holder.countTexts[2] = (TextView) view.findViewById(R.id.bowl_num_tv);
			holder.countTexts[3] = (TextView) view.findViewById(R.id.dish_num_tv);
			holder.numLayout = (LinearLayout) view.findViewById(R.id.num_llyt);
			holder.nameText = (TextView) view.findViewById(R.id.name_tv);
			holder.viewType = viewType;
			holder.associationIcon.setOnClickListener(rankClickListener);
			holder.countLayouts[0].setOnClickListener(consumeClickListener);
			holder.countLayouts[1].setOnClickListener(consumeClickListener);
			holder.countLayouts[2].setOnClickListener(consumeClickListener);
			holder.countLayouts[3].setOnClickListener(consumeClickListener);
			view.setTag(holder);
			convertView = view;
		}
		CytanixMap itemMap = getMap(position);
		// Clears the click tags so the listeners, which only act on a CupboardClickTag, ignore
		// taps on a padding slot.
		if (itemMap == null) {
			//假的item
			convertView.setVisibility(View.GONE);
			holder.associationIcon.setTag(Integer.valueOf(0));
			for (int index = 0; index < holder.countLayouts.length; index++) {
				holder.countLayouts[index].setTag(Integer.valueOf(0));
			}
		} else {
			convertView.setVisibility(View.VISIBLE);
			long association = itemMap.getLong(339);
			CytanixApp.getInfoLoader().setName(holder.nameText, association, 0.0F);
			CytanixApp.getInfoLoader().setIcon(holder.associationIcon, association, R.drawable.ic_entity_default);
			long rank = itemMap.getLong(820);
			holder.placeNumText.setText("Lv." + rank);
			holder.associationIcon.setTag(new CupboardClickTag(this, position, 0));
			int[] count = itemMap.getIntArray(50);
			int foodType = (int) itemMap.getLong(662);
			// Bit i of field 128 decides whether slot i shows its unread marker.
			int[] powers = toBits(itemMap.getLong(128), 4);
			// Slots are only refreshed when exactly four counts arrive; otherwise a recycled view
			// keeps the previous entry's slots.
			if (count != null && count.length == 4) {
				for (int index = 0; index < count.length; index++) {
					if (count[index] > 0) {
						int res = getDrawableRes(index, foodType);
						// An unknown level leaves the slot as it was drawn before, including on a
						// recycled view.
						if (res != 0) {
							holder.numLayouts[index].setVisibility(View.VISIBLE);
							holder.countLayouts[index].setVisibility(View.VISIBLE);
							holder.countLayouts[index].setTag(new CupboardClickTag(this, position, index + 1)); //这里index+1是为了和食物类型值对上
							holder.icons[index].setVisibility(View.VISIBLE);
							holder.icons[index].setImageResource(res);
							holder.countTexts[index].setVisibility(View.VISIBLE);
							String strCount = count[index] + "";
							holder.countTexts[index].setText(strCount);
							if (powers[index] == 1) {
								holder.unreadIcons[index].setVisibility(View.VISIBLE);
							} else {
								holder.unreadIcons[index].setVisibility(View.GONE);
							}
						}
					} else {
						holder.icons[index].setVisibility(View.GONE);
						holder.countTexts[index].setVisibility(View.GONE);
						holder.unreadIcons[index].setVisibility(View.GONE);
						holder.countLayouts[index].setTag(Integer.valueOf(0));
						holder.countLayouts[index].setVisibility(View.GONE);
						holder.numLayouts[index].setVisibility(View.GONE);
					}
				}
			}
		}
		return convertView;
	}
}
