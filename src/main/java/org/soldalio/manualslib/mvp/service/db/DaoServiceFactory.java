/*
 * Holds one process-wide factory that opens the database and hands out one cached DB service per
 * class. init must run first: it opens the "manuals-lib-db" database through DbOpenHelper and
 * builds the session. getService then passes that session, by reflection, to each service's
 * DaoSession constructor. Later calls for the same class return the stored instance.
 */
package org.soldalio.manualslib.mvp.service.db;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.greendao.database.Database;
import org.soldalio.manualslib.mvp.model.db.DaoMaster;
import org.soldalio.manualslib.mvp.model.db.DaoSession;

public class DaoServiceFactory {

    private static DaoServiceFactory instance;
    /**
     * Keys are service classes and values are the single instance built for each class.
     */
    private Map<Class<? extends BaseDBService>, Object> mServices = new ConcurrentHashMap<>();
    private DaoSession mDaoSession;
    private DaoMaster.OpenHelper mHelper;

    public static DaoServiceFactory getInstance() {
        synchronized (DaoServiceFactory.class) {
            if (instance == null) {
                instance = new DaoServiceFactory();
            }
            return instance;
        }
    }

    private DaoServiceFactory() {
    }

    public void destroy() {
        mHelper.close();
    }

    public synchronized <T extends BaseDBService> T getService(final Class<T> service) {
        if (mDaoSession == null) {
            throw new IllegalStateException("Before use you need call init() method");
        }
        if (!mServices.containsKey(service)) {
            try {
                final Constructor<T> constructor = service.getDeclaredConstructor(DaoSession.class);
                // setAccessible lets this code call the protected constructors of the service
                // subclasses.
                constructor.setAccessible(true);
                final T serviceInstance = constructor.newInstance(mDaoSession);
                mServices.put(service, serviceInstance);
            } catch (Exception e) {
                // Any reflection failure, such as a class with no DaoSession constructor, becomes
                // an IllegalStateException that names the original exception class.
                throw new IllegalStateException("Unknown error: " + e.getClass().getName(), e);
            }
        }

        return (T) mServices.get(service);
    }

    public void init(Context context) {
        mHelper = new DbOpenHelper(context, "manuals-lib-db");
        final Database database = mHelper.getWritableDb();
        mDaoSession = new DaoMaster(database).newSession();
    }
}
