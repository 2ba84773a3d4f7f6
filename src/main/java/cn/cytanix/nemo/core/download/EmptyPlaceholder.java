/*
 * Package-private class with only an empty constructor and no other members.
 */
package cn.cytanix.nemo.core.download;

class EmptyPlaceholder {
	EmptyPlaceholder() {
	}
}
