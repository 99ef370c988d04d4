/*
 * Mutable token and device pair, built empty for the setters to fill or with both values through
 * the two-argument constructor.
 */
package org.soldalio.manualslib.di.module.api.model;

public class UserLoginSocial {
	private String token;
	private String device;

	public UserLoginSocial() {
	}

	public UserLoginSocial(String token, String device) {
		this.token = token;
		this.device = device;
	}

	public String getDevice() {
		return device;
	}

	public String getToken() {
		return token;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
