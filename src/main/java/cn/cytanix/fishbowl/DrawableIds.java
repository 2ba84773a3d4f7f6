/*
 * Re-exports two drawable ids from the app's generated R class as named constants.
 */
package cn.cytanix.fishbowl;

import com.cytanix.heshan.jingwu.app.R;

/**
 * Default icons of a history row: a person, or an entity (code type 2).
 */
public final class DrawableIds {
	public static final int defaultIcon = R.drawable.ic_default;
	public static final int defaultIconType2 = R.drawable.ic_default_entity;
}
