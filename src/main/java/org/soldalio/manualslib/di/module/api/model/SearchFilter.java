/*
 * A filter value with an id and a name, read from JSON and Serializable so it can be serialised
 * whole. The name defaults to empty.
 */
package org.soldalio.manualslib.di.module.api.model;

import java.io.Serializable;

public class SearchFilter implements Serializable {
	private long id;
	private String name = "";
	/**
	 * Set on the client only; never part of the JSON.
	 */
	private transient boolean active;

	/**
	 * Used by Gson; the id stays 0 and the name stays empty until the JSON fills them.
	 */
	public SearchFilter() {
	}

	public SearchFilter(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
