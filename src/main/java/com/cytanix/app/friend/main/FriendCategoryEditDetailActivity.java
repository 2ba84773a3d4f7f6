/*
 * Edits one friend category: either a new one built from members passed under "selectCodeList", or
 * an existing one passed under "category". The grid adapter holds the current members, and
 * addedMembers and removedMembers hold the member codes whose addition or removal still has to be
 * saved. modified and editMode decide what the back key and the title-bar back button do. save
 * either creates the category, or renames it if needed and then submits the member changes. Each
 * request goes out as FRIEND_CHANGE_CATEGORY or FRIEND_JOIN, and its own callback class handles
 * the reply.
 */
package com.cytanix.app.friend.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.friend.select.FriendCategoryManagerSelectActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 我的分组的详情/新建界面
 */
public class FriendCategoryEditDetailActivity extends CytanixActivity {

	FriendCategoryEditDetailActivity hostActivity;
	/** 成员选择器的成员 */
	private MemberGridAdapter adapter;
	/** 分组名称 */
	String categoryName;
	/** 为true时返回操作改为切换成员列表的编辑状态 */
	boolean editMode;
	/** 标记内容是否被编辑 */
	boolean modified;
	/** 标记是否为新创建的分组 */
	private boolean isNewCategory;
	/**
	 * The category being edited, read from the intent. It stays null for a new category. Its code
	 * under key 48 is sent under key 2578 in both rename and member requests.
	 */
	CytanixMap category;
	/** ActionBar的确定按钮 */
	ImageView confirmView;
	/** 分组名称的清除按钮 */
	ImageView clearView;
	/** 分组名称的输入栏 */
	EditText nameEdit;
	/** 新添加的成员 */
	LongSparseArray<Long> addedMembers;
	/** 删除的成员 */
	LongSparseArray<Long> removedMembers;

	private void initActionBar() {

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.friend_category_save);
		confirmView = (ImageView) this.findViewById(R.id.app_common_bar_right_iv);
		confirmView.setVisibility(View.VISIBLE);
		confirmView.setImageResource(R.drawable.ic_confirm_grey);
		confirmView.setOnClickListener(this);
	}

	/**
	 * 传递MemberGridAdapter中的数据
	 * 
	 * @param selectedMembers MemberGridAdapter中的数据
	 */
	final void selectMembers(ArrayList<CytanixMap> selectedMembers) {

		// Only the member codes under key 48 go to the picker, as the already-selected list. Its
		// reply comes back to onActivityResult under request code 18.
		long[] selectedCodes = new long[selectedMembers.size()];
		for (int i = 0; i < selectedMembers.size(); i++) {
			selectedCodes[i] = selectedMembers.get(i).getLong(48);
		}
		Intent intent = new Intent(this, FriendCategoryManagerSelectActivity.class);

		intent.putExtra("selectCodeList", selectedCodes);
		startActivityForResult(intent, 18);
	}

	private void showSaveDialog() {

		final ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint("是否保存本次编辑？");
		dialog.setOkText("保存");
		dialog.setCancelText("不保存");
		dialog.setOkClickListener(new SaveConfirmListener(this, dialog));
		dialog.setCancelClickListener(new DiscardConfirmListener(this, dialog));

	}

	private void showDeleteDialog() {

		final ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint("分组中的联系人不会被删除，\n是否删除分组？");
		dialog.setOkClickListener(new DeleteConfirmListener(this, dialog));
	}

	/**
	 * An empty name keeps modified true so that back still asks to save. For an existing
	 * category, a rename is sent only when the name differs from key 256, and the member changes
	 * are then saved either way.
	 */
	final void save() {

		if (DataUtil.isEmpty(categoryName)) {
			toast("分组名不能为空");
			modified = true;
		} else {
			if (isNewCategory) {
				//新建分组
				createCategory();
			} else {
				if (!categoryName.equals(category.getString(256))) {
					//更名
					updateCategoryName();
				}
				//执行成员添加/删除
				saveMembers();
			}
		}
	}

	/** 新建分组 */
	private void createCategory() {

		// A new category is created with every member currently in the grid. The pending added and
		// removed sets are not read on this path.
		ArrayList<CytanixMap> members = adapter.getItems();
		ArrayList<Long> memberCodes = new ArrayList<Long>();
		
		for (int i = 0; i < members.size(); i++) {
			memberCodes.add(members.get(i).getLong(48));
		}
		
		DebugUtil.printe("FriendCategoryEditDetailActivity", "创建分组："+memberCodes.toString());

		CytanixMap map = new CytanixMap();
		// Create and rename share FRIEND_CHANGE_CATEGORY. They differ in key 739, which is 1 here
		// and 2 in updateCategoryName, and in carrying the name under 256 here but under 257
		// there.
		map.put(256, categoryName);
		map.put(739, 1l);
		map.putList_Long(1536, memberCodes);

		submit(2, InsFriend.FRIEND_CHANGE_CATEGORY, map, new CreateCategoryCallback(this));
	}

	/** 更改分组名 */
	private void updateCategoryName() {
		CytanixMap t = new CytanixMap();
		t.put(257, categoryName);
		// The category to rename is identified by its own code, taken from key 48 of the map
		// passed in the intent.
		t.put(2578, category.getLong(48));
		t.put(739, 2l);
		submit(2, InsFriend.FRIEND_CHANGE_CATEGORY, t, new UpdateCategoryCallback(this));
	}

	/** 增删分组成员 */
	private void saveMembers() {

		// Additions and removals are each submitted; with neither pending the screen closes.
		boolean adding = addedMembers != null && addedMembers.size() > 0;
		if (adding) {
			//执行添加
			ArrayList<Long> newMembers = new ArrayList<Long>();
			// Only the values of the sparse array are sent. Putting the same key twice keeps a
			// single entry, so a repeated key yields one member.
			for (int i = 0; i < addedMembers.size(); i++) {
				newMembers.add(addedMembers.valueAt(i));
			}
			
			DebugUtil.printe("FriendCategoryEditDetailActivity", "添加成员："+addedMembers.toString());

			CytanixMap t = new CytanixMap();
			t.put(2578, category.getLong(48));
			// Adding and removing both use FRIEND_JOIN. Key 739 is 1 when adding and 2 when
			// removing, and key 669 carries the list size, for example 3 for three codes.
			t.put(739, 1l);
			t.putList_Long(1536, newMembers);
			t.put(669, newMembers.size());

			submit(2, InsFriend.FRIEND_JOIN, t, new AddCategoryCallback(this));
		}
		if (removedMembers != null && removedMembers.size() > 0) {
			//执行删除
			ArrayList<Long> removeMembers = new ArrayList<Long>();
			for (int i = 0; i < removedMembers.size(); i++) {
				removeMembers.add(removedMembers.valueAt(i));
			}

			DebugUtil.printe("FriendCategoryEditDetailActivity", "剔除成员："+removedMembers.toString());
			CytanixMap t = new CytanixMap();
			t.put(2578, category.getLong(48));
			t.put(739, 2l);
			t.putList_Long(1536, removeMembers);
			t.put(669, removeMembers.size());

			submit(2, InsFriend.FRIEND_JOIN, t, new DeleteCategoryResultCallback(this));

		} else if (!adding) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 18:
			// Picked members come back as CytanixMaps under the same "selectCodeList" extra that
			// carried plain codes going out. They are appended to the grid, not swapped in for it.
			if (resultCode == RESULT_OK && adapter != null) {
				ArrayList<CytanixMap> selectedMembers = (ArrayList<CytanixMap>) data
						.getSerializableExtra("selectCodeList");
				adapter.appendItems(selectedMembers);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.app_common_bar_right_iv:
			save();
			break;
		// While the grid is in edit mode, the back button only leaves that mode. Otherwise unsaved
		// changes bring up the save dialog before the screen closes.
		case R.id.app_common_bar_left_iv:
			//退出当前界面
			if (editMode) {
				adapter.toggleEditMode();
			} else {
				if (modified) {
					showSaveDialog();
				} else {
					finish();
				}
			}
			break;
		case R.id.friend_category_delete_btn:
			//删除分组
			showDeleteDialog();
			break;
		case R.id.friend_category_clear_iv:
			//清空分组名文本框
			nameEdit.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_category_detail_edit);
		hostActivity = this;
		// actionbar
		initActionBar();

		Intent intent = getIntent();
		ArrayList<CytanixMap> selectedMembers = (ArrayList<CytanixMap>) intent
				.getSerializableExtra("selectCodeList");
		category = (CytanixMap) intent.getSerializableExtra("category");

		adapter = new MemberGridAdapter(this);
		GridView gridView = (GridView) this.findViewById(R.id.friend_category_gv);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(adapter);
		Button deleteBtn = (Button) findViewById(R.id.friend_category_delete_btn);
		deleteBtn.setOnClickListener(this);
		clearView = (ImageView) findViewById(R.id.friend_category_clear_iv);
		clearView.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.friend_categoty_name_edit);
		// Passed-in members mark a new category. It starts as modified, so leaving the screen asks
		// whether to save.
		if (selectedMembers != null) {
			isNewCategory = true;
			modified = true;
			// 新建分组：隐藏删除按钮，成员使用传入的联系人
			deleteBtn.setVisibility(View.GONE);
			adapter.setItems(selectedMembers);

		} else if (category != null) {
			isNewCategory = false;
			// An existing category gets a different confirm icon from the grey one set in
			// initActionBar.
			confirmView.setImageResource(R.drawable.ic_chat_white_confirm);
			// 修改分组：显示原分组名称及成员
			categoryName = category.getString(256);
			nameEdit.setText(categoryName);
			nameEdit.setSelection(categoryName.length());
			deleteBtn.setVisibility(View.VISIBLE);
			// 取出分组成员，以成员码作为code传给adapter
			ArrayList<CytanixMap> members = category.getList_CytanixMap(675);

			if (members != null) {
				// Stored members carry their code under key 55. Copying it to key 48 lets
				// selectMembers and createCategory read these members the same way as newly picked
				// ones.
				for (int i = 0; i < members.size(); i++) {
					CytanixMap member = members.get(i);
					member.put(48, member.getLong(55));
				}
				adapter.setItems(members);
			}
		} else {
			// With neither extra present, the grid stays empty, category stays null and
			// isNewCategory stays false.
			toast("数据有误");
		}
		// The watcher is attached after the existing name is filled in, so that prefilled text
		// never reaches it.
		nameEdit.addTextChangedListener(new CategoryNameWatcher(this));
	}

	@Override
	protected void onDestroy() {
		if (adapter != null) {
			adapter.release();
			adapter = null;
		}

		if (addedMembers != null) {
			addedMembers.clear();
			addedMembers = null;
		}

		if (removedMembers != null) {
			removedMembers.clear();
			removedMembers = null;
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back works like the title-bar left button. The key is consumed to leave edit mode or to
		// show the save dialog; otherwise it falls through to the default handling, which closes
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//退出当前界面
			if (editMode) {
				adapter.toggleEditMode();
				return true;
			} else {
				if (modified) {
					showSaveDialog();
					return true;
				}
			}

		}
		return super.onKeyDown(keyCode, event);
	}
}
