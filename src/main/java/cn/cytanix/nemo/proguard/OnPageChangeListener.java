/*
 * Declares an empty subinterface of the support library's pager change listener in this package,
 * adding no members.
 */
package cn.cytanix.nemo.proguard;

public interface OnPageChangeListener extends android.support.v4.view.ViewPager.OnPageChangeListener {

}
