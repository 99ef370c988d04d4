/*
 * Fills the MyManualsListActivity presenter field for the MVP library's delegate.
 * getPresenterFields returns a single PresenterField. That field's providePresenter builds a new
 * MyManualsListPresenter, and its bind casts the presenter the delegate hands back and stores it
 * in the activity's myManualsListPresenter field.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.MyManualsListPresenter;

public class MyManualsListActivity$$PresentersBinder extends PresenterBinder<MyManualsListActivity> {
    @Override
    public List<PresenterField<MyManualsListActivity>> getPresenterFields() {
        List<PresenterField<MyManualsListActivity>> list = new ArrayList<>(1);
        list.add(new myManualsListPresenterBinder());
        return list;
    }

    /**
     * Binder for presenter field {@link MyManualsListActivity#myManualsListPresenter}
     */
    public class myManualsListPresenterBinder extends PresenterField<MyManualsListActivity> {
        public myManualsListPresenterBinder() {
            // The field is registered under its own name as the tag, with the second argument left
            // null, and MyManualsListPresenter as the presenter class.
            super("myManualsListPresenter", null, MyManualsListPresenter.class);
        }

        @Override
        public void bind(MyManualsListActivity target, MvpPresenter presenter) {
            // The cast expects the presenter that providePresenter made; a presenter of any other
            // type would throw ClassCastException here.
            target.myManualsListPresenter = (MyManualsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyManualsListActivity delegated) {
            // The delegated activity is not read, so each new presenter is built with no input
            // from the screen.
            return new MyManualsListPresenter();
        }
    }
}
