/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.cytanix.app.circle.circlehook;

class EmptyHolder {

}
