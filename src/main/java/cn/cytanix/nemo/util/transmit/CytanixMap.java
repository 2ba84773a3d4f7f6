/*
 * Wraps Codec as a serializable container keyed by int tags: values go in through the typed put
 * and putList_ methods, come out through the matching typed getters, and the whole set becomes
 * bytes through toByteArray. Every member here only forwards to Codec, so encoding, missing-tag
 * results and repeated tags are decided there. Nested maps and lists of maps let one structure
 * carry others.
 */
package cn.cytanix.nemo.util.transmit;

import cn.cytanix.nemo.logic.codec.Codec;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Under Java serialization, Codec's fields are written only if Codec is itself Serializable; if it
 * is not, Codec's no-arg constructor runs on read instead.
 */
public class CytanixMap extends Codec implements Serializable {

	/**
	 * The fixed id keeps streams written before a recompile readable; changing it makes those
	 * older streams fail to deserialize.
	 */
	private static final long serialVersionUID = -8631531018194515227L;

	/**
	 * Starts an empty map through Codec's no-arg constructor.
	 */
	public CytanixMap() {
		super();
	}

	/**
	 * Decodes the whole array; a null array throws NullPointerException at headers.length before
	 * Codec is reached.
	 */
	public CytanixMap(byte[] headers) {
		super(headers, 0, headers.length);
	}

	/**
	 * Decodes len bytes from start, e.g. start 4 and len 10 read indices 4 through 13, so a map
	 * inside a larger buffer can be read in place.
	 */
	public CytanixMap(byte[] headers, int start, int len) {
		super(headers, start, len);
	}

	/**
	 * Overridden with the same signature and plain delegation, so callers holding an CytanixMap
	 * reach the Codec behaviour through this type.
	 */
	@Override
	public CytanixMap getCytanixMap(int tag) {
		return super.getCytanixMap(tag);
	}

	/**
	 * Scalar getters return primitives, so what an absent tag yields comes from Codec; call
	 * isContainTag first when absence matters.
	 */
	@Override
	public boolean getBoolean(int tag) {
		return super.getBoolean(tag);
	}

	@Override
	public byte[] getByteArray(int tag) {
		return super.getByteArray(tag);
	}

	@Override
	public int[] getIntArray(int tag) {
		return super.getIntArray(tag);
	}

	@Override
	public ArrayList<CytanixMap> getList_CytanixMap(int tag) {
		return super.getList_CytanixMap(tag);
	}

	@Override
	public ArrayList<byte[]> getList_ByteArray(int tag) {
		return super.getList_ByteArray(tag);
	}

	@Override
	public ArrayList<int[]> getList_IntArray(int tag) {
		return super.getList_IntArray(tag);
	}

	@Override
	public ArrayList<Long> getList_Long(int tag) {
		return super.getList_Long(tag);
	}

	@Override
	public ArrayList<long[]> getList_LongArray(int tag) {
		return super.getList_LongArray(tag);
	}

	@Override
	public ArrayList<short[]> getList_ShortArray(int tag) {
		return super.getList_ShortArray(tag);
	}

	@Override
	public ArrayList<String> getList_String(int tag) {
		return super.getList_String(tag);
	}

	@Override
	public long getLong(int tag) {
		return super.getLong(tag);
	}

	@Override
	public long[] getLongArray(int tag) {
		return super.getLongArray(tag);
	}

	@Override
	public short[] getShortArray(int tag) {
		return super.getShortArray(tag);
	}

	@Override
	public String getString(int tag) {
		return super.getString(tag);
	}

	@Override
	public boolean isContainTag(int tag) {
		return super.isContainTag(tag);
	}

	/**
	 * The put overload is chosen from the argument's static type: an int value widens to long, and
	 * a bare null literal is ambiguous among the reference overloads.
	 */
	@Override
	public void put(int tag, long value) {
		super.put(tag, value);
	}

	@Override
	public void put(int tag, CytanixMap headers) {
		super.put(tag, headers);
	}

	@Override
	public void put(int tag, String value) {
		super.put(tag, value);
	}

	@Override
	public void put(int tag, boolean value) {
		super.put(tag, value);
	}

	@Override
	public void put(int tag, byte[] value) {
		super.put(tag, value);
	}

	@Override
	public void put(int tag, int[] value) {
		super.put(tag, value);
	}

	@Override
	public void put(int tag, long[] value) {
		super.put(tag, value);
	}

	@Override
	public void put(int tag, short[] value) {
		super.put(tag, value);
	}

	@Override
	public void putList_CytanixMap(int tag, ArrayList<CytanixMap> value) {
		super.putList_CytanixMap(tag, value);
	}

	@Override
	public void putList_ByteArray(int tag, ArrayList<byte[]> value) {
		super.putList_ByteArray(tag, value);
	}

	@Override
	public void putList_IntArray(int tag, ArrayList<int[]> value) {
		super.putList_IntArray(tag, value);
	}

	@Override
	public void putList_Long(int tag, ArrayList<Long> value) {
		super.putList_Long(tag, value);
	}

	@Override
	public void putList_LongArray(int tag, ArrayList<long[]> value) {
		super.putList_LongArray(tag, value);
	}

	@Override
	public void putList_ShortArray(int tag, ArrayList<short[]> value) {
		super.putList_ShortArray(tag, value);
	}

	@Override
	public void putList_String(int tag, ArrayList<String> value) {
		super.putList_String(tag, value);
	}

	/**
	 * Output is in the form the byte[] constructors take back, so new CytanixMap(m.toByteArray())
	 * rebuilds a map from it.
	 */
	@Override
	public byte[] toByteArray() {
		return super.toByteArray();
	}

}
