/*
 * Request body that adds a named bookmark at a page of a manual, with the manual id written as
 * manual_id.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

public class NewBookmark {
	@SerializedName("manual_id")
	private long manualId;
	private int page;
	private String name;

	public NewBookmark(long manualId, int page, String name) {
		this.manualId = manualId;
		this.page = page;
		this.name = name;
	}

	public long getManualId() {
		return manualId;
	}
}
