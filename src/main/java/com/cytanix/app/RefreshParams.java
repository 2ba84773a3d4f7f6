/*
 * Bundles a police fragment with a label and a sequence number; neither of those two is final, so
 * both may change after construction.
 */
package com.cytanix.app;

class RefreshParams {

	final MiddlePoliceFragment fragment;

	String label;
	/**
	 * 警情编号
	 */
	long sequence;

	public RefreshParams(MiddlePoliceFragment fragment, String label,
						 long sequence) {
		this.fragment = fragment;
		this.label = label;
		this.sequence = sequence;
	}

}
