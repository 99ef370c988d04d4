/*
 * Request body that Gson writes as a single search field.
 */
package org.soldalio.manualslib.di.module.api.model;

public class SearchRemindNotFound {
	private String search;

	public SearchRemindNotFound(String search) {
		this.search = search;
	}
}
