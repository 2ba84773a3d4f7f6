/*
 * Declares no members of its own, so it behaves exactly as CytanixFragment.
 */
package com.cytanix.app.pool.action;

import com.cytanix.app.widgets.CytanixFragment;

public class PoolGameResultFragment extends CytanixFragment {

}
