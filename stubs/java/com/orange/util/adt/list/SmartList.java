// Stand-in for the orange engine's list of children: an ArrayList.
package com.orange.util.adt.list;

import java.util.ArrayList;

public class SmartList<T> extends ArrayList<T> implements IList<T> {
}
