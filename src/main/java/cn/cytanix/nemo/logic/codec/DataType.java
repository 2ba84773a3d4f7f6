/*
 * Package-private set of seven value kinds, from text through arrays to a map.
 */
package cn.cytanix.nemo.logic.codec;

enum DataType {
	String, Long, ByteArray, ShortArray, IntArray,LongArray, CytanixMap;
}
