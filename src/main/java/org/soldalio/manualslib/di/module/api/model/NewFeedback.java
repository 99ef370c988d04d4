/*
 * Request body that Gson writes as a single message field.
 */
package org.soldalio.manualslib.di.module.api.model;

public class NewFeedback {
	private String message;

	public NewFeedback(String message) {
		this.message = message;
	}
}
