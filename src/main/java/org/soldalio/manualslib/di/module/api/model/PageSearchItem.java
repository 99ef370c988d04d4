/*
 * One search hit within a manual: its page number and the text under search_text.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

public class PageSearchItem {
	private int page;
	@SerializedName("search_text")
	private String searchText;

	public int getPage() {
		return page;
	}

	public String getSearchText() {
		return searchText;
	}
}
