/*
 * Moves default folders ahead of non-default ones and ranks every other pair equal, so a stable
 * sort keeps their existing order.
 */
package org.soldalio.manualslib.di.module.api.model.comparator;

import java.util.Comparator;

import org.soldalio.manualslib.di.module.api.model.Folder;

public class NewFolderComparator implements Comparator<Folder> {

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
		if (f1.isDefault() || f2.isDefault()) {
			return compareDefFolder(f1, f2);
		}
		// Two non-default folders tie here.
		return 0;
	}
}
