/*
 * Declares an empty package-private class with no members.
 */
package com.cytanix.app.dragonboat;

class DragonboatStub {
}
