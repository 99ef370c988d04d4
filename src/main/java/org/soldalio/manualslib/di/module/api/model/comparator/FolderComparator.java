/*
 * Orders folders with default folders first, and two non-default folders by ascending id.
 */
package org.soldalio.manualslib.di.module.api.model.comparator;

import java.util.Comparator;

import org.soldalio.manualslib.di.module.api.model.Folder;

public class FolderComparator implements Comparator<Folder> {

	private int compareDefFolder(Folder f1, Folder f2) {
		if (f1.isDefault() && !f2.isDefault()) {
			return -1;
		} else if (!f1.isDefault() && f2.isDefault()) {
			return 1;
		}
		return 0;
	}

	@Override
	public int compare(Folder f1, Folder f2) {
		// If either folder is default, only the default flag decides, so two default folders
		// compare 0 and keep their sort order.
		if (f1.isDefault() || f2.isDefault()) {
			return compareDefFolder(f1, f2);
		}
		long l1 = f1.getId();
		long l2 = f2.getId();
		return Long.valueOf(l1)
				.compareTo(l2);
	}
}
