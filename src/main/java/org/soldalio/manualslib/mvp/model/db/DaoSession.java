/*
 * Builds one DAO per entity table from the configs a DaoMaster registered, and gives each DAO its
 * own copy of its config with the chosen identity scope. Each DAO is registered under its entity
 * class, so the base session's generic insert, load and query calls can find it by entity type.
 * The getters then expose the typed DAOs.
 */
package org.soldalio.manualslib.mvp.model.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session holding the three DAOs, in the shape greenDAO's generator gives (written by hand).
 */
public class DaoSession extends AbstractDaoSession {

	private final LastTextSearchDao lastTextSearchDao;
	private final ManualNotificationModelDao manualNotificationModelDao;
	private final ManualQueueModelDao manualQueueModelDao;

	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// Cloned so that this session's identity scope is its own and the master's map stays
		// shared and unchanged. If a DAO class had not been registered in the master, get would
		// return null and clone would throw.
		DaoConfig lastTextSearchDaoConfig = daoConfigMap.get(LastTextSearchDao.class).clone();
		lastTextSearchDaoConfig.initIdentityScope(type);
		DaoConfig manualNotificationModelDaoConfig = daoConfigMap.get(ManualNotificationModelDao.class).clone();
		manualNotificationModelDaoConfig.initIdentityScope(type);
		DaoConfig manualQueueModelDaoConfig = daoConfigMap.get(ManualQueueModelDao.class).clone();
		manualQueueModelDaoConfig.initIdentityScope(type);

		lastTextSearchDao = new LastTextSearchDao(lastTextSearchDaoConfig, this);
		manualNotificationModelDao = new ManualNotificationModelDao(manualNotificationModelDaoConfig, this);
		manualQueueModelDao = new ManualQueueModelDao(manualQueueModelDaoConfig, this);

		// Maps the entity class to its DAO for the base class's lookups by entity type.
		registerDao(LastTextSearch.class, lastTextSearchDao);
		registerDao(ManualNotificationModel.class, manualNotificationModelDao);
		registerDao(ManualQueueModel.class, manualQueueModelDao);
	}

	public LastTextSearchDao getLastTextSearchDao() {
		return lastTextSearchDao;
	}

	public ManualNotificationModelDao getManualNotificationModelDao() {
		return manualNotificationModelDao;
	}

	public ManualQueueModelDao getManualQueueModelDao() {
		return manualQueueModelDao;
	}
}
