/*
 * Supplies and attaches the single TocPresenter that TocActivity keeps in its tocPresenter field.
 * getPresenterFields returns one descriptor, whose providePresenter builds a presenter and whose
 * bind stores one into the activity.
 */
package org.soldalio.manualslib.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.TocPresenter;

public class TocActivity$$PresentersBinder extends PresenterBinder<TocActivity> {

	public class tocPresenterBinder extends PresenterField<TocActivity> {
		public tocPresenterBinder() {
			super(
				"tocPresenter"			, null			, TocPresenter.class					);
		}

		@Override
		public void bind(TocActivity target, MvpPresenter presenter) {
			// The cast expects a TocPresenter; a presenter of another type throws
			// ClassCastException.
			target.tocPresenter = (TocPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(TocActivity target) {
			// Each call creates a new TocPresenter with no arguments.
			return new TocPresenter();
		}
	}

	@Override
	public List<PresenterField<TocActivity>> getPresenterFields() {
		List<PresenterField<TocActivity>> result = new ArrayList<>(1);
		result.add(new tocPresenterBinder());
		return result;
	}
}
