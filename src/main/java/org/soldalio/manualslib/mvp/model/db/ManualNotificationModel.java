/*
 * Entity for one row of MANUAL_NOTIFICATION_MODEL: an id assigned by the database and the server
 * id of a manual.
 */
package org.soldalio.manualslib.mvp.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A manual (server id) whose download notification is shown.
 */
@Entity
public class ManualNotificationModel {
	/**
	 * Null until insertion, when the DAO sets it to the row id.
	 */
	@Id
	private Long id;
	/**
	 * Nullable; a null value is stored as NULL in SERVER_ID.
	 */
	private Long serverId;

	public ManualNotificationModel(Long id, Long serverId) {
		this.id = id;
		this.serverId = serverId;
	}

	public ManualNotificationModel() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}
}
