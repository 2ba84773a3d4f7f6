/*
 * Declares an empty package-private class with no members.
 */
package com.cytanix.app.friend.main;

class EmptyPlaceholder {
}
