/*
 * Orders folder entries: default ones first, then non-default ones, with uploaded entries after
 * the rest and the remaining pairs sorted by name.
 */
package org.soldalio.manualslib.di.module.api.model.comparator;

import java.util.Comparator;

import org.soldalio.manualslib.di.module.api.model.FolderManuals;

public class FolderManualsComparator implements Comparator<FolderManuals> {

	private int compareDefFolder(FolderManuals f1, FolderManuals f2) {
		if (f1.isDefault() && !f2.isDefault()) {
			return -1;
		} else if (!f1.isDefault() && f2.isDefault()) {
			return 1;
		}
		return 0;
	}

	private int compareUploadFolder(FolderManuals f1, FolderManuals f2) {
		if (f1.isUploaded() && !f2.isUploaded()) {
			return 1;
		} else if (!f1.isUploaded() && f2.isUploaded()) {
			return -1;
		}
		return 0;
	}

	@Override
	public int compare(FolderManuals f1, FolderManuals f2) {
		// For two non-default entries, the uploaded flag decides whenever either is uploaded, so
		// two uploaded entries tie; otherwise their names are compared.
		if (!f1.isDefault() && !f2.isDefault()) {
			if (f1.isUploaded() || f2.isUploaded()) {
				return compareUploadFolder(f1, f2);
			} else {
				return f1.getName()
						.compareTo(f2.getName());
			}
		}
		// Reached when at least one entry is default; two default entries compare 0.
		return compareDefFolder(f1, f2);
	}
}
