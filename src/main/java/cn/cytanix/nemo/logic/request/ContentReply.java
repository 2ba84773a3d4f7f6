/*
 * Decodes a content reply into fields and exposes a subset of them as a map. When a non-blank
 * content string arrives and infoId is not zero, setData also writes content and thumb into the
 * CytanixString that BaseApp's info loader returns for the infoId and id pair. Decoding therefore
 * has a side effect outside this object.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ContentReply extends StructReader {
	public long id;
    public int flagB;
    public int flagC;
    public int flagD;
    public int bitsE;
    public int valueF;
    public int valueG;
    public int flagH;
    public int flagI;
    public int flagJ;
    public int rangeK;
    public int rangeL;
    public int codeM;
    public int timeN;
    public int sizeO;
    public int codeP;
    public int codeQ;
    public String content;
    public String thumb;
	private long infoId;
	
	/**
	 * An infoId of 0 turns off the write into the info loader. Decoding itself still runs.
	 */
	public ContentReply(long infoId) {
		this.infoId = infoId;
	}

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		
		id = readLong();
		// Eleven packed fields with widths 1, 1, 1, 3, 8, 8, 1, 1, 1, 5 and 2 sum to 32, so the
		// whole int is used. For example, bitsE takes the three bits starting at bit 3.
		int v = readInt();
		flagB = extractInt(v, 0, 1);
		flagC = extractInt(v, 1, 1);
		flagD = extractInt(v, 2, 1);
		bitsE = extractInt(v, 3, 3);
		valueF = extractInt(v, 6, 8);
		valueG = extractInt(v, 14, 8);
		flagH = extractInt(v, 22, 1);
		flagI = extractInt(v, 23, 1);
		flagJ = extractInt(v, 24, 1);
		rangeK = extractInt(v, 25, 5);
		rangeL = extractInt(v, 30, 2);
		codeM = readInt();
		timeN = readInt();
		sizeO = readInt();
		codeP = readInt();
		codeQ = readInt();
		
		content = readString(32);
		thumb = readString(8);
		
		if (infoId != 0 && content != null && content.trim().length() > 0) {
			CytanixString as = BaseApp.getInfoLoader().getCytanixString(infoId, id);
			as.nameThumb = thumb;
			as.setContentOnly(content);
		}
	}
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		map.put(256, content);
		map.put(706, valueF);
		map.put(1687, timeN);
		map.put(662, bitsE);
		map.put(-30441, thumb);
		map.put(713, sizeO);
		return map;
	}
}
