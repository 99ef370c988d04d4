/*
 * Tells Moxy which presenter field MyManualsActivity has and how to fill it. getPresenterFields
 * returns one descriptor. Moxy uses providePresenter on that descriptor to create a
 * MyManualsPresenter and bind to store it into the activity's myManualsPresenter field.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.MyManualsPresenter;

public class MyManualsActivity$$PresentersBinder extends PresenterBinder<MyManualsActivity> {

	public class myManualsPresenterBinder extends PresenterField<MyManualsActivity> {
		public myManualsPresenterBinder() {
			// The tag string is the field's own name and must stay in step with the field that
			// bind assigns.
			super(
				"myManualsPresenter",
				null,
				MyManualsPresenter.class
			);
		}

		@Override
		public void bind(MyManualsActivity target, MvpPresenter presenter) {
			// The cast assumes the presenter handed in is the one created by providePresenter
			// below.
			target.myManualsPresenter = (MyManualsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(MyManualsActivity target) {
			return new MyManualsPresenter();
		}
	}

	@Override
	public List<PresenterField<MyManualsActivity>> getPresenterFields() {
		// The capacity of 1 matches the single presenter field.
		List<PresenterField<MyManualsActivity>> presenters = new ArrayList<>(1);
		presenters.add(new myManualsPresenterBinder());
		return presenters;
	}

}
