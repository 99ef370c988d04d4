/*
 * Request body that creates a folder, written as a single name field.
 */
package org.soldalio.manualslib.di.module.api.model;

public class NewFolder {
	private String name;

	public NewFolder(String name) {
		this.name = name;
	}
}
