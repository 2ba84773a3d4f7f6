// Stand-in for the orange engine's list model interface.
package com.orange.entity.container.model;

import java.util.Collection;

public interface OgListModel<E> {

	void addAllElementAt(Collection<E> pElements);

	void addElementAt(E pElement);

	OgListModel<E> duplicate();

	E getElementAt(int pIndex);

	int getSize();
}
