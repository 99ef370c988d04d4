/*
 * Supplies the MVP library with one presenter slot for SettingsActivity: getPresenterFields
 * returns a one-element list whose field builds a new SettingsPresenter on each providePresenter
 * call and stores a presenter into the activity's settingsPresenter field through bind.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.SettingsPresenter;

public class SettingsActivity$$PresentersBinder extends PresenterBinder<SettingsActivity> {
    @Override
    public List<PresenterField<SettingsActivity>> getPresenterFields() {
        List<PresenterField<SettingsActivity>> list = new ArrayList<>(1);

        list.add(new settingsPresenterBinder());

        return list;
    }

    public class settingsPresenterBinder extends PresenterField<SettingsActivity> {
        public settingsPresenterBinder() {
            super("settingsPresenter", null, SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsActivity target, MvpPresenter presenter) {
            // The cast succeeds only for a SettingsPresenter, like the one providePresenter
            // builds; any other type throws ClassCastException here.
            target.settingsPresenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsActivity delegated) {
            return new SettingsPresenter();
        }
    }
}
