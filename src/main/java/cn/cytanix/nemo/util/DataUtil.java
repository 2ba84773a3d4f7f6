/*
 * Helpers for blank-text checks, JPEG encoding, and cutting raw byte buffers into numbers or
 * decoded records. getLongArray and getArrayListList both lay records out one after another with
 * no gap. Whatever the buffer lacks is zero-filled, so short or null data yields zeros rather than
 * an error.
 */
package cn.cytanix.nemo.util;

import android.graphics.Bitmap;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DataUtil {

	/**
	 * True for null and for text of only blanks.
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}

	/**
	 * Reads rows x cols little-endian longs; bytes past the end of data read as 0.
	 */
	public static long[][] getLongArray(int rows, int cols, byte[] data) {
		long[][] result = new long[rows][cols];
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				// Row-major offset. In a 3-column table, cell [1][2] starts at byte (1 * 3 + 2) *
				// 8 = 40.
				int start = (i * cols + j) * 8;
				long value = 0;
				for (int k = 0; k < 8 && data != null && start + k < data.length; k++) {
					// Bytes 01 02 followed by six zero bytes give 513.
					value |= (long) (data[start + k] & 0xFF) << (8 * k);
				}
				result[i][j] = value;
			}
		}
		return result;
	}

	public static byte[] bmp2ByteArray(Bitmap bitmap) {
		return bmp2ByteArray(bitmap, 100);
	}

	/**
	 * The bitmap as JPEG of the given quality (0 to 100).
	 */
	public static byte[] bmp2ByteArray(Bitmap bitmap, int quality) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		return out.toByteArray();
	}

	/**
	 * Cuts data into groups x count records of size bytes, turns each record into the map that
	 * structClass reads from it (as entry tag of a map), and sorts each group with comparator.
	 */
	public static ArrayList<ArrayList<CytanixMap>> getArrayListList(byte[] data, int groups, int count, int size, int tag,
			Class<? extends StructReader> structClass, Comparator comparator) {
		ArrayList<ArrayList<CytanixMap>> result = new ArrayList<ArrayList<CytanixMap>>();
		for (int i = 0; i < groups; i++) {
			ArrayList<CytanixMap> group = new ArrayList<CytanixMap>();
			for (int j = 0; j < count; j++) {
				byte[] record = new byte[size];
				// With 3 records per group and size 16, group 1 record 2 starts at (1 * 3 + 2) *
				// 16 = 80. A record running past the end keeps its zero padding.
				int start = (i * count + j) * size;
				if (data != null && start < data.length) {
					System.arraycopy(data, start, record, 0, Math.min(size, data.length - start));
				}
				CytanixMap holder = new CytanixMap();
				holder.put(tag, record);
				// The record sits in a throwaway map so addStructMap can build the structClass map
				// from it. A null result drops the record, leaving that group shorter than count.
				holder.addStructMap(tag, structClass);
				CytanixMap item = holder.getCytanixMap(tag);
				if (item != null) {
					group.add(item);
				}
			}
			// Without a comparator, records keep their buffer order.
			if (comparator != null) {
				Collections.sort(group, comparator);
			}
			result.add(group);
		}
		return result;
	}
}
