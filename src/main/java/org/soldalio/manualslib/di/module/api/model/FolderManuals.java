package org.soldalio.manualslib.di.module.api.model;

import java.util.ArrayList;
import java.util.List;

public class FolderManuals extends Folder {
	/**
	 * Sorted in place by callers, so it is mutable and never null.
	 */
	private List<Manual> manuals = new ArrayList<>();

	public List<Manual> getManuals() {
		return manuals;
	}
}
