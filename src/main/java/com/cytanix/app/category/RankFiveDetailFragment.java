/*
 * Shows a ranking page for one of five types: a header with the first-place entry's avatar, name
 * and cover background, the viewer's own figures, and a list of ranked entries. onCreateView
 * builds every view that the other methods write, so it must run before onRankLoaded. onRankLoaded
 * is the entry point for loaded data. It picks the list for the type and moves the tail from
 * pageStart into a second list inside the header when the viewer's code is there. It then fills
 * the header texts and background and submits another ranking request. A row tap opens the
 * personal page with that entry's code and the current type.
 */
package com.cytanix.app.category;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.widget.listview.MeasureListView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/** 占领封面的英雄榜页面 */
public class RankFiveDetailFragment extends CytanixFragment implements AdapterView.OnItemClickListener {

	private ImageView headImage; // 封面头像
	private TextView nameText; // 名称描述text
	private TextView currentText; // 当前平均值
	private TextView envelopText; // 我的占领数
	private TextView mineSumText; // 我的总数值
	
	ImageView backgroundImage;
	
	private ListView rankListView;
	private View headerView;
	private MeasureListView mineListView;

	RankFiveDetailAdapter rankAdapter;
	RankFiveDetailAdapter mineAdapter;
	
	int type; // 页面类型

	/**
	 * Only entries from this index onward are scanned for the viewer's code: a list of 100 entries
	 * checks index 99 alone, and a list of 99 or fewer never shows the mine panel.
	 */
	int pageStart = 99; // 从该索引起的条目用于查找并显示我的排名
	
	/**
	 * 页面类型到数据索引的映射
	 * @param type 页面类型
	 */
	private int toTypeIndex(int type) {
		// Maps types 0,1,2,3,4 to 4,3,1,0,2. Any other value falls to 0, the same as type 3. The
		// result is an offset to list key 651, an index into the averages array and an index into
		// the viewer's own list.
		switch (type) {
		case 0:
			return 4;
		case 1:
			return 3;
		case 2:
			return 1;
		case 3:
		default:
			return 0;
		case 4:
			return 2;
		}
	}
	
	private void loadBackground(long code) {
		// For the viewer's own account the background comes from a local file named code +
		// "-background", and a missing file leaves the image unchanged. For anyone else it is
		// fetched through CircleRankOperation with a callback holding this fragment.
		if (code == application.getAccountCode()) {
			Bitmap bitmap = BitmapUtil.getBitmap(FilePath.getAccountPath() + code + "-background");
			if (bitmap != null) 
				backgroundImage.setImageBitmap(bitmap);
		} else {
			CircleRankOperation operation = new CircleRankOperation();
			operation.uploadRankBackground(code, new RankFiveDetailAvatarCallback(this));
		}
	}
	
	private void showMinePanel(ArrayList<CytanixMap> array) {
		// A null or empty list returns before the rank adapter is updated, so the list keeps
		// whatever it showed before.
		if (array == null || array.size() < 1) 
			return;
		boolean hasMine = false;
		if (array.size() > pageStart) {
			for (int i = pageStart; i < array.size(); i++) {
				if (array.get(i).getLong(48) == application.getAccountCode()) {
					hasMine = true;
					break;
				}
			}
		}
		if (hasMine) {
			ArrayList<CytanixMap> mineArray = new ArrayList<CytanixMap>();
			// The whole tail from pageStart is copied, not only the viewer's entry. For example,
			// with 102 entries, indices 99 to 101 go to the mine list.
			for (int i = pageStart; i < array.size(); i++) {
				mineArray.add(array.get(i));
			}
			// The mine list and its adapter are created on first need only and are reused on later
			// loads.
			if (mineListView == null) {
				mineListView = (MeasureListView) headerView.findViewById(R.id.mine_lv);
				mineAdapter = new RankFiveDetailAdapter(this);
				mineListView.setAdapter(mineAdapter);
				mineListView.setOnItemClickListener(new RankFiveDetailItemClickListener(this));
			}
			headerView.findViewById(R.id.minerank_prompt_tv).setVisibility(View.VISIBLE);
			mineListView.setVisibility(View.VISIBLE);
			if (mineAdapter != null) 
				mineAdapter.setData(mineArray, true);
		} else {
			// When the viewer is not in the tail, the mine list and its prompt are hidden so stale
			// entries from an earlier load disappear.
			if (mineListView != null && mineListView.isShown()) {
				mineListView.setVisibility(View.GONE);
			}
			headerView.findViewById(R.id.minerank_prompt_tv).setVisibility(View.GONE);
		}
		// The rank adapter gets the full array, including the tail shown in the mine list, with
		// the second argument false where the mine list used true.
		if (rankAdapter != null) 
			rankAdapter.setData(array, false);
	}
	
	/**
	 * 请求排行榜数据
	 */
	private void requestRank() {
		CytanixMap params = new CytanixMap();
		// The type goes out as its data index under key 739, so type 0 sends 4. The time is the
		// static eventTime of RankFiveDetailActivity.
		params.put(-30432, 1L);
		params.put(656, RankFiveDetailActivity.eventTime);
		params.put(739, toTypeIndex(type));
		submit(0, InsInfo.INFO_GET_FIVERANK_UP, params, new RankFiveDetailLoadCallback(this));
	}
	
	/**
	 * 当排行榜数据返回结束时，填充界面
	 * @param responseMap 排行榜数据及平均值
	 * @param oridinMap 包含我的各项数据
	 * @param type 页面类型
	 */
	public void onRankLoaded(CytanixMap responseMap, CytanixMap oridinMap, int type) {
		// A null response returns before type is stored, so the page keeps its previous type.
		if (responseMap == null) 
			return;
		// Stored before anything else so later taps in onItemClick pass the type of the last load.
		this.type = type;
		// The list key is 651 plus the type index. For example, type 0 reads key 655 and type 3
		// reads key 651.
		ArrayList<CytanixMap> array = responseMap.getList_CytanixMap(toTypeIndex(type) + 651);
		
		// 是否上榜，是否显示“我的排行”
		showMinePanel(array);
		// This repeats the empty check after showMinePanel, so the mine panel is already updated
		// or hidden but the header texts stay as they were.
		if (array == null || array.size() < 1) 
			return;
		
		// 第一名的头像
		long defaultCover = array.get(0).getLong(48);
		// The first entry is the top of the list, and its code drives the avatar, the name and
		// later the cover background.
		CytanixApp.getInfoLoader().setIcon(headImage, defaultCover, R.drawable.ic_default);
		CytanixString defaultName = CytanixApp.getInfoLoader().getName(defaultCover);
		nameText.setText(defaultName + "占领了封面");
		
		CytanixMap mineMap = null;
		if (oridinMap != null) {
			// Key 762 holds one entry per type index, so the list needs at least as many entries
			// as the index plus one.
			ArrayList<CytanixMap> miens = oridinMap.getList_CytanixMap(762);
			if (miens != null && miens.size() > 0) 
				mineMap = miens.get(toTypeIndex(type));
		}
		if (mineMap != null)
			envelopText.setText("我的占领数：" + mineMap.getLong(697) + "封面");
		
		// Types 0 to 2 share the gram unit, 3 uses steps and 4 uses points. A type outside 0 to 4
		// sets neither the average nor the sum text.
		int[] averages = responseMap.getIntArray(790);
		switch (type) {
		case 0:
		case 1:
		case 2:
			currentText.setText("当前平均值：" + averages[toTypeIndex(type)] + "克");
			if (mineMap != null)
				mineSumText.setText("我的总克数：" + mineMap.getLong(749) + "克");
			break;
		case 3:
			currentText.setText("当前平均值：" + averages[toTypeIndex(type)] + "步");
			if (mineMap != null)
				mineSumText.setText("我的总步数：" + mineMap.getLong(749) + "步");
			break;
		case 4:
			currentText.setText("当前平均值：" + averages[toTypeIndex(type)] + "点");
			if (mineMap != null)
				mineSumText.setText("我的总高度：" + mineMap.getLong(749) + "点");
			break;
		}
		
		// 第一名的头像的个人信息里的封面图片
		loadBackground(defaultCover);
		
		// Called after the header is filled. It submits a new request for this type with a new
		// load callback.
		requestRank();
	}
	
	/**
	 * 判断列表是否在最顶部
	 */
	public boolean isListAtTop() {
		// The top is reached only when a child exists, the first visible position is 0 (the
		// header) and that child's top is exactly 0. A list with no laid-out children returns
		// false.
		View child = rankListView.getChildAt(0);
		if (child != null && rankListView.getFirstVisiblePosition() == 0 && child.getTop() == 0) 
			return true;
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rank_detail, container, false);
		
		rankListView = (ListView) view.findViewById(R.id.rank_lv);
		rankListView.setScrollingCacheEnabled(false);
		
		rankListView.setScrollingCacheEnabled(false);

		// The header is inflated with the fragment's context field and added before setAdapter, so
		// header rows come first and shift adapter positions by one.
		headerView = View.inflate(context, R.layout.include_omen_rank_headview, null);
		rankListView.addHeaderView(headerView);
		rankAdapter = new RankFiveDetailAdapter(this);
		rankListView.setAdapter(rankAdapter);
		rankListView.setOnItemClickListener(this);
		
		// These views are looked up in the fragment's own layout, not in headerView.
		headImage = (ImageView) view.findViewById(R.id.head_iv);
		nameText = (TextView) view.findViewById(R.id.name_tv);
		currentText = (TextView) view.findViewById(R.id.current_tv);
		envelopText = (TextView) view.findViewById(R.id.envelop_tv);
		mineSumText = (TextView) view.findViewById(R.id.minesum_tv);
		backgroundImage = (ImageView) view.findViewById(R.id.bg_iv);
		
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Position 0 is the header and is ignored. Other positions are shifted down by one, so
		// tapping position 3 asks the adapter for item 2.
		if (position > 0) {
			long code = rankAdapter.getItemId(position - 1);
			Intent intent = new Intent(context, RankFivePersonalActivity.class);
			intent.putExtra("code", code);
			intent.putExtra("type", type);
			startActivity(intent);
		}
	}

}
