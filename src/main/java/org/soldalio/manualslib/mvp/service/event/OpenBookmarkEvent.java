/*
 * Event object carrying one open flag, fixed when it is constructed.
 */
package org.soldalio.manualslib.mvp.service.event;

public class OpenBookmarkEvent {
	private boolean open;

	public OpenBookmarkEvent(boolean open) {
		this.open = open;
	}
}
