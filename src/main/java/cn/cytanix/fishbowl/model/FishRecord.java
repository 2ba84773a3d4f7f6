/*
 * Plain holder of an account's code, level, score, rank and count, with public fields.
 */
package cn.cytanix.fishbowl.model;

/**
 * 鱼信息明细
 */
public class FishRecord {
	
	public long accountCode;
    public int level;
    public int score;  
    public int rank;
    public int count;
    
}
