/*
 * A serializable SearchFilter subtype that adds no fields; both constructors only pass on to
 * SearchFilter.
 */
package org.soldalio.manualslib.di.module.api.model;

import java.io.Serializable;

public class Category extends SearchFilter implements Serializable {

	public Category() {
		super();
	}

	public Category(long id, String name) {
		super(id, name);
	}
}
