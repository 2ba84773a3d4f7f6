/*
 * Builds lists of face icons for a label definition. loadIcons chooses a loader from the
 * LableBean's fromType and picType ordinals. Static asset icons and button data are cached in
 * per-instance maps, while animated asset icons are reloaded on every call. Menu icons are built
 * from paired string arrays, with each title resolved to a drawable id. styleGrid sets up the
 * GridView that shows a label's icons, using the bean's column count.
 */
package com.cytanix.app.widgets.face.icon;

import android.content.Context;
import android.widget.GridView;

import cn.cytanix.nemo.util.face.AssertEmojiUtils;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaceIconLoader {

	private Context context;

	/**
	 * Static asset icon lists, keyed "fromType_picType_level"; kept for the life of this loader.
	 */
	private HashMap<String, List<PageIcon>> iconCache = new HashMap<String, List<PageIcon>>();
	/**
	 * Button label data from loadBtnData, held apart from iconCache even though both use the same
	 * key format.
	 */
	private HashMap<String, List<LableBean>> beanCache = new HashMap<String, List<LableBean>>();

	/**
	 * 获取分类标签对应的资源
	 * 
	 * @param context
	 * @param typeString
	 * @param label
	 * @return
	 */
	private int getResourceId(Context context, String typeString, String label) {
		// Strips the extension when the dot is not the first character; e.g. "smile.png" becomes
		// "smile" and yields "pkg:drawable/smile". getIdentifier takes this fully qualified name
		// with null type and package, and returns 0 when no resource matches.
		String packageName = context.getPackageName(); // 获取需要加载到ANDROID应用中的资源的包名
		int index = label.indexOf(".");
		String id = index > 0 ? label.substring(0, index) : label;
		int resId;
		String flag = packageName + ":" + typeString + "/" + id;
		resId = context.getResources().getIdentifier(flag, null, null);
		return resId;
	}

	public FaceIconLoader(Context context) {
		this.context = context;
	}

	/**
	 * 加载表情资源，根据资源来源（ASSERT、DRAWABLE、SD）与图片类型（静态、动态）的组合来加载
	 * 
	 * @param data
	 * @return
	 */
	public List<PageIcon> loadIcons(LableBean data) {
		List<PageIcon> resultList = null;
		// fromType and picType are stored as ints, so they are compared with enum ordinals;
		// reordering either enum would change which loader matches.
		boolean loadStaticFromLocal = data.fromType == PageIcon.FromType.ASSERT
				.ordinal()
				&& data.picType == PageIcon.PicType.STATIC.ordinal();

		boolean loadAnimatedFromLocal = data.fromType == PageIcon.FromType.ASSERT
				.ordinal()
				&& data.picType == PageIcon.PicType.AMI.ordinal();

		boolean loadDrawableFromLocal = data.fromType == PageIcon.FromType.DRAWABLE
				.ordinal()
				&& data.picType == PageIcon.PicType.STATIC.ordinal();

		boolean loadAnimatedDrawableFromLocal = data.fromType == PageIcon.FromType.DRAWABLE
				.ordinal()
				&& data.picType == PageIcon.PicType.AMI.ordinal();

		boolean loadStaticFromSdcard = data.fromType == PageIcon.FromType.SD
				.ordinal()
				&& data.picType == PageIcon.PicType.STATIC.ordinal();

		boolean loadAnimatedFromSdcard = data.fromType == PageIcon.FromType.SD
				.ordinal()
				&& data.picType == PageIcon.PicType.AMI.ordinal();

		// The six combinations exclude each other, so the order of checks doesn't matter; a bean
		// that matches none of them yields null.
		if (loadStaticFromLocal) {
			resultList = loadStaticIcons(data.level);
		} else if (loadAnimatedFromLocal) {
			resultList = loadAnimatedIcons(data.level);
		} else if (loadStaticFromSdcard) {
			resultList = loadSdStatic(data.level);
		} else if (loadAnimatedFromSdcard) {
			resultList = loadSdAnimated(data.level);
		} else if (loadDrawableFromLocal) {
			resultList = loadMenuIcons(data.level);
		} else if (loadAnimatedDrawableFromLocal) {
			resultList = loadDrawableAnimated(data.level);
		}

		return resultList;
	}

	/**
	 * 加载本地静态图片
	 * 
	 * @param level
	 *            对应的文件夹
	 * @return
	 */
	public List<PageIcon> loadStaticIcons(String level) {
		// For level "emoji" the key is the two ordinals, underscores and "emoji", so each asset
		// folder is cached separately.
		String cacheKey = PageIcon.FromType.ASSERT.ordinal() + "_"
				+ PageIcon.PicType.STATIC.ordinal() + "_" + level;

		List<PageIcon> list = null;
		if (iconCache == null) {
			iconCache = new HashMap<String, List<PageIcon>>();
		}
		// Whatever the asset loader returns, null included, is stored and served on later calls
		// without loading again.
		if (iconCache.containsKey(cacheKey)) {
			list = iconCache.get(cacheKey);
		} else {
			list = AssertEmojiUtils.getStaticFaceTextBySdcard(context, level);
			iconCache.put(cacheKey, list);
		}
		return list;
	}

	/**
	 * 设置表情标签样式
	 * 
	 * @param gridview
	 * @param data
	 */
	public void styleGrid(GridView gridview, LableBean data) {
		// Removes overscroll glow, fading edges and the vertical scrollbar for a flat icon grid.
		gridview.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
		gridview.setFadingEdgeLength(0);
		gridview.setVerticalScrollBarEnabled(false);
		// Fully transparent cache color hint (alpha 0), so scrolling draws no solid background
		// behind the cells.
		gridview.setCacheColorHint(0x00000000);
		gridview.setNumColumns(data.colum);
		gridview.setSelector(R.drawable.chat_ic_face_item_style);
		
	}

	/*
	 * 
	 *	Assert 中内置两种表情，静态和动态
	 */
	public List<PageIcon> loadAnimatedIcons(String level) {
		// Not cached: every call reads the animated faces from assets again.
		return AssertEmojiUtils.getAniFaceTextByAssert(context, level);
	}

	/**
	 * 菜单表情，按菜单级别加载对应的图标与标签
	 * 
	 * @param level
	 * @return
	 */
	public List<PageIcon> loadMenuIcons(String level) {
		// Each known level selects a pair of string arrays. Titles name drawables and labels give
		// faceName, paired by index, so a labels array shorter than its titles array throws during
		// the loop.
		List<PageIcon> pageIcons = new ArrayList<PageIcon>();
		if (level.equals("menu_personal")) {
			String[] titles = context.getResources().getStringArray(
					R.array.chat_defalut_type_menu);
			String[] labels = context.getResources().getStringArray(
					R.array.chat_defalut_type_label);
			for (int i = 0; i < titles.length; i++) {
				PageIcon icon = new PageIcon();
				icon.faceName = labels[i];
				// A title with no matching drawable gives resId 0, and the icon is still added.
				int resId = getResourceId(context, "drawable", titles[i]);
				icon.resId = resId;
				icon.level = level;
				icon.fromType = PageIcon.FromType.DRAWABLE.ordinal();
				icon.mContext = context;
				pageIcons.add(icon);
			}
		} else if (level.equals("menu_family")) {
			String[] titles = context.getResources().getStringArray(
					R.array.chat_family_type_menu);
			String[] labels = context.getResources().getStringArray(
					R.array.chat_family_type_label);
			for (int i = 0; i < titles.length; i++) {
				PageIcon icon = new PageIcon();
				icon.faceName = labels[i];
				int resId = getResourceId(context, "drawable", titles[i]);
				icon.resId = resId;
				icon.level = level;
				icon.fromType = PageIcon.FromType.DRAWABLE.ordinal();
				icon.mContext = context;
				pageIcons.add(icon);
			}
		} else if (level.equals("menu_group")) {
			String[] titles = context.getResources().getStringArray(
					R.array.chat_group_type_menu);
			String[] labels = context.getResources().getStringArray(
					R.array.chat_group_type_label);
			for (int i = 0; i < titles.length; i++) {
				PageIcon icon = new PageIcon();
				icon.faceName = labels[i];
				int resId = getResourceId(context, "drawable", titles[i]);
				icon.resId = resId;
				icon.level = level;
				icon.fromType = PageIcon.FromType.DRAWABLE.ordinal();
				icon.mContext = context;
				pageIcons.add(icon);
			}
		}else if (level.equals("menu_group_no_game")) {
			String[] titles = context.getResources().getStringArray(
					R.array.chat_group_no_game_type_menu);
			String[] labels = context.getResources().getStringArray(
					R.array.chat_group_no_game_type_label);
			for (int i = 0; i < titles.length; i++) {
				PageIcon icon = new PageIcon();
				icon.faceName = labels[i];
				int resId = getResourceId(context, "drawable", titles[i]);
				icon.resId = resId;
				icon.level = level;
				icon.fromType = PageIcon.FromType.DRAWABLE.ordinal();
				icon.mContext = context;
				pageIcons.add(icon);
			}
		}else if (level.equals("menu_group_no_trace")) {
			String[] titles = context.getResources().getStringArray(
					R.array.chat_group_no_trace_type_menu);
			String[] labels = context.getResources().getStringArray(
					R.array.chat_group_no_trace_type_label);
			for (int i = 0; i < titles.length; i++) {
				PageIcon icon = new PageIcon();
				icon.faceName = labels[i];
				int resId = getResourceId(context, "drawable", titles[i]);
				icon.resId = resId;
				icon.level = level;
				icon.fromType = PageIcon.FromType.DRAWABLE.ordinal();
				icon.mContext = context;
				pageIcons.add(icon);
			}
		}else if (level.equals("menu_group_no_game_trace")) {
			String[] titles = context.getResources().getStringArray(
					R.array.chat_group_no_game_trace_type_menu);
			String[] labels = context.getResources().getStringArray(
					R.array.chat_group_no_game_trace_type_label);
			for (int i = 0; i < titles.length; i++) {
				PageIcon icon = new PageIcon();
				icon.faceName = labels[i];
				int resId = getResourceId(context, "drawable", titles[i]);
				icon.resId = resId;
				icon.level = level;
				icon.fromType = PageIcon.FromType.DRAWABLE.ordinal();
				icon.mContext = context;
				pageIcons.add(icon);
			}
		}else if (level.equals("menu_group_no_scene")) {
			String[] titles = context.getResources().getStringArray(
					R.array.chat_group_no_scene_type_menu);
			String[] labels = context.getResources().getStringArray(
					R.array.chat_group_no_scene_type_label);
			for (int i = 0; i < titles.length; i++) {
				PageIcon icon = new PageIcon();
				icon.faceName = labels[i];
				int resId = getResourceId(context, "drawable", titles[i]);
				icon.resId = resId;
				icon.level = level;
				icon.fromType = PageIcon.FromType.DRAWABLE.ordinal();
				icon.mContext = context;
				pageIcons.add(icon);
			}
		}else if (level.equals("menu_group_no_game_scene")) {
			String[] titles = context.getResources().getStringArray(
					R.array.chat_group_no_game_scene_type_menu);
			String[] labels = context.getResources().getStringArray(
					R.array.chat_group_no_game_scene_type_label);
			for (int i = 0; i < titles.length; i++) {
				PageIcon icon = new PageIcon();
				icon.faceName = labels[i];
				int resId = getResourceId(context, "drawable", titles[i]);
				icon.resId = resId;
				icon.level = level;
				icon.fromType = PageIcon.FromType.DRAWABLE.ordinal();
				icon.mContext = context;
				pageIcons.add(icon);
			}
		}else if (level.equals("menu_group_no_trace_scene")) {
			String[] titles = context.getResources().getStringArray(
					R.array.chat_group_no_trace_scene_type_menu);
			String[] labels = context.getResources().getStringArray(
					R.array.chat_group_no_trace_scene_type_label);
			for (int i = 0; i < titles.length; i++) {
				PageIcon icon = new PageIcon();
				icon.faceName = labels[i];
				int resId = getResourceId(context, "drawable", titles[i]);
				icon.resId = resId;
				icon.level = level;
				icon.fromType = PageIcon.FromType.DRAWABLE.ordinal();
				icon.mContext = context;
				pageIcons.add(icon);
			}
		}else if (level.equals("menu_group_no_game_trace_scene")) {
			String[] titles = context.getResources().getStringArray(
					R.array.chat_group_no_game_trace_scene_type_menu);
			String[] labels = context.getResources().getStringArray(
					R.array.chat_group_no_game_trace_scene_type_label);
			for (int i = 0; i < titles.length; i++) {
				PageIcon icon = new PageIcon();
				icon.faceName = labels[i];
				int resId = getResourceId(context, "drawable", titles[i]);
				icon.resId = resId;
				icon.level = level;
				icon.fromType = PageIcon.FromType.DRAWABLE.ordinal();
				icon.mContext = context;
				pageIcons.add(icon);
			}
		}
		// A level matching no branch returns an empty list, not null.
		return pageIcons;
	}

	public List<PageIcon> loadDrawableAnimated(String level) {

		return null;
	}

	public List<PageIcon> loadSdStatic(String level) {

		return null;
	}

	public List<PageIcon> loadSdAnimated(String level) {

		return null;
	}

	public List<LableBean> loadBtnData(String level) {
		// Same key format as loadStaticIcons, but kept in beanCache, so entries of the two kinds
		// never collide.
		String cacheKey = PageIcon.FromType.ASSERT.ordinal() + "_"
				+ PageIcon.PicType.STATIC.ordinal() + "_" + level;
		if (beanCache == null) {
			beanCache = new HashMap<String, List<LableBean>>();
		}
		List<LableBean> list = null;
		// As with icons, the first result for a level, null included, is reused on later calls.
		if (beanCache.containsKey(cacheKey)) {
			list = beanCache.get(cacheKey);
		} else {
			list = AssertEmojiUtils.getBtnDataByAssert(context, level);
			beanCache.put(cacheKey, list);
		}

		return list;
	}
}
