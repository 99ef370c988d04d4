/*
 * Tells the Moxy MVP library how to fill FeedbackActivity's single presenter field.
 * getPresenterFields returns one descriptor, and it both creates a FeedbackPresenter and assigns
 * it to the activity's field named presenter.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.FeedbackPresenter;

public class FeedbackActivity$$PresentersBinder extends PresenterBinder<FeedbackActivity> {

    @Override
    public List<PresenterField<FeedbackActivity>> getPresenterFields() {
        // The list is sized for its one entry.
        List<PresenterField<FeedbackActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<FeedbackActivity> {
        public presenterBinder() {
            super("presenter", null, FeedbackPresenter.class);
        }

        @Override
        public void bind(FeedbackActivity target, MvpPresenter presenter) {
            // The cast is unchecked, so a presenter of another class would throw
            // ClassCastException.
            target.presenter = (FeedbackPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FeedbackActivity delegateTarget) {
            // Each call builds a new presenter with no arguments. The library chooses when to call
            // it.
            return new FeedbackPresenter();
        }
    }
}
