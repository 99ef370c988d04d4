/*
 * Orders manuals by name with String.compareTo, which is case-sensitive and follows UTF-16 code
 * units.
 */
package org.soldalio.manualslib.di.module.api.model.comparator;

import java.util.Comparator;

import org.soldalio.manualslib.di.module.api.model.Manual;

public class ManualComparator implements Comparator<Manual> {

	@Override
	public int compare(Manual m1, Manual m2) {
		return m1.getName().compareTo(m2.getName());
	}
}
