/*
 * Supplies the MVP library with MyBookmarksActivity's only presenter field. The list from
 * getPresenterFields holds one binder whose tag matches the activity field name; it builds a
 * MyBookmarksPresenter and assigns the presenter it receives to myBookmarksPresenter.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.MyBookmarksPresenter;

public class MyBookmarksActivity$$PresentersBinder extends PresenterBinder<MyBookmarksActivity> {

    @Override
    public List<PresenterField<MyBookmarksActivity>> getPresenterFields() {
        List<PresenterField<MyBookmarksActivity>> presenters = new ArrayList<>(1);
        presenters.add(new myBookmarksPresenterBinder());
        return presenters;
    }

    public class myBookmarksPresenterBinder extends PresenterField<MyBookmarksActivity>
    {
        public myBookmarksPresenterBinder()
        {
            super("myBookmarksPresenter", null, MyBookmarksPresenter.class);
        }

        @Override
        public void bind(MyBookmarksActivity target, MvpPresenter presenter) {
            target.myBookmarksPresenter = (MyBookmarksPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyBookmarksActivity target) {
            // Each call builds a new presenter with no arguments and does not consult the target
            // activity.
            return new MyBookmarksPresenter();
        }
    }
}
