/*
 * Declares an empty package-private class with no members.
 */
package com.cytanix.app.widgets.image.preview.model;

class PreviewPlaceholder {
}
