package org.soldalio.manualslib.mvp.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search text the user ran, with the time (ms) it was last run.
 */
@Entity
public class LastTextSearch {
	@Id
	private Long id;
	private String text;
	private long time;

	public LastTextSearch(Long id, String text, long time) {
		this.id = id;
		this.text = text;
		this.time = time;
	}

	public LastTextSearch() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
