/*
 * Wraps one greenDAO DAO for a single entity type with save, delete and read calls. Each call asks
 * the subclass for its DAO from the shared session, so a subclass only has to supply getDaoObject.
 */
package org.soldalio.manualslib.mvp.service.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.soldalio.manualslib.mvp.model.db.DaoSession;

public abstract class BaseDBService<T> {

    private DaoSession mDaoSession;

    protected BaseDBService(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    protected DaoSession getSession() {
        return mDaoSession;
    }

    /**
     * Subclasses return the DAO for their own entity, keyed by a Long id, taken from the given
     * session.
     */
    protected abstract AbstractDao<T, Long> getDaoObject(DaoSession daoSession);

    public void save(T item) {
        getDaoObject(getSession()).insertOrReplace(item);
    }

    public void saveAll(final List<T> items) {
        // An empty list returns here, before any transaction is opened.
        if (items.isEmpty()) return;
        getDaoObject(getSession()).insertOrReplaceInTx(items);
    }

    public void delete(T item) {
        getDaoObject(getSession()).delete(item);
    }

    public void deleteAll(final List<T> items) {
        getDaoObject(getSession()).deleteInTx(items);
    }

    public List<T> readAll() {
        return getDaoObject(getSession()).loadAll();
    }

    public T readById(long id) {
        return getDaoObject(getSession()).loadByRowId(id);
    }

    public void deleteAll() {
        getDaoObject(getSession()).deleteAll();
    }
}
