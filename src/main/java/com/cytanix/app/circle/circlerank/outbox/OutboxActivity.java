/*
 * Shows the outbox list for whichever AbsOutboxModel subclass is named in the launching Intent.
 * onCreate builds the views and listeners, then loadModel creates the model by reflection,
 * attaches the adapter, registers for broadcasts and sends the first request.
 * broadcastHandleMethod turns each broadcast Bundle into a Message with what 3, 1 or 2, and
 * broadcastCallback applies those same codes to the adapter. Tapping a row opens an option dialog
 * whose listener reads this activity's model and dialog fields.
 */
package com.cytanix.app.circle.circlerank.outbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.data.OutboxItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class OutboxActivity extends CytanixActivity implements AdapterView.OnItemClickListener, IBroadcastCallback, IBroadcastMethod {

	/**
	 * 发件箱的数据模型
	 */
	AbsOutboxModel model;

	/**
	 * Package-private, like model, so that OutboxItemClickListener can dismiss it.
	 */
	ItemSelectorDialog dialog;
	
	private ListView listView;

	private OutboxAdapter adapter;

	/**
	 * Must run before loadModel, which sets the adapter on listView.
	 */
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(getResources().getString(R.string.outbox));

		this.listView = (ListView) findViewById(R.id.lv_cycle);
		listView.setScrollingCacheEnabled(false);
		
	}
	
	/**
	 * @param modelClass
	 *            发件箱使用的数据模型类
	 */
	public static <T extends AbsOutboxModel> void start(Context context,
			Class<T> modelClass) {
		// The model travels as a class name because loadModel rebuilds it from this extra; the
		// class needs a public constructor that takes a Context.
		Intent intent = new Intent(context, OutboxActivity.class);
		intent.putExtra("intent_model_class_name", modelClass.getName());
		context.startActivity(intent);
	}

	/**
	 * The dialog is created only once. On the first call its constructor shows it, and later calls
	 * show it only if it is hidden. The listener is replaced each time so it acts on the most
	 * recently tapped item.
	 */
	private void showOperationDialog(OutboxItem item) {
		// The index order must match the positions handled in OutboxItemClickListener: 0 deletes,
		// 1 resends and 2 cancels.
		String[] items = new String[]{"删除","重发","取消"};
		if(dialog == null){
			dialog = new ItemSelectorDialog(this, items, null);
		}else if(!dialog.isShowing()){
			dialog.show();
		}
		dialog.setOnItemClickListener(new OutboxItemClickListener(this, item));
	}
	
	private void initListeners() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	@SuppressWarnings("unchecked")
	private <T extends AbsOutboxModel> void loadModel() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, IllegalArgumentException, InvocationTargetException {
		// getConstructor finds only a public (Context) constructor. A missing extra, an unknown
		// class or a missing constructor throws here, and onCreate then shows the error toast and
		// finishes.
		model = ((Class<T>) Class.forName(getIntent().getStringExtra("intent_model_class_name"))).getConstructor(Context.class).newInstance(this);
		adapter = new OutboxAdapter(this);
		listView.setAdapter(adapter);
		
		// This activity serves as both the callback and the handle method, and registration is
		// done before requestOutbox is sent.
		CytanixBroadCastManager.getInstance().registerBroadManager(this, this.getUniqueId(), this, this);
		model.registerBroadAction(this.getUniqueId());
		requestOutbox();
	}

	private void requestOutbox() {
		new CycleRequest().updateRankRecord(50, 0L, model.getCycleType(), model.getBarb());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void broadcastCallback(BroadcastAction baction, Object obj) {
		// what 3 replaces all items, and 1 only redraws because broadcastHandleMethod has already
		// cleared the list. 2 removes the item that was looked up; when findById found nothing,
		// msg.obj is null and the list is unchanged.
		if (model.isCurrentBroadAction(baction) && obj != null && obj instanceof Message) {
			Message msg = (Message) obj;

			if (msg.what == 3) {
				adapter.setItems((ArrayList<OutboxItem>)msg.obj);
				adapter.notifyDataSetChanged();
			}else if (msg.what == 1) {
				adapter.notifyDataSetChanged();
			}else if(msg.what == 2){
				adapter.getItems().remove((OutboxItem)msg.obj);
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction baction, Object obj) {
		Message msg = null;
		if (model.isCurrentBroadAction(baction)) {
			// Messages are built only for this model's action. Type 9 parses a full list, type 12
			// reads a sub-type from key 660, and every other case returns null.
			CytanixMap map = (CytanixMap) ((Bundle) obj).getSerializable("rank_msg");
			int type = ((Bundle) obj).getInt("rank_broadcast");

			if (type == 9) {// 加载列表数据
				if (map != null) {
					msg = model.handleLoadData(map);
				}
			} else if(type == 12) {
				if(map != null){
					int subType = (int) map.getLong(660);
					if(subType == 1){// 清空列表
						adapter.clearItems();

						msg = new Message();
						msg.what = 1;
					}else if(subType == 2){// 移除对应条目
						// The id at key -30462 is compared with OutboxItem.id; findById returns
						// null when no row has it.
						long entityId = map.getLong(-30462);
						OutboxItem item = adapter.findById(entityId);
						msg = new Message();
						msg.what = 2;
						msg.obj = item;
					}
				}
			}
		}

		return msg;
	}

	@Override
	public void onClick(View v) {
		// initListeners set this activity as the listener for the title bar's left icon, so a tap
		// on it closes the screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cycle_felicity);
		initViews();
		initListeners();
		try {
			loadModel();
		} catch (Exception e) {
			e.printStackTrace();
			toast("数据错误");
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registerBroadManager call from loadModel, using the same unique id.
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The position indexes the adapter's list directly.
		OutboxItem item = (OutboxItem) adapter.getItem(position);
		showOperationDialog(item);
	}

	
	

}
