/*
 * Orders search filters: entries with a negative id come first, then among non-negative ids active
 * entries precede inactive ones, with names breaking ties.
 */
package org.soldalio.manualslib.di.module.api.model.comparator;

import java.util.Comparator;

import org.soldalio.manualslib.di.module.api.model.SearchFilter;

public class SearchFilterComparator implements Comparator<SearchFilter> {

	private int compareDefItems(SearchFilter item1, SearchFilter item2) {
		if (item1.getId() < 0 && item2.getId() >= 0) {
			return -1;
		} else if (item1.getId() >= 0 && item2.getId() < 0) {
			return 1;
		}
		return 0;
	}

	private int compareActiveItems(SearchFilter f1, SearchFilter f2) {
		if (f1.isActive() && !f2.isActive()) {
			return -1;
		} else if (!f1.isActive() && f2.isActive()) {
			return 1;
		}
		return f1.getName().compareTo(f2.getName());
	}

	@Override
	public int compare(SearchFilter item1, SearchFilter item2) {
		// When both ids are non-negative, the active flag decides if either entry is active; two
		// active or two inactive entries fall back to comparing names.
		if (item1.getId() >= 0 && item2.getId() >= 0) {
			if (item1.isActive() || item2.isActive()) {
				return compareActiveItems(item1, item2);
			} else {
				return item1.getName()
						.compareTo(item2.getName());
			}
		}
		// Reached when at least one id is negative; two negative ids compare 0.
		return compareDefItems(item1, item2);
	}
}
