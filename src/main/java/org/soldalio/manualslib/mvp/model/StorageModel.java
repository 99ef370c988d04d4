/*
 * Immutable pair of a path and a title, both fixed at construction.
 */
package org.soldalio.manualslib.mvp.model;

public class StorageModel {
	private String path;
	private String title;

	public StorageModel(String path, String title) {
		this.path = path;
		this.title = title;
	}

	public String getPath() {
		return path;
	}

	public String getTitle() {
		return title;
	}
}
