/*
 * Event object carrying one open flag, fixed at construction time.
 */
package org.soldalio.manualslib.mvp.service.event;

public class OpenManualEvent {
	private boolean open;

	public OpenManualEvent(boolean open) {
		this.open = open;
	}
}
