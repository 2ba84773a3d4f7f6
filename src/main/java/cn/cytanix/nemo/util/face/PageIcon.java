/*
 * Describes one face icon and loads its Drawable on demand from assets, app resources or external
 * storage, chosen by fromType, caching each result by path.
 */
package cn.cytanix.nemo.util.face;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cn.cytanix.nemo.util.BitmapUtil;

import java.io.Serializable;
import java.util.HashMap;

public class PageIcon implements Serializable {

	private static final long serialVersionUID = 1448812589899543593L;
	public int location;
	public int type;
	public String typeName;
	public String path;
	public String gifPath;
	public int sub;
	public int resId;
	public int payCoins;
	public String level;
	public String faceName;
	public int fromType = FromType.ASSERT.ordinal();// 0 assert 1Drawable 2sd卡
	public int picType = PicType.STATIC.ordinal();// 0 静止 1动画
	public boolean isSelect = false;
	/**
	 * Both transient fields are skipped by serialization, so a deserialized icon has no context
	 * and a null cache until getDrawable rebuilds the cache.
	 */
	public transient Context mContext;
	private transient HashMap<String, Drawable> hashMap = new HashMap<String, Drawable>();

	public Drawable getDrawable() {

		if (hashMap == null) {
			hashMap = new HashMap<String, Drawable>();
		}
		Drawable drawable = hashMap.get(path);
		if (drawable != null) {
			return drawable;
		} else {
			// fromType is compared with enum ordinals, so reordering the FromType constants would
			// change how stored values are read; the DRAWABLE branch needs mContext set
			// beforehand.
			if (fromType == FromType.ASSERT.ordinal()) {
				drawable = BitmapUtil.getDrawbleByAssets(path);
				hashMap.put(path, drawable);
			} else if (fromType == FromType.DRAWABLE.ordinal()) {
				drawable = mContext.getResources().getDrawable(resId);
				hashMap.put(path, drawable);
			} else if (fromType == FromType.SD.ordinal()) {
				drawable = BitmapUtil.getDrawble(path);
				hashMap.put(path, drawable);
			} else {
				// An unknown fromType yields null and caches nothing.
				drawable = null;
			}
		}
		return drawable;
	}

	public enum FromType {

		ASSERT, DRAWABLE, SD;
	}

	public enum Location {
		FRONT, MIDDLE, BEHIND;
	}

	public enum PicType {
		
		STATIC,//静止图
		AMI;//gif图
	}

	public enum StaticIndex {

		GENERAL;
	}

}
