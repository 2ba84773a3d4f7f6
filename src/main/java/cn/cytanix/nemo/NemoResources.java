/*
 * Declares an empty final class with no fields or methods.
 */
package cn.cytanix.nemo;

public final class NemoResources {
}
