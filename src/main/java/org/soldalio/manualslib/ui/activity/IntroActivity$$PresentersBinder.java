/*
 * Tells the Moxy MVP library how to fill IntroActivity's one presenter field. getPresenterFields
 * returns a single descriptor that creates an IntroPresenter and assigns it to introPresenter.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.IntroPresenter;

public class IntroActivity$$PresentersBinder extends PresenterBinder<IntroActivity> {

    @Override
    public List<PresenterField<IntroActivity>> getPresenterFields() {
        // The list is sized for its one entry.
        List<PresenterField<IntroActivity>> presenters = new ArrayList<>(1);
        presenters.add(new introPresenterBinder());
        return presenters;
    }

    public class introPresenterBinder extends PresenterField<IntroActivity> {
        public introPresenterBinder() {
            super("introPresenter", null, IntroPresenter.class);
        }

        @Override
        public void bind(IntroActivity target, MvpPresenter presenter) {
            // The cast is unchecked, so a presenter of another class would throw
            // ClassCastException.
            target.introPresenter = (IntroPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(IntroActivity delegateTarget) {
            // Each call builds a new presenter with no arguments, and the library decides when to
            // call it.
            return new IntroPresenter();
        }
    }
}
