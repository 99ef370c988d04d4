/*
 * Moxy binder for BookmarksListActivity: getPresenterFields returns a one-element list whose entry
 * creates a new BookmarksListPresenter and assigns it to the activity's bookmarksListPresenter
 * field.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.BookmarksListPresenter;

public class BookmarksListActivity$$PresentersBinder extends PresenterBinder<BookmarksListActivity> {

    public class bookmarksListPresenterBinder extends PresenterField<BookmarksListActivity> {
        public bookmarksListPresenterBinder() {
            super("bookmarksListPresenter", null, BookmarksListPresenter.class);
        }

        @Override
        public void bind(BookmarksListActivity target, MvpPresenter presenter) {
            // The cast expects the delegate to pass a BookmarksListPresenter; any other presenter
            // type throws ClassCastException.
            target.bookmarksListPresenter = (BookmarksListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BookmarksListActivity delegated) {
            return new BookmarksListPresenter();
        }
    }

    @Override
    public List<PresenterField<BookmarksListActivity>> getPresenterFields() {
        // Built anew on each call, so each caller gets a fresh binder instance.
        List<PresenterField<BookmarksListActivity>> presenters = new ArrayList<>(1);
        presenters.add(new bookmarksListPresenterBinder());
        return presenters;
    }
}
