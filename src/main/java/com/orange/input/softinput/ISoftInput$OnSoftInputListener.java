/*
 * Callbacks for soft-input text changes, submission and cancellation.
 */
package com.orange.input.softinput;

public interface ISoftInput$OnSoftInputListener {
    void onTextChanged(String pContent);

    void onTextSubmit();

    void onTextCancel();
}
