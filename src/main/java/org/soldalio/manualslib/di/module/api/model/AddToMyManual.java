/*
 * Request body that places a manual in a folder; Gson writes both ids under manual_id and
 * folder_id.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

public class AddToMyManual {
	@SerializedName("manual_id")
	private long manualId;
	@SerializedName("folder_id")
	private long folderId;

	public AddToMyManual(long manualId, long folderId) {
		this.manualId = manualId;
		this.folderId = folderId;
	}
}
