package org.soldalio.manualslib.mvp.model;

/**
 * The two kinds a ManualFilter can select: folders or manuals.
 */
public enum ManualFilterType {
	FOLDERS,
	MANUALS
}
