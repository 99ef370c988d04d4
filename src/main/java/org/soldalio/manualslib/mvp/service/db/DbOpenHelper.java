/*
 * Opens the app database through greenDAO's generated open helper. On a schema upgrade, the
 * default upgrade step runs first, and then the three tables are made to exist.
 */
package org.soldalio.manualslib.mvp.service.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.soldalio.manualslib.mvp.model.db.DaoMaster;
import org.soldalio.manualslib.mvp.model.db.LastTextSearchDao;
import org.soldalio.manualslib.mvp.model.db.ManualNotificationModelDao;
import org.soldalio.manualslib.mvp.model.db.ManualQueueModelDao;

public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        // Passing true creates each table only if it is missing, so tables that are already there
        // are kept.
        LastTextSearchDao.createTable(db, true);
        ManualNotificationModelDao.createTable(db, true);
        ManualQueueModelDao.createTable(db, true);
    }
}
