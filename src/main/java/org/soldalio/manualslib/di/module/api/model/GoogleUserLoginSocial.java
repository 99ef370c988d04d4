/*
 * Request body that signs in with a Google token and the device string.
 */
package org.soldalio.manualslib.di.module.api.model;

public class GoogleUserLoginSocial {
	private String token;
	private String device;

	public GoogleUserLoginSocial(String token, String device) {
		this.token = token;
		this.device = device;
	}
}
