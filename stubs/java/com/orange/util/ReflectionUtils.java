// Stand-in for the orange engine's reflection helper: calls a static method by class and method name.
package com.orange.util;

import com.orange.util.debug.Debug;

public class ReflectionUtils {

	public static Object invokeStaticMethod(String pClassName, String pMethodName, Class<?>[] pTypes, Object[] pArgs) {
		try {
			return Class.forName(pClassName).getMethod(pMethodName, pTypes).invoke(null, pArgs);
		} catch (Exception e) {
			Debug.e("invokeStaticMethod " + pClassName + "." + pMethodName, e);
			return null;
		}
	}
}
