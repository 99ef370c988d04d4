package org.soldalio.manualslib.mvp.service;

/**
 * One entry of the server's error body, which is a JSON array of these.
 */
public class ApiError {
	private int code;
	private String message;

	public ApiError() {
	}

	public ApiError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
