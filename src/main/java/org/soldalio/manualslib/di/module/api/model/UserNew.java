/*
 * Request body that registers an account from an email, a password and a device string.
 */
package org.soldalio.manualslib.di.module.api.model;

public class UserNew {
	private String email;
	private String password;
	private String device;

	public UserNew(String email, String password, String device) {
		this.email = email;
		this.password = password;
		this.device = device;
	}
}
