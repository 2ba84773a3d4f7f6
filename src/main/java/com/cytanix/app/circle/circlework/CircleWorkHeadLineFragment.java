/*
 * Lazily loaded page that shows one organisation's name and headline image for the entity code
 * passed in its arguments. On creation it binds the company name and attaches a layout listener
 * and a click listener to the image. A click sends a WorkRequests call whose reply goes to
 * WorkPermissionCallback. A photo picked from the album comes back through onActivityResult. It is
 * decoded to a bitmap and handed to HeadLineUploadThread, which reads entityCode and type from
 * this fragment.
 */
package com.cytanix.app.circle.circlework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 	组织头条页
 */
public class CircleWorkHeadLineFragment extends LazyFragment {

	private View rootView;
	ImageView headLineView; // 公司头条
	long entityCode; // 组织code

	/**
	 * Read by HeadLineUploadThread and sent with the upload under key 640.
	 */
	int type;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_circlework_head_line, container, false);
		tryLoad();
		return rootView;
	}

	private void tryLoad() {

		TextView entityTV = (TextView) rootView.findViewById(R.id.entity_tv);
		// Arguments must be set before the view is created; if the key is absent, the code reads
		// as 0.
		Bundle args = getArguments();
		entityCode = args.getLong("key_entity_code");

		CytanixApp.getInfoLoader().setWorkCompanyName(entityTV, entityCode, 1.0f);

		headLineView = (ImageView) rootView.findViewById(R.id.headline_iv);
		// Measuring with unspecified specs gives the image a measured size before its first real
		// layout pass.
		headLineView.measure(0, 0);
		headLineView.addOnLayoutChangeListener(new HeadLayoutChangeListener(this));
		headLineView.setOnClickListener(this);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			if (requestCode == 980) {
				@SuppressWarnings("unchecked")
				ArrayList<AlbumLabels> albumLabels = (ArrayList<AlbumLabels>) data.getSerializableExtra("photo_album_choose_result");// 图片地址的集合
				// Only the first chosen picture is uploaded; a missing or empty selection does
				// nothing.
				if (albumLabels != null && albumLabels.size() != 0) {
					uploadBitmap(albumLabels.get(0).path);
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void uploadBitmap(String path) {
		// An empty path, a file that no longer exists or a bitmap that fails to decode each end
		// silently, with no upload started.
		if (!DataUtil.isEmpty(path)) {
			if (new File(path).exists()) {
				Bitmap bitmap = BitmapUtil.getBitmap(path);
				if (bitmap != null) {
					new HeadLineUploadThread(this, bitmap).start();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.headline_iv: {
				new WorkRequests().submitRemove(2, entityCode, new WorkPermissionCallback(this));
			}
			break;
			default:
				break;
		}

		super.onClick(v);
	}

}
