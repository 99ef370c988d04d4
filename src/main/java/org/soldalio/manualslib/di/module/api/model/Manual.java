/*
 * A manual as read from JSON, with its share links under snake_case keys. The name defaults to
 * empty, while the category and both links stay null when the JSON omits them.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

public class Manual {
	private long id;
	private String name = "";
	private String category;
	@SerializedName("share_manual_link")
	private String shareManualLink;
	@SerializedName("share_page_link")
	private String sharePageLink;

	public Manual() {
	}

	/**
	 * Field-by-field copy that lets a subclass start from an existing Manual; the String fields
	 * point to the same immutable values.
	 */
	protected Manual(Manual manual) {
		this.id = manual.id;
		this.name = manual.name;
		this.category = manual.category;
		this.shareManualLink = manual.shareManualLink;
		this.sharePageLink = manual.sharePageLink;
	}

	public String getCategory() {
		return category;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getShareManualLink() {
		return shareManualLink;
	}

	public String getSharePageLink() {
		return sharePageLink;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
