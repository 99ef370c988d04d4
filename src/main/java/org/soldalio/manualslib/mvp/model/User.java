package org.soldalio.manualslib.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Filled by Gson: the JSON key hide_email sets hideEmail, and the other keys match field names.
 * Only the token can change afterwards.
 */
public class User {
	private String token;
	private String email;
	@SerializedName("hide_email")
	private boolean hideEmail;

	public String getEmail() {
		return email;
	}

	public String getToken() {
		return token;
	}

	public boolean isHideEmail() {
		return hideEmail;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
