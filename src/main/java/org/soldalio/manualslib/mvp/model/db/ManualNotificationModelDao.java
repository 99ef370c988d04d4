/*
 * Maps ManualNotificationModel objects to rows of MANUAL_NOTIFICATION_MODEL for greenDAO's
 * AbstractDao. createTable builds the table, the bindValues methods write an entity into a
 * statement, and the readEntity and readKey methods rebuild it from a cursor. All of them use one
 * column order: _id at offset 0 (bind index 1) and SERVER_ID at offset 1 (bind index 2). An insert
 * copies the new row id into the entity through updateKeyAfterInsert.
 */
package org.soldalio.manualslib.mvp.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MANUAL_NOTIFICATION_MODEL", in the shape greenDAO's generator gives (written by hand).
 */
public class ManualNotificationModelDao extends AbstractDao<ManualNotificationModel, Long> {

	public static final String TABLENAME = "MANUAL_NOTIFICATION_MODEL";

	/**
	 * Properties of entity ManualNotificationModel; greenDAO's DaoConfig reads them by reflection.
	 */
	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		/**
		 * Ordinal 1 is the cursor offset used by readEntity, and SERVER_ID is the SQL column name.
		 */
		public final static Property ServerId = new Property(1, Long.class, "serverId", false, "SERVER_ID");
	}

	public ManualNotificationModelDao(DaoConfig config) {
		super(config);
	}

	public ManualNotificationModelDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * Creates the table; with ifNotExists an existing table is kept.
	 */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// SERVER_ID has neither NOT NULL nor UNIQUE, so null values and repeated server ids are
		// both accepted.
		db.execSQL("CREATE TABLE " + constraint + "\"MANUAL_NOTIFICATION_MODEL\" (" +
				"\"_id\" INTEGER PRIMARY KEY," + // 0: id
				"\"SERVER_ID\" INTEGER);"); // 1: serverId
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, ManualNotificationModel entity) {
		// Clears any earlier bindings so that a null id or serverId is stored as NULL rather than
		// as a previous row's value.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		Long serverId = entity.getServerId();
		if (serverId != null) {
			stmt.bindLong(2, serverId);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, ManualNotificationModel entity) {
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		Long serverId = entity.getServerId();
		if (serverId != null) {
			stmt.bindLong(2, serverId);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// A NULL _id gives a null key; offset shifts the columns when the entity is part of a
		// wider row.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public ManualNotificationModel readEntity(Cursor cursor, int offset) {
		return new ManualNotificationModel(
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // serverId
		);
	}

	@Override
	public void readEntity(Cursor cursor, ManualNotificationModel entity, int offset) {
		// Fills an existing object in place rather than making a new one, reading the same offsets
		// as the method above.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
	}

	@Override
	protected final Long updateKeyAfterInsert(ManualNotificationModel entity, long rowId) {
		// Stores SQLite's assigned row id in the entity, so hasKey is true afterwards.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(ManualNotificationModel entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(ManualNotificationModel entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
}
