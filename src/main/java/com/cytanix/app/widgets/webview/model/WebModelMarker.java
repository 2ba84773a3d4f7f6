/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cytanix.app.widgets.webview.model;

class WebModelMarker {
}
