/*
 * Keeps one notification record per manual server id. save skips an item whose server id is
 * already stored. deleteManualById removes every record with the given id and logs, rather than
 * throws, when a delete fails.
 */
package org.soldalio.manualslib.mvp.service.db;

import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.soldalio.manualslib.mvp.model.db.DaoSession;
import org.soldalio.manualslib.mvp.model.db.ManualNotificationModel;

public class ManualNotificationModelDBService extends BaseDBService<ManualNotificationModel> {

    protected ManualNotificationModelDBService(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    protected AbstractDao<ManualNotificationModel, Long> getDaoObject(DaoSession daoSession) {
        return daoSession.getManualNotificationModelDao();
    }

    public void add(long serverId) {
        final ManualNotificationModel object = new ManualNotificationModel();
        object.setServerId(serverId);
        // Goes through the overridden save below, so the duplicate check applies here too.
        save(object);
    }

    public void deleteManualById(long serverId) {
        for (ManualNotificationModel manual : super.readAll()) {
            if (serverId == manual.getServerId()) {

                try {
                    super.delete(manual);
                } catch (Exception e) {
                    Log.e(e.getMessage(), e.getMessage(), e);
                }
            }
        }
    }

    @Override
    public void save(ManualNotificationModel item) {
        //save only exclusive objects
        for (ManualNotificationModel manual : super.readAll()) {
            // Compares unboxed long values, because == on two Long objects would compare identity
            // instead of value.
            if (item.getServerId().longValue() == manual.getServerId().longValue()) {
                return;
            }
        }

        try {
            super.save(item);
        } catch (Exception e) {
            // A failed insert is only logged, with the exception message used as both the tag and
            // the text.
            Log.e(e.getMessage(), e.getMessage(), e);
        }
    }
}
