/*
 * Maps LastTextSearch objects to rows of LAST_TEXT_SEARCH for greenDAO's AbstractDao. createTable
 * builds the schema, the two bindValues methods write an entity into an insert or update
 * statement, and readEntity and readKey rebuild from a cursor. All of them share one column order:
 * _id, TEXT, TIME, at cursor offsets 0 to 2 and bind indexes 1 to 3. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity.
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
 * DAO for table "LAST_TEXT_SEARCH", in the shape greenDAO's generator gives (written by hand).
 */
public class LastTextSearchDao extends AbstractDao<LastTextSearch, Long> {

	public static final String TABLENAME = "LAST_TEXT_SEARCH";

	/**
	 * Properties of entity LastTextSearch; greenDAO's DaoConfig reads them by reflection.
	 */
	public static class Properties {
		/**
		 * The first number is the column ordinal used as the cursor offset, true marks the primary
		 * key, and the last string is the SQL column name.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
		public final static Property Time = new Property(2, long.class, "time", false, "TIME");
	}

	public LastTextSearchDao(DaoConfig config) {
		super(config);
	}

	public LastTextSearchDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * Creates the table; with ifNotExists an existing table is kept.
	 */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// "_id" INTEGER PRIMARY KEY is SQLite's rowid, so a row inserted with a null id gets a
		// number assigned by SQLite.
		db.execSQL("CREATE TABLE " + constraint + "\"LAST_TEXT_SEARCH\" (" +
				"\"_id\" INTEGER PRIMARY KEY," + // 0: id
				"\"TEXT\" TEXT," + // 1: text
				"\"TIME\" INTEGER NOT NULL);"); // 2: time
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, LastTextSearch entity) {
		// Statements are reused, so bindings are cleared first; a parameter left unbound stays
		// NULL, so a null id or text is stored as NULL rather than a previous row's value.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String text = entity.getText();
		if (text != null) {
			stmt.bindString(2, text);
		}
		// time is a primitive and is always bound, which matches the NOT NULL column.
		stmt.bindLong(3, entity.getTime());
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, LastTextSearch entity) {
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String text = entity.getText();
		if (text != null) {
			stmt.bindString(2, text);
		}
		stmt.bindLong(3, entity.getTime());
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset lets the entity's columns start partway through a joined row; a NULL _id gives a
		// null key.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public LastTextSearch readEntity(Cursor cursor, int offset) {
		return new LastTextSearch(
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
				cursor.getLong(offset + 2) // time
		);
	}

	@Override
	public void readEntity(Cursor cursor, LastTextSearch entity, int offset) {
		// Refills an existing entity in place instead of making a new one, with the same null
		// handling as the method above.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setTime(cursor.getLong(offset + 2));
	}

	@Override
	protected final Long updateKeyAfterInsert(LastTextSearch entity, long rowId) {
		// Writes the SQLite row id back so the entity has a key for later updates and deletes.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(LastTextSearch entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(LastTextSearch entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
}
