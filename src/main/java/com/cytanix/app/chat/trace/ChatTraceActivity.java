/*
 * Shows a recorded trace on an AMap map and lets the account owner start, pause, continue and end
 * a trace, or view someone else's trace read-only. Intent extras set the room, owner and read-only
 * flag, and then either a posted init task or loadTraceStatus and loadTraceMap send requests whose
 * callbacks feed results back through the package-level methods. A result map goes to
 * parseTraceMap, which decodes and thins the points, then updateSpeed and updateStats refresh the
 * panel and drawTrace repaints the map. Coordinates travel as ints scaled by 10^6, and the latest
 * location fix is kept both in fields and in TracePrefs.
 */
package com.cytanix.app.chat.trace;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.core.map.amap.MapCallback;
import cn.cytanix.nemo.logic.base.TripleRecord;
import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodTask;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.SharePopupWindow;
import com.cytanix.app.circle.circlerank.ImageShareActivity;
import com.cytanix.app.daemon.TracePrefs;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The activity is its own map, location, broadcast, info-window, map-click and map-loaded
 * listener, which is why loadIntentData passes this for each of these registrations.
 */
public class ChatTraceActivity extends CytanixActivity implements MapCallback, LocationCallback, IBroadcastCallback, IBroadcastMethod,
		InfoWindowAdapter, OnMapClickListener, OnMapLoadedListener {

	private TextView distanceText, elapsedText, speedText, speedTagText;

	TextView hintText;

	private ImageView continueButton, startButton, endButton, pauseButton, shareButton;

	private LinearLayout traceDataLayout;

	LinearLayout startLayout, mapLayout;

	private View traceInfoView;

	boolean panelHidden;

	/**
	 * roomCode and senderCode come from the intent. delayTime comes from each parsed result, is
	 * sent with every submit and must match incoming broadcasts. hasStartPoint and hasEndPoint are
	 * checked in stopTrace. distance, duration and lastDuration are reloaded in parseTraceMap and
	 * zeroed by updateStats for an ended trace in the editable view.
	 */
	long roomCode, dataId, senderCode, hasEndPoint, hasStartPoint, duration, extraValue, pendingValue, lastDuration,
			sourceCode, delayTime, distance, pointTag, sourceIndex;

	/**
	 * Comes from the "chat_toast_content" extra; when true the locate button and start/stop
	 * controls stay hidden, map clicks do nothing and an ended trace keeps its drawing and average
	 * speed.
	 */
	boolean isReadOnly;

	/** 轨迹状态 */
	int traceState;

	/** 点坐标数组 */
	private ArrayList<TripleRecord> trackPoints;

	ImageView locateButton;

	AMapView mapView;

	boolean active = false;

	/**
	 * Default zoom, replaced by the "zoom" extra and by the live camera zoom when a broadcast
	 * arrives; every moveCamera call here reads it, so a redraw keeps the user's zoom.
	 */
	float mapZoom = 15.0f;
	private double latitude, longitude;
	private float accuracy;

	/** 是否隐藏了定位图标 */
	boolean markerHidden = false;

	/**
	 * Divisor for the instant speed in updateSpeed, so 30 m between the last two points gives 30 /
	 * 6 = 5.0 m/s.
	 */
	private float sampleRate = 6.0f;

	/** 速度 */
	float speed = 0.0f;

	// 计时器
	Handler stopHandler;
	Handler timerHandler;
	/**
	 * stopTask is only ever removed in onDestroy, while tickTask is posted by startTimer and
	 * removed by stopTimer, so only tickTask follows the trace state.
	 */
	Runnable stopTask = new ChatTraceRefresher(this);
	private Runnable tickTask = new ElapsedTimeRunnable(this);

	/**
	 * Built lazily on the first share tap and then reused, so later taps only toggle its
	 * visibility.
	 */
	PopupWindow sharePopup;

	/** 路线参数 */
	CytanixMap routeMap;

	/**
	 * When true, stopTrace skips the start/end-point check for a type-7 room and uploads the final
	 * point at once.
	 */
	boolean skipStartCheck;

	/*********************************************** 初始化 **************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up views, and loadIntentData needs those
		// views and mapView to be assigned already.
		setContentView(R.layout.activity_chat_route);
		initViews();
		loadIntentData(savedInstanceState);
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("轨迹");

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		traceInfoView = findViewById(R.id.include);
		traceDataLayout = (LinearLayout) findViewById(R.id.llyt_trace_data);
		startLayout = (LinearLayout) findViewById(R.id.chat_trace_start_llyt);

		speedText = (TextView) findViewById(R.id.tv_speed);
		speedTagText = (TextView) findViewById(R.id.tv_speed_tag);
		locateButton = (ImageView) findViewById(R.id.iv_location);
		locateButton.setOnClickListener(this);

		shareButton = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		shareButton.setImageResource(R.drawable.ic_titlebar_share);
		shareButton.setOnClickListener(this);

		mapLayout = (LinearLayout) findViewById(R.id.llyt_map);

		distanceText = (TextView) findViewById(R.id.tv_journey);// 行程
		elapsedText = (TextView) findViewById(R.id.tv_elapsed_time);// 耗时
		hintText = (TextView) findViewById(R.id.tv_task_hint);

		startButton = (ImageView) findViewById(R.id.chat_trace_start_iv);// 开始
		continueButton = (ImageView) findViewById(R.id.chat_trace_continue_iv);// 继续
		endButton = (ImageView) findViewById(R.id.chat_trace_end_iv);// 结束
		pauseButton = (ImageView) findViewById(R.id.chat_trace_pause_iv);// 暂停

		startButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		endButton.setOnClickListener(this);
		pauseButton.setOnClickListener(this);

		mapView = (AMapView) findViewById(R.id.chat_map_mapview);
	}

	/**
	 * Reads the room code, the owner account (defaulting to the current account) and the read-only
	 * flag, then sets up the map. It then chooses between a pending-map path and a fresh load of
	 * the trace status.
	 */
	private void loadIntentData(Bundle savedInstanceState) {
		Intent intent = getIntent();

		roomCode = intent.getLongExtra("chat_msg_data", 0l);
		senderCode = intent.getLongExtra("chat_dumb_data", BaseApp.getApplication().getAccountCode());
		isReadOnly = intent.getBooleanExtra("chat_toast_content", false);

		mapLayout.setVisibility(View.GONE);

		// Only the owner's own view listens for trace broadcasts, so a friend's trace never reacts
		// to broadcastCallback.
		if (senderCode == mApplication.getAccountCode()) {
			CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this)
					.registerBroad(BroadCastConstants.gActionTrace, DefaultMethodTask.class, true, 1);
		}
		// Sharing is offered only to the owner of a room whose room type is 7.
		if (senderCode == mApplication.getAccountCode() && CodeUtil.getRoomType(roomCode) == 7) {
			shareButton.setVisibility(View.VISIBLE);
		} else {
			shareButton.setVisibility(View.GONE);
		}

		// An editable view starts a location request and shows the map only after the first fix
		// arrives, while a read-only view shows the map at once without locating.
		if (!isReadOnly) {
			locateButton.setVisibility(View.VISIBLE);
			mapView.initAndLocate(this, savedInstanceState, this, this);
		} else {
			locateButton.setVisibility(View.GONE);
			mapView.initMapCallbacks(this, savedInstanceState, this, this);
			mapLayout.setVisibility(View.VISIBLE);
		}

		mapView.getAMap().getUiSettings().setZoomPosition(0);
		mapView.getAMap().setInfoWindowAdapter(this);
		mapView.getAMap().setOnMapLoadedListener(this);
		mapView.getAMap().setOnMapClickListener(this);

		// With a "chat_map" extra the zoom extra is applied and the rest of the setup runs in a
		// task posted to this thread's queue, after onCreate returns. Without it, a type-7 room
		// preloads its route data, the data panel is hidden, mode 5 hides the controls and the
		// current trace status is requested.
		if (getIntent().getSerializableExtra("chat_map") != null) {
			mapZoom = getIntent().getFloatExtra("zoom", mapZoom);
			showLoading(3);
			new Handler().post(new TraceInitRunnable(this));
		} else {
			if (CodeUtil.getRoomType(roomCode) == 7) {
				loadTraceMap(true, 0);// 加载轨迹所用资源
			}
			traceDataLayout.setVisibility(View.GONE);
			updateButtons(5);
			loadTraceStatus(); // 加载正在执行的轨迹
		}
	}

	/*********************************************** 轨迹数据 **************************************************************/

	final void loadTraceStatus() {
		// The server answer goes to TraceStateCallback; it is called again from broadcastCallback
		// whenever a matching update has layout type 0.
		new TraceRequestHelper().fetchTraceInfo(senderCode, new TraceStateCallback(this), 3);
	}

	/**
	 * Does nothing unless the room code has type 5 and room type 7. Otherwise it submits a
	 * group-info request built from the room code, and TraceDetailCallback receives the loadTrace
	 * flag, the room code and accountCode along with the reply.
	 */
	void loadTraceMap(boolean loadTrace, long accountCode) {
		long taskRoomCode = roomCode;
		if (CodeUtil.getType(taskRoomCode) != 5 || CodeUtil.getRoomType(taskRoomCode) != 7) {
			return;
		}

		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(2048, taskRoomCode);
		cytanixMap.put(739, 1L);
		cytanixMap.put(-30432, 2L);
		cytanixMap.put(-30457, 1L);

		CytanixApp.getEngineLoader().submit(2, InsGroup.GROUP_INFO, cytanixMap, new TraceDetailCallback(this, loadTrace, taskRoomCode, accountCode));
	}

	void submitTraceData(long roomCode, long accountCode, long trackType) {
		// The request code is the room code with its type set to 0 and its sub number reset; it
		// goes into the list together with trackType.
		long code = CodeUtil.resetSubNumber(CodeUtil.setType(roomCode, 0));
		long[] codeArray = new long[] { code, trackType };

		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(-30432, 2L);
		cytanixMap.put(50, accountCode);
		cytanixMap.put(739, 768L);
		cytanixMap.put(651, codeArray);

		CytanixApp.getEngineLoader().submit(2, InsWork.WORK_TASK_LIST, cytanixMap, new TraceMapCallback(this));
	}

	/**
	 * Sends a point with action 3 using the stored dataId, sourceCode, sourceIndex and delayTime,
	 * which must already be filled in from earlier results. forceStop is passed on to
	 * TraceResultCallback.
	 */
	void uploadTracePoint(long time, long index, TripleRecord record, boolean forceStop) {
		TraceRequestHelper helper = new TraceRequestHelper();
		helper.submitTrace(this.dataId, this.sourceCode, sourceIndex, delayTime, 3, new TraceResultCallback(
				this, forceStop), record, time, index);
	}

	void uploadStartPoint(TripleRecord tr, LatLng latLng) {
		// The start point goes out together with routeMap; TraceStartPointCallback gets the start
		// LatLng for use once the upload answers.
		new TraceRequestHelper().uploadTraceData(roomCode, sourceCode, sourceIndex, tr, new TraceStartPointCallback(this, latLng), routeMap);
	}

	/*********************************************** 轨迹数据 **************************************************************/

	/**
	 * 轨迹反馈的数据
	 * 
	 * @param cytanixMap
	 */
	void parseTraceMap(CytanixMap cytanixMap, int traceState) {
		// Reads distance, duration and delayTime from the reply and decodes each byte array into a
		// TripleRecord. A missing or empty list still yields an empty trackPoints, which drawTrace
		// then skips.
		ArrayList<byte[]> pointByteList = cytanixMap.getList_ByteArray(651);

		cytanixMap.getLong(669);
		distance = cytanixMap.getLong(779);
		duration = cytanixMap.getLong(816);
		lastDuration = duration;
		delayTime = cytanixMap.getLong(656);

		trackPoints = new ArrayList<TripleRecord>();
		if (pointByteList != null && pointByteList.size() > 0) {
			for (byte[] point : pointByteList) {
				TripleRecord tripleRecord = new TripleRecord();
				tripleRecord.setData(point);

				trackPoints.add(tripleRecord);
			}
		}
		// 过滤坐标
		trackPoints = filterTrackPoints(trackPoints);

		updateSpeed(traceState, distance, duration, trackPoints);
		// 绘制轨迹
		drawTrace(traceState, distance, duration, trackPoints);
	}

	/**
	 * Drops points that lie under 30 m from the point before them in the original order. Lists
	 * shorter than 3 are returned unchanged. The loop stops at size-3, so the first and last
	 * points always stay: with 4 points, length is 3 and only the pairs (0,1) and (1,2) are
	 * checked, so only points 1 or 2 can be removed. Each pair is measured against the unfiltered
	 * neighbour, even when that neighbour is itself removed.
	 */
	ArrayList<TripleRecord> filterTrackPoints(ArrayList<TripleRecord> list) {
		if (list != null && list.size() >= 3) {
			ArrayList<TripleRecord> removeList = new ArrayList<TripleRecord>();

			int length = list.size() - 1;

			for (int i = 0; i < length - 1; i++) {
				LatLng fromPoint = new LatLng(list.get(i).depth / Math.pow(10, 6), list.get(i).height / Math.pow(10, 6));
				TripleRecord tr = list.get(i + 1);
				LatLng toPoint = new LatLng(tr.depth / Math.pow(10, 6), tr.height / Math.pow(10, 6));

				float totalLength = AMapUtils.calculateLineDistance(fromPoint, toPoint);
				float requireLength = 30f;

				if (totalLength < requireLength) {
					removeList.add(tr);
				}
			}
			list.removeAll(removeList);
		}
		return list;
	}

	/**
	 * Places the current-location marker, unless markerHidden is set; onMapLoaded calls it with
	 * the last fix, which is 0,0 if no fix has arrived yet.
	 */
	void addStartMarker(double latitude, double longitude) {
		if (!markerHidden) {
			LatLng latLng = new LatLng(latitude, longitude);
			MarkerOptions mo = new MarkerOptions();
			mo.position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker)).draggable(true);
			mapView.getAMap().addMarker(mo);
		}
	}

	/**
	 * Mode 0 shows only Start, mode 1 shows Pause and End, mode 2 shows Continue and End, and mode
	 * 3 shows Start together with the data panel; modes 0 to 3 also store delayTime through
	 * TracePrefs.setCreateTime. Mode 5 only hides the control bar, other values change nothing,
	 * and read-only always hides the controls afterwards.
	 */
	void updateButtons(int mode) {
		switch (mode) {
		case 0:
			traceDataLayout.setVisibility(View.GONE);
			startLayout.setVisibility(View.VISIBLE);
			TracePrefs.setCreateTime(delayTime);
			startButton.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.GONE);
			pauseButton.setVisibility(View.GONE);
			endButton.setVisibility(View.GONE);
			break;
		case 1:
			traceDataLayout.setVisibility(View.VISIBLE);
			startLayout.setVisibility(View.VISIBLE);
			TracePrefs.setCreateTime(delayTime);
			startButton.setVisibility(View.GONE);
			continueButton.setVisibility(View.GONE);
			pauseButton.setVisibility(View.VISIBLE);
			endButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			traceDataLayout.setVisibility(View.VISIBLE);
			startLayout.setVisibility(View.VISIBLE);
			TracePrefs.setCreateTime(delayTime);
			startButton.setVisibility(View.GONE);
			continueButton.setVisibility(View.VISIBLE);
			pauseButton.setVisibility(View.GONE);
			endButton.setVisibility(View.VISIBLE);
			break;
		case 3:
			traceDataLayout.setVisibility(View.VISIBLE);
			startLayout.setVisibility(View.VISIBLE);
			TracePrefs.setCreateTime(delayTime);
			startButton.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.GONE);
			pauseButton.setVisibility(View.GONE);
			endButton.setVisibility(View.GONE);
			break;
		case 5:
			startLayout.setVisibility(View.GONE);// 隐藏开始,结束按钮
			break;
		default:
			break;
		}
		if (isReadOnly) {
			startLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 根据不同的轨迹进行处理
	 */
	private void updateSpeed(int traceState, long totalLength, long duration, ArrayList<TripleRecord> trackPoints) {
		// States 0 and 2 show zero speed. State 3 shows zero in the editable view and the average
		// in the read-only view, for example 1500 m over 600 s gives 2.5 m/s. State 1 derives an
		// instant speed from the last two points. The result and the raw totals then go to
		// updateStats.
		switch (traceState) {
		case 0:
		case 2:
			speed = 0f;
			break;
		case 3:
			if (!isReadOnly) {
				speed = 0f;
			} else {
				speed = duration > 0 ? (float) totalLength / duration : 0f;
				BigDecimal b = new BigDecimal(speed);
				speed = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			}
			break;
		case 1:
			// 实时计算瞬时速度
			if (trackPoints != null && trackPoints.size() >= 2) {
				int pointCount = trackPoints.size();
				float preDistance = AMapUtils.calculateLineDistance(
						new LatLng((float) trackPoints.get(pointCount - 2).depth / Math.pow(10, 6), (float) trackPoints
								.get(pointCount - 2).height / Math.pow(10, 6)), new LatLng((float) trackPoints.get(pointCount - 1).depth
								/ Math.pow(10, 6), (float) trackPoints.get(pointCount - 1).height / Math.pow(10, 6)));
				// The last two points are divided by sampleRate. If they coincide, the speed falls
				// back to the overall average, rounded half-up to two decimals.
				speed = preDistance / sampleRate;

				// 最近两点的距离为0
				if (speed == 0) {
					// 算出总的平均速度
					speed = duration > 0 ? (float) totalLength / duration : 0f;
					BigDecimal b = new BigDecimal(speed);
					speed = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
				}
			} else {
				speed = 0f;
			}
			break;
		}
		updateStats(totalLength, duration, speed, traceState);
	}

	/**
	 * Splits seconds into hours, minutes and seconds, each padded to two digits, so 3725 gives
	 * 01:02:05. Zero or a negative value shows 00:00:00, and hours can run past two digits.
	 */
	void updateElapsedTime(long duration, int traceState) {
		String hour = "00";
		String minute = "00";
		String second = "00";

		if (duration > 0) {
			hour = duration / 3600 + "";
			if (Integer.valueOf(hour) < 10) {
				hour = "0" + hour;
			}

			minute = duration % 3600 / 60 + "";
			if (Integer.valueOf(minute) < 10) {
				minute = "0" + minute;
			}

			second = duration % 3600 % 60 + "";
			if (Integer.valueOf(second) < 10) {
				second = "0" + second;
			}
		}

		String value = hour + ":" + minute + ":" + second;
		// An ended trace in the editable view always shows zero time, matching the reset that
		// updateStats applies in the same case.
		if (traceState == 3 && !isReadOnly) {
			elapsedText.setText("00:00:00");
		} else {
			elapsedText.setText(value);
		}
	}

	/*********************************************** 计时器 **************************************************************/

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_location:
			mapView.startLocation();
			break;
		case R.id.chat_trace_start_iv:
			// A new start deletes this account's map text file under the account path before the
			// start point is uploaded.
			FileUtil.deleteFile(FilePath.getAccountPath() + "map" + File.separator + BaseApp.getApplication().getAccountCode() + ".txt");
			startTrace();
			break;
		case R.id.chat_trace_continue_iv:
			continueTrace();
			break;
		case R.id.chat_trace_pause_iv:
			pauseTrace();
			break;
		case R.id.chat_trace_end_iv:
			showStopDialog();
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			// Evaluates as (editable and state 3) or state 0, so sharing is refused before a trace
			// has started and after it has ended in the editable view, but allowed for an ended
			// trace viewed read-only.
			if (!isReadOnly && traceState == 3 || traceState == 0) {
				toast("请先开始执行轨迹");
			} else {
				showSharePopup();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters broadcasts before teardown, then cancels both posted tasks so neither runs
		// against a destroyed activity, and only then destroys the map.
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
		super.onDestroy();

		if (stopHandler != null) {
			stopHandler.removeCallbacks(stopTask);
			stopHandler = null;
		}

		stopTimer();

		mapView.onDestroy();
	}

	/**
	 * Removing tickTask and nulling the handler lets a later startTimer create a fresh handler;
	 * calling it twice is harmless.
	 */
	final void stopTimer() {
		if (timerHandler != null) {
			timerHandler.removeCallbacks(tickTask);
			timerHandler = null;
		}
	}

	/**
	 * Only creates and posts when no handler exists, so repeated state-1 refreshes do not stack
	 * extra ticks.
	 */
	final void startTimer() {
		if (timerHandler == null) {
			timerHandler = new Handler();
			timerHandler.post(tickTask);
		}
	}

	/*********************************************** 轨迹操作 **************************************************************/

	final void startTrace() {
		// 附带GPS坐标，上传 轨迹点坐标和记录开始时间
		TripleRecord tr = new TripleRecord();
		// The point records the current Unix time in seconds, and latitude and longitude scaled by
		// 10^6 and cut to int, from the last fix stored in the fields.
		tr.width = (int) (System.currentTimeMillis() / 1000);

		tr.depth = (int) (latitude * Math.pow(10, 6));
		tr.height = (int) (longitude * Math.pow(10, 6));
		LatLng startLatLng = new LatLng((float) tr.depth / Math.pow(10, 6), (float) tr.height / Math.pow(10, 6));
		DebugUtil.printe("LatLng", "start LatLng lat:" + tr.depth + ",lng:" + tr.height);

		// Both coordinates being zero means no location fix has arrived yet, so nothing is
		// uploaded.
		if (tr.depth == 0 && tr.height == 0) {
			toast("正常定位中，请稍等");
		} else if (CodeUtil.getRoomType(roomCode) == 7 && routeMap == null) {
			toast("获取任务群准备数据中，请稍等");
			loadTraceMap(true, 0);
		} else if (CodeUtil.getRoomType(roomCode) == 7) {

			// The route data is copied into a separate array before the nested map is read, so
			// parsing never touches routeMap's own bytes.
			int length = routeMap.toByteArray().length;
			byte[] copyArray = new byte[length];

			System.arraycopy(routeMap.toByteArray(), 0, copyArray, 0, length);

			CytanixMap cytanixMap = new CytanixMap(copyArray).getCytanixMap(718);

			if (cytanixMap != null) {
				LatLng limitLatLng = new LatLng((float) cytanixMap.getLong(696) / Math.pow(10, 6), (float) cytanixMap.getLong(697)
						/ Math.pow(10, 6));

				float totalLength = AMapUtils.calculateLineDistance(startLatLng, limitLatLng);

				// A start farther than 150 m plus the fix accuracy from the limit point needs
				// confirmation, for example beyond 170 m when accuracy is 20 m. A zero latitude or
				// longitude on the limit point skips the check.
				if (totalLength > 150f + accuracy && limitLatLng.latitude != 0 && limitLatLng.longitude != 0) {
					ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
					dialog.setHint("您未在任务轨迹起点范围内，确定要开始吗？");
					dialog.setOkClickListener(new TraceItemClickListener(this, tr, startLatLng, dialog));
				} else {
					uploadStartPoint(tr, startLatLng);
				}
			} else {
				uploadStartPoint(tr, startLatLng);
			}
		} else {
			uploadStartPoint(tr, startLatLng);
		}
	}

	/**
	 * Continue, pause and end all build the point from the location saved in TracePrefs rather
	 * than from the fields, and differ only in the action code (1, 2 or 3) and the callback that
	 * handles the answer.
	 */
	private void continueTrace() {
		double latitude, longitude;
		latitude = TracePrefs.getLat();
		longitude = TracePrefs.getLng();

		TripleRecord tr = new TripleRecord();
		tr.width = (int) (System.currentTimeMillis() / 1000);
		tr.depth = (int) (latitude * Math.pow(10, 6));
		tr.height = (int) (longitude * Math.pow(10, 6));
		DebugUtil.printe("LatLng", "start LatLng lat:" + tr.depth + ",lng:" + tr.height);
		TraceRequestHelper helper = new TraceRequestHelper();
		helper.submitTrace(this.dataId, this.sourceCode, sourceIndex, delayTime, 1, new TraceResumeCallback(
				this), tr, 0, 0);

	}

	private void pauseTrace() {
		double latitude, longitude;
		latitude = TracePrefs.getLat();
		longitude = TracePrefs.getLng();

		TripleRecord tr = new TripleRecord();
		tr.width = (int) (System.currentTimeMillis() / 1000);
		tr.depth = (int) (latitude * Math.pow(10, 6));
		tr.height = (int) (longitude * Math.pow(10, 6));
		DebugUtil.printe("LatLng", "start LatLng lat:" + tr.depth + ",lng:" + tr.height);
		TraceRequestHelper helper = new TraceRequestHelper();
		helper.submitTrace(this.dataId, this.sourceCode, sourceIndex, delayTime, 2, new TracePauseCallback(this),
				tr, 0, 0);
	}

	final void endTrace() {
		double latitude, longitude;
		latitude = TracePrefs.getLat();
		longitude = TracePrefs.getLng();

		TripleRecord tr = new TripleRecord();
		tr.width = (int) (System.currentTimeMillis() / 1000);
		tr.depth = (int) (latitude * Math.pow(10, 6));
		tr.height = (int) (longitude * Math.pow(10, 6));
		DebugUtil.printe("LatLng", "end LatLng lat:" + tr.depth + ",lng:" + tr.height);
		TraceRequestHelper helper = new TraceRequestHelper();
		helper.submitTrace(this.dataId, this.sourceCode, sourceIndex, delayTime, 3, new TraceEndCallback(
				this), tr, 0, 0);

	}

	/**
	 * Joins all points into one red geodesic polyline, adds a start flag, adds an end marker for
	 * state 3, and centres the camera on the last point at mapZoom. An empty list leaves the
	 * existing map content and adds an empty polyline.
	 */
	final void drawTrace(int traceState, long distance, long duration, ArrayList<TripleRecord> pointArray) {

		PolylineOptions polylineOptions = new PolylineOptions();
		if (pointArray != null && pointArray.size() > 0) {
			// 清除图层上所有内容需要在读取轨迹坐标获得数组数大于0的情况下进行
			mapView.getAMap().clear();

			int length = pointArray.size() - 1;

			for (int i = 0, size = pointArray.size(); i < size; i++) {
				double lat = (float) pointArray.get(i).depth / Math.pow(10, 6);
				double lng = (float) pointArray.get(i).height / Math.pow(10, 6);
				polylineOptions.add(new LatLng(lat, lng));
				polylineOptions.width(19);
				polylineOptions.geodesic(true).color(Color.RED);
			}

			ArrayList<MarkerOptions> list = new ArrayList<MarkerOptions>();

			// 起点
			LatLng startLatLng = new LatLng((float) pointArray.get(0).depth / Math.pow(10, 6), (float) pointArray.get(0).height
					/ Math.pow(10, 6));
			MarkerOptions mo = new MarkerOptions();
			mo.position(startLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_trace_go)).draggable(true);
			list.add(mo);

			switch (traceState) {
			case 3:
				// 停止计时时显示当前耗时
				String hour = "00";
				String minute = "00";
				String second = "00";

				if (duration > 0) {
					hour = duration / 3600 + "";
					if (Integer.valueOf(hour) < 10) {
						hour = "0" + hour;
					}

					minute = duration % 3600 / 60 + "";
					if (Integer.valueOf(minute) < 10) {
						minute = "0" + minute;
					}

					second = duration % 3600 % 60 + "";
					if (Integer.valueOf(second) < 10) {
						second = "0" + second;
					}
				}

				String time = hour + "h" + minute + "'" + second + "\"";
				// 终点
				LatLng endLatLng = new LatLng((float) pointArray.get(length).depth / Math.pow(10, 6), (float) pointArray.get(length).height
						/ Math.pow(10, 6));

				// The snippet joins kilometres and a h'" time, so 2350 m and 3725 s give "2.35km
				// 01h02'05"", and showInfoWindow renders it through getInfoWindow.
				String msg = (double) distance / 1000 + "km " + time;
				Marker marker4 = mapView.getAMap().addMarker(
						new MarkerOptions().snippet(msg).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_trace_end))
								.draggable(true));
				marker4.setPosition(endLatLng);
				marker4.showInfoWindow();
				break;
			default:
				break;
			}
			// 开始旗标
			mapView.getAMap().addMarkers(list, true);

			mapView.getAMap().moveCamera(
					CameraUpdateFactory.newLatLngZoom(
							new LatLng((float) pointArray.get(length).depth / Math.pow(10, 6), (float) pointArray.get(length).height
									/ Math.pow(10, 6)), mapZoom));
		}

		// The polyline is added after the markers, including when the list was empty.
		mapView.getAMap().addPolyline(polylineOptions);
		// 非只读且已结束时清除图层
		if (!isReadOnly) {
			if (traceState == 3) {
				mapView.getAMap().clear();
			}
		}

		// 好友界面时 不显示按钮
		if (senderCode != BaseApp.getApplication().getAccountCode()) {
			updateButtons(5);
		}
	}

	/**
	 * updateSpeed passes the distance, then the duration, then the speed, then the trace state.
	 * Distances of 1000 m or more are shown as km with at most two decimals (2350 becomes 2.35km),
	 * and smaller ones as whole metres.
	 */
	void updateStats(long seconds, long degrees, double doubleKm, int intKm) {
		/**** 更新总路程(行程)和耗时(时间) 根据不同的任务状态刷新ui ***/
		distanceText.setText("0m");
		if (seconds == 0) {
			String value = (double) seconds + "";
		} else {
			double distance = (double) seconds;
			if (distance >= 1000) {
				DecimalFormat df = new DecimalFormat("#.##");
				distanceText.setText(df.format(distance / 1000) + "km");
			} else {
				distanceText.setText((long) distance + "m");
			}

			// An ended trace in the editable view resets the shown distance and the stored
			// distance, duration and speed, so the next trace starts from zero.
			if (intKm == 3 && !isReadOnly) {
				distanceText.setText("0m");
				this.distance = 0;
				this.duration = 0l;
				this.lastDuration = 0;
				speed = 0.0f;
			}

		}

		// A running trace lets the tick task advance the time. Any other state stops it and shows
		// the given duration once.
		if (intKm == 1) {
			startTimer();
		} else {
			stopTimer();
			updateElapsedTime(degrees, intKm);
		}

		// 速度保留两位小数
		BigDecimal b = new BigDecimal(doubleKm);
		speed = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		// For state 3 the label reads as average speed, otherwise as plain speed, and the value is
		// always shown in m/s rounded to two decimals.
		if (intKm == 3) {
			speedTagText.setText("平均速度");
		} else {
			speedTagText.setText("速度");
		}
		speedText.setText(speed + "m/s");
	}

	/*********************************************** 轨迹操作 **************************************************************/

	private void showStopDialog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint("确定要结束轨迹?");
		dialog.setOkClickListener(new TraceStartClickListener(this, dialog));
	}

	/**
	 * The end point comes from TracePrefs. A type-7 room needs routeMap first, then may check that
	 * the start and end points were passed, and uploads with forceStop true. Other rooms upload
	 * directly with forceStop false. totalDistance and totalDuration fill uploadTracePoint's time
	 * and index parameters.
	 */
	void stopTrace(long totalDistance, long totalDuration) {
		// 停止任务 和提交路径与耗时
		double latitude, longitude;
		latitude = TracePrefs.getLat();
		longitude = TracePrefs.getLng();

		TripleRecord tr = new TripleRecord();
		tr.width = (int) (System.currentTimeMillis() / 1000);
		tr.depth = (int) (latitude * Math.pow(10, 6));
		tr.height = (int) (longitude * Math.pow(10, 6));
		DebugUtil.printe("LatLng", "end LatLng lat:" + tr.depth + ",lng:" + tr.height);

		if (CodeUtil.getRoomType(roomCode) == 7 && routeMap == null) {
			toast("获取任务群准备数据中，请稍等");
			loadTraceMap(true, 0);
		} else if (CodeUtil.getRoomType(roomCode) == 7) {
			CytanixMap copyMap = new CytanixMap(routeMap.toByteArray());
			CytanixMap cytanixMap = copyMap.getCytanixMap(718);
			LatLng limitLatLng;
			if (cytanixMap != null) {
				limitLatLng = new LatLng((float) cytanixMap.getLong(737) / Math.pow(10, 6), (float) cytanixMap
						.getLong(738) / Math.pow(10, 6));
				if (!skipStartCheck && limitLatLng.latitude != 0 && limitLatLng.longitude != 0) {
					StringBuffer buffer = new StringBuffer();
					// The flags build the message; when both points were passed the upload goes
					// out without a prompt, and otherwise ConfirmClickListener uploads only after
					// the user agrees.
					if (hasStartPoint == 0 && hasEndPoint == 0) {
						buffer.append("未经过起点/终点,");
					} else if (hasStartPoint == 0) {
						buffer.append("未经过起点,");
					} else if (hasEndPoint == 0) {
						buffer.append("未经过终点,");
					} else {
						uploadTracePoint(totalDistance, totalDuration, tr, true);
						return;
					}
					ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
					dialog.setHint("您" + buffer.toString() + "确定要结束吗？");
					dialog.setOkClickListener(new ConfirmClickListener(this, totalDistance, totalDuration, tr, dialog));
				} else {
					uploadTracePoint(totalDistance, totalDuration, tr, true);
				}
			} else {
				uploadTracePoint(totalDistance, totalDuration, tr, true);
			}
		} else {
			uploadTracePoint(totalDistance, totalDuration, tr, false);
		}
	}

	/**
	 * A second tap while the popup is showing dismisses it, and otherwise it opens at the bottom,
	 * anchored to the share button.
	 */
	private void showSharePopup() {
		if (sharePopup == null) {
			final SharePopupWindow popupWindow = new SharePopupWindow(this, null);
			popupWindow.setShareListener(new MessageInputCallback(this));
			sharePopup = popupWindow.getPopupWindow();
		}
		if (sharePopup != null) {
			if (sharePopup.isShowing()) {
				sharePopup.dismiss();
			} else {
				sharePopup.showAtLocation(shareButton, Gravity.BOTTOM, 0, 0);
			}
		}
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Both adapter hooks return the same inflated view, so the map uses the custom layout for
		// the whole window.
		return getInfoWindow(marker);
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// A new view is inflated on each call, and its only content is the marker's snippet.
		View view = getLayoutInflater().inflate(R.layout.activity_chat_trace_info_contents, null);
		renderInfoSnippet(marker, view);
		return view;
	}

	public void renderInfoSnippet(Marker marker, View view) {
		TextView tvSnippet = ((TextView) view.findViewById(R.id.snippet));
		tvSnippet.setText(marker.getSnippet());
	}

	/*********************************************** 地图回调 **************************************************************/

	@Override
	public void onLocationSuccess(AMapLocation dpLocation) {
		// The fix is stored in the fields for startTrace and in TracePrefs for continue, pause and
		// end, the map is revealed and centred, and location updates stop after one fix; the
		// locate button restarts them.
		if (dpLocation != null) {
			latitude = dpLocation.getLatitude();
			longitude = dpLocation.getLongitude();
			accuracy = dpLocation.getAccuracy();
			TracePrefs.setLat(latitude);
			TracePrefs.setLng(longitude);
			TracePrefs.setAccuracy(accuracy);
			mapLayout.setVisibility(View.VISIBLE);
			mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), mapZoom));
			mapView.stopLocation();
		}
	}

	@Override
	public void onLocationFailure(AMapLocation dpLocation) {
	}

	@Override
	public void onLocationTimeout() {
	}

	@Override
	public void onMapClick(LatLng latLng) {
		// Only the editable view reacts. When panelHidden is true the panels fade out, otherwise
		// they fade in, and the flag flips either way, so clicks alternate. The bottom controls
		// animate only for the owner.
		if (!isReadOnly) {
			if (panelHidden) {
				traceInfoView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.trace_top_fadeout_gift));
				traceInfoView.setVisibility(View.GONE);// 隐藏面板
				if (senderCode == mApplication.getAccountCode()) {
					startLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.trace_bottom_fadeout_gift));
					startLayout.setVisibility(View.GONE);// 隐藏面板
				}
				panelHidden = panelHidden ? false : true;
			} else {
				traceInfoView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.trace_top_fadein_gift));
				traceInfoView.setVisibility(View.VISIBLE);// 展示面板
				if (senderCode == mApplication.getAccountCode()) {
					startLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.trace_bottom_fadein_gift));
					startLayout.setVisibility(View.VISIBLE);// 展示面板
				}
				panelHidden = panelHidden ? false : true;
			}
		}
	}

	@Override
	public void onCameraChange(CameraPosition position) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onMapLoaded() {
		// 加载完成绘制起始点

		addStartMarker(latitude, longitude);
	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object data) {
		// Ignores updates for another room or another delayTime. Layout type 0 reloads the status
		// and redraws at the kept zoom, and any other type returns to mode 3 with an empty map.
		Intent intent = (Intent) data;
		long roomCode = intent.getLongExtra("chat_room_code", 0l);
		long delayTime = intent.getLongExtra("chat_delay_time", 0l);
		long layoutType = intent.getLongExtra("chat_layout_type", 0l);

		if (roomCode != this.roomCode || delayTime != this.delayTime) {
			return;
		}
		// 保留地图缩放级别
		this.mapZoom = mapView.getAMap().getCameraPosition().zoom;
		if (layoutType == 0) {
			loadTraceStatus();
		} else {
			updateButtons(3);
			mapView.getAMap().clear();
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object data) {
		// Passes the data through unchanged, so broadcastCallback receives the same Intent.
		return data;
	}

	@Override
	public void onScreenShot(Bitmap withWaterBitmap, String path, String platformCn) {
		// The screenshot is saved as a PNG next to the QR path, and nothing happens if saving
		// fails. The platform label becomes 2, 3 or 1, and any other label becomes 0, before the
		// current speed, distance and duration go to the image share screen.
		String sharePath = FilePath.getQRPath() + "-temp";
		boolean isSaved = BitmapUtil.saveBmpToSd(withWaterBitmap, sharePath, 100, Bitmap.CompressFormat.PNG);

		if (isSaved) {
			int platformInt = 0;
			if (platformCn.equals("微信")) {
				platformInt = 2;
			} else if (platformCn.equals("微信朋友圈")) {
				platformInt = 3;
			} else if (platformCn.equals("朋友圈")) {
				platformInt = 1;
			}
			Intent intent = new Intent(this, ImageShareActivity.class);
			intent.putExtra("speed", speed);
			intent.putExtra("distance", distance);
			intent.putExtra("duration", duration);
			intent.putExtra("CycleType", 0);
			intent.putExtra("ShareType", platformInt);
			intent.putExtra("path", sharePath);
			startActivity(intent);
		}
	}

	/**
	 * These static methods take the activity as their first argument and each forwards to one of
	 * its package-level methods, so code that holds only an activity reference can trigger
	 * filtering, drawing, stopping or uploads.
	 */
	static ArrayList access$4500(ChatTraceActivity activity, ArrayList list) {
		return activity.filterTrackPoints(list);
	}

	static void access$4700(ChatTraceActivity activity, double latitude, double longitude) {
		activity.addStartMarker(latitude, longitude);
	}

	static void access$4900(ChatTraceActivity activity, long duration, int traceState) {
		activity.updateElapsedTime(duration, traceState);
	}

	static void access$5000(ChatTraceActivity activity, long totalDistance, long totalDuration) {
		activity.stopTrace(totalDistance, totalDuration);
	}

	static void access$5100(ChatTraceActivity activity, long seconds, long degrees, double doubleKm, int intKm) {
		activity.updateStats(seconds, degrees, doubleKm, intKm);
	}

	static void access$5200(ChatTraceActivity activity, long roomCode, long accountCode, long trackType) {
		activity.submitTraceData(roomCode, accountCode, trackType);
	}

	static void access$5300(ChatTraceActivity activity, long time, long index, TripleRecord record, boolean forceStop) {
		activity.uploadTracePoint(time, index, record, forceStop);
	}

	static void access$5400(ChatTraceActivity activity, TripleRecord tr, LatLng latLng) {
		activity.uploadStartPoint(tr, latLng);
	}

	static void access$5500(ChatTraceActivity activity, CytanixMap cytanixMap, int traceState) {
		activity.parseTraceMap(cytanixMap, traceState);
	}

	static void access$5600(ChatTraceActivity activity, boolean loadTrace, long accountCode) {
		activity.loadTraceMap(loadTrace, accountCode);
	}

	static void access$6100(ChatTraceActivity activity, int mode) {
		activity.updateButtons(mode);
	}
}
