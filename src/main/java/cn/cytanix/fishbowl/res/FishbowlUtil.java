/*
 * Holds two shared helpers: a fixed-divisor scale and one bitmap font, created and loaded on first
 * use and reused afterwards.
 */
package cn.cytanix.fishbowl.res;

import com.orange.engine.Engine;
import com.orange.engine.device.Device;
import com.orange.opengl.font.BitmapFont;

public class FishbowlUtil {
	public static float scaleValue(float value) {
		// For example, 70 gives 2.0.
		return value / 35.0f;
	}
	
	private static BitmapFont font;
	public static BitmapFont getFont(Engine engine) {
		if(font == null) {
			font = new BitmapFont(engine.getTextureManager(), Device.getDevice().getFileManage(), "font/bitmapFont.fnt");
			font.load();
		}
		return font;
	}
}
