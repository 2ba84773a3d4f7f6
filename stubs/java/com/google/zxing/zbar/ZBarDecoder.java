// Stand-in for the ZBar native decoder (no native library here): hands the luminance plane of a
// YUV420SP frame on to zxing core.
package com.google.zxing.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ZBarDecoder {

	private int type = -1;

	/** The decoded text, or null when the frame holds no code. */
	public String decodeRaw(byte[] yuv420sp, int width, int height) {
		type = -1;
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv420sp, width, height, 0, 0, width, height, false);
		try {
			Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
			type = result.getBarcodeFormat().ordinal();
			return result.getText();
		} catch (NotFoundException e) {
			return null;
		}
	}

	/** The last decoded code's format, as the ordinal of zxing's BarcodeFormat; -1 when none. */
	public int getType() {
		return type;
	}
}
