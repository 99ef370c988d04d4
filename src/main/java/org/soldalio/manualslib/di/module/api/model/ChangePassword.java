/*
 * Request body that Gson writes as a single password field.
 */
package org.soldalio.manualslib.di.module.api.model;

public class ChangePassword {
	private String password;

	public ChangePassword(String password) {
		this.password = password;
	}
}
