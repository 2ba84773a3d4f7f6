/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cytanix.app.circle.circletide.detail.item;

class TideSpacerB {

}
