/*
 * Request body that Gson writes as a single token field.
 */
package org.soldalio.manualslib.di.module.api.model;

public class LinkOther {
	private String token;

	public LinkOther(String token) {
		this.token = token;
	}
}
