/*
 * Declares an empty subinterface of the support library's drawer listener in this package, adding
 * no members.
 */
package cn.cytanix.nemo.proguard;

public interface DrawerListener extends android.support.v4.widget.DrawerLayout.DrawerListener {

}
