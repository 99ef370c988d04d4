/*
 * One page of in-manual search hits plus the next_offset value from the JSON; result is an empty
 * list when the JSON omits it.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ManualSearchResponse {
	private List<PageSearchItem> result = new ArrayList<>();
	@SerializedName("next_offset")
	private int nextOffset;

	public int getNextOffset() {
		return nextOffset;
	}

	public List<PageSearchItem> getResult() {
		return result;
	}
}
