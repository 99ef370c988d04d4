/*
 * Serializable table-of-contents entry holding a caption, a page and a chapter flag; Gson reads
 * the flag from the JSON key is_chapter.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TocItem implements Serializable {
	private String caption;
	private int page;
	@SerializedName("is_chapter")
	private boolean isChapter;

	public String getCaption() {
		return caption;
	}

	public int getPage() {
		return page;
	}

	public boolean isChapter() {
		return isChapter;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	/**
	 * Writes the isChapter field, paired with the getter isChapter().
	 */
	public void setChapter(boolean chapter) {
		isChapter = chapter;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
