/*
 * Reads little-endian values from a byte array given by setData, using an offset cursor that every
 * read advances. Reads are limited to the bytes that remain, so short input gives zero-filled
 * numbers or shorter arrays rather than exceptions. The only exception is readString, which
 * catches its own failure and returns null. Separately, appendData and writeInt grow the extra
 * buffer, which the read methods never consult. The extract helpers pull a bit field out of a long
 * with a shift and the mask from bitMask.
 */
package cn.cytanix.nemo.logic.codec;

import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class StructReader {

	private byte[] data;
	private int offset;
	/** 用于临时暂存的数据 */
	private byte[] extra;

	/**
	 * 获取数据的长度，此处默认返回0
	 */
	public int getSize() {
		return 0;
	}

	/**
	 * 将输入的字节追加到暂存数据之后
	 */
	public void appendData(byte[] data) {
		if (data == null || data.length < 1) {
			return;
		}
		// The first non-empty append keeps the caller's array itself. Later appends allocate a
		// joined array: 3 held bytes plus 2 new ones give a 5-byte array, old bytes first.
		if (this.extra == null) {
			this.extra = data;
		} else {
			byte[] src = new byte[this.extra.length + data.length];
			System.arraycopy(this.extra, 0, src, 0, this.extra.length);
			System.arraycopy(data, 0, src, this.extra.length, data.length);
			this.extra = src;
		}
	}

	/**
	 * 用于临时暂存的数据
	 */
	public byte[] getExtra() {
		return extra;
	}

	/**
	 * 用于临时暂存的数据
	 */
	public byte[] getExtraCopy() {
		return extra;
	}

	/**
	 * Leaves offset unchanged, so the next read starts at the current offset within the new array.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}

	protected byte extractByte(long input, int startingOffset, int length) {

		// The cast keeps only the low 8 bits of the extracted field, so a field wider than 8 bits
		// is cut down.
		return (byte) extractLong(input, startingOffset, length);
	}

	protected short extractShort(long input, int startingOffset, int length) {

		return (short) extractLong(input, startingOffset, length);
	}

	protected int extractInt(long input, int startingOffset, int length) {

		return (int) extractLong(input, startingOffset, length);
	}

	protected long extractLong(long input, int startingOffset, int length) {

		// Example: input 0xABCD, startingOffset 4, length 8 shifts to 0xABC, and masking with 0xFF
		// gives 0xBC. The shift is arithmetic, so the mask is what clears the sign bits that a
		// negative input brings in.
		return (input >> startingOffset) & bitMask(length);
	}

	/**
	 * Returns a <code>long</code> representing a bitmask for the low order
	 * <code>length</code> bits.
	 * 
	 * @param length
	 *            total number of bits to return
	 * @return long with low-order bits set for <code>length</code> number of
	 *         bits
	 */
	private long bitMask(int length) {

		// Any length outside 0 to 64 matches no case and keeps the mask at 0, so extraction
		// returns 0.
		long mask = 0;

		switch (length) {
		case 0:
			mask = 0L;
			break;
		case 64:
			mask = -1L;
			break;
		case 63:
			mask = 0x7FFFFFFFFFFFFFFFL;
			break;
		case 62:
			mask = 0x3FFFFFFFFFFFFFFFL;
			break;
		case 61:
			mask = 0x1FFFFFFFFFFFFFFFL;
			break;
		case 60:
			mask = 0xFFFFFFFFFFFFFFFL;
			break;
		case 59:
			mask = 0x7FFFFFFFFFFFFFFL;
			break;
		case 58:
			mask = 0x3FFFFFFFFFFFFFFL;
			break;
		case 57:
			mask = 0x1FFFFFFFFFFFFFFL;
			break;
		case 56:
			mask = 0xFFFFFFFFFFFFFFL;
			break;
		case 55:
			mask = 0x7FFFFFFFFFFFFFL;
			break;
		case 54:
			mask = 0x3FFFFFFFFFFFFFL;
			break;
		case 53:
			mask = 0x1FFFFFFFFFFFFFL;
			break;
		case 52:
			mask = 0xFFFFFFFFFFFFFL;
			break;
		case 51:
			mask = 0x7FFFFFFFFFFFFL;
			break;
		case 50:
			mask = 0x3FFFFFFFFFFFFL;
			break;
		case 49:
			mask = 0x1FFFFFFFFFFFFL;
			break;
		case 48:
			mask = 0xFFFFFFFFFFFFL;
			break;
		case 47:
			mask = 0x7FFFFFFFFFFFL;
			break;
		case 46:
			mask = 0x3FFFFFFFFFFFL;
			break;
		case 45:
			mask = 0x1FFFFFFFFFFFL;
			break;
		case 44:
			mask = 0xFFFFFFFFFFFL;
			break;
		case 43:
			mask = 0x7FFFFFFFFFFL;
			break;
		case 42:
			mask = 0x3FFFFFFFFFFL;
			break;
		case 41:
			mask = 0x1FFFFFFFFFFL;
			break;
		case 40:
			mask = 0xFFFFFFFFFFL;
			break;
		case 39:
			mask = 0x7FFFFFFFFFL;
			break;
		case 38:
			mask = 0x3FFFFFFFFFL;
			break;
		case 37:
			mask = 0x1FFFFFFFFFL;
			break;
		case 36:
			mask = 0xFFFFFFFFFL;
			break;
		case 35:
			mask = 0x7FFFFFFFFL;
			break;
		case 34:
			mask = 0x3FFFFFFFFL;
			break;
		case 33:
			mask = 0x1FFFFFFFFL;
			break;
		case 32:
			mask = 0xFFFFFFFFL;
			break;
		case 31:
			mask = 0x7FFFFFFFL;
			break;
		case 30:
			mask = 0x3FFFFFFFL;
			break;
		case 29:
			mask = 0x1FFFFFFFL;
			break;
		case 28:
			mask = 0xFFFFFFFL;
			break;
		case 27:
			mask = 0x7FFFFFFL;
			break;
		case 26:
			mask = 0x3FFFFFFL;
			break;
		case 25:
			mask = 0x1FFFFFFL;
			break;
		case 24:
			mask = 0xFFFFFFL;
			break;
		case 23:
			mask = 0x7FFFFFL;
			break;
		case 22:
			mask = 0x3FFFFFL;
			break;
		case 21:
			mask = 0x1FFFFFL;
			break;
		case 20:
			mask = 0xFFFFFL;
			break;
		case 19:
			mask = 0x7FFFFL;
			break;
		case 18:
			mask = 0x3FFFFL;
			break;
		case 17:
			mask = 0x1FFFFL;
			break;
		case 16:
			mask = 0xFFFFL;
			break;
		case 15:
			mask = 0x7FFFL;
			break;
		case 14:
			mask = 0x3FFFL;
			break;
		case 13:
			mask = 0x1FFFL;
			break;
		case 12:
			mask = 0xFFFL;
			break;
		case 11:
			mask = 0x7FFL;
			break;
		case 10:
			mask = 0x3FFL;
			break;
		case 9:
			mask = 0x1FFL;
			break;
		case 8:
			mask = 0xFFL;
			break;
		case 7:
			mask = 0x7FL;
			break;
		case 6:
			mask = 0x3FL;
			break;
		case 5:
			mask = 0x1FL;
			break;
		case 4:
			mask = 0xFL;
			break;
		case 3:
			mask = 0x7L;
			break;
		case 2:
			mask = 0x3L;
			break;
		case 1:
			mask = 0x1L;
			break;
		}

		return mask;
	}

	private int remaining() {
		return this.data == null ? 0 : (this.data.length - this.offset);
	}

	/**
	 * Returns the smaller of the requested length and the bytes left. It returns 0 when no buffer
	 * is set, and a negative request passes through, so the read does nothing.
	 */
	private int clampLength(int length) {

		int len;
		if (this.data == null) {
			len = 0;
		} else {
			len = this.data.length - this.offset;
			// Don't extract more than are available
			if (len > length) {
				len = length;
			}
		}

		return len;
	}

	public long readUnsigned(int length) {

		long value = 0;

		int len = clampLength(length);
		
		if (len > 0) {

			// little-endian: the first byte is the lowest
			for (int i = 0; i < len; i++) {
				// Example: the bytes 0x34 0x12 give 0x1234. When fewer bytes remain than were
				// asked for, the missing high bytes stay zero.
				value |= (long) (this.data[this.offset + i] & 0xFF) << (8 * i);
			}
			this.offset += len;
		}
		return value;
	}

	protected long readLong() {

		return readUnsigned(8);
	}

	protected long readUnsignedInt() {

		return readUnsigned(4);
	}

	protected int readInt() {
		// The cast makes 0xFFFFFFFF become -1, whereas readUnsignedInt keeps it as 4294967295.
		return (int) readUnsigned(4);
	}
	
	public void writeInt(int value) {
		// Writes into extra, not data, lowest byte first: 0x12345678 is appended as 78 56 34 12.
		byte[] v = new byte[] { 
				(byte) (value & 0xFF), 
				(byte) ((value & 0xFF00) >>> 8), 
				(byte) ((value & 0xFF0000) >>> 16), 
				(byte) ((value & 0xFF000000) >>> 24) };
		appendData(v);
	}

	protected short readShort() {
		return (short) readUnsigned(2);
	}

	protected byte readByte() {
		return (byte) readUnsigned(1);
	}
	
	protected byte[] readRemainingBytes() {

		// Moves the offset to the end of data, so any later read gets zero or empty results.
		int len = remaining();
		
		byte[] data;
		if (len >= 1) {
			data = new byte[len];
			System.arraycopy(this.data, this.offset, data, 0, len);
			this.offset += len;
		} else {
			data = new byte[0];
		}
		return data;
	}

	protected byte[] readBytes(int length) {

		int len = clampLength(length);
		
		byte[] data;
		if (len >= 1) {
			data = new byte[len];
			System.arraycopy(this.data, this.offset, data, 0, len);
			this.offset += len;
		} else {
			data = new byte[0];
		}
		return data;
	}

	protected byte[][] readByteMatrix(int row, int col) {
		byte[][] data;
		if (row >= 1 && col >= 1) {
			data = new byte[row][col];
			for (int i = 0; i < row; i ++) {
				for (int j = 0; j < col; j ++) {
					// Cells are filled row by row, one byte each. Cells past the end of data read
					// as 0.
					data[i][j] = (byte) readUnsigned(1);
				}
			}
		} else {
			data = new byte[0][0];
		}
		return data;
	}
	
	/**
	 * Returns a rest of string from the record. 
	 */
	protected String readRemainingString() {

		return readString(remaining());
	}

	protected String readString(int length) {
		int len = 0;
		String str = null;
		
		try {
			// the string ends at the first '\0' within the field
			while (this.offset + len < this.offset + length && this.offset + len < this.data.length
					&& this.data[offset + len] != '\0') {
				len++;
			}
			str = new String(this.data, this.offset, len, "UTF-8");

			this.offset += length;
		} catch (Exception e) {
			str = null;
			DebugUtil.printe("CytanixStruct", "getString" + e);
		}
		return str;
	}

	protected long[] readLongs(int length) {
		long[] data;
		
		// A zero or negative count gives an empty array and reads nothing. Otherwise each element
		// reads 8 bytes, and elements past the end of data are 0.
		if (length < 1) {
			data = new long[0];
		} else {
			data = new long[length];
			for (int i = 0; i < length; i++) {
				data[i] = readUnsigned(8);
			}
		}
		return data;
	}
	
	protected int[] readInts(int length) {
		int[] data;
		
		// Reads 4 bytes per element with the same rules, casting each to int.
		if (length < 1) {
			data = new int[0];
		} else {
			data = new int[length];
			for (int i = 0; i < length; i++) {
				data[i] = (int) readUnsigned(4);
			}
		}
		return data;
	}
	
	protected short[] readShorts(int length) {
		short[] data;
		
		// Reads 2 bytes per element, casting each to short, so 0xFFFF becomes -1.
		if (length < 1) {
			data = new short[0];
		} else {
			data = new short[length];
			for (int i = 0; i < length; i++) {
				data[i] = (short) readUnsigned(2);
			}
		}
		return data;
	}
	
	protected int[][] readIntMatrix(int row, int col) {
		int[][] data;
		
		if (row >= 1 && col >= 1) {
			data = new int[row][col];
			for (int i = 0; i < row; i ++) {
				for (int j = 0; j < col; j ++) {
					// Each cell reads 4 bytes, filled row by row. If either dimension is below 1,
					// the result is an empty matrix and no bytes are read.
					data[i][j] = (int) readUnsigned(4);
				}
			}
		} else {
			data = new int[0][0];
		}
		return data;
	}
	
	public CytanixMap getMap() {
		return null;
	}
}
