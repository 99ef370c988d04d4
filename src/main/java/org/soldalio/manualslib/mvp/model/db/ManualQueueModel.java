/*
 * Entity for one row of MANUAL_QUEUE_MODEL: an id assigned by the database, the manual's server id
 * and its name.
 */
package org.soldalio.manualslib.mvp.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A manual (server id and name) queued for download on Wi-Fi.
 */
@Entity
public class ManualQueueModel {
	/**
	 * Null until insertion; the DAO then stores the row id here.
	 */
	@Id
	private Long id;
	/**
	 * Nullable, like name; a null value is stored as NULL in its column.
	 */
	private Long serverId;
	private String name;

	public ManualQueueModel(Long id, Long serverId, String name) {
		this.id = id;
		this.serverId = serverId;
		this.name = name;
	}

	public ManualQueueModel() {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
