/*
 * An empty public class with no fields or methods.
 */
package cn.cytanix.nemo.core.map.amap;

public class Placeholder {

}
