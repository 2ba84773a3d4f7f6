/*
 * Searches records for a date range, an optional selected object and a typed keyword, showing them
 * through BankRecordAdapter. startTime and endTime, held as epoch seconds, are filled by the set*
 * range methods, which also move the two date pickers and their labels. A search runs when the
 * search button is tapped or when WeelSearchObjectActivity returns a chosen code; search clears
 * results, then submits a request whose reply goes to ShopListCallback together with the keyword.
 */
package com.cytanix.app.weel.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.picker.DatePickListener;
import com.cytanix.app.widgets.picker.MyDatePicker;
import com.cytanix.heshan.jingwu.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("ResourceAsColor")
public class WeelSearchActivity	extends CytanixActivity {

	private final String logTag = "WeelSearchActivity";
	
	/** 搜索类型 */
	private int searchType;
	/** 搜索名字 */
	EditText searchEt;
	/** 清除 */
	ImageView clearIv;
	/** 开始搜索 */
	private TextView searchTv;
	private SearchPopupWindow searchHelper;
	
	RadioGroup timeRadioGroup;
	LinearLayout startLayout, endLayout;
	TextView startTv, endTv;
	MyDatePicker startPicker, endPicker;
	/**
	 * Epoch seconds; each set* method puts endTime at the start of the day after the last chosen
	 * day, so the whole last day is included.
	 */
	long startTime, endTime;
	
	private LinearLayout objectLayout;
	private TextView objectTv;
	
	ListView resultListView;
	BankRecordAdapter resultAdapter;
	TextView noResultTv;
	LongSparseArray<CytanixMap> results;
	
	/**
	 * Request code for WeelSearchObjectActivity; onActivityResult ignores replies that do not
	 * carry it.
	 */
	private final int requestCode = 9;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_search);
		// Must exist before any search, since search starts by clearing it.
		results = new LongSparseArray<CytanixMap>();
		// 判断搜索的类型；
		searchType = getIntent().getIntExtra("weel_search_key", 0);
		initViews();
	}
	
	/**
	 * Parses the 年/月/日 text the set* methods build, in the default time zone, into epoch
	 * milliseconds; unparsable text logs the stack trace and returns 0. The formatter is lenient
	 * by default, so an out-of-range day such as 32 rolls into the next month.
	 */
	final long parseDate(String dateTime) {
		long dateTimeLong = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		try {
			Date date = sdf.parse(dateTime);
			dateTimeLong = date.getTime();
			return dateTimeLong;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateTimeLong;
	}
	
	/**
	 * Builds a new array of the source entries whose name, looked up from the long under key 677,
	 * contains keyWords, re-keyed by the long under key 48; a later entry with an equal key
	 * replaces an earlier one. An empty keyWords matches every entry, since indexOf("") is 0.
	 */
	final LongSparseArray<CytanixMap> filterByName(String keyWords, LongSparseArray<CytanixMap> source) {
		LongSparseArray<CytanixMap> array = new LongSparseArray<CytanixMap>();
		for (int i = 0; i < source.size(); i++) {
			CytanixMap map = source.valueAt(i);
			CytanixString info = CytanixApp.getInfoLoader().getName(map.getLong(677), 4);
			if (info.toString().indexOf(keyWords) >= 0) {
				array.put(map.getLong(48), map);
			}
		}
		return array;
	}
	
	private void initViews() {
		clearIv = (ImageView) findViewById(R.id.weel_search_clear_iv);
		clearIv.setOnClickListener(this);
		findViewById(R.id.weel_search_back_iv).setOnClickListener(this);
		
		searchTv = (TextView) findViewById(R.id.weel_search_tv);
		searchTv.setOnClickListener(this);
		
		timeRadioGroup = (RadioGroup) findViewById(R.id.weel_search_time_radiogroup);
		timeRadioGroup.setOnCheckedChangeListener(timeCheckListener);
		
		startLayout = (LinearLayout) findViewById(R.id.weel_search_start_llyt);
		startLayout.setOnClickListener(this);
		startTv = (TextView) findViewById(R.id.weel_search_start_tv);
		startPicker = (MyDatePicker) findViewById(R.id.weel_search_start_datepicker);
		startPicker.setDatePickListener(startPickerListener);
		
		endLayout = (LinearLayout) findViewById(R.id.weel_search_end_llyt);
		endLayout.setOnClickListener(this);
		endTv = (TextView) findViewById(R.id.weel_search_end_tv);
		endPicker = (MyDatePicker) findViewById(R.id.weel_search_end_datepicker);
		endPicker.setDatePickListener(endPickerListener);
		
		objectLayout = (LinearLayout) findViewById(R.id.weel_search_object_llyt);
		objectLayout.setOnClickListener(this);
		objectTv = (TextView) findViewById(R.id.weel_search_object_tv);
		
		resultListView = (ListView) findViewById(R.id.weel_search_listview);
		resultListView.setScrollingCacheEnabled(false);
		resultAdapter = new BankRecordAdapter(this);
		resultListView.setAdapter(resultAdapter);
		noResultTv = (TextView) findViewById(R.id.weelbank_search_noresult_tv);
		
		searchEt = (EditText) findViewById(R.id.weel_search_et);
		searchEt.setOnClickListener(this);
		searchEt.setInputType(192);
		searchEt.addTextChangedListener(keywordWatcher);
		
		searchHelper = new SearchPopupWindow(this);
		searchHelper.setSelectionListener(new SearchTextCallback(this));
	}
	
	/**
	 * Times are narrowed to int seconds for the request. The keyword is not sent in params but
	 * handed to ShopListCallback.
	 */
	private void search(int startTime, int endTime, long friendCode, long shopCode, int requestCode, String keyword) {
		results.clear();
		
		CytanixMap params = new CytanixMap();
		params.put(700, startTime);
		params.put(680, endTime);
		params.put(48, friendCode);
		params.put(647, 0L);
		params.put(659, 0L);
		params.put(672, shopCode);
		params.put(739, requestCode);
		submit(2, InsWeel.WEEL_GETFECORD, params, new ShopListCallback(this, keyword));
	}
	
	/**
	 * Sets both pickers to today. On the last day of a 31-day month, day + 1 gives 32, which the
	 * lenient parse rolls to the next month's first, so endTime is still the next midnight.
	 */
	final void setToday() {
		Calendar today = Calendar.getInstance(); 
		int day = today.get(Calendar.DAY_OF_MONTH);
		// Calendar months start at 0, hence the +1 for labels and setDate.
		int month = today.get(Calendar.MONTH) + 1;
		int year = today.get(Calendar.YEAR);
		// 开始
		startTv.setText(year + "年" + month + "月" + day + "日");
		startPicker.setDate(year, month, day);
		
		// 结束
		endTv.setText(year + "年" + month + "月" + day + "日");
		endPicker.setDate(year, month, day);
		startTime = parseDate(year + "年" + month + "月" + day + "日") / 1000;
		endTime = parseDate(year + "年" + month + "月" + (day + 1) + "日") / 1000;
	}
	
	final void setThisWeek() {
		int day, month, year;
		Calendar today = Calendar.getInstance(); 
		int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
		int offset = -0;
		// 开始日期
		offset = dayOfWeek - 2;
		if (offset < 0) {
			offset = 6;
		}
		today.add(Calendar.DAY_OF_MONTH, -(offset));
		day = today.get(Calendar.DAY_OF_MONTH);
		month = today.get(Calendar.MONTH) + 1;
		year = today.get(Calendar.YEAR);
		startTv.setText(year + "年" + month + "月" + day + "日");
		startPicker.setDate(year, month, day);
		startTime = parseDate(year + "年" + month + "月" + day + "日") / 1000;
		
		// 结束日期
		offset = today.get(Calendar.DAY_OF_WEEK) - 8;
		if (offset < -6) {
			offset = 0;
		}
		today.add(Calendar.DAY_OF_MONTH, -(offset));
		day = today.get(Calendar.DAY_OF_MONTH);
		month = today.get(Calendar.MONTH) + 1;
		year = today.get(Calendar.YEAR);
		endTv.setText(year + "年" + month + "月" + day + "日");
		endPicker.setDate(year, month, day);
		endTime = parseDate(year + "年" + month + "月" + day + "日") / 1000 + 24 * 3600;
		DebugUtil.print(logTag, startTime + ":to:" + endTime);
	}

	final void setThisMonth() {
		int day, month, year, days = 0;
		Calendar today = Calendar.getInstance(); 
		month = today.get(Calendar.MONTH) + 1;
		year = today.get(Calendar.YEAR);
		// 开始日期
		startTv.setText(year + "年" + month + "月" + 1 + "日");
		startPicker.setDate(year, month, 1);
		startTime = parseDate(year + "年" + month + "月" + 1 + "日") / 1000;
		// 结束日期
		switch(month){
		case 2:
			if((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)){
				// 闰年
				days = 29;
			}else{
				days = 28;
			}
			break;
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			days = 30;
			break;
		}
		day = days;
		endTv.setText(year + "年" + month + "月" + day + "日");
		endPicker.setDate(year, month, day);
		endTime = parseDate(year + "年" + month + "月" + day + "日") / 1000 + 24 * 3600;
		DebugUtil.print(logTag, startTime + ":to:" + endTime);
	}

	final void setLastSixMonths() {
		int day, month, year;
		Calendar today = Calendar.getInstance(); 
		// 结束日期
		day = today.get(Calendar.DAY_OF_MONTH);
		month = today.get(Calendar.MONTH) + 1;
		year = today.get(Calendar.YEAR);
		endTv.setText(year + "年" + month + "月" + day + "日");
		endPicker.setDate(year, month, day);
		
		endTime = parseDate(year + "年" + month + "月" + day + "日") / 1000 + 24 * 3600;
		// 开始日期
		today.add(Calendar.MONTH, -(6));
		day = today.get(Calendar.DAY_OF_MONTH);
		month = today.get(Calendar.MONTH) + 1;
		year = today.get(Calendar.YEAR);
		startTv.setText(year + "年" + month + "月" + day + "日");
		
		startPicker.setDate(year, month, day);
		startTime = parseDate(year + "年" + month + "月" + day + "日") / 1000;
		DebugUtil.print(logTag, startTime + ":to:" + endTime);
	}
	
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// The "code" extra defaults to 0, is shown as the object's name, and is searched as the
		// shop code with friend code 0; other search types only update the name.
		if (arg0 == requestCode && arg1 == RESULT_OK) {
			long code = arg2.getLongExtra("code", 0);
			CytanixApp.getInfoLoader().setName(objectTv, code, 0.0F);
			if (searchType == 0) {
				search((int) startTime, (int) endTime, 0, code, searchType, searchEt.getText().toString());
			} else if (searchType == 1) {
				search((int) startTime, (int) endTime, 0, code, searchType, searchEt.getText().toString());
			}
		}
	}
	
	/**
	 * Field initializers run during construction, before onCreate, so these listeners exist when
	 * initViews attaches them.
	 */
	RadioGroup.OnCheckedChangeListener timeCheckListener = new TimeRadioCheckedListener(this);
	
	private DatePickListener startPickerListener = new StartDatePickListener(this); 
	private DatePickListener endPickerListener = new EndDatePickListener(this); 
	
	TextWatcher keywordWatcher = new SearchKeywordWatcher(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weel_search_back_iv:
			finish();
			break;
		case R.id.weel_search_clear_iv:
			searchEt.setText("");
			break;
		case R.id.weel_search_tv:
			results.clear();
			// Friend and shop codes are both 0 here, unlike onActivityResult, which passes the
			// chosen object's code.
			search((int) startTime, (int) endTime, 0, 0, searchType, searchEt.getText().toString());
			break;
		case R.id.weel_search_start_llyt:
			// Opening one picker hides the other, so at most one is visible.
			startPicker.setVisibility(View.VISIBLE);
			endPicker.setVisibility(View.GONE);
			break;
		case R.id.weel_search_end_llyt:
			startPicker.setVisibility(View.GONE);
			endPicker.setVisibility(View.VISIBLE);
			break;
		case R.id.weel_search_object_llyt:
			Intent objectIntent = new Intent(this, WeelSearchObjectActivity.class);
			startActivityForResult(objectIntent, requestCode);
			break;
		}
		super.onClick(v);
	};
}
