/*
 * Empty package-private class with no fields or behavior.
 */
package com.cytanix.app.group.detail;

class GroupDetailPlaceholder {
}
