/*
 * Lists six fixed themes in a grid. onCreate sets the shared grid layout, and setupViews binds the
 * back and title views, then fills a BowlListAdapter from buildThemes. Theme names and price
 * labels are hard-coded in buildThemes, and each theme's image comes from FishTypes.getLevelResId
 * using its index.
 */
package cn.cytanix.fishbowl.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytanix.fishbowl.LayoutIds;
import cn.cytanix.fishbowl.ViewIds;
import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.model.FishItem;
import cn.cytanix.nemo.util.SysUtils;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.debug.DebugUtil;

import java.util.ArrayList;

/**
 * 鱼场景
 */
public class BowlSceneActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private GridView gridView;
	private BowlListAdapter sceneAdapter;

	private void init() {

	}

	public static void start(Context context) {
		Intent detailIntent = new Intent(context, BowlSceneActivity.class);
		context.startActivity(detailIntent);
	}

	private void setupViews() {
		View backView = findViewById(ViewIds.back);
		backView.setOnClickListener(this);
		TextView backText = (TextView) findViewById(ViewIds.title);
		backText.setText("更换主题");
		findViewById(ViewIds.title).setOnClickListener(this);
		gridView = (GridView) findViewById(ViewIds.grid);
		sceneAdapter = new BowlListAdapter(this, buildThemes());
		gridView.setOnItemClickListener(this);
		gridView.setAdapter(sceneAdapter);
	}

	private ArrayList<FishItem> buildThemes() {
		ArrayList<FishItem> list = new ArrayList<FishItem>();
		// Indices 0 to 5 each have a case, so no null item is added. Raising the loop bound
		// without adding a case would put null entries in the list.
		for (int i = 0; i < 6; i++) {
			FishItem item = null;
			switch (i) {
			case 0:
				// The index serves both as the item id and as the level passed to getLevelResId,
				// so grid position i shows theme i.
				item = new FishItem(i, "默认", "免费", FishTypes.getLevelResId(i));
				break;
			case 1:
				item = new FishItem(i, "世外桃源", "鱼克数 : 1000g", FishTypes.getLevelResId(i));
				break;
			case 2:
				item = new FishItem(i, "十里长亭", "已拥有", FishTypes.getLevelResId(i));
				break;
			case 3:
				item = new FishItem(i, "海底广场", "已拥有", FishTypes.getLevelResId(i));
				break;
			case 4:
				item = new FishItem(i, "奇幻之旅", "300000g", FishTypes.getLevelResId(i));
				break;
			case 5:
				item = new FishItem(i, "跃龙门", "500000g", FishTypes.getLevelResId(i));
				break;
			}
			list.add(item);
		}
		return list;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.back) {
			finish();
		} else if (view.getId() == ViewIds.title) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityBowlGrid);
		init();
		setupViews();
		// Logs the name of the process found for the current pid, under a fixed tag.
		DebugUtil.printd("NoticeActivity", "onCreate, processName:" + SysUtils.getProcessName(this, android.os.Process.myPid()));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
