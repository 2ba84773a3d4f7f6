/*
 * Empty final class in the attrs package with no members.
 */
package com.cytanix.app.attrs;

public final class AttrRoot {
}
