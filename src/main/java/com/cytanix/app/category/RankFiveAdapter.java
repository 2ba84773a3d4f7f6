/*
 * Backs a list of CytanixMap records and chooses a praise layout or a rank layout for each row.
 * getView reads key 739 (mode) and key 662: mode 1 gives a praise row, and any other mode gives a
 * rank row that shows the extra element data only when 662 is non-zero. The adapter owns the click
 * and long-click listeners and the one popupWindow field they share, so only one delete popup can
 * be open at a time. Deletes go to the engine through submitDelete or ConfirmDeleteClickListener,
 * and their callbacks then remove the row from items and refresh the list.
 */
package com.cytanix.app.category;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;

public class RankFiveAdapter extends BaseAdapter {
	
	/**
	 * Used to inflate layouts, read resources and start detail screens; the listeners reach it
	 * through their adapter field.
	 */
	CytanixActivity activity;
	/**
	 * Package-visible so the delete callbacks can remove entries by position directly.
	 */
	ArrayList<CytanixMap> items;
	private LayoutInflater inflater;
	/**
	 * One listener of each kind is shared by all rows; each finds the pressed row through the
	 * view's ItemTag.
	 */
	private View.OnClickListener detailClickListener = new DetailClickListener(this);
	private View.OnClickListener detailTypeClickListener = new DetailTypeClickListener(this);
	private View.OnLongClickListener popupLongClickListener = new PopupLongClickListener(this);
	private View.OnLongClickListener deleteLongClickListener = new DeleteLongClickListener(this);
	/**
	 * The one popup shared by both long-click listeners; they build a new one only when this is
	 * null or not showing.
	 */
	DeletePopupWindow popupWindow;
	
	public RankFiveAdapter(CytanixActivity activity) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = new ArrayList<CytanixMap>();
	}
	
	/**
	 * 创建统计值文字
	 * @param count 统计值
	 * @param unit 单位
	 * @param color 统计值颜色
	 * @return
	 */
	private SpannableString buildCountText(String count, String unit, int color) {
		// A null unit counts as empty, so the content is then only the count with no trailing
		// space. Example: count "12" and unit "克" give "12 克" (length 4); the colour and size
		// spans cover 0 to 3, which is "12 " with its space, and a second size span covers 3 to 4.
		unit = unit == null ? "" : unit;
		String content = count + (unit.equals("") ? "" : " " + unit);
		SpannableString spannableString = new SpannableString(content);
		spannableString.setSpan(new ForegroundColorSpan(color), 0, content.length() - unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new AbsoluteSizeSpan((int) activity.getResources().getDimension(R.dimen.common_text_size_10)), 
				0, content.length() - unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Both size spans use the same dimension, so the unit differs from the count only in
		// colour.
		if (!unit.equals("")) {
			spannableString.setSpan(new AbsoluteSizeSpan((int) activity.getResources().getDimension(R.dimen.common_text_size_10)), 
					spannableString.length() - unit.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}
	
	/**
	 * 获取讨好甘霖标题（显示的是讨好的文本）
	 * @param position
	 * @param convertView
	 * @param parent
	 * @param map
	 * @return
	 */
	private View getPraiseView(int position, View convertView, ViewGroup parent, CytanixMap map) {
		PraiseViewHolder holder;
		// A recycled view is reused only if its tag is a PraiseViewHolder; otherwise a new praise
		// layout is inflated.
		if (convertView == null || !(convertView.getTag() instanceof PraiseViewHolder)) {
			convertView = inflater.inflate(R.layout.listitem_rank_praise, parent, false);
			holder = new PraiseViewHolder(this);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			holder.praiseView = (TextView) convertView.findViewById(R.id.praise_tv);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.praiseLayout = (LinearLayout) convertView.findViewById(R.id.praise_llyt);
			// The whole layout opens the detail screen on click and offers deletion through
			// DeleteLongClickListener on long press.
			holder.praiseLayout.setOnClickListener(detailTypeClickListener);
			holder.praiseLayout.setOnLongClickListener(deleteLongClickListener);
		} else {
			holder = (PraiseViewHolder) convertView.getTag();
		}
		
		// Key 662 picks the praised board; a value outside 0 to 4 leaves the suffix empty, so only
		// the name shows.
		long rankType = map.getLong(662);
		// 1. 构建讨好甘霖的文本
		String praiseRank = "";
		switch ((int) rankType) {
		case 0:
			praiseRank = "赞了您的体力榜";
			break;
		case 1:
			praiseRank = "赞了您的魅力榜";
			break;
		case 2:
			praiseRank = "赞了您的运气榜";
			break;
		case 3:
			praiseRank = "赞了您的福气榜";
			break;
		case 4:
			praiseRank = "赞了您的豪气榜";
			break;
		}
		
		long praisePerson = map.getLong(-32758);
		// The id under -32758 supplies both the shown name and the avatar.
		CytanixString praiseText = CytanixApp.getInfoLoader().getName(praisePerson);
		holder.praiseView.setText(praiseText + praiseRank);
		// 2. 头像显示
		CytanixApp.getInfoLoader().setIcon(holder.headView, praisePerson, R.drawable.ic_default);
		// 3. 时间显示
		holder.timeView.setText(DateUtil.getStrDateHm(map.getLong(656) * 1000));
		
		// A new tag on every bind keeps the position current for a recycled view; rank goes
		// through getRankIndex, so board 2, for example, gives column 4.
		ItemTag itemTag = new ItemTag(this);
		itemTag.position = position;
		itemTag.rank = getRankIndex((int) rankType);
		
		holder.praiseLayout.setTag(itemTag);
		
		return convertView;
	}
	
	/**
	 * 获取排行榜标题
	 * @param position 列表的position
	 * @param convertView 视图
	 * @param parent 列表
	 * @param map 数据封装
	 * @return
	 */
	private View getRankView(int position, View convertView, ViewGroup parent, CytanixMap map, boolean showElement) {
		ElementViewHolder holder;
		// As in getPraiseView, a view is reused only when its tag is an ElementViewHolder;
		// otherwise the rank layout is inflated and all five-slot arrays are filled.
		if (convertView == null || !(convertView.getTag() instanceof ElementViewHolder)) {
			convertView = inflater.inflate(R.layout.listitem_rank_element, parent, false);
			holder = new ElementViewHolder(this);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			holder.dateView = (TextView) convertView.findViewById(R.id.date_tv);
			holder.headViews = new ImageView[5];
			holder.headViews[0] = (ImageView) convertView.findViewById(R.id.head_iv00);
			holder.headViews[1] = (ImageView) convertView.findViewById(R.id.head_iv01);
			holder.headViews[2] = (ImageView) convertView.findViewById(R.id.head_iv02);
			holder.headViews[3] = (ImageView) convertView.findViewById(R.id.head_iv03);
			holder.headViews[4] = (ImageView) convertView.findViewById(R.id.head_iv04);
			holder.rankViews = new TextView[5];
			holder.rankViews[0] = (TextView) convertView.findViewById(R.id.rank_tv00);
			holder.rankViews[1] = (TextView) convertView.findViewById(R.id.rank_tv01);
			holder.rankViews[2] = (TextView) convertView.findViewById(R.id.rank_tv02);
			holder.rankViews[3] = (TextView) convertView.findViewById(R.id.rank_tv03);
			holder.rankViews[4] = (TextView) convertView.findViewById(R.id.rank_tv04);
			holder.elementViews = new TextView[5];
			holder.elementViews[0] = (TextView) convertView.findViewById(R.id.element_tv00);
			holder.elementViews[1] = (TextView) convertView.findViewById(R.id.element_tv01);
			holder.elementViews[2] = (TextView) convertView.findViewById(R.id.element_tv02);
			holder.elementViews[3] = (TextView) convertView.findViewById(R.id.element_tv03);
			holder.elementViews[4] = (TextView) convertView.findViewById(R.id.element_tv04);
			holder.countViews = new TextView[5];
			holder.countViews[0] = (TextView) convertView.findViewById(R.id.count_tv00);
			holder.countViews[1] = (TextView) convertView.findViewById(R.id.count_tv01);
			holder.countViews[2] = (TextView) convertView.findViewById(R.id.count_tv02);
			holder.countViews[3] = (TextView) convertView.findViewById(R.id.count_tv03);
			holder.countViews[4] = (TextView) convertView.findViewById(R.id.count_tv04);
			holder.championViews = new TextView[5];
			holder.championViews[0] = (TextView) convertView.findViewById(R.id.champion_tv00);
			holder.championViews[1] = (TextView) convertView.findViewById(R.id.champion_tv01);
			holder.championViews[2] = (TextView) convertView.findViewById(R.id.champion_tv02);
			holder.championViews[3] = (TextView) convertView.findViewById(R.id.champion_tv03);
			holder.championViews[4] = (TextView) convertView.findViewById(R.id.champion_tv04);
			holder.topLayouts = new View[5];
			holder.topLayouts[0] = convertView.findViewById(R.id.top_llyt00);
			holder.topLayouts[1] = convertView.findViewById(R.id.top_llyt01);
			holder.topLayouts[2] = convertView.findViewById(R.id.top_llyt02);
			holder.topLayouts[3] = convertView.findViewById(R.id.top_llyt03);
			holder.topLayouts[4] = convertView.findViewById(R.id.top_llyt04);
			holder.rankLayouts = new View[5];
			holder.rankLayouts[0] = convertView.findViewById(R.id.rank_llyt00);
			holder.rankLayouts[1] = convertView.findViewById(R.id.rank_llyt01);
			holder.rankLayouts[2] = convertView.findViewById(R.id.rank_llyt02);
			holder.rankLayouts[3] = convertView.findViewById(R.id.rank_llyt03);
			holder.rankLayouts[4] = convertView.findViewById(R.id.rank_llyt04);
			
			// Every rank cell and the date bar share the detail click listener and the popup
			// long-click listener; the row and column pressed come from the tags set below.
			for (int i = 0; i < 5; i++) {
				holder.rankLayouts[i].setOnClickListener(detailClickListener);
				holder.rankLayouts[i].setOnLongClickListener(popupLongClickListener);
			}
			holder.dateLayout = convertView.findViewById(R.id.date_llyt);
			holder.dateLayout.setOnClickListener(detailClickListener);
			holder.dateLayout.setOnLongClickListener(popupLongClickListener);
		} else {
			holder = (ElementViewHolder) convertView.getTag();
		}
		
		// The tags are rebuilt on every bind, so position matches the row now shown; rank here is
		// the plain column index 0 to 4, not a display index.
		for (int i = 0; i < 5; i++) {
			ItemTag itemTag = new ItemTag(this);
			itemTag.position = position;
			itemTag.rank = i;
			holder.rankLayouts[i].setTag(itemTag);
		}
		
		// The date bar opens the detail screen on column 0.
		ItemTag dateItemTag = new ItemTag(this);
		dateItemTag.position = position;
		dateItemTag.rank = 0;
		holder.dateLayout.setTag(dateItemTag);
		
		// The loops below read ranks.get(getDisplayIndex(j)) and write countViews[j], so ranks
		// needs exactly five entries: j = 0 already reads index 4, and countViews has only five
		// slots.
		final ArrayList<CytanixMap> ranks = map.getList_CytanixMap(696);
		long rankTime = map.getLong(656);
		DebugUtil.printe("排行榜时间", rankTime + "");
		// The subtraction below changes both the time label and the date text, since both read
		// rankTime.
		if (showElement) {
			// 全日排行绑定的时间为前一日
			rankTime -= 24 * 3600L;
			bindElements(map, ranks, holder);
		} else {
			// 不需要绑定昨日旗胜信息
			for (int j = 0 ; j < 5; j++) {
				// The label text is reset to "0" and the label and champion layout are set to
				// GONE, which collapses them so they take no space.
				holder.elementViews[j].setText("0");
				holder.elementViews[j].setVisibility(View.GONE);
				// 隐藏掉昨日旗胜的头像布局
				holder.topLayouts[j].setVisibility(View.GONE);
			}
		}
		
		holder.timeView.setText(DateUtil.getStrDateHm(rankTime * 1000));
		
		if (showElement) {
			holder.dateView.setText("查看" + DateUtil.getStrDateMd(rankTime * 1000) + "的全日排行");
		} else {
			holder.dateView.setText("查看" + DateUtil.getStrDateMd(rankTime * 1000) + "的实时排行");
		}
		
		
		// Each rank label shows the stored level plus one through the same display mapping; if
		// levels[4] is 0, column 0 shows "1". The array needs at least five entries.
		int[] levels = map.getIntArray(647);
		
		for (int j = 0 ; j < 5; j++) {
			holder.rankViews[j].setText((levels[getDisplayIndex(j)] + 1) + ""); 
		}
		
		// Column j shows ranks[getDisplayIndex(j)] with unit getUnit(j); column 3, for example,
		// reads ranks[0] through the default case and is labelled 步.
		for (int j = 0; j < ranks.size(); j++) {
			CytanixMap rankMap = ranks.get(getDisplayIndex(j));
			long elementValue = rankMap.getLong(131);
			
			String count = elementValue + "";
			String unit = getUnit(j);
			holder.countViews[j].setText(buildCountText(count + "", unit, 
					activity.getResources().getColor(R.color.common_blue_color)));
		}
		return convertView;
	}
	
	/**
	 * Sends a delete with -30432 set to 1 and the given 656 value; DeleteCallback then removes the
	 * row at position, the index taken when the long press opened the popup.
	 */
	final void submitDelete(long time, int position) {
		final CytanixMap eMap = new CytanixMap();
		eMap.put(-30432, 1L);
		eMap.put(656, time);
		CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_GET_FIVERANK, eMap, 
				new DeleteCallback(this, position));
	}
	
	/**
	 * 昨日旗胜描述
	 * @param view 文本框
	 * @param value 属性值
	 * @param type 属性类型
	 */
	private void setChampionText(TextView view, long value, int type) {
		// type is the column index from bindElements, so column 0 reads 豪气榜 and column 3 reads 体力榜
		// with 步; any other type leaves the text unchanged.
		switch (type) {
		case 0:
			view.setText("以" + value + "克夺得豪气榜冠军");
			break;
		case 1:
			view.setText("以" + value + "克夺得福气榜冠军");
			break;
		case 2:
			view.setText("以" + value + "克夺得魅力榜冠军");
			break;
		case 3:
			view.setText("以" + value + "步夺得体力榜冠军");
			break;
		case 4:
			view.setText("以" + value + "点夺得运气榜冠军");
			break;
		}
	}
	
	/**
	 * 往各个排行的布局上绑定数据
	 * @param map 服务器返回的map
	 * @param rankElements 排行数据列表
	 * @param holder 行布局视图封装
	 */
	private void bindElements(CytanixMap map, ArrayList<CytanixMap> rankElements, 
			ElementViewHolder holder) {
		// For each column j the row data comes from rankElements[getDisplayIndex(j)] and the
		// champion list from key 651 + getDisplayIndex(j); for j = 0 that key is 655.
		for (int j = 0; j < rankElements.size(); j++) {
			// These reset for each column, so one column's champion never carries into the next;
			// with no champion list both stay 0.
			long headId = 0L;
			long champion = 0L;
			CytanixMap rankMap = rankElements.get(getDisplayIndex(j));
			if (rankMap != null) {
				long elementValue = rankMap.getLong(706);
				// A positive 706 value shows as "+N" with the column's element name as its unit,
				// so 5 in column 1 gives "+5 木"; zero or a negative value hides the label but
				// keeps its space (INVISIBLE).
				if (elementValue > 0) {
					holder.elementViews[j].setVisibility(View.VISIBLE);
					String updateElement = "+" + elementValue;
					holder.elementViews[j].setText(buildCountText(updateElement, getElement(j), 
							activity.getResources().getColor(R.color.common_blue_color)));
				} else {
					holder.elementViews[j].setVisibility(View.INVISIBLE);
				}
			}
			
			ArrayList<CytanixMap> champions = map.getList_CytanixMap(651 
					+ getDisplayIndex(j));
			if (champions != null && champions.size() > 0) {
				headId = champions.get(0).getLong(48);
				champion = champions.get(0).getLong(1793);
			}
			
			// Made visible here because the other branch of getRankView sets it to GONE.
			holder.topLayouts[j].setVisibility(View.VISIBLE);
			CytanixApp.getInfoLoader().setIcon(holder.headViews[j], headId, R.drawable.ic_default);
			setChampionText(holder.championViews[j], champion, j);
		}
	}
	
	/**
	 * 获取布局显示的统一索引（非从0开始为顺序数组）
	 * @param index 循环的正常下标
	 * @return
	 */
	private int getDisplayIndex(int index) {
		// Maps a column to a data index: 0→4, 1→3, 2→1 and 4→2, while 3 and any other value fall
		// to 0, so columns 0 to 4 use each index 0 to 4 once.
		switch (index) {
		case 0:
			return 4;
		case 1:
			return 3;
		case 2:
			return 1;
		case 4:
			return 2;
		}
		return 0;
	}
	
	/**
	 * 获取讨好产生的排行索引
	 * @param index
	 * @return
	 */
	private int getRankIndex(int index) {
		// Maps the praised board from key 662 to a column: 0→3, 1→2, 2→4 and 3→1, while 4 and any
		// other value give 0.
		switch (index) {
		case 0:
			return 3;
		case 1:
			return 2;
		case 2:
			return 4;
		case 3:
			return 1;
		}
		return 0;
	}
	
	/**
	 * 获取排行的对应单位
	 * @param index 排行类型
	 * @return 单位文本
	 */
	private String getUnit(int index) {
		// Index 3 gives 步 and 4 gives 点; 0 to 2 and any out-of-range value give 克.
		switch (index) {
		case 0:
			return "克";
		case 1:
			return "克";
		case 2:
			return "克";
		case 3:
			return "步";
		case 4:
			return "点";
		} 
		return "克";
	}
	
	/**
	 * 获取元素头像前属性
	 * @param index 排行类型
	 * @return 取得的属性
	 */
	private String getElement(int index) {
		// Element name for column 0 to 4; any other value falls back to 金, the same as index 0.
		switch (index) {
		case 0:
			return "金";
		case 1:
			return "木";
		case 2:
			return "水";
		case 3:
			return "火";
		case 4:
			return "土";
		} 
		return "金";
	}
	
	/**
	 * Throws IndexOutOfBoundsException for a position outside items, as ArrayList.get does.
	 */
	public CytanixMap getMap(int position) {
		return items.get(position);
	}
	
	/**
	 * Unlike the add methods, this does not call notifyDataSetChanged.
	 */
	public void clear() {
		if(items != null && items.size() > 0) {
			items.clear();
		}
	}
	
	public void add(CytanixMap map) {
		items.add(map);
		notifyDataSetChanged();
	}
	
	/**
	 * The caller's list is emptied after copying, and the rows keep the order given.
	 */
	public void addAll(ArrayList<CytanixMap> list) {
		items.addAll(list);
		list.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Merges first and then sorts the whole list by ascending 656 value with TimeComparator, so
	 * old and new rows interleave; the caller's list is left as it is.
	 */
	public void addAndSort(ArrayList<CytanixMap> list) {
		items.addAll(list);
		if (items.size() > 1)
			Collections.sort(items, new TimeComparator(this));
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return getMap(position);
	}
	
	/**
	 * Every row reports id 0; BaseAdapter's hasStableIds stays false, so the list does not depend
	 * on ids.
	 */
	@Override
	public long getItemId(int position) {
		return 0L;
	}
	
	/**
	 * Returns 2 for mode 1 (praise), 0 for rank rows whose 662 is 0 and 1 for other rank rows,
	 * matching the three view types and the layout choice in getView; the list recycles a
	 * convertView only within the same type.
	 */
	@Override
	public int getItemViewType(int position) {
		final CytanixMap map = items.get(position);
		final long operateId = map.getLong(662);
		long mode = map.getLong(739);
		if (mode == 1) {
			return 2;
		} else {
			return operateId == 0 ? 0 : 1;
		}
	}
	
	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	/**
	 * Splits rows as getItemViewType does: mode 1 builds a praise row, and any other mode builds a
	 * rank row that shows element data when 662 is non-zero.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CytanixMap map = items.get(position);
		long rankType = map.getLong(662);
		long mode = map.getLong(739);
		if (mode == 1) {
			return getPraiseView(position, convertView, parent, map);
		} else {
			if (rankType == 0) {
				// 不显示全日的排行信息
				return getRankView(position, convertView, parent, map, false);
			} else {
				// 显示全日的排行信息
				return getRankView(position, convertView, parent, map, true);
			}
		}
	}

}
