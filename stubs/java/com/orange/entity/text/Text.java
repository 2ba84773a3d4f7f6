// Stand-in for the orange engine's text: holds its string, sized by the font's line height; nothing is drawn.
package com.orange.entity.text;

import com.orange.entity.shape.RectangularShape;
import com.orange.opengl.font.IFont;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.util.HorizontalAlign;

/**
 * Each character is half a line high wide; text beyond the capacity given at construction is cut
 * off. Wrapping and alignment draw nothing here, so they leave the size as it is.
 */
public class Text extends RectangularShape {

	private final IFont mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		mText = pText.length() > mCharactersMaximum ? pText.subSequence(0, mCharactersMaximum) : pText;
		float lineHeight = mFont.getLineHeight();
		setSize(mText.length() * lineHeight / 2, mText.length() == 0 ? 0 : lineHeight);
	}

	public void setAutoWrap(AutoWrap pAutoWrap) {
	}

	public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) {
	}
}
