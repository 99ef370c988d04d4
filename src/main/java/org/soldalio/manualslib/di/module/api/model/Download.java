/*
 * Immutable holder for a single download progress value, set once in the constructor.
 */
package org.soldalio.manualslib.di.module.api.model;

public class Download {
	private int progress;

	public Download(int progress) {
		this.progress = progress;
	}

	public int getProgress() {
		return progress;
	}
}
