// Stand-in for the orange engine's runtime exception.
package com.orange.util.exception;

public class AndEngineRuntimeException extends RuntimeException {

	public AndEngineRuntimeException(String pMessage) {
		super(pMessage);
	}
}
