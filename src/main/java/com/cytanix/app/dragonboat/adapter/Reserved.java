/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cytanix.app.dragonboat.adapter;

class Reserved {
}
