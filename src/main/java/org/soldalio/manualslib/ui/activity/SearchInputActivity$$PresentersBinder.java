/*
 * Fills the SearchInputActivity presenter field for the MVP library's delegate. getPresenterFields
 * returns one PresenterField, whose providePresenter builds a new SearchInputPresenter. Its bind
 * casts the presenter the delegate hands back and stores it in searchInputPresenter.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.SearchInputPresenter;

public class SearchInputActivity$$PresentersBinder extends PresenterBinder<SearchInputActivity> {
    @Override
    public List<PresenterField<SearchInputActivity>> getPresenterFields() {
        List<PresenterField<SearchInputActivity>> list = new ArrayList<>(1);
        list.add(new searchInputPresenterBinder());
        return list;
    }

    /**
     * Binder for presenter field {@link SearchInputActivity#searchInputPresenter}
     */
    public class searchInputPresenterBinder extends PresenterField<SearchInputActivity> {
        public searchInputPresenterBinder() {
            // The field is registered under its own name as the tag, with the second argument left
            // null, and SearchInputPresenter as the class.
            super("searchInputPresenter", null, SearchInputPresenter.class);
        }

        @Override
        public void bind(SearchInputActivity target, MvpPresenter presenter) {
            // The cast expects the presenter that providePresenter made; any other type would
            // throw ClassCastException.
            target.searchInputPresenter = (SearchInputPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchInputActivity delegated) {
            // The delegated activity is not read; each new presenter is built without input from
            // the screen.
            return new SearchInputPresenter();
        }
    }
}
