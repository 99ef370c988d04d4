/*
 * Lets the MVP library create a ManualPresenter and write it into ManualActivity's manualPresenter
 * field. getPresenterFields returns a one-element list holding manualPresenterBinder. That
 * binder's providePresenter builds a new presenter, and its bind method casts the result and
 * assigns it to the field.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.ManualPresenter;

public class ManualActivity$$PresentersBinder extends PresenterBinder<ManualActivity> {
    @Override
    public List<PresenterField<ManualActivity>> getPresenterFields() {
        List<PresenterField<ManualActivity>> presenters = new ArrayList<>(1);
        presenters.add(new manualPresenterBinder());
        return presenters;
    }

    /**
     * Presenter binder for injectable field manualPresenter
     */
    public class manualPresenterBinder extends PresenterField<ManualActivity> {
        public manualPresenterBinder() {
            super("manualPresenter", null, ManualPresenter.class);
        }

        @Override
        public void bind(ManualActivity target, MvpPresenter presenter) {
            // The cast only works when the library passes back a ManualPresenter, such as the one
            // providePresenter creates. Any other presenter type throws ClassCastException here.
            target.manualPresenter = (ManualPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManualActivity delegated) {
            return new ManualPresenter();
        }
    }
}
