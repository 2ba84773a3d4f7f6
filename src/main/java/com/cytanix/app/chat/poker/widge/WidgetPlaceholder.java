/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cytanix.app.chat.poker.widge;

class WidgetPlaceholder {
}
