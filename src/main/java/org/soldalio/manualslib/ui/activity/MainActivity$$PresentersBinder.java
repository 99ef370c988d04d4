/*
 * Supplies the MVP library with MainActivity's single presenter field. getPresenterFields returns
 * a one-entry list; its binder creates a MainPresenter and writes the presenter it is handed into
 * the activity's mMainPresenter field.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.MainPresenter;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        List<PresenterField<MainActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mMainPresenterBinder());
        return presenters;
    }

    public class mMainPresenterBinder extends PresenterField<MainActivity>
    {
        public mMainPresenterBinder()
        {
            super("mMainPresenter", null, MainPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            // The cast holds because the presenter handed in is the MainPresenter that this field
            // produced.
            target.mMainPresenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity target) {
            return new MainPresenter();
        }
    }
}
