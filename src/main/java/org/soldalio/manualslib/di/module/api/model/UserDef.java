/*
 * Request body carrying an email and a device string.
 */
package org.soldalio.manualslib.di.module.api.model;

public class UserDef {
	private String email;
	private String device;

	public UserDef(String email, String device) {
		this.email = email;
		this.device = device;
	}
}
