/*
 * Caches display names and bitmaps by string keys of the form "<class or group>-<code>", and
 * pushes updates into the live views of every open activity. Bitmaps are stored and decoded on an
 * "AppBitmapCache" handler thread, and those tasks then call updateBitmap. Names reach updateName
 * when a broadcast carrying a CytanixString is handled by NameUpdateHandler on an "AppNameCache"
 * thread. Both update paths walk view trees off the main thread and only post the actual view
 * changes to the main looper, where each task rechecks its target. Expression tokens such as
 * "[smile]" map to asset paths loaded once in the constructor, and getExpressionText turns them
 * into ImageSpans.
 */
package cn.cytanix.nemo.logic.cache;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.util.LongSparseArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.base.CytanixBitmapCache;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.face.AssertEmojiUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CytanixCache {
	
	/**
	 * Matches one bracketed token of ASCII letters, digits or CJK ideographs, e.g. "[smile]" or
	 * "[微笑]". "[a b]" fails because a space is outside the class, and "[]" fails because + needs
	 * at least one character.
	 */
	private final String mExpressionMatch = "\\[[0-9a-zA-Z\\u4e00-\\u9fa5]+\\]";
	
	/**
	 * 名称缓存
	 */
	protected HashMap<String, CytanixString> mNameCache; 
	/**
	 * 图标缓存
	 */
	protected CytanixBitmapCache mBitmapCache;
		
	protected ArrayList<String> mBitmapTaskList;
	
	/**
	 * Maps a faceName from all.ini to its asset path under face/static/face_base/. It is filled
	 * only in the constructor and is kept by reset.
	 */
	private HashMap<String, String> mExpressionPathCache;
	
	protected LongSparseArray<Integer> mRemindConfigCache;
	
	protected LongSparseArray<Integer> mTaskLevelCache;
	
	/**
	 * Main-looper handler. Every view mutation is posted here because the shown callers of
	 * updateBitmap and updateName run on the two handler threads.
	 */
	private Handler mUIHandler;
	
	/**
	 * Package-visible so that NameBroadcastReceiver can queue names on the "AppNameCache" thread
	 * that NameUpdateHandler runs on.
	 */
	Handler mNameHandler;
		
	/**
	 * Serializes bitmap put and decode tasks on the "AppBitmapCache" thread, so tasks for one key
	 * apply in the order they were posted.
	 */
	private Handler mBitmapHandler;
			
	/**
	 * Starts both handler threads and registers the receiver immediately. Each instance therefore
	 * owns two looper threads and one receiver registration, and reset undoes none of them.
	 */
	CytanixCache(CytanixBitmapCache bitmapCache) {
		mNameCache = new HashMap<String, CytanixString>();
		
		mBitmapCache = bitmapCache;
		mBitmapTaskList = new ArrayList<String>();
				
		mUIHandler = new Handler(Looper.getMainLooper());
		HandlerThread nameHandlerThread = new HandlerThread("AppNameCache");
		nameHandlerThread.start();
		mNameHandler = new NameUpdateHandler(this, nameHandlerThread.getLooper());
		NameBroadcastReceiver nameReceiver = new NameBroadcastReceiver(this);
		IntentFilter nameFilter = new IntentFilter("com.cytanix.app.CytanixString");
		// From API 33 a runtime receiver must declare its export status; RECEIVER_NOT_EXPORTED
		// limits delivery to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			BaseApp.getApplication().registerReceiver(nameReceiver, nameFilter, Context.RECEIVER_NOT_EXPORTED);
		else
			BaseApp.getApplication().registerReceiver(nameReceiver, nameFilter);
		
		HandlerThread bitmapHandlerThread = new HandlerThread("AppBitmapCache");
		bitmapHandlerThread.start();
		mBitmapHandler = new Handler(bitmapHandlerThread.getLooper());
		
		mExpressionPathCache = new HashMap<String, String>();
		String expressionConfigPath = "face/static/face_base/all.ini";
		List<String> expressionStrings = AssertEmojiUtils.getEmojiFile(BaseApp.getApplication(), expressionConfigPath);
		// Each line of all.ini is a JSON object. Lines that fail to parse are skipped, and missing
		// fields become empty strings through optString.
		for (String expressionString : expressionStrings) {
			try {
				JSONObject json = new JSONObject(expressionString);
				mExpressionPathCache.put(json.optString("faceName"), "face/static/face_base/" + json.optString("path"));
			} catch (JSONException e) {
			}
		}
		
		mRemindConfigCache = new LongSparseArray<Integer>();
		mTaskLevelCache = new LongSparseArray<>();
	}
	
	/**
	 * 获取表情资源
	 * @param path
	 * @param scale 缩放倍数
	 */
	private Bitmap getExpressionBitmap(String path, float scale) {
		// The unscaled asset bitmap is cached under "Expression_" plus path, so each asset is
		// decoded once; scaled copies are built on every call and are not cached.
		String key = "Expression_"+path;
		Bitmap iconBitmap = mBitmapCache.get(key);
		if (iconBitmap == null) {
			 iconBitmap = BitmapUtil.getBitmapByAssets(path);
			 if (iconBitmap == null)
				 return null;
			 mBitmapCache.put(key, iconBitmap);
		}
		if (scale != 1F) {
			// Sizes truncate toward zero: a 45x45 icon at scale 0.7 gives 31x31, since 31.5 is
			// cast to int.
			iconBitmap = BitmapUtil.getScaleBitmap(iconBitmap, (int)(iconBitmap.getWidth()*scale),(int)( iconBitmap.getHeight() * scale));
		}
		return iconBitmap;
	}
	
	/**
	 * 设置图片
	 * @param container
	 * @param key
	 * @param bitmap
	 */
	@SuppressWarnings("deprecation")
	private void setImageView(BaseActivity activity, View container, String key, Bitmap bitmap) {
		// Walks the tree depth-first and posts an ImageSetTask for every ImageView whose content
		// description equals key, so several views can receive one bitmap. The walk stops once the
		// activity starts finishing.
		if (!activity.isFinishing()) {
			if (container instanceof ImageView) {
				ImageView imageView = (ImageView)container;
				if (key.equals(imageView.getContentDescription()))
					mUIHandler.post(new ImageSetTask(this, key, imageView, bitmap));
			} else {
				if (container instanceof ViewGroup) {
					ViewGroup layout = (ViewGroup)container;
					int count = layout.getChildCount();
					for (int i = 0; i < count; i++) {
						if (activity.isFinishing()) 
							break;
						View child = layout.getChildAt(i);
						if (child == null)
							continue;
						setImageView(activity, child, key, bitmap);
					}
				}
			}
		}
	}
	
	/**
	 * 设置文字
	 * @param container
	 * @param key
	 * @param text
	 */
	@SuppressWarnings("deprecation")
	private void setTextView(BaseActivity activity, View container, String key, String text) {
		if (!activity.isFinishing()) {
			if (container instanceof TextView) {
				TextView textView = (TextView)container;
				// A TextView whose text contains key gets that substring replaced. Only when the
				// text does not contain key is a content description equal to key used to replace
				// the whole text.
				if (textView.getText().toString().contains(key))
					mUIHandler.post(new TextReplaceTask(this, textView, key, text));
				else {
					if (key.equals(textView.getContentDescription()))
						mUIHandler.post(new TextSetTask(this, key, textView, text));
				}
			} else {
				if (container instanceof ViewGroup) {
					ViewGroup layout = (ViewGroup)container;
					int count = layout.getChildCount();
					for (int i = 0; i < count; i++) {
						if (activity.isFinishing()) 
							break;
						View child = layout.getChildAt(i);
						if (child == null)
							continue;
						setTextView(activity, child, key, text);
					}
				}
			}
		}
	}

	
	/**
	 * 更新图标
	 * @param key
	 * @param bitmap
	 */
	final void updateBitmap(String key, Bitmap bitmap) {
		//更新控件
		ArrayList<BaseActivity> activityCache = BaseApp.getApplication().getActivityCache();
		// Iterates from the last index down. An exception from get, such as when the list shrinks
		// during this background loop, skips that index instead of aborting the update.
		for (int i=activityCache.size()-1; i>-1; i--) {
			BaseActivity activity;
			try {
				activity = activityCache.get(i);
			} catch (Exception e) {
				continue;
			}
			if (activity == null || activity.isFinishing())
				continue;
			Window window = activity.getWindow();
			if (window == null)
				continue;
			View decorView;
			try {
				decorView = window.getDecorView();
			} catch (Exception e) {
				continue;
			}
			if (decorView == null)
				continue;
			//遍历控件
			setImageView(activity, decorView, key, bitmap);
			//遍历额外控件
			HashMap<String, WeakReference<View>> extraViews = activity.getExtraViews();
			if (extraViews == null)
				continue;
			// Extra views are held weakly, so views already collected yield null and are skipped.
			// Any exception while iterating ends the pass for this activity only, and the loop
			// moves on to the next one.
			Collection<WeakReference<View>> views = extraViews.values();
			if (views.size() <= 0)
				continue;
			try {
				for (WeakReference<View> weakView : views) {
					if (weakView == null) continue;
					View view = weakView.get();
					if (view != null) setImageView(activity, view, key, bitmap);
				}
			} catch (Exception e) {
				// 忽略遍历额外控件时的异常
			}
		}
	}
	
	/**
	 * 更新名字
	 * @param key
	 * @param text
	 */
	final void updateName(String key, String text) {
		// Same activity and extra-view walk as updateBitmap, but it goes through setTextView; key
		// is matched against text content or the content description.
		ArrayList<BaseActivity> activityCache = BaseApp.getApplication().getActivityCache();
		for (int i=activityCache.size()-1; i>-1; i--) {
			BaseActivity activity;
			try {
				activity = activityCache.get(i);
			} catch (Exception e) {
				continue;
			}
			if (activity == null || activity.isFinishing())
				continue;
			Window window = activity.getWindow();
			if (window == null)
				continue;
			View decorView;
			try {
				decorView = window.getDecorView();
			} catch (Exception e) {
				continue;
			}
			if (decorView == null)
				continue;
			setTextView(activity, decorView, key, text);
			HashMap<String, WeakReference<View>> extraViews = activity.getExtraViews();
			if (extraViews == null)
				continue;
			Collection<WeakReference<View>> views = extraViews.values();
			if (views.size() <= 0)
				continue;
			try {
				for (WeakReference<View> weakView : views) {
					if (weakView == null) continue;
					View view = weakView.get();
					if (view != null) setTextView(activity, view, key, text);
				}
			} catch (Exception e) {
				// 忽略遍历额外控件时的异常
			}
		}
	}
	
	/**
	 * 清除缓存的图片
	 */
	public void clearBitmapCache() {
		mBitmapCache.clear();
	}
	
	/**
	 * 清除缓存好友头像
	 * @param friendId
	 */
	public void clearFriendIcon(long friendId) {
		// Only the "0-" plus id entry is removed, matching getBitmapKey(long); group-scoped keys
		// for the same member stay cached.
		mBitmapCache.remove(getBitmapKey(friendId));
	}
	
	/**
	 * 获取可更新成员
	 * @param code 小组ID
	 * @param memberCode 成员ID
	 */
	public CytanixString getCytanixString(long code, long memberCode) {
		// Every call with equal codes returns the same instance, created and cached on first
		// request, so callers share one updatable object per key; e.g. (12, 34) uses key "12-34".
		String key = code+"-"+memberCode;
		CytanixString nameObject = mNameCache.get(key);
		if (nameObject == null) {
			nameObject = new CytanixString(key);
			mNameCache.put(key, nameObject);
		}
		return nameObject;
	}

	/**
	 * 获取可更新成员
	 * @param checker 成员ID
	 */
	public CytanixString getCytanixString(long checker) {
		// Single-code names use group 0, so this matches getCytanixString(0, checker).
		String tempKey = "0-"+checker;
		CytanixString nameObject = mNameCache.get(tempKey);
		if (nameObject == null) {
			nameObject = new CytanixString(tempKey);
			mNameCache.put(tempKey, nameObject);
		}
		return nameObject;
	} 
	
	/**
	 * 获取可更新成员
	 * @param tempClass 成员类型
	 * @param tempCode 成员ID
	 */
	public CytanixString getCytanixString(String tempClass, long tempCode) {
		String key = tempClass+"-"+tempCode;
		CytanixString nameObject = mNameCache.get(key);
		if (nameObject == null) {
			nameObject = new CytanixString(key);
			mNameCache.put(key, nameObject);
		}
		return nameObject;
	}
	
	/**
	 * 获取图标的key
	 * @param code 小组ID
	 * @param memberCode 成员ID
	 */
	public String getBitmapKey(long code, long memberCode) {
		return code + "-" + memberCode;
	}
	
	/**
	 * 获取图标的key
	 * @param memberCode 成员ID
	 */
	public String getBitmapKey(long memberCode) {
		// Yields "0-34" for 34, which is the same key as getBitmapKey(0, 34) and the single-code
		// name key.
		return "0"+"-"+memberCode;
	}
	
	/**
	 * 获取图标的key
	 * @param tempClass 类型
	 * @param tempCode 成员ID
	 */
	public String getBitmapKey(String tempClass, long tempCode) {
		return tempClass+"-"+tempCode;
	}
	
	/**
	 * 获取表情path
	 * @param code
	 */
	public String getExpressionPath(String code) {
		// The lookup is exact and returns null for an unknown token.
		return mExpressionPathCache.get(code);
	}
	
	/**
	 * 将原字符串中的表情文字转化为图片
	 * @param textString
	 * @param scale 缩放倍数
	 * @param outputPath 输出的图片目录 可以填空
	 * @return 转化后的字符串
	 */
	public CharSequence getExpressionText(String textString, float scale, String[] outputPath) {
		CharSequence charSequence = textString;
		// Returns the input itself, not a copy, when scale is not positive or the text is null or
		// blank.
		if (scale <= 0F || textString == null || textString.trim().length() == 0) 
			return charSequence;
		int pathCount = 0;
		// The path lookup below uses the exact matched text, so case still matters there.
		Pattern pattern = Pattern.compile(mExpressionMatch, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(textString);
		int end = 0;
		SpannableString string = null;
		// find(end) resets the matcher and searches from the end of the previous match. end is
		// advanced before any continue, so skipped tokens are not revisited.
		while (matcher.find(end)) {
			end = matcher.end();
			// 查找路径
			String path = mExpressionPathCache.get(matcher.group());
			if (path == null || path.trim().length() <= 0)
				continue;
			if (outputPath != null) {
				// When outputPath is given, replacement stops once it is full, so with length 2 at
				// most two expressions become images. pathCount advances only after a span is set,
				// so a slot written for a path whose bitmap is null is reused by the next match.
				if (pathCount == outputPath.length)
					break;
				outputPath[pathCount] = path;
			}
			// 查找图标
			Bitmap bitmap = getExpressionBitmap(path, scale);
			if (bitmap == null)
				continue;
			//把文字替换成图片
			if (string == null)
				string = new SpannableString(textString);
			// Each span covers the whole bracketed token. The SpannableString is created only for
			// the first loadable image, so text without one comes back as the original String.
			string.setSpan(new ImageSpan(BaseApp.getApplication(), bitmap), matcher.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			pathCount++;
		}
		if (string != null)
			charSequence = string;
		return charSequence;
	}
	
	/**
	 * 保存图片对象
	 * @param key
	 * @param iconBitmap
	 */
	public void putBitmap(String key, Bitmap iconBitmap) {
		// A null bitmap is ignored. Otherwise both the store and the view update happen later on
		// the bitmap thread, so a lookup right after this call may not see the bitmap yet.
		if (iconBitmap != null)
			mBitmapHandler.post(new BitmapPutTask(this, key, iconBitmap));
	}
	
	/**
	 * 保存图片数据
	 * @param key
	 * @param imageResult
	 */
	public void putBitmap(String key, byte[] imageResult) {
		// Null or empty data stores the 1x1 ALPHA_8 placeholder at once, on the calling thread and
		// without touching views. Real data is decoded asynchronously by BitmapDecodeTask.
		if (imageResult == null || imageResult.length < 1) 
			mBitmapCache.put(key, Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8));
		else 
			mBitmapHandler.post(new BitmapDecodeTask(this, imageResult, key));
	}
	
	/**
	 * 重置缓存
	 */
	public void reset() {
		// Pending UI, name and bitmap tasks are dropped before the caches are cleared, so queued
		// tasks cannot refill them afterwards; a task already running can still write. The handler
		// threads, the receiver and the expression paths are kept.
		mUIHandler.removeCallbacksAndMessages(null);
		mNameHandler.removeCallbacksAndMessages(null);
		mBitmapHandler.removeCallbacksAndMessages(null);
		mNameCache.clear();
		mBitmapCache.clear();
		mBitmapTaskList.clear();
		mRemindConfigCache.clear();
		mTaskLevelCache.clear();
	}
	
}
