/*
 * Stores queued manuals and keeps one row per server id: save returns without writing when a row
 * with the same server id already exists.
 */
package org.soldalio.manualslib.mvp.service.db;

import org.greenrobot.greendao.AbstractDao;
import org.soldalio.manualslib.mvp.model.db.DaoSession;
import org.soldalio.manualslib.mvp.model.db.ManualQueueModel;

public class ManualQueueModelDBService extends BaseDBService<ManualQueueModel> {

    protected ManualQueueModelDBService(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    protected AbstractDao<ManualQueueModel, Long> getDaoObject(DaoSession daoSession) {
        return daoSession.getManualQueueModelDao();
    }

    @Override
    public void save(ManualQueueModel item) {
        //save only exclusive objects
        for (ManualQueueModel manual : super.readAll()) {
            // Each save reads every row to check for a match, so the work grows with the table
            // size.
            if (item.getServerId().longValue() == manual.getServerId().longValue()) {
                return;
            }
        }
        super.save(item);
    }
}
