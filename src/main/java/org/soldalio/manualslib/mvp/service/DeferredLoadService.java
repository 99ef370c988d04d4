/*
 * Holds one pending action, either a manual to add to the user's manuals or a bookmark to create,
 * and runs it when load is called. Callers set the manual id, optionally a page, and then call
 * load. Results are announced through EventBus events and failures are dropped. The single
 * instance is created lazily by the holder class and injects its services from the app component
 * when it is constructed.
 */
package org.soldalio.manualslib.mvp.service;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.di.module.api.model.NewBookmark;
import org.soldalio.manualslib.mvp.common.RateSettings;
import org.soldalio.manualslib.mvp.service.event.OpenBookmarkEvent;
import org.soldalio.manualslib.mvp.service.event.OpenManualEvent;

public class DeferredLoadService {
    @Inject
    MyManualsService myManualsService;
    @Inject
    BookmarkService bookmarkService;

    /**
     * -1 means nothing is pending; load treats any value of 0 or below the same way.
     */
    private long mManualId = -1;
    private int mBookmarkPage = -1;

    private DeferredLoadService() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    private void addDefferedBookmark(long manualId, int bookmarkPage, String name) {
        NewBookmark bookmark = new NewBookmark(manualId, bookmarkPage, name);
        bookmarkService.addBookmark(
                bookmark)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(bookmarks -> EventBus.getDefault().post(new OpenBookmarkEvent(true)),
                        e -> {
                        });
    }

    private void addDefferedLoadManual(long manualId) {
        myManualsService.addToMyManuals(
                manualId)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(status -> {
                            RateSettings.incMyManualsCount();
                            EventBus.getDefault().post(new OpenManualEvent(true));
                        },

                        e -> {
                        });

    }

    /**
     * Singleton
     *
     * @return instance
     */
    public static DeferredLoadService getInstance() {
        return DeferredLoadService.SingletonHelper.INSTANCE;
    }

    private static class SingletonHelper {
        private static final DeferredLoadService INSTANCE = new DeferredLoadService();
    }

    public void clear() {
        this.mManualId = -1;
        this.mBookmarkPage = -1;
    }

    public void setManualId(long manualId) {
        this.mManualId = manualId;
    }

    public void setBookmarkPage(int bookmarkPage) {
        this.mBookmarkPage = bookmarkPage;
    }

    public void load() {
        // A pending bookmark takes priority over a pending manual. With id 42 and page 7, only a
        // bookmark named for page 7 is added to manual 42, and both fields are reset.
        // BookmarkService also records the manual locally in that case.
        if (mBookmarkPage > 0) {
            addDefferedBookmark(this.mManualId, this.mBookmarkPage, ManualsLibApp.getStringById(R.string.manual_bookmark_name, Integer.valueOf(this.mBookmarkPage)));
            this.mManualId = -1;
            this.mBookmarkPage = -1;
        } else {
            if (this.mManualId > 0) {
                addDefferedLoadManual(this.mManualId);
                this.mManualId = -1;
            }
        }
    }
}
