/*
 * Shows a drag-sortable grid of images. onCreate sets the layout and then calls initViews, which
 * builds the bitmap list, wraps it in EditImageAdapter and attaches EditLongClickListener. Both
 * read the same list, whose last entry is the add-picture bitmap.
 */
package com.cytanix.app.circle.circlerank.publish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.widget.draggridview.DragGridView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class EditActivity extends CytanixActivity implements AdapterView.OnItemClickListener{
	private DragGridView editGrid;
	private EditImageAdapter adapter;
	/**
	 * Package-visible so EditLongClickListener can read its size; it stays null until loadBitmaps
	 * runs.
	 */
	ArrayList<Bitmap> bitmaps;
	
	private void initViews() {
		editGrid = (DragGridView) findViewById(R.id.edit_Dg);
		editGrid.setIsSwapItem(false); // 设置默认排序方式为覆盖排序
		adapter = new EditImageAdapter(this, this, loadBitmaps());
		editGrid.setAdapter(adapter);
		editGrid.setOnItemClickListener(this);
		editGrid.setLongClickViewListener(new EditLongClickListener(this));
	}
	
	private ArrayList<Bitmap> loadBitmaps() {
		bitmaps = new ArrayList<>();
		// Six test images alternate by index (0, 2 and 4 from one resource, 1, 3 and 5 from the
		// other), so with the add bitmap the list holds seven entries.
		for (int i = 0; i < 6; i++) {// 测试图片
			Bitmap bt;
			if (i % 2 == 0) {
				bt = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cycle_test);
			} else {
				bt = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
			}
			bitmaps.add(bt);
		}
		Bitmap def = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add);
		bitmaps.add(def);// 最后添加上 添加图片按钮
		return bitmaps;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cycle_editpic);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
}
