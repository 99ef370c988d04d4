/*
 * A manual with its bookmarks, read from JSON. The bookmark list starts empty, so callers can
 * iterate or add to it without a null check, and share_page_link uses a snake_case key.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ManualBookmarks {
	private long id;
	private String name = "";
	private String type;
	@SerializedName("share_page_link")
	private String sharePageLink;
	private List<Bookmark> bookmarks = new ArrayList<>();

	public ManualBookmarks() {
	}

	/**
	 * Copies the manual's data with a new empty bookmark list, for the caller to fill.
	 */
	public ManualBookmarks(ManualBookmarks manualBookmarks) {
		this.id = manualBookmarks.id;
		this.name = manualBookmarks.name;
		this.type = manualBookmarks.type;
		this.sharePageLink = manualBookmarks.sharePageLink;
	}

	/**
	 * Returns the live list rather than a copy, so callers fill or change it in place.
	 */
	public List<Bookmark> getBookmarks() {
		return bookmarks;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSharePageLink() {
		return sharePageLink;
	}

	public String getType() {
		return type;
	}
}
