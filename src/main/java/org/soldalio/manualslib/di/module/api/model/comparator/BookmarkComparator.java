/*
 * Orders bookmarks by ascending page number, comparing boxed ints so the result cannot overflow as
 * a subtraction could.
 */
package org.soldalio.manualslib.di.module.api.model.comparator;

import java.util.Comparator;

import org.soldalio.manualslib.di.module.api.model.Bookmark;

public class BookmarkComparator implements Comparator<Bookmark> {
	@Override
	public int compare(Bookmark b1, Bookmark b2) {
		int p1 = b1.getPage();
		int p2 = b2.getPage();
		return Integer.valueOf(p1)
				.compareTo(p2);
	}
}
