/*
 * EditText subclass with only the context-and-attributes constructor, the one used when a layout
 * inflates it from XML.
 */
package cn.cytanix.fishbowl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The amount field of a gallery card.
 */
public class BowlGalleryEditText extends EditText {

	public BowlGalleryEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
