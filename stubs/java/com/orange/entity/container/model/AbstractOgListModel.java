// Stand-in for the orange engine's list model base (OgDefaultListModel extends it).
package com.orange.entity.container.model;

public abstract class AbstractOgListModel<E> implements OgListModel<E> {
}
