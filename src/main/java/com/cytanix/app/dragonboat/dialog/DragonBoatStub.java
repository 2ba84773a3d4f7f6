/*
 * Empty package-private class with no fields or methods.
 */
package com.cytanix.app.dragonboat.dialog;

class DragonBoatStub {
}
