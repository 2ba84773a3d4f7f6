/*
 * A dialog for sending fish to chosen people. It opens in person mode, showing the recipients from
 * personIds and the current fish. The choose-fish button switches to a grid of fish loaded through
 * FishDictionaryLoader; picking one switches to edit mode for the count, and OK submits through
 * sendFish. The listener, watcher, adapter and callback classes in this package read and write the
 * dialog's package-private fields (mode, selectedIds, countEdit, fishCode, fishName, fishCount,
 * minCount, maxCount, chooseAdapter), which are the state they share.
 */
package com.cytanix.app.circle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.face.fishcanon.FishDictionaryLoader;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PresentFishDialog extends CytanixDialog {

	private long groupId;
	
	private long targetId;
	
	/**人员界面**/
	private View personView, chooseFishView; // 人员界面、选鱼按钮
	private View chooseView; // 选择鱼界面
	/** 右上角关闭按钮 **/
	private ImageView closeView;
	/** 人员列表 **/
	private ListView personListView;
	private ImageView fishIconView; // 鱼图标
	private TextView fishNameView; // 鱼名称
	ArrayList<Long> personIds;
	/**
	 * Ids the user has checked. The adapter reads them to restore checkboxes, OK handling checks
	 * their count, and sendFish sends them in this order.
	 */
	ArrayList<Long> selectedIds = new ArrayList<Long>();
	
	private View editView, bottomView; // 编辑界面、底部按钮栏
	/** 按钮 **/
	private Button cancelButton, okButton;
	/** 选择鱼的网格 **/
	private GridView chooseGridView;
	//选择对应的界面
	private final int modePerson=0;
	private final int modeChoose=1;
	private final int modeEdit=2;
	/**
	 * PresentDialogClickListener reads this to decide what OK does; only the three show methods
	 * set it.
	 */
	int mode=modePerson;
	/**编辑鱼克数界面**/
	private ImageView editIconView; // 鱼图标
	private TextView editNameView; // 名称
	EditText countEdit; // 输入的数量
	
	private FishDictionaryLoader fishCanonPicker;
	private PersonListAdapter personAdapter;
	RankListAdapter chooseAdapter;
	CytanixActivity activity;
	//展示的商品
	String fishName="捧场鱼";
	int fishCount=5;
	/**
	 * A limit of 0 means none, and OK then checks the count against 1 and 10000 instead.
	 */
	int maxCount;
	int minCount;
	long fishCode;
	private int barId;
	private int broadcastType;
	
	public PresentFishDialog(CytanixActivity context, ArrayList<Long> personIds, long groupId, long pId, int barId, int broadcastType) {
		super(context, R.style.BaseDialogStyle);
		this.activity=context;
		this.personIds = personIds;
		this.groupId = groupId;
		this.targetId = pId;
		this.barId = barId;
		this.broadcastType = broadcastType;
		// The soft keyboard stays hidden when the dialog opens, and when it does appear the window
		// resizes to make room for it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | 
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// setContentView must come before bindViews, because findViewById finds nothing until the
		// layout is set. bindViews must in turn come before the listener and adapter setup.
		setContentView(R.layout.dialog_cycle_present_fish);
		
		fishCode=550L;
		CytanixApp.getInfoLoader().getName(CodeUtil.getRealFishCode(fishCode));
		bindViews();
		bindListeners();
		initAdapters();
	}
	
	private void bindViews() {
		personView = findViewById(R.id.dialog_present_fish_person_view);
		chooseFishView = findViewById(R.id.dialog_present_fish_person_choose_fish_view);
		fishIconView = (ImageView) findViewById(R.id.dialog_present_fish_icon_iv);
		fishNameView = (TextView) findViewById(R.id.dialog_present_fish_name_tv);
		personListView = (ListView) findViewById(R.id.dialog_present_fish_person_lv);
		personListView.setScrollingCacheEnabled(false);
		chooseView=findViewById(R.id.dialog_present_fish_choose_view);
		chooseGridView=(GridView)findViewById(R.id.dialog_present_fish_choose_gv);
		closeView=(ImageView)findViewById(R.id.dialog_present_fish_close_iv);
		editView=findViewById(R.id.dialog_present_fish_edit_view);
		editIconView=(ImageView) findViewById(R.id.dialog_present_fish_edit_iv);
		editNameView=(TextView) findViewById(R.id.dialog_present_fish_edit_name_tv);
		countEdit=(EditText)findViewById(R.id.dialog_present_fish_edit_num_et);
		bottomView = findViewById(R.id.dialog_present_fish_bottom_view);
		cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
		okButton = (Button) findViewById(R.id.dialog_ok_btn);
	}
	
	/**
	 * Queries the limits for one fish code. maxCount is cleared first, so OK falls back to the
	 * 10000 ceiling until LoadFishLimitCallback writes the reply.
	 */
	final void loadFishLimit(long fishCode){
		maxCount=0;
		CytanixMap params = new CytanixMap();
		params.put(786, fishCode);
		CytanixApp.getEngineLoader().submit(0, InsWeel.WEEL_GET_DICTIONARY_FISHNUM, params, 
				new LoadFishLimitCallback(this));
	}
	
	private void bindListeners() {
		PresentDialogClickListener clickListener=new PresentDialogClickListener(this);
		chooseFishView.setOnClickListener(clickListener);
		closeView.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		okButton.setOnClickListener(clickListener);
		
		// The watcher trims input to five characters, so the text OK parses is at most that long.
		countEdit.addTextChangedListener(new FishCountWatcher(this));
	}
	private void initAdapters(){
		//人员显示列表
		personAdapter = new PersonListAdapter(this);
		personListView.setAdapter(personAdapter);
		// The height is set right after the adapter is attached, because it is measured from a row
		// the adapter builds.
		adjustListHeight();
		//手动选择商品界面视图
		chooseAdapter = new RankListAdapter(this);
		chooseGridView.setAdapter(chooseAdapter);
		chooseGridView.setOnItemClickListener(new PersonItemClickListener(this));
		//手动选择商品的逻辑
		fishCanonPicker=new FishDictionaryLoader(activity, new ChooseListCallback(this));
		// The loaded list reaches the grid through ChooseListCallback.
		fishCanonPicker.loadFishList(false);
		showPersonMode();
	}
	final void hideKeyboard(){
		// Hides the keyboard through countEdit's window token; OK handling calls this before
		// sendFish and dismiss.
		InputMethodManager imm = (InputMethodManager) countEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(countEdit.getWindowToken(), 0);
	}
	private void showPersonMode(){
		mode=modePerson;
		personView.setVisibility(View.VISIBLE);
		chooseView.setVisibility(View.GONE);
		editView.setVisibility(View.GONE);
		bottomView.setVisibility(View.VISIBLE);
		
		CytanixApp.getInfoLoader().setIcon(fishIconView, CodeUtil.getRealFishCode(fishCode), R.drawable.ic_chat_fishcanon_load);
		// With the defaults this shows, for example, "捧场鱼(5g)".
		fishNameView.setText(fishName + "("+fishCount+"g)");
	}
	final void showChooseMode(){
		// Choose mode also hides the bottom bar, so OK and cancel can't be reached until a fish is
		// picked.
		mode=modeChoose;
		personView.setVisibility(View.GONE);
		chooseView.setVisibility(View.VISIBLE);
		editView.setVisibility(View.GONE);
		bottomView.setVisibility(View.GONE);
	}
	final void showEditMode(){
		mode=modeEdit;
		personView.setVisibility(View.GONE);
		chooseView.setVisibility(View.GONE);
		editView.setVisibility(View.VISIBLE);
		bottomView.setVisibility(View.VISIBLE);
		
		CytanixApp.getInfoLoader().setIcon(editIconView, CodeUtil.getRealFishCode(fishCode), R.drawable.ic_chat_fishcanon_load);
		editNameView.setText(fishName);
		// Edit mode fills in the minimum when one is known and clears the field otherwise; for
		// example, a minCount of 10 shows "10".
		if(minCount>0){
			countEdit.setText(""+minCount);
		}else {
			countEdit.setText("");
		}
		
	}
	// 调此方法动态调整列表高度
	private void adjustListHeight() {
		// The height comes from the first row's measurement, taking every row to be that tall.
		// Under five rows, 3 rows of 60px give 180; at five or more, four and a half rows are
		// shown, 4×60+30 = 270.
		if (personAdapter != null) {
			int totalHeight;
			if (personAdapter.getCount() < 5) {
				View listItem = personAdapter.getView(0, null, personListView);
				// measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural size.
				listItem.measure(0, 0);
				totalHeight = listItem.getMeasuredHeight() * personAdapter.getCount();
			} else {
				View listItem = personAdapter.getView(0, null, personListView);
				listItem.measure(0, 0);
				totalHeight = listItem.getMeasuredHeight() * 4;
				totalHeight += listItem.getMeasuredHeight() / 2;
			}
			ViewGroup.LayoutParams params = personListView.getLayoutParams();
			params.height = totalHeight;
			personListView.setLayoutParams(params);
		}
	}
	final void sendFish(){
		CytanixMap sendMap = new CytanixMap();
		// Recipient ids are copied in selectedIds order into the array sent under key 291, and key
		// 669 carries their count.
		long[] rankIds = new long[selectedIds.size()];
		long[] rankGroupIds = new long[selectedIds.size()];
		long g = 1000L * System.currentTimeMillis();
		for (int i = 0; i < selectedIds.size(); i++) {
			rankIds[i] = selectedIds.get(i);
			rankGroupIds[i] = i + g;
		}
		sendMap.put(291, rankIds);
		sendMap.put(290, targetId);
		
		sendMap.put(706, fishCode);
		sendMap.put(710, fishCount);
		sendMap.put(256, fishName);
		sendMap.put(669, rankIds.length);
		sendMap.put(292, barId);
		sendMap.put(-31728, broadcastType);
		// The group keys are added only when groupId is non-zero.
		if (groupId != 0L) {
			sendMap.put(691, groupId);
			sendMap.put(777, 3L);
		} 
		// The reply goes to PresentResultCallback, which only shows a toast.
		CytanixApp.getEngineLoader().submit(2, 
				InsMsg.MSG_SENDDICTIONARYFISH, sendMap, new PresentResultCallback(this));
	}
}
