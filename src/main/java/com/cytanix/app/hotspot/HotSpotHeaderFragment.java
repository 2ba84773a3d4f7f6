/*
 * Header of the hot-spot list, showing the location, three weather slots and a row of weekly badge
 * icons. onCreate sets up an AMapView location callback and reads the saved city code.
 * onCreateView works out the avatar width and binds the views; binding starts a ForecastTask when
 * a city code exists, starts locating if no fix has come yet, and requests badge data through
 * submitEngine. onLocationSuccess saves a new city, restarts the forecast task and stops locating,
 * and onDestroyView also stops locating. WeekIconCallback fills shellLayout using getShellIconRes
 * and shellMargin.
 */
package com.cytanix.app.hotspot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.location.AMapLocation;
import com.cytanix.app.hotspot.weather.WeatherForecast;
import com.cytanix.app.hotspot.weather.WeatherHelper;
import com.cytanix.app.hotspot.weather.WeatherUrlBuilder;
import com.cytanix.app.hotspot.weather.WeekUtil;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 热点信息在List中的Header
 */
public class HotSpotHeaderFragment extends CytanixFragment implements LocationCallback {

	private View rootView;

	TextView temp1Text;
	TextView temp2Text;
	TextView temp3Text;
	
	TextView temp1Desc;
	
	private TextView locationText;
	
	ImageView temp1Icon;
	ImageView temp2Icon;
	ImageView temp3Icon;
	
	private AMapView mapView;
	/**
	 * Set after the first non-null fix; while it is false, each view creation starts locating
	 * again.
	 */
	private boolean located;
	
	// 用于保存高德地图定位的城市, 注意与详细的地址区分
	String cityCode;
	
	// 天气
	private WeatherHelper weatherHelper;
	WeatherForecast forecast = new WeatherForecast();
	
	/**
	 * Kept so that a newer location can cancel the running task before starting another.
	 */
	private ForecastTask forecastTask;
	
	private ImageView head1Image;
	private ImageView head2Image;
	private int headerWidth;
	
	LinearLayout shellLayout;
	/**
	 * Left and right margin of each badge icon, 5 dp converted to pixels.
	 */
	int shellMargin;
	
	/**
	 * Weather key for the current city, set by loadForecast; while it is null, buildForecastUrl
	 * returns null.
	 */
	private String locationKey = null;
	
	/**
	 * 获取鱼章图片资源
	 */
	final int getShellIconRes(int type, boolean currentDay) {
		// Types 1 to 8 each pick their own image, and any other value picks the null image;
		// currentDay chooses the _nor variant, otherwise _un.
		int res = 0;
		
		switch (type) {
		case 1:
			res = currentDay ? R.drawable.ic_hotspot_conch_nor : R.drawable.ic_hotspot_conch_un;
			break;
		case 2:
			res = currentDay ? R.drawable.ic_hotspot_shell_nor : R.drawable.ic_hotspot_shell_un;
			break;
		case 3:
			res = currentDay ? R.drawable.ic_hotspot_starfish_nor : R.drawable.ic_hotspot_starfish_un;
			break;
		case 4:
			res = currentDay ? R.drawable.ic_hotspot_moon_nor : R.drawable.ic_hotspot_moon_un;
			break;
		case 5:
			res = currentDay ? R.drawable.ic_hotspot_sun_nor : R.drawable.ic_hotspot_sun_un;
			break;
		case 6:
			res = currentDay ? R.drawable.ic_hotspot_star_nor : R.drawable.ic_hotspot_star_un;
			break;
		case 7:
			res = currentDay ? R.drawable.ic_hotspot_galaxy_nor : R.drawable.ic_hotspot_galaxy_un;
			break;
		case 8:
			res = currentDay ? R.drawable.ic_hotspot_yudi_nor : R.drawable.ic_hotspot_yudi_un;
			break;
		default:
			res = currentDay ? R.drawable.ic_hotspot_null_nor : R.drawable.ic_hotspot_null_un;
			break;
		}
		return res;
	}
	
	/** 绑定布局控件 */
	private void bindViews() {
		temp1Text = (TextView) rootView.findViewById(R.id.temp1_tv);
		temp2Text = (TextView) rootView.findViewById(R.id.temp2_tv);
		temp3Text = (TextView) rootView.findViewById(R.id.temp3_tv);
		
		temp1Desc = (TextView) rootView.findViewById(R.id.temp1_desc_tv);
		
		locationText = (TextView) rootView.findViewById(R.id.location_tv);
		
		temp1Icon = (ImageView) rootView.findViewById(R.id.temp1_iv);
		temp2Icon = (ImageView) rootView.findViewById(R.id.temp2_iv);
		temp3Icon = (ImageView) rootView.findViewById(R.id.temp3_iv);

		/**************** 顶部两个头像 ****************/
		head1Image = (ImageView) rootView.findViewById(R.id.hotspot_head1_iv);
		head2Image = (ImageView) rootView.findViewById(R.id.hotspot_head2_iv);
		
		RelativeLayout.LayoutParams headerP = (RelativeLayout.LayoutParams) head1Image.getLayoutParams();
		// Both avatars take headerWidth, which onCreateView sets before calling bindViews.
		headerP.width = headerWidth;
		head1Image.setLayoutParams(headerP);
		
		headerP = (RelativeLayout.LayoutParams) head2Image.getLayoutParams();
		headerP.width = headerWidth;
		head2Image.setLayoutParams(headerP);
		
		/**************** 鱼章 ****************/
		shellLayout = (LinearLayout) rootView.findViewById(R.id.shell_llyt);
		shellMargin = (int) DeviceUtil.dip2px(5.0F);
		
		int index = DateUtil.getWeek(new Date());
		TextView mTextView = (TextView) rootView.findViewById(R.id.temp2_week_tv);
		// Slots two and three show the weekday names for today's index plus one and plus two; the
		// raw sums are passed to WeekUtil.
		mTextView.setText(WeekUtil.getWeekName(index + 1));
		mTextView = (TextView) rootView.findViewById(R.id.temp3_week_tv);
		mTextView.setText(WeekUtil.getWeekName(index + 2));
		
		// Shows the last saved full city name at once, before any new fix arrives.
		String locationCode = SettingSPUtil.getString("hotspot_location_full");
		if (locationCode != null) {
			locationText.setText(locationCode);
		}
		
		if (!TextUtils.isEmpty(cityCode)) {
			// With a saved city the forecast starts at once instead of waiting for a fix.
			forecastTask = new ForecastTask(this);
			forecastTask.execute();
		}
		
		// Starts locating unless a fix has already arrived during this fragment's life.
		releaseMapIfUnlocated();
		
		// 获取鱼章数据
		requestShellData();
	}
	
	/**
	 * 获取天气的 Key
	 */
	void loadForecast(String cityCode) {
		// Opens the weather helper, looks up the key for the given city code and closes the
		// helper; the key goes into locationKey for buildForecastUrl.
		weatherHelper = new WeatherHelper(activity);
		weatherHelper.open();
		locationKey = weatherHelper.getLocationKey(cityCode);
		weatherHelper.close();
	}
	
	/**
	 * 获取顶部显示的鱼章数据
	 */
	private void requestShellData() {
		CytanixMap eParam = new CytanixMap();
		eParam.put(-30432, 2L);
		// Key 48 carries the account code from BaseApp; the answer arrives in WeekIconCallback.
		eParam.put(48, BaseApp.getApplication().getAccountCode());
		submitEngine(0, 131084, eParam, new WeekIconCallback(this));
	}
	
	/**
	 * 尚未定位过时开始定位
	 */
	private void releaseMapIfUnlocated() {
		if (!located) {
			mapView.startLocation();
		}
	}
	
	/**
	 * 建立 URL 参数
	 */
	final String buildForecastUrl() {
		String forecastUrl = null;
		if (locationKey != null) {
			// The request time goes in as a 12-digit yyyyMMddHHmm string built from the current
			// clock.
			String date = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
			forecastUrl = WeatherUrlBuilder.build(locationKey, "forecast_v", date, "YOUR_APP_ID", "YOUR_PRIVATE_KEY");
		} else {
			// Without a key, a toast reports the error and null is returned, so callers must
			// handle null.
			ToastUtil.toast("定位错误！");
		}
		return forecastUrl; 
	}

	@Override
	public void onLocationSuccess(AMapLocation aMapLocation) {
		if (aMapLocation != null) {
			// 定位成功后停止定位
			String fullCity = aMapLocation.getCity(); 
			if (!TextUtils.isEmpty(fullCity)) {
				// cityCode keeps only the first two characters of the city name, while the full
				// name is saved and shown separately.
				String city = aMapLocation.getCity().substring(0, 2);
				// 相同的不需要再次保存到本地SharePreference
				if (!TextUtils.isEmpty(city) && !city.equalsIgnoreCase(cityCode)) {
					cityCode = city;
					SettingSPUtil.putString("hotspot_location", cityCode);
					SettingSPUtil.putString("hotspot_location_full", fullCity);
					
					locationText.setText(fullCity);
					
					// A task still running for the old city is cancelled before a task for the new
					// city starts.
					if (forecastTask != null) {
						forecastTask.cancel(true);
					}
					
					forecastTask = new ForecastTask(this);
					forecastTask.execute();
				}
			}
			// Locating stops after any non-null fix, even when the city is empty or unchanged.
			located = true;
			mapView.stopLocation();
		}
	}

	@Override
	public void onLocationFailure(AMapLocation aMapLocation) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map view must exist before onCreateView, which may start locating through it.
		mapView = new AMapView(activity);
		mapView.bindLocationCallback(activity, this);
		
		// Two-character city saved from an earlier fix; while it is empty, the forecast waits for
		// a fix.
		cityCode = SettingSPUtil.getString("hotspot_location");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_hotspot_header, container, false);
		// Avatar width is the background drawable's own width less 8 pixels, for example 120 gives
		// 112; bindViews applies it, so it is set first.
		headerWidth = getResources().getDrawable(R.drawable.ic_hotspot_head_bg).getIntrinsicWidth() - 8;
		bindViews();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		if (mapView != null) {
			// Stops any locating still running once the view goes away.
			mapView.stopLocation();
		}
		super.onDestroyView();
	}


}
