/*
 * Request body that Gson writes as a single device field.
 */
package org.soldalio.manualslib.di.module.api.model;

public class UserSkip {
	private String device;

	public UserSkip(String device) {
		this.device = device;
	}
}
