/*
 * Declares one int constant, 2097153, as an implicitly static final field.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsSysConfig {

    int INS_PUBLIC_SET	=   2097153;                    //设置
}
