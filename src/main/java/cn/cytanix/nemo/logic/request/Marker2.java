/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package cn.cytanix.nemo.logic.request;

public interface Marker2 {

}
