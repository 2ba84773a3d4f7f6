/*
 * Backs a list of swipe results and fills parts of each row lazily through engine requests.
 * getView binds a row from its SwipeResultData; for each piece still null (photos, topic texts) it
 * submits a request. The request's callback writes the result onto the item with the same code and
 * calls notifyDataSetChanged, which rebinds the row. updateData appends items, and applyFilter
 * hides items instead of removing them. The card-draw path runs drawCard, DrawCardCallback,
 * playPoker, PlayCardListener and then PlayCardCallback.
 */
package com.cytanix.app.swipe.adapter;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.RoomInfoResponse;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsSwipe;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.poker.PokerDialog;
import com.cytanix.app.swipe.result.SwipeResultData;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dragview.MultipleTextView;
import com.cytanix.app.widgets.dragview.TextItem;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SwipeResultAdapter extends BaseAdapter {

	/**
	 * Package-visible so ItemClickListener can open dialogs and pages on this activity.
	 */
	CytanixActivity activity;
	/**
	 * Screen width minus 16dp on each side; getView uses it as the fixed height of the photo area.
	 */
	private final int contentWidth;
	private LayoutInflater inflater;
	/**
	 * Reference point for getDistance, in degrees.
	 */
	private LatLng location;
	
	/**
	 * Locked with synchronized(items) in updateData, applyFilter and PhotoLoadCallback. Callbacks
	 * find their row here by matching code, not by position.
	 */
	ArrayList<SwipeResultData> items = new ArrayList<SwipeResultData>();
	
	public SwipeResultAdapter(CytanixActivity activity, long latitude, long longitude) {
		this.activity = activity;
		// Coordinates arrive as millionths of a degree: 39904200 becomes 39.9042.
		this.location = new LatLng(latitude * 1.0 / 1000000, longitude * 1.0 / 1000000);
		inflater = LayoutInflater.from(activity);
		contentWidth = (int) (DeviceUtil.getScreenWidth() - DeviceUtil.dip2px(16) * 2);
	}

	/**
	 * Maps seal ids 1 to 8 to grey drawables. Any other id yields 0, which getView treats as no
	 * icon.
	 */
	private int getSealIconRes(int sealId) {
		int imageRes = 0;
		switch (sealId) {
		case 1:
			imageRes = R.drawable.ic_friend_main_conch_grey;
			break;
		case 2:
			imageRes = R.drawable.ic_friend_main_shell_grey;
			break;
		case 3:
			imageRes = R.drawable.ic_friend_main_starfish_grey;
			break;
		case 4:
			imageRes = R.drawable.ic_friend_main_month_grey;
			break;
		case 5:
			imageRes = R.drawable.ic_friend_main_sun_grey;
			break;
		case 6:
			imageRes = R.drawable.ic_friend_main_star_grey;
			break;
		case 7:
			imageRes = R.drawable.ic_friend_main_galaxy_grey;
			break;
		case 8:
			imageRes = R.drawable.ic_friend_main_yudi_grey;
			break;
		}
		return imageRes;
	}
	
	/**
	 * Straight-line distance from location to the point in meters, truncated to a whole number,
	 * rounded down to a multiple of 10, with a floor of 10. Example: 1234.7 m truncates to 1234,
	 * and 1234 / 10 * 10 = 1230. A distance of 6 m gives 0, which is raised to 10.
	 */
	int getDistance(long lat, long lng) {
		LatLng point = new LatLng(lat * 1.0 / 1000000, lng * 1.0 / 1000000);
		return Math.max((int) AMapUtils.calculateLineDistance(point, location) / 10 * 10, 10);
	}
	
	/**
	 * Requests text for a type 0 row's title, and PlaceTextCallback shows or hides textView with
	 * the reply. It differs from loadSubtitle only in the value at -30457 and the added key 658.
	 */
	private void loadPlaceText(long id, TextView textView) {
		CytanixMap param = new CytanixMap();
		param.put(5, id);
		param.put(-30432, 4L);
		param.put(-30457, 1792L);
		param.put(658, 1L);	
		CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_GET_PLAYER_PHOTO_WALL, 
				param, new PlaceTextCallback(this, textView));
	}
	
	/**
	 * Same request shape, used for rows of other types; ExtraTextCallback handles the reply.
	 */
	private void loadSubtitle(long id, TextView textView) {
		CytanixMap param = new CytanixMap();
		param.put(5, id);
		param.put(-30432, 4L);
		param.put(-30457, 256L);	
		CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_GET_PLAYER_PHOTO_WALL, 
				param, new ExtraTextCallback(this, textView));
	}
	
	/**
	 * getView calls this on every bind while photoWallDatas is null, so requests repeat until a
	 * code 0 reply sets the list.
	 */
	private void loadPhotos(SwipeResultData result) {
		CytanixMap param = new CytanixMap();
		param.put(5, result.code);
		CytanixApp.getEngineLoader().submit(0, InsSwipe.SWIPE_WAVE_TRIP_WATER, 
				param, new PhotoLoadCallback(this, result));
	}
	
	/**
	 * Copies the boxed topic codes into a long[] for key 1793. Called from getView while
	 * topicStrings is null, so it repeats until TopicLoadCallback stores a list.
	 */
	private void loadTopics(SwipeResultData result) {
		long[] paperIds = new long[result.topicCodes.size()];
		for (int i = 0; i < result.topicCodes.size(); i ++) {
			paperIds[i] = result.topicCodes.get(i);
		}
		CytanixMap param = new CytanixMap();
		param.put(338, result.landCode);
		param.put(739, 64L);
		param.put(1793, paperIds);
		param.put(662, 4L);
		CytanixApp.getEngineLoader().submit(0, InsSwipe.SWIPE_GET_LAND_TOPIC, 
				param, new TopicLoadCallback(this, result));
	}
	
	/**
	 * Precondition: byteCards holds at least 14 bytes. Bytes 0 to 12 are the hand, and byte 13 is
	 * passed to PokerDialog as is.
	 */
	final void playPoker(long landlordId, RoomInfoResponse response, byte[] byteCards) {
		int[] colors = new int[13];
		int[] numbers = new int[13];
		// Low two bits hold the suit, the next four bits the rank
		for (int i=0; i < 13; i ++) {
			colors[i] = byteCards[i] & 0x3;
			// Example: byte 0x2D (binary 101101) gives suit 1 and rank 11. The & 0xF mask keeps
			// the rank within 0..15 even when a negative byte sign-extends on the shift.
			int numberValue = byteCards[i] >> 2 & 0xF;
			numbers[i] = numberValue;
		}
		PokerDialog game = new PokerDialog(activity, colors, numbers, byteCards[13]);
		game.showDialog();
		boolean isReady = game.updatePlayers(response.ids, response.tagA);
		if (isReady) {
			game.showReturnState();
		}
		// landlordId (the row's landCode, passed in by DrawCardCallback) becomes the table id sent
		// along with the played hand.
		PlayCardListener handler = new PlayCardListener(this, response, landlordId);
		game.setCallback(handler);
	}
	
	/**
	 * Requests a hand for a row whose type is not 0; on success DrawCardCallback opens playPoker.
	 */
	final void drawCard(SwipeResultData result) {
		CytanixMap param = new CytanixMap();
		param.put(48, result.code);
		param.put(338, result.landCode);
		param.put(662, 1L);
		CytanixApp.getEngineLoader().submit(1, InsSwipe.SWIPE_LAND_POKER_GET, 
				param, new DrawCardCallback(this, result));
	}
	
	/**
	 * Appends without clearing or removing duplicates, then reapplies the filter to every item,
	 * old and new.
	 */
	public void updateData(ArrayList<SwipeResultData> datas, byte[] filters) {
		synchronized (items) {
			items.addAll(datas);
		}
		applyFilter(filters);
		notifyDataSetChanged();
	}
	
	/**
	 * data must hold at least three bytes, where nonzero means hide. data[0] hides sex 1, data[1]
	 * hides sex 2, and data[2] hides every item not of type 0. For type 0 items, when both sex
	 * flags are zero everything shows; otherwise items whose sex is neither 1 nor 2 are hidden.
	 * Example: {1,0,0} hides sex 1 and unknown-sex items, and shows sex 2 items and all other
	 * types.
	 */
	public void applyFilter(byte[] data) {
		synchronized (items) {
			for (SwipeResultData item : items) {
				int type = CodeUtil.getType(item.code);
				if (type == 0) {
					if (data[0] == 0 && data[1] == 0) {
						item.isHideFilted = false;
					} else if(item.sex == 1 || item.sex == 2){
						if (data[0] != 0 && item.sex == 1) {
							item.isHideFilted = true;
							// continue skips the reset to false further down.
							continue;
						}
						if (data[1] != 0 && item.sex == 2) {
							item.isHideFilted = true;
							continue;
						}
						item.isHideFilted = false;
					} else {
						item.isHideFilted = true;
					}
				} else {
					if (data[2] != 0) {
						item.isHideFilted = true;
					} else {
						item.isHideFilted = false;
					}
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder viewHolder = new ItemHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_swipe_result_personal, parent, false);
			viewHolder.root = convertView.findViewById(R.id.result_total_view);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.head_iv);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.headIcon = (ImageView) convertView.findViewById(R.id.sex_iv);
			viewHolder.contentText = (TextView) convertView.findViewById(R.id.distance_tv);
			viewHolder.likeIcon = (ImageView) convertView.findViewById(R.id.photo_bottom_iv);
			viewHolder.sealIcons = new ImageView[8];
			viewHolder.sealIcons[0] = (ImageView) convertView.findViewById(R.id.seal_monday_iv);
			viewHolder.sealIcons[1] = (ImageView) convertView.findViewById(R.id.seal_tuesday_iv);
			viewHolder.sealIcons[2] = (ImageView) convertView.findViewById(R.id.seal_wednesday_iv);
			viewHolder.sealIcons[3] = (ImageView) convertView.findViewById(R.id.seal_thursday_iv);
			viewHolder.sealIcons[4] = (ImageView) convertView.findViewById(R.id.seal_friday_iv);
			viewHolder.sealIcons[5] = (ImageView) convertView.findViewById(R.id.seal_saturday_iv);
			viewHolder.sealIcons[6] = (ImageView) convertView.findViewById(R.id.seal_sunday_iv);
			viewHolder.sealIcons[7] = (ImageView) convertView.findViewById(R.id.seal_identity_iv);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.content_tv);
			viewHolder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.photo_rly);
			viewHolder.imagePager = (ViewPager) convertView.findViewById(R.id.photo_vp);
			viewHolder.footerView = convertView.findViewById(R.id.photo_point_lly);
			viewHolder.pageIcons = new ImageView[9];
			viewHolder.pageIcons[0] = (ImageView) convertView.findViewById(R.id.swipe_photo_point_1);
			viewHolder.pageIcons[1] = (ImageView) convertView.findViewById(R.id.swipe_photo_point_2);
			viewHolder.pageIcons[2] = (ImageView) convertView.findViewById(R.id.swipe_photo_point_3);
			viewHolder.pageIcons[3] = (ImageView) convertView.findViewById(R.id.swipe_photo_point_4);
			viewHolder.pageIcons[4] = (ImageView) convertView.findViewById(R.id.swipe_photo_point_5);
			viewHolder.pageIcons[5] = (ImageView) convertView.findViewById(R.id.swipe_photo_point_6);
			viewHolder.pageIcons[6] = (ImageView) convertView.findViewById(R.id.swipe_photo_point_7);
			viewHolder.pageIcons[7] = (ImageView) convertView.findViewById(R.id.swipe_photo_point_8);
			viewHolder.pageIcons[8] = (ImageView) convertView.findViewById(R.id.swipe_photo_point_9);
			viewHolder.dateText = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.countText = (TextView) convertView.findViewById(R.id.topic_num_tv);
			viewHolder.commentIcon = (ImageView) convertView.findViewById(R.id.topic_switch_iv);
			viewHolder.actionView = convertView.findViewById(R.id.topic_rlyt);
			viewHolder.tagText = (MultipleTextView) convertView.findViewById(R.id.topic_tv);
			viewHolder.divider = convertView.findViewById(R.id.swipe_result_paper_view);
			viewHolder.moreIcon = (ImageView) convertView.findViewById(R.id.swipe_result_paper_iv);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.swipe_result_paper_tv);
			// The photo area's height is set once, when the view is inflated; recycled views keep
			// it.
			ViewGroup.LayoutParams params = viewHolder.imageLayout.getLayoutParams();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = contentWidth;
			viewHolder.imageLayout.setLayoutParams(params);
			// The seal row is made visible only when sealMode is 1; otherwise it keeps the
			// layout's own visibility.
			if (CytanixApp.getInstance().getEntityIssuer().sealMode == 1) {
				convertView.findViewById(R.id.seal_llyt).setVisibility(View.VISIBLE);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemHolder)convertView.getTag();
		}	
		// Filtered items stay in the list with their root set to GONE, so getCount and positions
		// still include them.
		SwipeResultData item = items.get(position);
		if (item.isHideFilted) {
			viewHolder.root.setVisibility(View.GONE);
		} else {
			viewHolder.root.setVisibility(View.VISIBLE);
			int type = CodeUtil.getType(item.code);
			CytanixApp.getInfoLoader().setName(viewHolder.nameText, item.code, 1.0f);
			CytanixApp.getInfoLoader().setIcon(viewHolder.icon, item.code, type == 0 ? R.drawable.ic_default : R.drawable.ic_chat_fishcanon_load);
			viewHolder.dateText.setText(DateUtil.getChatDate(item.createTime));
			// The title starts hidden; the text callback shows it only when a non-empty string
			// comes back.
			viewHolder.titleText.setVisibility(View.GONE);
			if (type == 0) {
				loadPlaceText(item.code,viewHolder.titleText);
				if (item.sex == 1) {
					viewHolder.headIcon.setVisibility(View.VISIBLE);
					viewHolder.headIcon.setImageResource(R.drawable.ic_friend_detail_man);
				} else if (item.sex == 2) {
					viewHolder.headIcon.setVisibility(View.VISIBLE);
					viewHolder.headIcon.setImageResource(R.drawable.ic_friend_detail_woman);
				} else {
					viewHolder.headIcon.setVisibility(View.GONE);
				}
				int distance = getDistance(item.latitude, item.longitude);
				// Example: a distance of 1230 is shown as 1.23km.
				viewHolder.contentText.setText((distance / 1000f) + "km");
				viewHolder.contentText.setVisibility(View.VISIBLE);
				viewHolder.likeIcon.setImageResource(R.drawable.ic_swipe_greeting);
				byte[] seals = CytanixApp.getInfoLoader().getCytanixString(item.code).sealArray;
				// All seal slots are reset first, because a recycled view may still show another
				// row's seals.
				for (int i=0; i<viewHolder.sealIcons.length; i++) {
					viewHolder.sealIcons[i].setVisibility(View.GONE);
				}
				if (seals != null && seals.length > 0) {
					// Byte 0 of seals is skipped, since slot i shows seals[i + 1]. A 5-byte array
					// therefore fills slots 0 to 3.
					for (int i=0; i<seals.length; i++) {
						if (i < seals.length - 1) {
							int res = getSealIconRes(seals[i + 1]);
							if (res != 0) {
								CytanixApp.getInfoLoader().setImageView(viewHolder.sealIcons[i], res);
								viewHolder.sealIcons[i].setVisibility(View.VISIBLE);
							}
						}
					}
				}
				// The last slot stays hidden for type 0 rows even if the loop above filled it.
				viewHolder.sealIcons[viewHolder.sealIcons.length - 1].setVisibility(View.GONE);
				viewHolder.divider.setVisibility(View.GONE);
				// Once TopicLoadCallback sets topicStrings, those texts are used. Until then the
				// raw topic codes are shown as text and loadTopics is fired.
				if (item.topicStrings != null) {
					if (item.topicStrings.size() > 0) {
						viewHolder.actionView.setVisibility(View.VISIBLE);
						viewHolder.tagText.setVisibility(View.VISIBLE);
						viewHolder.tagText.setItems(item.topicStrings, false);
					} else {
						viewHolder.actionView.setVisibility(View.GONE);
					}
				} else {
					if (item.topicCodes.size() > 0) {
						viewHolder.actionView.setVisibility(View.VISIBLE);
						viewHolder.tagText.setVisibility(View.VISIBLE);
						ArrayList<TextItem> textItems = new ArrayList<TextItem>();
						for (long topicId : item.topicCodes) {
							TextItem textItem = new TextItem();
							textItem.text = "" + topicId;
							textItems.add(textItem);
						}
						viewHolder.tagText.setItems(textItems, false);
						loadTopics(item);
					} else {
						viewHolder.actionView.setVisibility(View.GONE);
					}
				}
			} else {
				// Rows of other types show no sex icon, distance or seals, and their like icon
				// becomes the card-draw button handled by ItemClickListener.
				viewHolder.headIcon.setVisibility(View.GONE);
				loadSubtitle(item.code, viewHolder.titleText);
				for (int i=0; i<viewHolder.sealIcons.length; i++) {
					viewHolder.sealIcons[i].setVisibility(View.GONE);
				}
				viewHolder.contentText.setVisibility(View.GONE);
				viewHolder.likeIcon.setImageResource(R.drawable.ic_swipe_playcard);
				viewHolder.tagText.setVisibility(View.GONE);
				if (item.topicCodes.size() > 0) {
					viewHolder.actionView.setVisibility(View.VISIBLE);
					viewHolder.divider.setVisibility(View.VISIBLE);
					// Only the first topic code is shown, as a paper title; the tag list stays
					// hidden.
					CytanixApp.getInfoLoader().setPaperTitle(viewHolder.timeText, viewHolder.moreIcon, item.code, item.topicCodes.get(0));
				} else {
					viewHolder.actionView.setVisibility(View.GONE);
				}
			}
			// A null list means not loaded yet: the area stays hidden while loadPhotos runs. An
			// empty list means the load finished with no photos.
			if (item.photoWallDatas == null) {
				viewHolder.imageLayout.setVisibility(View.GONE);
				loadPhotos(item);
			} else {
				if (item.photoWallDatas.size() > 0) {
					viewHolder.imageLayout.setVisibility(View.VISIBLE);
					SwipePhotoPagerAdapter photoPagerAdapter = new SwipePhotoPagerAdapter(activity, item.photoWallDatas);
					viewHolder.imagePager.setAdapter(photoPagerAdapter);
					// Page dots appear only when there are two or more photos. The first size() of
					// the nine dots are shown, so no more than nine photos get a dot.
					if (item.photoWallDatas.size() > 1) {
						viewHolder.footerView.setVisibility(View.VISIBLE);
						for (int i=0; i<viewHolder.pageIcons.length; i++) {
							if (i < item.photoWallDatas.size()) {
								viewHolder.pageIcons[i].setVisibility(View.VISIBLE);
							} else {
								viewHolder.pageIcons[i].setVisibility(View.GONE);
							}
						}
						viewHolder.imagePager.setOnPageChangeListener(new IndicatorPageListener(this, viewHolder.pageIcons));
					} else {
						viewHolder.footerView.setVisibility(View.GONE);
					}
				} else {
					viewHolder.imageLayout.setVisibility(View.GONE);
				}
			}
			viewHolder.countText.setText("三个标签");
			if (item.isTagOn) {
				viewHolder.commentIcon.setImageResource(R.drawable.ic_swipe_topic_open);
			} else {
				viewHolder.commentIcon.setImageResource(R.drawable.ic_swipe_topic_colse);
			}
			
			// One listener, holding this item and its type, serves all five clickable views and
			// tells them apart by view id.
			ItemClickListener listener = new ItemClickListener(this, item, type);
			viewHolder.commentIcon.setOnClickListener(listener);
			viewHolder.likeIcon.setOnClickListener(listener);
			viewHolder.icon.setOnClickListener(listener);
			viewHolder.nameText.setOnClickListener(listener);
			viewHolder.divider.setOnClickListener(listener);
		}
		
		return convertView;
	}
}
