/*
 * One manual found by a search, read from JSON with page_count and the type, manufacturer and
 * category ids under snake_case keys. Numeric fields are 0 and the type is null when the JSON
 * omits them.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

public class ManualSearch {
	private long id;
	private String name = "";
	@SerializedName("page_count")
	private int pageCount;
	private String type;
	@SerializedName("type_id")
	private long typeId;
	@SerializedName("manufacturer_id")
	private long manufacturerId;
	@SerializedName("category_id")
	private long categoryId;

	public long getCategoryId() {
		return categoryId;
	}

	public long getId() {
		return id;
	}

	public long getManufacturerId() {
		return manufacturerId;
	}

	public String getName() {
		return name;
	}

	public int getPageCount() {
		return pageCount;
	}

	public String getType() {
		return type;
	}

	public long getTypeId() {
		return typeId;
	}
}
