/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.cytanix.app.circle.circletide.detail.item;

class EmptyStub {
}
