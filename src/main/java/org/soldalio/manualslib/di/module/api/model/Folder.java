/*
 * A manual folder as sent and received in JSON, with the is_default and is_uploaded flags under
 * snake_case keys.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

public class Folder {
	private long id;
	private String name = "";
	@SerializedName("is_default")
	private boolean isDefault;
	@SerializedName("is_uploaded")
	private boolean isUploaded;

	/**
	 * Used by Gson, which fills the fields from JSON; the id stays 0 and the name stays empty when
	 * the JSON omits them.
	 */
	public Folder() {
	}

	/**
	 * Leaves both flags false.
	 */
	public Folder(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public Folder(long id, String name, boolean isDefault, boolean isUploaded) {
		this.id = id;
		this.name = name;
		this.isDefault = isDefault;
		this.isUploaded = isUploaded;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public boolean isUploaded() {
		return isUploaded;
	}
}
