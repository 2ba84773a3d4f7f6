// Stand-in for the orange engine's scene bundle: named values handed to a scene.
package com.orange.content;

import java.util.HashMap;

public class SceneBundle {

	private final HashMap<String, Object> mValues = new HashMap<String, Object>();

	public void putLongExtra(String pName, long pValue) {
		mValues.put(pName, pValue);
	}

	public long getLongExtra(String pName, long pDefault) {
		Object value = mValues.get(pName);
		return value instanceof Long ? (Long) value : pDefault;
	}
}
