/*
 * Shows a list that scrolls only vertically and has one row for each model element. Each element
 * is wrapped in an OgListItem, stacked at itemSize + 1 spacing, and followed by a separator line;
 * both are added through the parent's attachItem. This class's own attach-item and detach methods
 * are emptied, so setList is the path that clears the rows and rebuilds them from a model. The
 * view listens to its own touches and passes each one to the selected-item listeners for the first
 * row that contains the point.
 */
package com.orange.entity.container.listview;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.entity.IEntityMatcher;
import com.orange.entity.container.listener.OgContainerTouchListener;
import com.orange.entity.container.listener.OgSelectedItemListener;
import com.orange.entity.container.model.AbstractOgListModel;
import com.orange.entity.container.scroll.OgScrollContainer;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.util.algorithm.collision.RectangularShapeCollisionChecker;
import com.orange.util.color.Color;

import java.util.Vector;

/**
 * 列表视图
 */
public class OgListView extends OgScrollContainer implements
		OgContainerTouchListener {
	private AbstractOgListModel<? extends Entity> listModel;
	private int itemSize = 80;
	private Vector<OgListItem> ogListItems = new Vector<OgListItem>();
	private Vector<OgSelectedItemListener> ogSelectedItemListeners = new Vector<OgSelectedItemListener>();
	private Color ogListItemsBackColor = Color.TRANSPARENT;
	private ListViewLine listViewLine = new ListViewLine(this);

	public OgListView(AbstractOgListModel<? extends Entity> listModel,
			float pX, float pY, float pWidth, float pHeight, Scene scene) {
		super(pX, pY, pWidth, pHeight, scene);
		// Registering itself as a container touch listener is how touchPerform below receives
		// touches.
		this.addListener(this);
		this.setList(listModel);
		setCanHorizontalScroll(false);
	}

	private void addEntityItem(Entity entity) {
		// The row's y is (itemSize + 1) times the number of rows already present; with itemSize
		// 80, the third row sits at 81 * 2 = 162.
		OgListItem item = new OgListItem(0, 0 + (itemSize + 1)
				* ogListItems.size(), this.getWidth() + 500, itemSize,
				getScene());
		item.setBackGroundColor(ogListItemsBackColor);
		item.attachChild(entity);
		this.ogListItems.addElement(item);
		super.attachItem(item);
		// The first separator sits at y = itemSize + 1, which is 81. Later ones sit at (itemSize +
		// 1) * n - 1, so the second row's separator is at 161, just above the third row at 162.
		super.attachItem(ogListItems.size() == 1 ? listViewLine
				.createListViewLine(itemSize + 1) : listViewLine
				.createListViewLine((itemSize + 1) * ogListItems.size() - 1));
	}

	private void clearItem() {
		for (OgListItem item : this.ogListItems) {
			// OgContainer.detachChildren attaches the background again, so each row loses only its
			// content entity.
			item.detachChildren();
		}
		this.ogListItems.clear();
	}

	public void addSelectedItemListener(OgSelectedItemListener pSelectedItem) {
		this.ogSelectedItemListeners.add(pSelectedItem);
	}

	@Override
	public void attachChild(IEntity pEntity) {
		super.attachChild(pEntity);
	}

	@Override
	public void attachChild(IEntity pEntity, int pIndex) {
		super.attachChild(pEntity, pIndex);
	}

	/*
	 * 关闭自有方法
	 */
	@Override
	public void attachItem(IEntity pEntity) {

	}

	/**
	 * The detach overrides below remove nothing and report nothing removed, so setList reaches the
	 * parent through super.detachChildren.
	 */
	@Override
	public IEntity detachChild(int pIndex) {
		return null;
	}

	@Override
	public IEntity detachChild(IEntityMatcher pEntityMatcher) {
		return null;
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		return false;
	}

	@Override
	public void detachChildren() {

	}

	@Override
	public boolean detachChildren(IEntityMatcher pEntityMatcher) {
		return false;
	}

	public int getItemSize() {
		return itemSize;
	}

	public void setItemSize(int pItemSize) {
		this.itemSize = pItemSize;
		this.setList(this.listModel);
	}

	public void setList(AbstractOgListModel<? extends Entity> listModel) {
		// The parent's version is called because this class's detachChildren does nothing.
		super.detachChildren();
		this.listViewLine.clearLine();
		this.clearItem();
		// A duplicate is stored for setItemSize to rebuild from, while the loop below reads the
		// model that was passed in.
		this.listModel = (AbstractOgListModel<? extends Entity>) listModel.duplicate();
		for (int i = 0; i < listModel.getSize(); i++) {
			this.addEntityItem(listModel.getElementAt(i));
		}
	}

	@Override
	public void touchPerform(TouchEvent pSceneTouchEvent, float pLocalX,
			float pLocalY) {
		for (OgListItem item : this.ogListItems) {
			// Rows are tested in insertion order, and the first one that contains the point wins.
			boolean isInRect = RectangularShapeCollisionChecker.checkContains(
					item, pLocalX, pLocalY);
			Entity contentItem = item.getContentItem();
			if (isInRect) {
				for (OgSelectedItemListener itemListener : this.ogSelectedItemListeners) {
					// The point is converted into the row's coordinates, so every listener gets
					// the same row-local position together with the content entity.
					float[] localCoord = item.convertSceneToLocalCoordinates(
							pLocalX, pLocalY);
					itemListener.touchPerform(pSceneTouchEvent, contentItem,
							localCoord[0], localCoord[1]);
				}
				break;
			}
		}
	}
}
