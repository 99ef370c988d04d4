/*
 * Search output grouped into manuals and three filter lists. Each list starts empty, so a missing
 * JSON key leaves an empty list rather than null.
 */
package org.soldalio.manualslib.di.module.api.model;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {
	private List<ManualSearch> manuals = new ArrayList<>();
	private List<Manufacturer> manufacturers = new ArrayList<>();
	private List<Type> types = new ArrayList<>();
	private List<Category> categories = new ArrayList<>();

	public List<Category> getCategories() {
		return categories;
	}

	public List<ManualSearch> getManuals() {
		return manuals;
	}

	public List<Manufacturer> getManufacturers() {
		return manufacturers;
	}

	public List<Type> getTypes() {
		return types;
	}

	/**
	 * Setters replace a list whole and do not copy it; passing null makes the matching getter
	 * return null. Manuals has no setter.
	 */
	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	public void setManufacturers(List<Manufacturer> manufacturers) {
		this.manufacturers = manufacturers;
	}

	public void setTypes(List<Type> types) {
		this.types = types;
	}
}
