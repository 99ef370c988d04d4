/*
 * Immutable pairing of a display title with a ManualFilterType; the constructor sets both and
 * there are no setters.
 */
package org.soldalio.manualslib.mvp.model;

public class ManualFilter {
	private String title;
	private ManualFilterType type;

	public ManualFilter(String title, ManualFilterType type) {
		this.title = title;
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public ManualFilterType getType() {
		return type;
	}
}
