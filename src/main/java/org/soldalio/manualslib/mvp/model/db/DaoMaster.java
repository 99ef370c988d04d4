package org.soldalio.manualslib.mvp.model.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the schema, in the shape greenDAO's generator gives (written by hand): registers the
 * DAOs and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
	public static final int SCHEMA_VERSION = 1;

	/**
	 * Creates every table; with ifNotExists existing tables are kept.
	 */
	public static void createAllTables(Database db, boolean ifNotExists) {
		LastTextSearchDao.createTable(db, ifNotExists);
		ManualNotificationModelDao.createTable(db, ifNotExists);
		ManualQueueModelDao.createTable(db, ifNotExists);
	}

	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(LastTextSearchDao.class);
		registerDaoClass(ManualNotificationModelDao.class);
		registerDaoClass(ManualQueueModelDao.class);
	}

	public DaoSession newSession() {
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}

	/**
	 * Creates all tables when the database is new. Upgrades are left to subclasses.
	 */
	public static abstract class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(Database db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			createAllTables(db, false);
		}
	}
}
