package cn.cytanix.nemo.util.widget.draggridview;

/**
 * What a DragGridView needs from its adapter to move items.
 */
public interface DragGridBaseAdapter {

	/**
	 * Moves the item at oldPosition to newPosition; false when it cannot move there.
	 */
	boolean reorderItems(int oldPosition, int newPosition);

	/**
	 * Hides the item being dragged (its place stays empty); -1 shows all again.
	 */
	void setHideItem(int hidePosition);
}
