/*
 * Shared state and bitmap loading for drop animations. It holds an LRU cache of bitmaps keyed by
 * string and an ordered key list that subclasses cycle through, plus the created views, the target
 * layout and a listener. Images and the layout must be set before initDrops. clear() recycles the
 * bitmaps and empties everything.
 */
package cn.cytanix.nemo.util.widget.drop;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.Map;

public class DropAnimBase implements IDrop {
	protected Context mContext;
	protected ArrayList<DropView> mDropViews;
	protected LruCache<String, Bitmap> mResources;
	protected ArrayList<String> mResourceIds;
	protected Animator.AnimatorListener mAnimatorListener;
	protected DropLayout mDropLayout;
	/**
	 * Number of views a subclass creates in initDrops.
	 */
	private int mCount = 15;

	public DropAnimBase(Context c) {
		super();
		this.mContext = c;
	}
	
	public void setBitmap(String key, Bitmap b) {
		if (mResources == null) {
		    // LruCache's default sizeOf counts each entry as 1, so this limit is a number of
		    // bitmaps, not bytes.
		    mResources = new LruCache<String, Bitmap>((int) Runtime.getRuntime().maxMemory() / 20);
		}
		if (mResourceIds == null) {
			mResourceIds = new ArrayList<String>();
		}
		// Appended even when already present, so a repeated key gets more drops when keys are
		// cycled.
		mResourceIds.add(key);
		if (mResources != null) {
			mResources.put(key, b);
		}
	}
	
	public void setDropSdcard(String url) {
	    
	}
	
	public void setDropAssets(String assetsFile) {
	    
	}
	
	public void setResourceIds(ArrayList<String> resourceIds) {
		if (resourceIds == null || resourceIds.size() < 1) {
			return;
		}
		
		if (mResources == null) {
		    mResources = new LruCache<String, Bitmap>((int) Runtime.getRuntime().maxMemory() / 20);
		}
		
		// The caller's list is kept, not copied, so clear() later empties that list too. Every key
		// must parse as an integer or valueOf throws NumberFormatException, and key 0 is skipped.
		mResourceIds = resourceIds;
		for (int i = 0; i < mResourceIds.size(); i++) {
			String key = mResourceIds.get(i);
			int id = Integer.valueOf(key);
	        // 只加载图片，不再往正在遍历的列表里追加
	        if (id != 0 && getResource(key) == null) {
	        	mResources.put(key, BitmapFactory.decodeResource(mContext.getResources(), id));
	        }
		}
	}
	
	public void setDropResourceId(int resourceId) {
	    if (resourceId != 0) {
		    if (mResources == null) {
		        mResources = new LruCache<String, Bitmap>((int) Runtime.getRuntime().maxMemory() / 20);
		    }
		    if (mResourceIds == null) {
		    	mResourceIds = new ArrayList<String>();
		    }
		    
		    String key = String.valueOf(resourceId);
		    mResourceIds.add(key);
		    // Decodes only when the id has no cached bitmap.
		    if (getResource(key) == null) {
		    	setBitmap(key, BitmapFactory.decodeResource(mContext.getResources(), resourceId));
		    }
	    }
	}
	
	public Bitmap getResource(String key) {
	    // Null before any resource is registered, or when the key was never added or has been
	    // evicted.
	    Bitmap bmp = mResources != null ? mResources.get(key) : null;
	    return bmp;
	}

	@Override
	public void initDrops() {
	}

	@Override
	public void moveDrops() {
	}
	
	public DropView getDrop(int index) {
		if (mDropViews != null) {
			return mDropViews.get(index);
		}
		return null;
	}
	
	public int getDropSize() {
		return mDropViews != null ? mDropViews.size() : 0;
	}
	
	public void setDrapLayout(DropLayout dl) {
		this.mDropLayout = dl;
	}
	
	public void clear() {
		if (mResources != null) {
			// Iterates a snapshot copy, so evictAll below does not disturb the loop.
			Map<String, Bitmap> map = mResources.snapshot();
			for (Bitmap b : map.values()) {
				if (b != null && !b.isRecycled()) {
	                b.recycle();
	            }
			}
			
			mResources.evictAll();
		}
		
		if (mDropViews != null) {
			mDropViews.clear();
		}
		
		if (mResourceIds != null) {
			mResourceIds.clear();
		}
		
		if (mDropLayout != null && mDropLayout.getChildCount() > 0) {
			mDropLayout.removeAllViews();
		}
	}
	
	public Animator.AnimatorListener getmAnimatorListener() {
		return mAnimatorListener;
	}

	public void setmAnimatorListener(Animator.AnimatorListener mAnimatorListener) {
		this.mAnimatorListener = mAnimatorListener;
	}

	public int getmCount() {
		return mCount;
	}

	public void setmCount(int count) {
		this.mCount = count;
	}

}
