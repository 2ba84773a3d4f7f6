/*
 * Lists one texture descriptor path as a public constant array.
 */
package cn.cytanix.fishbowl.res;

public class LoadingAssets {
	public static final String[] loadingAssets = {
		"OGELoading/OGELoading.xml"
	};
}
