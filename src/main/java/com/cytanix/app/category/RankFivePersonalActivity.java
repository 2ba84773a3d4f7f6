/*
 * Shows one user's page for a rank type: the type name, background and avatar at the top, seven
 * day labels, and a chart whose points can be tapped to show their value. onCreate reads the user
 * code and type from the intent and finishes when the intent or code is missing. It then sets up
 * the title, top views and date labels and sends one data request. showGraphBitmap and showGraph
 * are the entry points used by the callback classes created here. The first builds the chart
 * bitmap through RankFivePersonalChart and the second attaches click areas. pointItems, when set,
 * lets a date label tap show the label of the point with the same index.
 */
package com.cytanix.app.category;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.friend.picture.click.CytaNixView;
import com.cytanix.app.friend.picture.click.ClickArea;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** 解析排行榜类型界面各排行榜点击后个人主页的页面 */
public class RankFivePersonalActivity extends CytanixActivity {

	int type;
	private long userCode;
	
	ImageView topBgImage;
	TextView envelopText;
	TextView countText;
	private TextView[] dateViews;
	private Bitmap backgroundBitmap;
	private RelativeLayout containerLayout;
	private TextView valueLabel;
	private Paint paint;
	private RankFivePersonalChart chart;
	private CytaNixView graphView;
	
	ArrayList<ClickArea> pointItems;
	
	/**
	 * A null unit is treated as empty, and then the value is returned without a span. Otherwise
	 * the unit is appended and only its characters get the smaller size. For example, "120" and
	 * "克" give "120克" with the span over index 3 to 4.
	 */
	final SpannableString formatValue(String value, String unit) {
		if (unit == null) 
			unit = "";
		String valueString = value + (unit.equals("") ? "" : unit);
		SpannableString spanString =  new SpannableString(valueString);
		if (!unit.equals(""))
			spanString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.common_text_size_10)), spanString.length() - unit.length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanString;
	}
	
	/**
	 * Any value outside 0 to 4 gets the same name as type 0.
	 */
	private String typeName(int type) {
		switch (type) {
		case 0:
			return "豪气";
		case 1:
			return "福气";
		case 2:
			return "魅力";
		case 3:
			return "体力";
		case 4:
			return "运气";
		default:
			return "豪气";
		}
	}
	
	/**
	 * Types 0 to 2 and any unknown type use grams, 3 uses steps and 4 uses points, matching the
	 * units in RankFiveDetailFragment.
	 */
	public String unitName(int type) {
		switch (type) {
		case 0:
			return "克";
		case 1:
			return "克";
		case 2:
			return "克";
		case 3:
			return "步";
		case 4:
			return "点";
		default:
			return "克";
		}
	}
	
	/**
	 * 初始化页面上方头像、背景、各类数值等信息
	 */
	private void initTopViews() {
		TextView typeText = (TextView) findViewById(R.id.type_tv);
		typeText.setText(typeName(type));
		// topBgImage must be assigned before loadBackground, which writes to it directly for the
		// viewer's own account.
		topBgImage = (ImageView) findViewById(R.id.top_bg_iv);
		loadBackground(userCode);
		ImageView headImage = (ImageView) findViewById(R.id.head_iv);
		CytanixApp.getInfoLoader().setIcon(headImage, userCode, R.drawable.ic_default);
		envelopText = (TextView) findViewById(R.id.envelop_tv);
		countText = (TextView) findViewById(R.id.count_tv);
	}
	
	private void loadBackground(long code) {
		if (code == mApplication.getAccountCode()) {
			Bitmap bitmap = BitmapUtil.getBitmap(FilePath.getAccountPath() + code + "-background");
			if (bitmap != null) 
				topBgImage.setImageBitmap(bitmap);
		} else {
			CircleRankOperation operation = new CircleRankOperation();
			operation.uploadRankBackground(code, new RankFivePersonalAvatarCallback(this));
		}
	}
	
	/**
	 * 显示点击的点的标签数值提示
	 * @param point 被点击的点
	 */
	void showPointLabel(ClickArea point) {
		// The container and label are created once and reused, so repeated taps move a single
		// label instead of adding new ones.
		if (containerLayout == null) {
			containerLayout = (RelativeLayout) findViewById(R.id.container_rlyt);
		}
		if (valueLabel == null) {
			valueLabel = new TextView(this);
			valueLabel.setTextColor(getResources().getColor(R.color.white));
			valueLabel.setTextSize(10);
			containerLayout.addView(valueLabel);
		}
		RankFivePersonalChartPoint data = (RankFivePersonalChartPoint) point.getData();
		valueLabel.setVisibility(View.GONE);
		
		int time = data.getValue();
		// Values of 1,000,000 or more are shown in units of ten thousand with integer division:
		// 1,234,567 becomes "123W", while 999,999 is shown in full.
		if (time >= 1000000)
			valueLabel.setText((time / 10000) + "W");
		else
			valueLabel.setText(time + "");
		
		// The paint measures the text at size 24 only to centre it, separate from the label's own
		// size of 10.
		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(24);
		}
		Rect textBound = new Rect();
		 String text = valueLabel.getText().toString();
		paint.getTextBounds(text, 0, text.length(), textBound);
		// x is the point position minus half the measured text width plus 16dp. For example,
		// position 200 and width 40 with dip2px(16) returning 32 gives 212.
		valueLabel.setX(data.getPosition() - textBound.width() / 2 + DeviceUtil.dip2px(16));
		valueLabel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示图表
	 * @param points
	 */
	void showGraph(ArrayList<ClickArea> points) {
		graphView.setClickAreas(points, new RankFivePersonalPointClickListener(this));
	}
	
	/**
	 * 生成图表图片并显示
	 * @param data
	 */
	void showGraphBitmap(int[] data) {
		// Each value is logged with its index before the chart is built.
		for (int j = 0; j < data.length; j++) 
			DebugUtil.printe("过去7日数据:" + j, data[j] + "");
		// The bitmap is kept in a field so onDestroy can recycle it.
		backgroundBitmap = chart.buildChart(data, new RankFivePersonalPointsCallback(this));
		if (backgroundBitmap != null)
			graphView.setImageBitmap(backgroundBitmap);
	}
	
	private void initTitle() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(CytanixApp.getInfoLoader().getName(userCode) + "的主页");
	}

	/**
	 * Same mapping as in RankFiveDetailFragment, except that unknown types give 4 instead of 0.
	 */
	final int toTypeIndex(int type) {
		switch (type) {
		case 0:
			return 4;
		case 1:
			return 3;
		case 2:
			return 1;
		case 3:
			return 0;
		case 4:
			return 2;
		default:
			return 4;
		}
	}
	
	private void requestData(int type) {
		CytanixMap request = new CytanixMap();
		// The type argument goes under key -30432 and the user code under key 51. onCreate passes
		// 3 here, whatever type the intent holds.
		request.put(-30432, type);
		request.put(51, userCode);
		CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_GET_OMENRANK, request, 
				new RankFivePersonalLoadCallback(this));
	}
	
	private void initDateViews() {
		dateViews = new TextView[7];
		dateViews[0] = (TextView) findViewById(R.id.date01_tv);
		dateViews[1] = (TextView) findViewById(R.id.date02_tv);
		dateViews[2] = (TextView) findViewById(R.id.date03_tv);
		dateViews[3] = (TextView) findViewById(R.id.date04_tv);
		dateViews[4] = (TextView) findViewById(R.id.date05_tv);
		dateViews[5] = (TextView) findViewById(R.id.date06_tv);
		dateViews[6] = (TextView) findViewById(R.id.date07_tv);
		
		long curTime = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd");
		// Only the first label shows month and day, for six days ago. Labels 1 to 6 show the day
		// alone, for five days ago down to today. The millisecond product, at most 518,400,000,
		// fits in an int.
		dateViews[0].setText(sdf.format(new Date(curTime - 6 * 24 * 60 * 60 * 1000)));
		// Each tag is the label's index into pointItems, read back in onClick.
		dateViews[0].setTag(0);
		dateViews[0].setOnClickListener(this);
		sdf = new SimpleDateFormat("dd");
		for (int i = 1; i < 7; i++) {
			dateViews[i].setText(sdf.format(new Date(curTime - (6 - i) * 24 * 60 * 60 * 1000)));
			dateViews[i].setTag(i);
			dateViews[i].setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.date01_tv:
		case R.id.date02_tv:
		case R.id.date03_tv:
		case R.id.date04_tv:
		case R.id.date05_tv:
		case R.id.date06_tv:
		case R.id.date07_tv:
			// The tag index needs pointItems to hold at least index + 1 entries, one per date
			// label.
			int index = (Integer) v.getTag();
			if (pointItems != null) {
				ClickArea temp = pointItems.get(index);
				if (temp != null)
					showPointLabel(temp);
			}
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null)  {
			toast("数据错误");
			finish();
		} else {
			userCode = intent.getLongExtra("code", 0);
			type = intent.getIntExtra("type", 0);
			// getLongExtra returns 0 when "code" is absent, so a missing code and a code of 0 both
			// end the page.
			if (userCode == 0) {
				toast("数据错误");
				finish();
			} else {
				setContentView(R.layout.activity_rankfive_personal);
				initTitle();
				initTopViews();
				// graphView and chart are assigned only after this request is submitted.
				requestData(3);
				initDateViews();
				chart = new RankFivePersonalChart();
				graphView = (CytaNixView) findViewById(R.id.graph_iv);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the chart bitmap only once, when it exists and has not already been recycled.
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
			backgroundBitmap.recycle();
	}
}
