/*
 * Shows a poster image for a fixed set of sixteen labeled districts. onCreate builds the district
 * list once per fragment instance, each entry pairing a label with a long code. onCreateView then
 * takes only the labels, in list order, and hands them to PolicePosterRenderer along with a
 * PoliceAreasCallback bound to this fragment. The rendered bitmap goes into the content view only
 * when rendering returns one.
 */
package com.cytanix.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytanix.app.friend.picture.click.CytaNixView;
import com.cytanix.app.friend.picture.click.ClickListener;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 警务
 *
 */
public class MiddlePoliceFragment extends CytanixFragment {
	
	CytaNixView contentView;

	/**
	 * Filled in onCreate, so it exists before onCreateView reads it. List order sets the order of
	 * the labels passed to the renderer.
	 */
	ArrayList<RefreshParams> districts;

	/**
	 * Kept as a field so the rendered image stays referenced after onCreateView returns.
	 */
	private Bitmap bitmap;

	ClickListener pictureClickListener = new PoliceFlagClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		districts = new ArrayList<RefreshParams>();
		districts.add(new RefreshParams(this, "钟宅北", 141321603908225l));
        districts.add(new RefreshParams(this, "围里东", 141321603908224l));
        districts.add(new RefreshParams(this, "安兜东", 141321603908285l));
        districts.add(new RefreshParams(this, "围里西", 141321603908290l));
        districts.add(new RefreshParams(this, "坂尚", 141321603908294l));     
        districts.add(new RefreshParams(this, "安兜西", 141321603908284l));
        districts.add(new RefreshParams(this, "高新园", 141321603908295l));
        districts.add(new RefreshParams(this, "林后", 141321603908297l));
        districts.add(new RefreshParams(this, "禾欣", 141321603908291l));
        districts.add(new RefreshParams(this, "枋湖", 141321603908292l));
        districts.add(new RefreshParams(this, "钟宅南", 141321603908287l));
        districts.add(new RefreshParams(this, "湾北", 141321603908286l));
        districts.add(new RefreshParams(this, "禾山朝阳", 141321603908299l));
        districts.add(new RefreshParams(this, "尚忠", 141321603908296l));
        districts.add(new RefreshParams(this, "禾山直辖", 141321603908298l));
        districts.add(new RefreshParams(this, "金湖", 141321603908293l));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_middle_police, container, false);
		contentView = (CytaNixView) view.findViewById(R.id.content_iv);
		
		// One slot per district, so index i in this array always refers to districts.get(i).
		String[] coords = new String[districts.size()];
		// 取出各街道名称
		for (int i=0; i<coords.length; i++) {
			coords[i] = districts.get(i).label;
		}
		
		PolicePosterRenderer policePosterRenderer = new PolicePosterRenderer();
		bitmap = policePosterRenderer.renderPoster(coords, new PoliceAreasCallback(this));
		// A null result leaves the image view as the layout set it, rather than clearing it.
		if (bitmap != null) {
			contentView.setImageBitmap(bitmap);
		}
		return view;
	}

}
