/*
 * Describes to the presenter library the one presenter field of SearchResultActivity.
 * providePresenter creates a new SearchResultPresenter, and bind stores that presenter in the
 * activity's searchResultPresenter field.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.SearchResultPresenter;

public class SearchResultActivity$$PresentersBinder extends PresenterBinder<SearchResultActivity> {

    @Override
    public List<PresenterField<SearchResultActivity>> getPresenterFields() {
        List<PresenterField<SearchResultActivity>> presenters = new ArrayList<>(1);
        presenters.add(new searchResultPresenterBinder());
        return presenters;
    }

    public class searchResultPresenterBinder extends PresenterField<SearchResultActivity> {

        public searchResultPresenterBinder() {
            super(
                    "searchResultPresenter",
                    null,
                    SearchResultPresenter.class
                );
        }

        @Override
        public void bind(SearchResultActivity target, MvpPresenter presenter) {
            target.searchResultPresenter = (SearchResultPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchResultActivity delegated) {
            // Each call builds a new instance and does not use the delegated activity.
            return new SearchResultPresenter();
        }
    }
}
