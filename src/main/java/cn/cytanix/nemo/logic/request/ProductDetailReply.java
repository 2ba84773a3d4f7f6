/*
 * Decodes a reply made of a DetailedRecord followed by a sequence number. It then flattens the
 * record and its nested detail object into one map.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.DetailedRecord;
import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ProductDetailReply extends StructReader {

	public DetailedRecord record;
	public long seq;

	@Override
	public void setData(byte[] data) {
		super.setData(data);

		record = new DetailedRecord();
		// record.getSize() decides how many bytes go to the record, which leaves the reader
		// positioned at seq. The record has to be read first because seq follows it.
		record.setData(readBytes(record.getSize()));
		seq = readLong();
	}

	@Override
	public CytanixMap getMap() {
		CytanixMap info = new CytanixMap();
		info.put(48, record.serial);
		info.put(257, record.name);
		info.put(25, record.modeB);
		info.put(643, record.modeD);
		info.put(5, record.timestamp);
		info.put(656, record.count);
		info.put(693, record.flagY);
		info.put(682, record.flagZ);
		info.put(27, record.tier);
		info.put(754, record.sub);
		info.put(669, record.extraA);
		info.put(1536, record.extraB);
		info.put(1688, record.extraD);
		info.put(707, record.flagX);
		// The fields from here on are read through record.detail, so it must not be null.
		info.put(17, record.detail.statA);
		info.put(705, record.detail.statD);
		info.put(1687, record.detail.statE);
		info.put(710, record.detail.statF);
		info.put(1690, record.detail.statG);
		info.put(2572, record.bulkSize);
		info.put(1689, record.minValue);
		info.put(3845, record.token);
		info.put(10, seq);
		info.put(283, record.detail.statB);
		info.put(643, record.modeD);
		info.put(4737, record.detail.statC);
		return info;
	}
}
