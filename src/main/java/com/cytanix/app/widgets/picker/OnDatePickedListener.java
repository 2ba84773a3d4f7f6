package com.cytanix.app.widgets.picker;

/**
 * A DatePickListener under the name some screens use.
 */
public interface OnDatePickedListener extends DatePickListener {
}
