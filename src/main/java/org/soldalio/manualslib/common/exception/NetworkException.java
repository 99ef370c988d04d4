package org.soldalio.manualslib.common.exception;

/**
 * A non-200 answer: the HTTP code and the raw error body, which getMessage() also returns.
 */
public class NetworkException extends Exception {
	private int errorCode;
	private String errorMessage;

	public NetworkException(int code, String body) {
		super(body);
		this.errorCode = code;
		this.errorMessage = body;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
