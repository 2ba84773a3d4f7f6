/*
 * Shows one diary as a page. onCreateView inflates the layout, tryLoad reads the DiaryInfo and
 * entity code from the arguments, and initViews then fills in the medal counts, the publisher icon
 * and name, the date, the score, the content and the mood text. The more link opens the summary
 * history activity for the same entity and publisher.
 */
package com.cytanix.app.circle.circlework.diary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.heshan.jingwu.app.R;

public class CircleworkDiaryDetailFragment extends LazyFragment {

	private DiaryInfo diary;
	private TextView timeTv;
	private TextView topTv;
	private TextView nameTv;
	private TextView contentTv;
	private ImageView headIv;
	private TextView reportTv;
	private TextView moreTv;
	private TextView goldDayTv,silverDayTv,copperDayTv,goldTotalTv,silverTotalTv,copperTotalTv;
	/**
	 * Read from the key_entity_code argument and used twice: passed to the name loader and sent to
	 * the history activity as code.
	 */
	long entityCode;
	
	private void initViews(View mRootView) {
		goldDayTv = (TextView) mRootView.findViewById(R.id.gold_day_tv);
		goldTotalTv = (TextView) mRootView.findViewById(R.id.gold_total_tv);
		silverDayTv = (TextView) mRootView.findViewById(R.id.sivler_day_tv);
		silverTotalTv = (TextView) mRootView.findViewById(R.id.sivler_total_tv);
		copperDayTv = (TextView) mRootView.findViewById(R.id.copper_day_tv);
		copperTotalTv = (TextView) mRootView.findViewById(R.id.copper_total_tv);
		
		// Both imageBytes and tagIds must be non-null and hold at least three entries. Indexes 0
		// to 2 feed the gold, silver and copper texts; anything shorter throws.
		goldDayTv.setText(String.valueOf(diary.imageBytes[0]));
		silverDayTv.setText(String.valueOf(diary.imageBytes[1]));
		copperDayTv.setText(String.valueOf(diary.imageBytes[2]));
		
		goldTotalTv.setText(String.valueOf(diary.tagIds[0]));
		silverTotalTv.setText(String.valueOf(diary.tagIds[1]));
		copperTotalTv.setText(String.valueOf(diary.tagIds[2]));
		
		timeTv = (TextView) mRootView.findViewById(R.id.time_tv);
		topTv = (TextView) mRootView.findViewById(R.id.top_tv);
		nameTv = (TextView) mRootView.findViewById(R.id.name_tv);
		reportTv = (TextView) mRootView.findViewById(R.id.report_tv);
		moreTv = (TextView) mRootView.findViewById(R.id.more_tv);
		contentTv = (TextView) mRootView.findViewById(R.id.content_tv);
		headIv = (ImageView) mRootView.findViewById(R.id.head_iv);
		CytanixApp.getInfoLoader().setIcon(headIv, diary.publisherCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setWorkEmployeeName(nameTv, entityCode, diary.publisherCode, 1f);
		timeTv.setText(diary.dateText);
		topTv.setText(String.valueOf(diary.score));
		contentTv.setText(diary.content);
		reportTv.setText(DiaryInfo.getMoodName(diary.state));
		
		moreTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_tv:
			Intent moreIntent = new Intent(context, CircleWorkSummaryHistroyActivity.class);
			moreIntent.putExtra("code", entityCode);
			moreIntent.putExtra("Employee", diary.publisherCode);
			startActivity(moreIntent);

			break;
		default:
			break;
		}
		// The base class still receives every click, after the more link has been handled.
		super.onClick(v);
	}

	private void tryLoad() {
		// The arguments must be set before the view is created, and SummaryListCallback supplies
		// both keys. A missing key_diray leaves diary null, and initViews then fails.
		diary = (DiaryInfo) getArguments().getSerializable("key_diray");
		entityCode = getArguments().getLong("key_entity_code");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_circlework_diray_detail, null);
		// tryLoad must run before initViews, because initViews reads diary and entityCode.
		tryLoad();
		initViews(root);
		return root;
	}
}
