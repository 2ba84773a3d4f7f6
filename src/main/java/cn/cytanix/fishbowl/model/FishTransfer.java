/*
 * Plain holder of a gift's sender code, message and amount, with public fields.
 */
package cn.cytanix.fishbowl.model;

/**
 * 转赠记录
 */
public class FishTransfer {
	
	public long senderCode;
    public String message;
    public long giftAmount;
    
}
