/*
 * Two-step contract: initDrops builds the drop views, then moveDrops animates them.
 */
package cn.cytanix.nemo.util.widget.drop;

public interface IDrop {
	public void initDrops();
	
	public void moveDrops();
}
