/*
 * Holds one fish type's code, title, description and amount. All four are set through the
 * constructor and stay public and mutable.
 */
package cn.cytanix.fishbowl.model;

/**
 * 鱼类型
 */
public class FishItem {
	
    public int fishType;
    public String title;
    public String description;
    public int amount;
    
    public FishItem(int fishType, String title, String description, int amount) {
    	this.fishType = fishType;
    	this.title = title;
    	this.description = description;
    	this.amount = amount;
    }
    
}
