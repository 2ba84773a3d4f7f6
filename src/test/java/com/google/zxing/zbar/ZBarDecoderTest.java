package com.google.zxing.zbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

/**
 * The scan-from-image job decodes a YUV420SP frame through ZBarDecoder (ImageDecoder.decodeZBar).
 * Until the app's zxing folder compiles, the QR here is made by zxing instead of QrCodeGenerator.
 */
public class ZBarDecoderTest {

	private static byte[] yuv420sp(BitMatrix matrix) {
		int width = matrix.getWidth(), height = matrix.getHeight();
		byte[] yuv = new byte[width * height * 3 / 2];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				yuv[y * width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
			}
		}
		return yuv;
	}

	@Test
	public void decodesQrFrameAndReportsNothingOnBlankFrame() throws Exception {
		BitMatrix matrix = new QRCodeWriter().encode("cytanix:account:10086", BarcodeFormat.QR_CODE, 200, 200);
		ZBarDecoder decoder = new ZBarDecoder();
		assertEquals("cytanix:account:10086", decoder.decodeRaw(yuv420sp(matrix), 200, 200));
		assertEquals(BarcodeFormat.QR_CODE.ordinal(), decoder.getType());

		assertNull(decoder.decodeRaw(new byte[200 * 200 * 3 / 2], 200, 200));
		assertEquals(-1, decoder.getType());
	}
}
