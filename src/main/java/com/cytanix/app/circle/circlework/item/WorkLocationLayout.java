/*
 * Builds list rows that show a location entry as a static map image with an address line, an
 * optional text line and the company and employee names. getViewHolder must run before
 * getItemView, because getItemView writes the inflated views into the holder that getViewHolder
 * stored in mHolder; called the other way round, mHolder is still null. handleContentView reads a
 * PairInfo from the entry's extraA, turns its scaled coordinates into a map request URL, and hands
 * it to the image loader. The map and comment views share one listener each and find their data
 * through view tags set during binding.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.icon.PairInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WorkLocationLayout extends CircleWorkBaseLayout {
	
	private LocationViewHolder mHolder;
	/**
	 * Map size in pixels, fixed at construction and reused for every request URL.
	 */
	private int mMapWidth;
	private int mMapHeight;
	
	/**
	 * The context must be an CytanixActivity, or the cast throws. The map is sized to the full
	 * screen width at a 16:9 ratio. For example, a width of 1080 px gives a height of 1080 * 9 /
	 * 16 = 607 px, after integer truncation.
	 */
	public WorkLocationLayout(Context context) {
		super(context);
		
		mActivity = (CytanixActivity) context;
		
		mMapWidth = DeviceUtil.getScreenWidth(); 
		mMapHeight = mMapWidth * 9 / 16;
	}
	
	/**
	 * Zoom and size are concatenated into the format string, and the four %f fields take latitude,
	 * longitude, latitude, longitude. The map centre and the "A" marker therefore sit on the same
	 * point. With width 1080 and height 607 the size part reads "size=1080*607".
	 */
	private String getMapUri(int zoom, int width, int height, double latitude, double longitude) {
		return String.format("http://restapi.amap.com/v3/staticmap?location=%1f,%2f&zoom=" + zoom + "&size=" + width + "*" + height + "&markers=mid,,A:%3f,%4f&key=YOUR_AMAP_KEY", latitude, longitude, latitude, longitude);
	}
	
	/**
	 * One listener instance serves every row; it finds the tapped location through the PairInfo
	 * set as the map view's tag during binding.
	 */
	private View.OnClickListener mapClick = new LocationClickListener(this);
	
	@Override
	public View getItemView() {
		View convertView = null;
		convertView = View.inflate(mActivity, R.layout.listitem_work_location, null);
		
		// The same TextView is stored as both content and entityView, so code that writes either
		// field writes the company-name view.
		mHolder.content = mHolder.entityView = (TextView) convertView.findViewById(R.id.entity_tv);
		mHolder.mapView = (ImageView) convertView.findViewById(R.id.map_iv);
		mHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
		mHolder.addressView = (TextView) convertView.findViewById(R.id.address_tv);
		mHolder.iconView = (ImageView) convertView.findViewById(R.id.comment_iv);
		
		return convertView;
	}

	@Override
	public com.cytanix.app.circle.circlerank.layout.ViewHolder getViewHolder() {
		// A new holder replaces mHolder on every call, and the next getItemView fills that holder.
		mHolder = new LocationViewHolder(this);
		
		return mHolder;
	}
	
	@Override
	public void setType(int type) {
	}

	@Override
	public void handleContentView(com.cytanix.app.circle.circlerank.layout.ViewHolder holder, int position,
			RankEntry entry) {
		super.handleContentView(holder, position, entry);
		
		LocationViewHolder locationHolder = (LocationViewHolder) holder;
		
		// extraA must be a PairInfo; any other type fails the cast.
		PairInfo pairInfo = (PairInfo) entry.extraA;
		
		// coordinates are stored as degrees * 1e6
		double latitude = pairInfo.endTime / 1000000.0;
		// Latitude comes from endTime and longitude from startTime. For example, a startTime of
		// 121470000 gives 121.47 degrees.
		double longitude = pairInfo.startTime / 1000000.0;
		
		// Zoom is fixed at 18, and the image size is the full-width 16:9 size computed in the
		// constructor.
		String uri = getMapUri(18, mMapWidth, mMapHeight, latitude, longitude);
		
		ImageLoader.getInstance().displayImage(uri, locationHolder.mapView);
		// The tag is how the shared mapClick listener learns which PairInfo belongs to the tapped
		// map.
		locationHolder.mapView.setTag(pairInfo);
		locationHolder.mapView.setOnClickListener(mapClick);
		
		// The url field is shown as plain text. TextUtils.isEmpty treats null and "" alike, so
		// both hide the view.
		if (!TextUtils.isEmpty(pairInfo.url)) {
			locationHolder.contentView.setVisibility(View.VISIBLE);
			locationHolder.contentView.setText(pairInfo.url);
		} else {
			locationHolder.contentView.setVisibility(View.GONE);
		}
		
		// cycleValue keys the company name, and the employee name also needs createCode.
		CytanixApp.getInfoLoader().setWorkCompanyName(locationHolder.entityView, entry.cycleValue, 1.0f);
		CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameView, entry.cycleValue, entry.createCode, 1.0f);
		
		if (!TextUtils.isEmpty(pairInfo.title)) {
			locationHolder.addressView.setText(pairInfo.title);
		} else {
			// An empty or null title falls back to a fixed label, so the address line never keeps
			// a recycled row's text.
			locationHolder.addressView.setText("未知路段");
		}
		
		holder.imageView.setVisibility(View.VISIBLE);
		
		// The entry travels in the tag so the shared commentClick listener can tell rows apart.
		locationHolder.commentView.setTag(entry);
		locationHolder.commentView.setOnClickListener(commentClick);
		setCommentView(locationHolder, entry);
	}

}
