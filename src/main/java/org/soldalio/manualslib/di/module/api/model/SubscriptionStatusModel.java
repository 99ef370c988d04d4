/*
 * Serializable bean for a subscription's status, holding an expiry time, active and pending flags
 * and two text fields, all read and written through plain accessors with no checks.
 */
package org.soldalio.manualslib.di.module.api.model;

import java.io.Serializable;

public class SubscriptionStatusModel implements Serializable {
	/**
	 * Stays 0 until setExpireTime is called.
	 */
	private long    expireTime;
	private boolean active;
	private boolean pending;
	private String  message;
	private String  info;

	public long getExpireTime() {
		return expireTime;
	}

	public String getInfo() {
		return info;
	}

	public String getMessage() {
		return message;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isPending() {
		return pending;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}
}
