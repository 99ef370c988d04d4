/*
 * Tells the Moxy MVP library how to fill the single presenter field of ChangePasswordActivity.
 * getPresenterFields returns one descriptor, and that descriptor both creates a
 * ChangePasswordPresenter and assigns it to the activity's changePasswordPresenter field.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.ChangePasswordPresenter;

public class ChangePasswordActivity$$PresentersBinder extends PresenterBinder<ChangePasswordActivity> {

    @Override
    public List<PresenterField<ChangePasswordActivity>> getPresenterFields() {
        // The list is sized for its one entry.
        List<PresenterField<ChangePasswordActivity>> presenters = new ArrayList<>(1);
        presenters.add(new changePasswordPresenterBinder());
        return presenters;
    }

    public class changePasswordPresenterBinder extends PresenterField<ChangePasswordActivity> {
        public changePasswordPresenterBinder() {
            super("changePasswordPresenter", null, ChangePasswordPresenter.class);
        }

        @Override
        public void bind(ChangePasswordActivity target, MvpPresenter presenter) {
            // The cast is unchecked, so a presenter of any other class would throw
            // ClassCastException here.
            target.changePasswordPresenter = (ChangePasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangePasswordActivity delegateTarget) {
            // Each call builds a fresh presenter with no arguments. The library decides when to
            // call it and when to reuse an existing presenter.
            return new ChangePasswordPresenter();
        }
    }
}
