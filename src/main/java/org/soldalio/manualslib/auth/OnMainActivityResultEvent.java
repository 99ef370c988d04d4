/*
 * Carries the request code, result code and result Intent of an activity result; fields are set
 * once in the constructor and only read through getters afterwards.
 */
package org.soldalio.manualslib.auth;

import android.content.Intent;

/**
 * An activity result passed on to the sign-in services.
 */
public class OnMainActivityResultEvent {
	private int requestCode;
	private int resultCode;
	private Intent data;

	public OnMainActivityResultEvent(int requestCode, int resultCode, Intent data) {
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}

	public Intent getData() {
		return data;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public int getResultCode() {
		return resultCode;
	}
}
