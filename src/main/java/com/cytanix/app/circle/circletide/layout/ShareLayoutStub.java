/*
 * Empty package-private class with no fields or methods.
 */
package com.cytanix.app.circle.circletide.layout;

class ShareLayoutStub {

}
