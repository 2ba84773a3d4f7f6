/*
 * Middle tab page: shows five element counts, a one-line daily result and a hosted child fragment,
 * and its buttons open related screens. Data arrives when loadData calls requestRank, at most once
 * per 60 seconds, or when pull-to-refresh calls it; MiddleGridListener and MiddleGridUpdater hold
 * this fragment and can feed updateCounts and updateResult. updateCounts stores the element array,
 * updateResult the animal and star arrays, and onClick passes all three to the detail screen.
 */
package com.cytanix.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.constant.AttributeConstant;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.app.circle.circlehook.header.RoadCircleFragment;
import com.cytanix.app.cupboard.CupboardMainActivity;
import com.cytanix.app.daemon.DaemonLauncher;
import com.cytanix.app.dragonboat.DragonboatActivity;
import com.cytanix.app.swipe.SwipeDetailActivity;
import com.cytanix.app.swipe.SwipeMainActivity;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class MiddleFragment extends LazyFragment implements PullRefreshListener {

	private PullToRefreshBase refreshBase;
	private RoadCircleFragment roadFragment;
	private TextView resultText;
	private MainSimpleActivity mainActivity;
	private View rootView;
	/**
	 * Latest arrays from updateCounts and updateResult; null until data arrives, and passed
	 * unchanged to the detail screen.
	 */
	private int[] elements;
	private int[] animals;
	private int[] stars;
	/**
	 * Indexes into the element array picked by updateResult, then turned into names for the result
	 * text.
	 */
	private int minElement;
	private int maxElement;
	private int animal;
	private int star;
	int female;
	int male;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes this fragment is hosted by MainSimpleActivity; any other host would fail the
		// cast here.
		mainActivity = (MainSimpleActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_simplecategory, container, false);
		// The child fragment must exist before any load or refresh, since both call requestRank on
		// it.
		addRoadFragment();
		bindViews();
		resetCounts();
		onViewReady();
		return rootView;
	}
	
	@Override
	protected boolean loadData() {
		loadOmen();
		return super.loadData();
	}

	// 距上次请求至少60秒才重新请求
	private void loadOmen() {
		// Seconds since the epoch, stored in preferences so the limit also holds across restarts.
		// Example: last request at 1000, then 1059 skips and 1060 requests and stores 1060.
		long nowTime = System.currentTimeMillis() / 1000;
		long time = SettingSPUtil.getLong("omenDataTime"); 
		if (nowTime - time >= 60) {
			// The time is saved before the request is sent, so a failed request still blocks
			// retries for 60 seconds.
			SettingSPUtil.putLong("omenDataTime", nowTime);
			if (roadFragment != null) {
				roadFragment.requestRank(3, new MiddleGridListener(this));
			}
		}
	}

	private void addRoadFragment() {
		roadFragment = new RoadCircleFragment();
		FragmentTransaction ft = mainActivity.getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container_rlyt, roadFragment);
		ft.commit();
	}

	private void bindViews() {
		refreshBase = (PullToRefreshBase) rootView.findViewById(R.id.refresh_base);
		refreshBase.setPullRefreshEnabled(true);
		refreshBase.setOnRefreshListener(MiddleFragment.this);
		
		resultText = (TextView) rootView.findViewById(R.id.result_tv);
		
		rootView.findViewById(R.id.geomancy_swipe_rlyt).setOnClickListener(this);
		rootView.findViewById(R.id.llyt_result).setOnClickListener(this);
		rootView.findViewById(R.id.wood_llyt).setOnClickListener(this);
		rootView.findViewById(R.id.llyt_water).setOnClickListener(this);
		rootView.findViewById(R.id.llyt_fire).setOnClickListener(this);
		rootView.findViewById(R.id.imageView2).setOnClickListener(this);
		rootView.findViewById(R.id.food_llyt).setOnClickListener(this);
		rootView.findViewById(R.id.dragon_llyt).setOnClickListener(this);
	}

	private void resetCounts() {
		// Placeholder text: each element name with no count, in the same order updateCounts fills:
		// golden, wood, water, fire, earth.
		TextView[] views = new TextView[] { (TextView) rootView.findViewById(R.id.golden_count_tv), (TextView) rootView.findViewById(R.id.wood_count_tv), (TextView) rootView.findViewById(R.id.water_count_tv),
				(TextView) rootView.findViewById(R.id.fire_count_tv), (TextView) rootView.findViewById(R.id.earth_count_tv) };
		for (int i = 0; i < views.length; i++) {
			TextView textView = views[i];
			SpannableString span = buildSpan(AttributeConstant.getElement(i), "", 0xff333333);
			textView.setText(span);
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.geomancy_swipe_rlyt:
			intent = new Intent(mainActivity, SwipeMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		case R.id.llyt_result:
			intent = new Intent(mainActivity, SwipeDetailActivity.class);
			intent.putExtra("animal", animals);
			intent.putExtra("star", stars);
			intent.putExtra("element", elements);
			intent.putExtra("male", male);
			intent.putExtra("female", female);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		case R.id.imageView2:
			ToastUtil.toast("功能正在建设中");
			break;
		case R.id.food_llyt:
			startActivity(new Intent(mainActivity, CupboardMainActivity.class));
			break;
		case R.id.dragon_llyt:
			DragonboatActivity.start(mainActivity, null, 0L);
			break;
		}
	}

	@Override
	public void onRefresh() {
		if (roadFragment != null) {
			// Steps are uploaded alongside each manual refresh, which uses rank type 2, while
			// loadOmen uses 3.
			DaemonLauncher.uploadSteps(mainActivity, true);
			roadFragment.requestRank(2, new MiddleGridUpdater(this));
		}
		// The pull indicator closes at once and does not wait for the rank response.
		refreshBase.onRefreshComplete();
	}
	
	public void tryLoad() {
	}

	// 标题部分使用指定颜色和字号，附加值使用较小字号
	private SpannableString buildSpan(String title, String value, int color) {
		// Title gets the colour and 12 size; the value gets the 10 size. Example: title "A" with
		// value "(3)" gives "A (3)", length 5, so the title spans cover 0..2 (with the space) and
		// the value span covers 2..5. An empty value styles the whole text as title.
		value = value == null ? "" : value;
		String text = title + (value.equals("") ? "" : " " + value);
		SpannableString span = new SpannableString(text);
		span.setSpan(new ForegroundColorSpan(color), 0, text.length() - value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new AbsoluteSizeSpan((int) mainActivity.getResources().getDimension(R.dimen.common_text_size_12)), 0, text.length() - value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (!value.equals(""))
			span.setSpan(new AbsoluteSizeSpan((int) mainActivity.getResources().getDimension(R.dimen.common_text_size_10)), span.length() - value.length(), span.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	void updateCounts(int[] counts) {
		// Needs at least five counts; only the first five are shown, and the array itself is kept
		// for the detail screen.
		if (counts == null || counts.length < 5) {
			return;
		}
		elements = counts;
		TextView[] views = new TextView[] { (TextView) rootView.findViewById(R.id.golden_count_tv), (TextView) rootView.findViewById(R.id.wood_count_tv), (TextView) rootView.findViewById(R.id.water_count_tv),
				(TextView) rootView.findViewById(R.id.fire_count_tv), (TextView) rootView.findViewById(R.id.earth_count_tv) };
		for (int i = 0; i < views.length; i++) {
			TextView textView = views[i];
			int count = counts[i];
			SpannableString span = buildSpan(AttributeConstant.getElement(i), "(" + count + ")", 0xff333333);
			textView.setText(span);
		}
	}
	
	/**
	 * Each array is stored only when not null, and the result sentence is written only when this
	 * one call supplied all three.
	 */
	void updateResult(int[] animals, int[] stars, int[] elements) {
		if (animals != null) {
			this.animal = indexOfMax(animals);
			this.animals = animals;
		}
		if (stars != null) {
			this.star = indexOfMax(stars);
			this.stars = stars;
		}
		if (elements != null) {
			this.maxElement = indexOfMax(elements);
			this.minElement = indexOfMin(elements);
			// When max and min fall on the same index, as with all-equal counts like {2,2,2,2,2}
			// giving 0 for both, minElement moves to 1 so the sentence names two different
			// elements.
			if (maxElement == minElement) {
				if (minElement < elements.length) {
					minElement++;
				} else {
					maxElement--;
				}
			}
		}
		if (animals != null && stars != null && elements != null) {
			resultText.setText("今日您五行" + AttributeConstant.getElement(maxElement) + "旺，缺" + AttributeConstant.getElement(minElement) + "，属" + AttributeConstant.getAnimal(animal) + "，"
					+ AttributeConstant.getConstellation(star) + "座");
		}
	}
	
	/**
	 * Strict comparison keeps the first index on ties, so {1,4,4} gives 1; an empty array throws
	 * at arr[0].
	 */
	public static int indexOfMax(int[] arr) {
		int tmp = arr[0];
		int index = 0;
		for (int i = 0; i < arr.length; i++) {
			if (tmp < arr[i]) {
				tmp = arr[i];
				index = i;
			}
		}
		return index;
	}

	/**
	 * Mirror of indexOfMax: the first smallest value wins, so {3,1,1} gives 1; an empty array also
	 * throws.
	 */
	public static int indexOfMin(int[] arr) {
		int tmp = arr[0];
		int index = 0;
		for (int i = 0; i < arr.length; i++) {
			if (tmp > arr[i]) {
				tmp = arr[i];
				index = i;
			}
		}
		return index;
	}

}
