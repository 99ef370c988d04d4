/*
 * Supplies and attaches the one StartScreenPresenter that StartScreenActivity holds in its
 * mStartScreenPresenter field. getPresenterFields returns a single field descriptor. Through that
 * descriptor, providePresenter creates a presenter and bind stores one into the activity.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.StartScreenPresenter;

public class StartScreenActivity$$PresentersBinder extends PresenterBinder<StartScreenActivity> {

	public class mStartScreenPresenterBinder extends PresenterField<StartScreenActivity> {
		public mStartScreenPresenterBinder() {
			super(
				"mStartScreenPresenter"			, null			, StartScreenPresenter.class					);
		}

		@Override
		public void bind(StartScreenActivity target, MvpPresenter presenter) {
			// The cast assumes the presenter passed in is a StartScreenPresenter; any other type
			// fails with ClassCastException.
			target.mStartScreenPresenter = (StartScreenPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(StartScreenActivity target) {
			// Each call builds a new presenter with the no-argument constructor.
			return new StartScreenPresenter();
		}
	}

	@Override
	public List<PresenterField<StartScreenActivity>> getPresenterFields() {
		List<PresenterField<StartScreenActivity>> result = new ArrayList<>(1);
		// The list is sized 1 because the activity has exactly one injected presenter field.
		result.add(new mStartScreenPresenterBinder());
		return result;
	}
}
