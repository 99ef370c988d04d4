/*
 * Reply read by Gson that holds one position, which is 0 when the JSON omits it.
 */
package org.soldalio.manualslib.di.module.api.model;

public class AdvertisingInfo {
	private int position;

	public int getPosition() {
		return position;
	}
}
