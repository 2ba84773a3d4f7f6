/*
 * Checks CytanixMap's byte encoding: the exact layout of an entry, that every value type survives
 * a round trip, that reads stop at whole entries within a slice, and the rules for put and get
 * when a tag is replaced, removed or missing.
 */
package cn.cytanix.nemo.logic.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The byte form of CytanixMap that requests and replies travel in.
 */
public class CodecTest {

	@Test
	public void entriesAreTagTypeLengthValueLittleEndian() {
		CytanixMap map = new CytanixMap();
		map.put(48, 5L);
		map.put(-30441, "ab");
		// The long entry is tag 48 as four bytes, type byte 1, length 8 as four bytes, then the
		// eight value bytes, all low byte first. The string entry is tag -30441 (0xFFFF8917) as 17
		// 89 FF FF, type byte 0, length 2, then the raw characters with no ending byte.
		byte[] expected = {
				48, 0, 0, 0, 1, 8, 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0,
				0x17, (byte) 0x89, (byte) 0xFF, (byte) 0xFF, 0, 2, 0, 0, 0, 'a', 'b' };
		assertArrayEquals(expected, map.toByteArray());
	}

	@Test
	public void everyKindOfValueComesBackFromItsBytes() {
		CytanixMap inner = new CytanixMap();
		inner.put(256, "鱼");
		CytanixMap map = new CytanixMap();
		map.put(1, true);
		map.put(100008, -7L);
		map.put(2, new byte[] { 1, -1 });
		map.put(3, new short[] { -2, 300 });
		map.put(4, new int[] { Integer.MIN_VALUE, 9 });
		map.put(5, new long[] { Long.MAX_VALUE });
		map.put(6, inner);
		map.putList_Long(7, new ArrayList<Long>(Arrays.asList(3L, 4L)));
		map.putList_String(8, new ArrayList<String>(Arrays.asList("x", "y")));
		map.putList_CytanixMap(9, new ArrayList<CytanixMap>(Arrays.asList(inner, inner)));

		// Rebuilding from the bytes has to restore nested maps and lists too, including a list
		// that holds the same map twice.
		CytanixMap back = new CytanixMap(map.toByteArray());
		assertTrue(back.getBoolean(1));
		assertEquals(-7L, back.getLong(100008));
		assertArrayEquals(new byte[] { 1, -1 }, back.getByteArray(2));
		assertArrayEquals(new short[] { -2, 300 }, back.getShortArray(3));
		assertArrayEquals(new int[] { Integer.MIN_VALUE, 9 }, back.getIntArray(4));
		assertArrayEquals(new long[] { Long.MAX_VALUE }, back.getLongArray(5));
		assertEquals("鱼", back.getCytanixMap(6).getString(256));
		assertEquals(Arrays.asList(3L, 4L), back.getList_Long(7));
		assertEquals(Arrays.asList("x", "y"), back.getList_String(8));
		assertEquals(2, back.getList_CytanixMap(9).size());
		assertEquals("鱼", back.getList_CytanixMap(9).get(1).getString(256));
	}

	@Test
	public void onlyWholeEntriesOfTheGivenSliceAreRead() {
		CytanixMap map = new CytanixMap();
		map.put(1, 1L);
		map.put(2, 2L);
		byte[] bytes = map.toByteArray();
		byte[] framed = new byte[bytes.length + 4];
		System.arraycopy(bytes, 0, framed, 2, bytes.length);

		// Each long entry takes 17 bytes (4 + 1 + 4 + 8), so the whole map is 34 bytes. Reading 33
		// bytes from offset 2 gets all of the first entry but only 16 bytes of the second, and
		// that short entry is dropped.
		CytanixMap cut = new CytanixMap(framed, 2, bytes.length - 1);
		assertEquals(1L, cut.getLong(1));
		assertFalse(cut.isContainTag(2));
		assertEquals(2L, new CytanixMap(framed, 2, bytes.length).getLong(2));
	}

	@Test
	public void putReplacesAndAbsentTagsReadEmpty() {
		CytanixMap map = new CytanixMap();
		map.put(9, "a");
		map.put(9, "b");
		map.putList_Long(10, new ArrayList<Long>(Arrays.asList(1L, 2L)));
		map.put(10, 5L);
		map.put(11, "gone");
		// Putting a null string removes the tag.
		map.put(11, (String) null);

		assertEquals("b", map.getString(9));
		// Putting a single long over a list replaces the list, and reading the tag back as a list
		// gives that one long.
		assertEquals(Arrays.asList(5L), map.getList_Long(10));
		assertFalse(map.isContainTag(11));
		assertEquals(0L, map.getLong(12));
		assertNull(map.getString(12));
		assertTrue(map.getList_CytanixMap(12).isEmpty());
		// A tag that holds a string reads as 0 through getLong, just as an absent tag does.
		assertEquals(0L, map.getLong(9));
	}
}
