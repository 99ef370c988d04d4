/*
 * Reply read by Gson whose show flag is false when the JSON leaves it out.
 */
package org.soldalio.manualslib.di.module.api.model;

public class FeedbackInfo {
	private boolean show;

	public boolean isShow() {
		return show;
	}
}
