package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManualDownload extends Manual {
	private String url;
	private List<TocItem> toc;
	/**
	 * -1 means no table-of-contents page; the initializer keeps it when the JSON has no toc_page.
	 */
	@SerializedName("toc_page")
	private int tocPage = -1;

	public ManualDownload() {
	}

	/**
	 * Copies the Manual's own fields; url and toc stay null and tocPage -1.
	 */
	public ManualDownload(Manual manual) {
		super(manual);
	}

	public List<TocItem> getToc() {
		return toc;
	}

	public int getTocPage() {
		return tocPage;
	}

	public String getUrl() {
		return url;
	}
}
