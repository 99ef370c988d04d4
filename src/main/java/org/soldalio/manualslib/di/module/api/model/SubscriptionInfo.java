/*
 * Plain holder for subscription identifiers, filled by Gson: the JSON key active_id maps to
 * activeId, while id and ids keep their field names as keys.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionInfo {
	@SerializedName("active_id")
	private String activeId;
	private String id;
	private List<String> ids;

	public String getActiveId() {
		return activeId;
	}

	public String getId() {
		return id;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}
}
