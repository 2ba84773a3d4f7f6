/*
 * Binds cached names, titles and bitmaps to views. Each setter writes the cache key into the
 * view's content description, then shows whatever is cached right now. For department names and
 * paper titles, an empty entry also starts a background request. That request is guarded by the
 * entry's isDownloading flag, so one entry never has two requests in flight at once. The callbacks
 * fill only the cached entry and bitmap, never the view passed in.
 */
package cn.cytanix.nemo.util.base;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.cytanix.nemo.logic.cache.BitmapManager;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsPaper;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

public final class InfoLoader extends BitmapManager {
	
	/**
	 * Package-private, so only code in this package can create an instance.
	 */
	InfoLoader(CytanixBitmapCache cache) {
		super(cache);
	}
	
	/**
	 * Passes null as the third argument. The other short overloads instead default the key
	 * argument to 4.
	 */
	public CharSequence getExpressionText(String content, float textSize) {
		return getExpressionText(content, textSize, null);
	}
	
	public CytanixString getMemberName(long friendAccount, long group) {
		return getMemberName(friendAccount, group, 4);
	}
	
	public CytanixString getName(long account) {
		return getName(account, 4);
	}
	
	public CytanixString getWorkCompanyName(long account) {
		return getWorkCompanyName(account, 4);
	}
	
	public CytanixString getWorkEmployeeName(long employee, long company) {
		return getWorkEmployeeName(employee, company, 4);
	}
	
	public void setDepartmentName(final TextView tv, final long departmentCode, final int key) {
		// The view is filled from the cache straight away, even when the entry is still empty and
		// a request is about to be sent.
		final CytanixString cytanixString = getCytanixString(departmentCode, key);
		tv.setContentDescription(cytanixString.getKey());
		tv.setText(cytanixString.toString());
		if (cytanixString.isEmpty() && !cytanixString.isDownloading) {
			cytanixString.isDownloading = true;
			CytanixMap args = new CytanixMap();
			args.put(-30432, 4L);
			args.put(739, 16L);
			args.put(2577, key);
			args.put(368, departmentCode);
			// A loadingMessageId of 0 means no loading window is shown for this background
			// request.
			BaseApp.getEngineLoader().submit(0, InsWork.ENTITY_WORK_PLAYERDOWNLOAD, args, new EngineCallback(true) {
				
				@Override
				public void callbackProcess(int code, CytanixMap map) {
					if (map != null) {
						// Only codes 0 and 65637 update the content. Any other code, or a null
						// map, leaves the entry empty.
						if (code == 0 || code == 65637) {
							CytanixMap data = map.getCytanixMap(2577);
							if (data != null) {
								cytanixString.setContent(data.getString(256));
							}
						}
					}
					
					// The flag is cleared on every path through the callback, so a later bind can
					// request the entry again if it is still empty.
					cytanixString.isDownloading = false;
				}
			});
		}
	}
	
	public void setIcon(ImageView iv, long account) {
		setIcon(iv, account, 0, 4);
	}
	
	public void setIcon(ImageView iv, long account, int defaultIconId) {
		setIcon(iv, account, defaultIconId, 4);
	}
	
	public void setIcon(ImageView iv, long account, int defaultIconId, int key) {
		// A defaultIconId of 0 keeps the view's current image. Otherwise the default shows
		// whenever the cached bitmap is missing or rejected below.
		if (defaultIconId != 0) iv.setImageResource(defaultIconId);
		
		String bKey = getBitmapKey(account);
		iv.setContentDescription(bKey);
		Bitmap bmp = getIcon(bKey, account, key);
		// A bitmap of 1 byte or less counts as no image. For example, a 1x1 ALPHA_8 bitmap reports
		// 1 byte and is skipped.
		if (bmp != null && bmp.getByteCount() > 1) {
			iv.setImageBitmap(bmp);
		}
	}
	
	public void setImageView(final ImageView imageView, int defaultIconId) {
		// Clearing the description stops the view from matching any cache key.
		imageView.setContentDescription(null);
		imageView.setImageResource(defaultIconId);
	}
	
	public void setMemberName(TextView tv, long f, long group, float textSize) {
		CytanixString cytanixString = getMemberName(f, group, 4);
		tv.setContentDescription(cytanixString.getKey());
		tv.setText(cytanixString.toString());
	}
	
	public void setName(TextView tv, long f, float textSize) {
		CytanixString cytanixString = getName(f, 4);
		tv.setContentDescription(cytanixString.getKey());
		tv.setText(cytanixString.toString());
	}
	
	public void setPaperTitle(final TextView tv, final long objetivsCode, final long giftCode) {
		// Here the second part of the cache key is giftCode, and the same value is sent as the
		// second request argument.
		final CytanixString cytanixString = getCytanixString(objetivsCode, giftCode);
		tv.setContentDescription(cytanixString.getKey());
		tv.setText(cytanixString.toString());
		
		if (cytanixString.isEmpty() && !cytanixString.isDownloading) {
			cytanixString.isDownloading = true;
			CytanixMap args = new CytanixMap();
			args.put(-30432, 4L);
			args.put(49, objetivsCode);
			args.put(59, giftCode);
			BaseApp.getEngineLoader().submit(0, InsPaper.PAPER_GET_LIST, args, new EngineCallback(true) {
				
				@Override
				public void callbackProcess(int code, CytanixMap map) {
					
					if (map != null) {
						if (code == 0 || code == 65637) {
							// Only the first element of list 688 is used. A null or empty list
							// leaves the title empty.
							ArrayList<CytanixMap> list = map.getList_CytanixMap(688);
							if (list != null && list.size() > 0) {
								CytanixMap data = list.get(0);
								if (data != null) {
									CytanixMap paper = data.getCytanixMap(651);
									if (paper != null) {
										cytanixString.setContent(paper.getString(256));
									}
								}
							}
						}
					}
					
					cytanixString.isDownloading = false;
				}
			});
		}
	}
	
	/**
	 * Binds both the title and the image, keyed by the same pair of codes.
	 */
	public void setPaperTitle(final TextView tv, final ImageView iv, final long objetivsCode, final long paperCode) {
		final CytanixString cytanixString = getCytanixString(objetivsCode, paperCode);
		tv.setContentDescription(cytanixString.getKey());
		tv.setText(cytanixString.toString());
		
		final String bitmapKey = getBitmapKey(objetivsCode, paperCode);
		iv.setContentDescription(bitmapKey);
		// The cache is read directly, with no fallback fetch. The request below is the only way
		// this image gets filled.
		final Bitmap bitmap = mBitmapCache.get(bitmapKey);
		if (bitmap != null && bitmap.getByteCount() > 1) {
			iv.setImageBitmap(bitmap);
		}
		
		// A request goes out when either part is absent. For example, if the title is cached but
		// the bitmap is not, the title is fetched and rewritten anyway. A cached bitmap of 1 byte
		// or less does not trigger a request.
		if ((cytanixString.isEmpty() || bitmap == null) && !cytanixString.isDownloading) {
			cytanixString.isDownloading = true;
			CytanixMap args = new CytanixMap();
			args.put(-30432, 4L);
			args.put(49, objetivsCode);
			args.put(59, paperCode);
			BaseApp.getEngineLoader().submit(0, InsPaper.PAPER_GET_LIST, args, new EngineCallback(true) {
				
				@Override
				public void callbackProcess(int code, CytanixMap map) {
					if (map != null) {
						if (code == 0 || code == 65637) {
							ArrayList<CytanixMap> list = map.getList_CytanixMap(688);
							if (list != null && list.size() > 0) {
								CytanixMap data = list.get(0);
								if (data != null) {
									CytanixMap paper = data.getCytanixMap(651);
									if (paper != null) {
										cytanixString.setContent(paper.getString(256));
										// The bytes from field 284 are stored under bitmapKey. The
										// ImageView is not updated here, so the image only appears
										// on a later bind.
										putBitmap(bitmapKey, paper.getByteArray(284));
									}
								}
							}
						}
					}
					
					cytanixString.isDownloading = false;
				}
			});
		}
	}
	
	public void setTextView(final TextView tv, final CharSequence charSequence) {
		tv.setContentDescription(null);
		tv.setText(charSequence);
	}
	
	public void setWareIcon(final ImageView iv, long code) {
		// The "wareCode" prefix keeps ware icon keys apart from account icon keys built from the
		// same number.
		String bKey = getBitmapKey("wareCode", code);
		iv.setContentDescription(bKey);
		Bitmap bmp = getWareIcon(bKey, code, 4);
		if (bmp != null && bmp.getByteCount() > 1) {
			iv.setImageBitmap(bmp);
		}
	}
	
	public void setWorkCompanyBackIcon(ImageView iv, long account, int defaultIconId) {
		setWorkCompanyBackIcon(iv, account, defaultIconId, 4);
	}
	
	public void setWorkCompanyBackIcon(ImageView iv, long account, int defaultIconId, int key) {
		if (defaultIconId != 0) iv.setImageResource(defaultIconId);
		
		// The literal prefix separates background keys from the organisation icon keys of the same
		// account.
		String bKey = getBitmapKey("工作圈背景", account);
		iv.setContentDescription(bKey);
		Bitmap bmp = getWorkCompanyBackIcon(bKey, account, key);
		if (bmp != null && bmp.getByteCount() > 1) {
			iv.setImageBitmap(bmp);
		}
	}
	
	public void setWorkCompanyIcon(ImageView iv, long account, int defaultIconId) {
		setWorkCompanyIcon(iv, account, defaultIconId, 4);
	}
	
	public void setWorkCompanyIcon(ImageView iv, long account, int defaultIconId, int key) {
		if (defaultIconId != 0) iv.setImageResource(defaultIconId);
		
		String bKey = getBitmapKey("工作圈组织", account);
		iv.setContentDescription(bKey);
		
		Bitmap bmp;
		// A type of 0 uses the company icon lookup. Any other type falls back to the ordinary
		// account icon, still under the organisation key.
		if (CodeUtil.getType(account) == 0) {
			bmp = getWorkCompanyIcon(bKey, account, key);
		} else {
			bmp = getIcon(bKey, account, key);
		}
		
		if (bmp != null && bmp.getByteCount() > 1) {
			iv.setImageBitmap(bmp);
		}
	}
	
	public void setWorkCompanyName(TextView tv, long f, float textSize) {
		CytanixString cytanixString = getWorkCompanyName(f, 4);
		tv.setContentDescription(cytanixString.getKey());
		tv.setText(cytanixString.toString());
	}
	
	public void setWorkCompanyName(TextView tv, long f, float textSize, int key) {
		// Unlike the overload above, this one uses the caller's key instead of 4.
		CytanixString cytanixString = getWorkCompanyName(f, key);
		tv.setContentDescription(cytanixString.getKey());
		tv.setText(cytanixString.toString());
	}
	
	public void setWorkEmployeeName(TextView tv, long f, long group, float textSize) {
		CytanixString cytanixString = getWorkEmployeeName(f, group, 4);
		tv.setContentDescription(cytanixString.getKey());
		tv.setText(cytanixString.toString());
	}
	
}
