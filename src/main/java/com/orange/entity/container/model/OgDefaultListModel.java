/*
 * Keeps list-model elements in an ArrayList. Elements are appended one at a time or in bulk, read
 * by index and counted. duplicate() builds a second model that holds the same element references.
 */
package com.orange.entity.container.model;

import java.util.ArrayList;
import java.util.Collection;

public class OgDefaultListModel<Entity> extends AbstractOgListModel<Entity> {

    private ArrayList<Entity> orgListItem = new ArrayList<Entity>();

    @Override
    public void addAllElementAt(Collection<Entity> entitys) {
        // Appends every element of the collection in its iteration order, after any existing
        // items.
        orgListItem.addAll(entitys);
    }

    @Override
    public void addElementAt(Entity entity) {
        // Appends to the end; there is no index parameter.
        orgListItem.add(entity);
    }

    @Override
    public OgListModel<Entity> duplicate() {
        OgDefaultListModel<Entity> ogDefaultListModel = new OgDefaultListModel<Entity>();
        // The new model gets its own ArrayList, so later adds to either model do not affect the
        // other, but the entities themselves are shared.
        ogDefaultListModel.addAllElementAt(orgListItem);
        return ogDefaultListModel;
    }

    @Override
    public Entity getElementAt(int index) {
        // ArrayList.get throws IndexOutOfBoundsException for an index outside 0..getSize()-1.
        return orgListItem.get(index);
    }

    public ArrayList<Entity> getOrgListItem() {
        // Returns the live backing list, not a copy, so changes to it show up in the model.
        return orgListItem;
    }

    @Override
    public int getSize() {
        return orgListItem.size();
    }

    public void setOrgListItem(ArrayList<Entity> orgListItem) {
        this.orgListItem = orgListItem;
    }

}
