/*
 * Keeps tagged values as three parallel lists in insertion order, so one tag may hold several
 * entries and their order survives a round trip through toByteArray and the byte constructor.
 * Every put goes through set or setList, which first drop all entries under the tag and then
 * append. Getters scan for the first entry whose tag and type both match. addStructMap rewrites
 * byte entries into maps in place, so it must run before getCytanixMap reads a struct tag, as the
 * cache callbacks do.
 */
package cn.cytanix.nemo.logic.codec;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tag-to-value container and its byte form. The byte form is a run of entries, each written as
 * tag (int, 4 bytes), type (1 byte, the DataType ordinal), length (int, 4 bytes) and the value,
 * all little-endian like StructReader: a String as UTF-8, a long as 8 bytes, an array as its
 * elements one after another, a nested map as its own byte form. A boolean is a long of 0 or 1.
 * A list is the same tag repeated once per element, in order.
 */
public class Codec implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Index i of tags, types and values describes one entry, so every add and remove touches all
	 * three lists together.
	 */
	private final ArrayList<Integer> tags = new ArrayList<Integer>();
	private final ArrayList<DataType> types = new ArrayList<DataType>();
	private final ArrayList<Object> values = new ArrayList<Object>();

	public Codec() {
	}

	/**
	 * Reads the entries of data[start, start + len); a cut-off entry at the end is dropped.
	 */
	public Codec(byte[] data, int start, int len) {
		// A full 9-byte header (4 tag, 1 type, 4 length) must remain before one is read; e.g. with
		// 7 bytes left the loop ends without reading them.
		int end = start + len;
		int pos = start;
		DataType[] all = DataType.values();
		while (pos + 9 <= end) {
			int tag = readInt(data, pos);
			int type = data[pos + 4] & 0xFF;
			int size = readInt(data, pos + 5);
			pos += 9;
			// An unknown type ordinal, a negative length or a value running past end stops
			// parsing, so that entry and everything after it are lost; e.g. len 12 with a header
			// size of 5 needs 9 + 5 = 14 > 12 bytes.
			if (type >= all.length || size < 0 || pos + size > end) {
				break;
			}
			// decode never returns null, so add keeps every entry parsed here.
			add(tag, all[type], decode(all[type], data, pos, size));
			pos += size;
		}
	}

	private static int readInt(byte[] data, int pos) {
		// Little-endian: bytes 01 02 00 00 give 0x0201 = 513; the top byte carries the sign, so FF
		// FF FF FF gives -1.
		return (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8 | (data[pos + 2] & 0xFF) << 16 | (data[pos + 3] & 0xFF) << 24;
	}

	private static long readLong(byte[] data, int pos, int size) {
		long value = 0;
		for (int i = 0; i < size; i++) {
			// Bytes are placed low byte first and are not sign-extended, so a 2-byte FF FF gives
			// 65535 until the caller casts it to short.
			value |= (long) (data[pos + i] & 0xFF) << (8 * i);
		}
		return value;
	}

	private static Object decode(DataType type, byte[] data, int pos, int size) {
		switch (type) {
		case String:
			return new String(data, pos, size, UTF8);
		case Long:
			// A Long value shorter than 8 bytes is read zero-extended; bytes beyond the eighth are
			// ignored.
			return readLong(data, pos, Math.min(size, 8));
		case ByteArray:
			byte[] bytes = new byte[size];
			System.arraycopy(data, pos, bytes, 0, size);
			return bytes;
		case ShortArray:
			// Element counts are size divided by element width, so trailing bytes that do not fill
			// a whole element are skipped; e.g. size 5 gives 2 shorts.
			short[] shorts = new short[size / 2];
			for (int i = 0; i < shorts.length; i++) {
				shorts[i] = (short) readLong(data, pos + i * 2, 2);
			}
			return shorts;
		case IntArray:
			int[] ints = new int[size / 4];
			for (int i = 0; i < ints.length; i++) {
				ints[i] = readInt(data, pos + i * 4);
			}
			return ints;
		case LongArray:
			long[] longs = new long[size / 8];
			for (int i = 0; i < longs.length; i++) {
				longs[i] = readLong(data, pos + i * 8, 8);
			}
			return longs;
		default:
			// The only type left is CytanixMap, parsed as a nested entry run over exactly its
			// value bytes.
			return new CytanixMap(data, pos, size);
		}
	}

	private static void writeLong(ByteArrayOutputStream out, long value, int size) {
		for (int i = 0; i < size; i++) {
			out.write((int) (value >>> (8 * i)) & 0xFF);
		}
	}

	private static byte[] encode(DataType type, Object value) {
		// String, byte array and nested map already have a byte form; the numeric types fall
		// through and are written little-endian below.
		switch (type) {
		case String:
			return ((String) value).getBytes(UTF8);
		case ByteArray:
			return (byte[]) value;
		case CytanixMap:
			return ((Codec) value).toByteArray();
		default:
			break;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (type == DataType.Long) {
			writeLong(out, (Long) value, 8);
		} else if (type == DataType.ShortArray) {
			for (short v : (short[]) value) writeLong(out, v, 2);
		} else if (type == DataType.IntArray) {
			for (int v : (int[]) value) writeLong(out, v, 4);
		} else {
			// LongArray is the only type left after the switch and the checks above.
			for (long v : (long[]) value) writeLong(out, v, 8);
		}
		return out.toByteArray();
	}

	public byte[] toByteArray() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < tags.size(); i++) {
			// The value is encoded first because its length goes into the header ahead of it.
			byte[] value = encode(types.get(i), values.get(i));
			writeLong(out, tags.get(i), 4);
			// The type byte is the enum ordinal, so reordering the DataType constants changes the
			// byte form the constructor reads.
			out.write(types.get(i).ordinal());
			writeLong(out, value.length, 4);
			out.write(value, 0, value.length);
		}
		return out.toByteArray();
	}

	/**
	 * Null values are never stored, so a null put or a null list element leaves no entry.
	 */
	private void add(int tag, DataType type, Object value) {
		if (value != null) {
			tags.add(tag);
			types.add(type);
			values.add(value);
		}
	}

	private void remove(int tag) {
		// Walks backwards so that removing an entry does not shift indices not yet visited.
		for (int i = tags.size() - 1; i >= 0; i--) {
			if (tags.get(i) == tag) {
				tags.remove(i);
				types.remove(i);
				values.remove(i);
			}
		}
	}

	/** A put replaces every entry under the tag; a null value leaves the tag empty. */
	private void set(int tag, DataType type, Object value) {
		remove(tag);
		add(tag, type, value);
	}

	private <T> void setList(int tag, DataType type, ArrayList<T> list) {
		remove(tag);
		if (list != null) {
			for (T value : list) {
				add(tag, type, value);
			}
		}
	}

	/**
	 * Returns the first entry whose tag and type both match; an entry of another type under the
	 * same tag is invisible here, and absence gives null.
	 */
	private Object get(int tag, DataType type) {
		for (int i = 0; i < tags.size(); i++) {
			if (tags.get(i) == tag && types.get(i) == type) {
				return values.get(i);
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private <T> ArrayList<T> getList(int tag, DataType type) {
		// Always returns a new list, empty when nothing matches, never null.
		ArrayList<T> list = new ArrayList<T>();
		for (int i = 0; i < tags.size(); i++) {
			if (tags.get(i) == tag && types.get(i) == type) {
				list.add((T) values.get(i));
			}
		}
		return list;
	}

	/**
	 * Turns each byte entry under the tag into the map that the struct class reads from it, in
	 * place; the raw bytes are gone afterwards.
	 */
	public void addStructMap(int tag, Class<? extends StructReader> structClass) {
		for (int i = 0; i < tags.size(); i++) {
			if (tags.get(i) == tag && types.get(i) == DataType.ByteArray) {
				try {
					// newInstance needs an accessible no-argument constructor; otherwise the
					// exception is swallowed below.
					StructReader reader = structClass.newInstance();
					reader.setData((byte[]) values.get(i));
					CytanixMap map = reader.getMap();
					// A reader whose getMap returns null leaves the entry as bytes, so
					// getCytanixMap on the tag still returns null.
					if (map != null) {
						types.set(i, DataType.CytanixMap);
						values.set(i, map);
					}
				} catch (Exception e) {
					// a struct that cannot be made or read leaves the bytes as they are
				}
			}
		}
	}

	public void addStructMap(HashMap<Integer, Class<? extends StructReader>> structMap) {
		// Each tag is converted on its own, so the HashMap's iteration order does not change the
		// result.
		for (Map.Entry<Integer, Class<? extends StructReader>> entry : structMap.entrySet()) {
			addStructMap(entry.getKey(), entry.getValue());
		}
	}

	public boolean isContainTag(int tag) {
		// Checks the tag alone, ignoring type, so it can be true while a typed getter still
		// returns null or 0.
		return tags.contains(tag);
	}

	public CytanixMap getCytanixMap(int tag) {
		return (CytanixMap) get(tag, DataType.CytanixMap);
	}

	public boolean getBoolean(int tag) {
		// A missing tag reads as false, just as getLong reads it as 0.
		return getLong(tag) != 0;
	}

	public byte[] getByteArray(int tag) {
		return (byte[]) get(tag, DataType.ByteArray);
	}

	public int[] getIntArray(int tag) {
		return (int[]) get(tag, DataType.IntArray);
	}

	public long getLong(int tag) {
		Object value = get(tag, DataType.Long);
		// An absent tag and a stored 0 both give 0; use isContainTag to tell them apart.
		return value == null ? 0L : (Long) value;
	}

	public long[] getLongArray(int tag) {
		return (long[]) get(tag, DataType.LongArray);
	}

	public short[] getShortArray(int tag) {
		return (short[]) get(tag, DataType.ShortArray);
	}

	public String getString(int tag) {
		return (String) get(tag, DataType.String);
	}

	public ArrayList<CytanixMap> getList_CytanixMap(int tag) {
		return getList(tag, DataType.CytanixMap);
	}

	public ArrayList<byte[]> getList_ByteArray(int tag) {
		return getList(tag, DataType.ByteArray);
	}

	public ArrayList<int[]> getList_IntArray(int tag) {
		return getList(tag, DataType.IntArray);
	}

	public ArrayList<Long> getList_Long(int tag) {
		return getList(tag, DataType.Long);
	}

	public ArrayList<long[]> getList_LongArray(int tag) {
		return getList(tag, DataType.LongArray);
	}

	public ArrayList<short[]> getList_ShortArray(int tag) {
		return getList(tag, DataType.ShortArray);
	}

	public ArrayList<String> getList_String(int tag) {
		return getList(tag, DataType.String);
	}

	public void put(int tag, long value) {
		set(tag, DataType.Long, value);
	}

	public void put(int tag, CytanixMap value) {
		set(tag, DataType.CytanixMap, value);
	}

	public void put(int tag, String value) {
		set(tag, DataType.String, value);
	}

	/**
	 * Booleans are stored as Long 1 or 0, so getBoolean and getLong read the same entry.
	 */
	public void put(int tag, boolean value) {
		set(tag, DataType.Long, value ? 1L : 0L);
	}

	public void put(int tag, byte[] value) {
		set(tag, DataType.ByteArray, value);
	}

	public void put(int tag, int[] value) {
		set(tag, DataType.IntArray, value);
	}

	public void put(int tag, long[] value) {
		set(tag, DataType.LongArray, value);
	}

	public void put(int tag, short[] value) {
		set(tag, DataType.ShortArray, value);
	}

	/**
	 * A null list only clears the tag; null elements inside a list are skipped by add.
	 */
	public void putList_CytanixMap(int tag, ArrayList<CytanixMap> value) {
		setList(tag, DataType.CytanixMap, value);
	}

	public void putList_ByteArray(int tag, ArrayList<byte[]> value) {
		setList(tag, DataType.ByteArray, value);
	}

	public void putList_IntArray(int tag, ArrayList<int[]> value) {
		setList(tag, DataType.IntArray, value);
	}

	public void putList_Long(int tag, ArrayList<Long> value) {
		setList(tag, DataType.Long, value);
	}

	public void putList_LongArray(int tag, ArrayList<long[]> value) {
		setList(tag, DataType.LongArray, value);
	}

	public void putList_ShortArray(int tag, ArrayList<short[]> value) {
		setList(tag, DataType.ShortArray, value);
	}

	public void putList_String(int tag, ArrayList<String> value) {
		setList(tag, DataType.String, value);
	}
}
