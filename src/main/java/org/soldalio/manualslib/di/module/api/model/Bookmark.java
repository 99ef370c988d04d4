/*
 * A saved manual page read from JSON; name and date stay empty when the JSON omits them.
 */
package org.soldalio.manualslib.di.module.api.model;

public class Bookmark {
	private int page;
	private String name = "";
	private String date = "";

	public String getDate() {
		return date;
	}

	public String getName() {
		return name;
	}

	public int getPage() {
		return page;
	}
}
