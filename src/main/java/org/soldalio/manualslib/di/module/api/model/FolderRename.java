/*
 * Request body that names a folder by id and gives its new name.
 */
package org.soldalio.manualslib.di.module.api.model;

public class FolderRename {
	private long id;
	private String name;

	public FolderRename(long id, String name) {
		this.id = id;
		this.name = name;
	}
}
