/*
 * Shows an entity's tasks on two swipeable pages, "published" and "claimed", with a tab strip
 * above them. onCreate reads the power flag and entity from the intent, builds the title bar, tabs
 * and pager, then calls reloadTasks(0). reloadTasks replaces the task collections and requests the
 * task list with a TaskListLoadCallback. When a child screen returns with request code 51, 52 or
 * 23, currentEntity is updated and the list is reloaded. mergeDistinct and sortByField combine and
 * order lists of CytanixMap records.
 */
package com.cytanix.app.circle.circlework.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.ACommonNaviHsv;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerViewAdapter;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.widgets.listview.PinnedListView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 任务界面
 */
public class TaskMainActivity extends TaskBaseActivity {
	
	private ViewpagerViewAdapter pagerAdapter;
	
	/**
	 * Matched in onActivityResult; only this code reads the "code" extra and also reloads the
	 * entity info.
	 */
	private final int requestCode = 23; // 请求码
	private int power; // 权限类型，为 1 时显示编辑按钮
	/**
	 * Replaced with an empty array on every reloadTasks call.
	 */
	private LongSparseArray<CytanixMap> itemsById;
	
	ArrayList<CytanixMap> publishedTasks; // 我发布的任务
	ArrayList<CytanixMap> claimedTasks; // 我申领的任务
	ArrayList<CytanixMap> taskList; // 任务列表
	
	private TypeInfo taskEntity;
	
	ImageView editIv; // 编辑按钮
	
	ACommonNaviHsv naviHsv; // viewpage 标题
	ViewPager viewPager; // 任务
	ArrayList<View> pageViews;// viewpage 装载的页面内容
	
	/**
	 * Set from activity results and passed to TaskPublishActivity when the edit button is tapped.
	 */
	long currentEntity; // 当前加载的实体编码
	
	TaskMainAdapter firstListAdapter;
	TaskMainAdapter secondListAdapter;
	
	private TaskSelectDialog moreMenu; // 右上角更多按钮菜单
	
	// 将 list2 中不重复的项合并到 list1
	ArrayList<CytanixMap> mergeDistinct(ArrayList<CytanixMap> list1 , ArrayList<CytanixMap> list2){
		// list1 must be non-null and is changed in place. An empty or null list2 leaves it
		// unchanged.
		if(list2 == null || list2.size() < 1) return list1;
		for (int i = 0; i < list2.size(); i++) {
			boolean isRepeat = false;
			CytanixMap otherTask = list2.get(i);
			// An empty list1 takes the item without comparison. Later list2 items are then checked
			// against it, so duplicates inside list2 are also dropped.
			if(list1.size() == 0)list1.add(otherTask);
			else{
				for (int j = 0; j < list1.size(); j++) {
					CytanixMap mainTask = list1.get(j);
					long workId_1 = mainTask.getLong(50);
					long workId_2 = otherTask.getLong(50);
					long key_1 = mainTask.getLong(691);
					long key_2 = otherTask.getLong(691);
					
					// Two records are the same only when both key 50 and key 691 match. With list1
					// = [(50=7, 691=1)] and list2 = [(7,1), (7,2)], only (7,2) is appended.
					if(workId_1 == workId_2 && key_1 == key_2){
						isRepeat = true;
						break;
					}
				}
				if(!isRepeat)list1.add(otherTask);
			}
		}
		return list1;
	}
	
	/**
	 * 标题
	 */
	private void initTitleBar() {
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText("任务");
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		// The edit button is wired only when power is 1; otherwise editIv stays null.
		if(power == 1){
			editIv = (ImageView) findViewById(R.id.app_common_bar_right_two_iv);
			editIv.setImageResource(R.drawable.ic_titlebar_edit);
			editIv.setOnClickListener(this);
		}
		
		ImageView reloadIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		reloadIv.setImageResource(R.drawable.ic_titlebar_afresh);
		reloadIv.setVisibility(View.VISIBLE);
		reloadIv.setOnClickListener(this);
	}
	
	public static void start(Context context, int power, TypeInfo itfo ){
		Intent intent = new Intent(context, TaskMainActivity.class);
		// These extra keys must match the ones read in onCreate.
		intent.putExtra("key_entity", itfo);
		intent.putExtra("power", power);
		context.startActivity(intent);
	}
	
	/** 为列表中字段 368 不为 0 的任务逐个请求详情 */
	void requestDetails(ArrayList<CytanixMap> taskList){
		for (int i = 0; i < taskList.size(); i++) {
			CytanixMap task = taskList.get(i);
			// Records with 0 are skipped. Each non-zero record sends its own request.
			if(task.getLong(368) != 0){
				WorkRequests request = new WorkRequests();
				request.submitCancel(3, task.getLong(368), new TaskMainVisibilityCallback(this));
			}
		}
	}
	
	/**
	 * 导航viewpage
	 */
	private void initNavi(){
		SparseArray<String> map = new SparseArray<String>();
		map.put(0, "我发布的");
		map.put(1, "我申领的");
		
		naviHsv = (ACommonNaviHsv) findViewById(R.id.task_main_navihsv);
		// Builds the strip from two labels, with index 0 selected at first.
		naviHsv.build(map, map.size(), 0,
				R.layout.inflate_commmon_title_item,
				R.id.inflate_common_title_tv,
				R.layout.inflate_invite_title_moving, 
				R.color.invite_contacts_title_nor,
				R.color.invite_contacts_title_press);
		naviHsv.setOnItemClickListener(new TaskMainPageClickListener(this));
		naviHsv.show();
	}
	
	/**
	 * 重新加载任务列表
	 */
	final void reloadTasks(long entityCode){
		// Fresh collections are created before the request so the new load does not mix with the
		// previous entity's data.
		itemsById = new LongSparseArray<CytanixMap>();
		publishedTasks = new ArrayList<CytanixMap>();
		claimedTasks = new ArrayList<CytanixMap>();
		taskList = new ArrayList<CytanixMap>();
		requestAwardList(3,new TaskListLoadCallback(this,entityCode));
	}
	
	/** 初始化两个页面 */
	@SuppressLint("ResourceAsColor") 
	private void initViewPager(){
		// Both pages inflate the same layout. Only the inner PinnedListView of each is placed in
		// pageViews.
		View pageViewFirst = getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv,null);
		View pageViewListSecond = getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv,null);

	    PinnedListView listViewFirst = (PinnedListView) pageViewFirst.findViewById(R.id.inflater_invite_contacts_lv);
	    PinnedListView listViewSecond = (PinnedListView) pageViewListSecond.findViewById(R.id.inflater_invite_contacts_lv);

	    listViewFirst.setBackgroundResource(R.color.common_background_color);
	    listViewSecond.setBackgroundResource(R.color.common_background_color);
	    
		viewPager = (ViewPager) findViewById(R.id.task_main_vp);
		pageViews = new ArrayList<View>();
		pageViews.add(listViewFirst);
		pageViews.add(listViewSecond);
		// The adapter is given only the page count. Page views are supplied through
		// TaskMainPageCallback.
		pagerAdapter = new ViewpagerViewAdapter(pageViews.size(), new TaskMainPageCallback(this));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		viewPager.setAdapter(pagerAdapter);
		
		// The header is inflated with attachToRoot false, so the list view supplies layout params
		// without gaining a child.
		listViewFirst.setPinnedView(getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv_title, listViewFirst, false), null);
		listViewSecond.setPinnedView(getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv_title, listViewSecond, false), null);
		
		firstListAdapter = new TaskMainAdapter(this);
		listViewFirst.setAdapter(firstListAdapter);
		
		secondListAdapter = new TaskMainAdapter(this);
		listViewSecond.setAdapter(secondListAdapter);
		
		// Runs after both list adapters exist.
		loadPublishedTasks();
	}
	
	/**
	 * 加载实体信息
	 * @param entityCode 实体
	 */
	final void loadEntityInfo(long entityCode){
		WorkRequests request = new WorkRequests();
		request.submitCancel(2, entityCode, new TaskMainCountCallback(this));
	}
	
	private void loadPublishedTasks() {
		WorkRequests request = new WorkRequests();
		request.submitStatus(3, 
				0,
				new TaskMainRefreshCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 51 and 52 both read the "entity" extra.
		if(requestCode == 51){
			if(resultCode == RESULT_OK && data != null){
				currentEntity = data.getLongExtra("entity", 0);
				reloadTasks(currentEntity);
			}
		}else if(requestCode == 52){
			if(resultCode == RESULT_OK){
				currentEntity = data.getLongExtra("entity", 0);
				reloadTasks(currentEntity);
			}
		}else if(requestCode == this.requestCode){
			if(resultCode == RESULT_OK && data != null){
				currentEntity = data.getLongExtra("code", 0);
				reloadTasks(currentEntity);
				// The entity info is refreshed only for this request code.
				loadEntityInfo(currentEntity);
			}
		}
	}
	
	/**
	 * 按指定字段降序排序，列表为空时返回新的空列表
	 */
	public ArrayList<CytanixMap> sortByField(ArrayList<CytanixMap> list ,short filed) {
		// A null or empty input returns a new list, so callers never receive null.
		if(list == null || list.size() == 0) return new ArrayList<CytanixMap>();
		// Bubble sort in place, largest first. For values 3,5,1, the first pass swaps to 5,3,1 and
		// the second pass makes no change. The strict < keeps equal values in their original
		// order.
		for (int i = 0; i < list.size() - 1; i++) {
			for (int j = 0; j < list.size() - i - 1; j++) {
				CytanixMap cur = list.get(j);
				CytanixMap next = list.get(j + 1);
				
				if(cur.getLong(filed) < next.getLong(filed)){
					list.set(j, next);
					list.set(j+1, cur);
				}
			}
		}
		return list;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.app_common_bar_right_iv: // 弹出菜单
			// The menu is created once and reused. The isShowing check stops a second show.
			if(moreMenu == null){
				moreMenu = new TaskSelectDialog(this);
				moreMenu.setListener(new TaskSelectedListener(this));
			}
			if(!moreMenu.isShowing()){
				moreMenu.show();
			}
			break;
		case R.id.app_common_bar_right_two_iv: // 发布任务
			TaskPublishActivity.start(this, currentEntity);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_main);
		// Must be read before initTitleBar, which uses power to decide on the edit button.
		power = getIntent().getIntExtra("power", 0);
		taskEntity = (TypeInfo) getIntent().getSerializableExtra("key_entity");

		initTitleBar();
		initNavi();
		initViewPager();
		
		// The first load uses entity code 0.
		reloadTasks(0);
	}
}
