/*
 * Request body for email-and-password sign-in, sending the device string along with it.
 */
package org.soldalio.manualslib.di.module.api.model;

public class UserLogin {
	private String email;
	private String password;
	private String device;

	public UserLogin(String email, String password, String device) {
		this.email = email;
		this.password = password;
		this.device = device;
	}
}
