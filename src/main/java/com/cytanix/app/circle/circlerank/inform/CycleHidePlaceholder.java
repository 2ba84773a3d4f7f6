/*
 * Empty package-private class that declares no fields or methods.
 */
package com.cytanix.app.circle.circlerank.inform;

class CycleHidePlaceholder {
}
