/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cytanix.app.circle.circlerank.outbox;

class OutboxPlaceholder {
}
