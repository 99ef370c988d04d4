/*
 * Event object carrying one message string, fixed when it is constructed.
 */
package org.soldalio.manualslib.mvp.service.event;

public class CloseManualScreenEvent {
	private String message;

	public CloseManualScreenEvent(String message) {
		this.message = message;
	}
}
