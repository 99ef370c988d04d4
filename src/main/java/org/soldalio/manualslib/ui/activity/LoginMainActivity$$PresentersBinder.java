/*
 * Tells the Moxy MVP library how to fill LoginMainActivity's one presenter field.
 * getPresenterFields returns a single descriptor that creates a LoginMainPresenter and assigns it
 * to the field mLoginPresenter.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.LoginMainPresenter;

public class LoginMainActivity$$PresentersBinder extends PresenterBinder<LoginMainActivity> {

    @Override
    public List<PresenterField<LoginMainActivity>> getPresenterFields() {
        // The list is sized for its one entry.
        List<PresenterField<LoginMainActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mLoginPresenterBinder());
        return presenters;
    }

    public class mLoginPresenterBinder extends PresenterField<LoginMainActivity> {
        public mLoginPresenterBinder() {
            super("mLoginPresenter", null, LoginMainPresenter.class);
        }

        @Override
        public void bind(LoginMainActivity target, MvpPresenter presenter) {
            // The cast is unchecked, so a presenter of another class would throw
            // ClassCastException.
            target.mLoginPresenter = (LoginMainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginMainActivity delegateTarget) {
            // Each call builds a new presenter with no arguments, and the library decides when to
            // call it.
            return new LoginMainPresenter();
        }
    }
}
