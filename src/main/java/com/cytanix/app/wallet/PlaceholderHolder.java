/*
 * Declares an empty class with no fields or methods.
 */
package com.cytanix.app.wallet;

class PlaceholderHolder {

}
