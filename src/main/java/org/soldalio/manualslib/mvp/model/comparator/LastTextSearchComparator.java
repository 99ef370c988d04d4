/*
 * Comparator for stored search texts; it reads only each entry's time, so the text plays no part
 * in the order.
 */
package org.soldalio.manualslib.mvp.model.comparator;

import java.util.Comparator;

import org.soldalio.manualslib.mvp.model.db.LastTextSearch;

/**
 * Newest first: descending time.
 */
public class LastTextSearchComparator implements Comparator<LastTextSearch> {

	@Override
	public int compare(LastTextSearch s1, LastTextSearch s2) {
		// Passing s2 before s1 reverses the order; Long.compare avoids the overflow a subtraction
		// could hit.
		return Long.compare(s2.getTime(), s1.getTime());
	}
}
