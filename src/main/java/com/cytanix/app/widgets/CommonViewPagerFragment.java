/*
 * Holds the page fragments of a pager fragment in a package-visible list that starts empty and is
 * filled by code in this package.
 */
package com.cytanix.app.widgets;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * A fragment whose pages are the fragments in fragmentList (PagerFragmentCallback creates page i
 * from it).
 */
public class CommonViewPagerFragment extends CytanixFragment {

	ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
}
