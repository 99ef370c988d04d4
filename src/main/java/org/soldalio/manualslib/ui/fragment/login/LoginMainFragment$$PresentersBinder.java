/*
 * Tells the Moxy MVP library how to fill LoginMainFragment's presenter field: it declares the
 * single field by name and type, supplies a new presenter instance on request, and writes the
 * presenter the library picks into the fragment.
 */
package org.soldalio.manualslib.ui.fragment.login;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.LoginMainFragmentPresenter;

public class LoginMainFragment$$PresentersBinder extends PresenterBinder<LoginMainFragment> {
	@Override
	public List<PresenterField<LoginMainFragment>> getPresenterFields() {
		// One entry, matching the one @InjectPresenter field in the fragment.
		List<PresenterField<LoginMainFragment>> list = new ArrayList<>(1);
		list.add(new loginMainFragmentPresenterBinder());
		return list;
	}

	public class loginMainFragmentPresenterBinder extends PresenterField<LoginMainFragment> {
		public loginMainFragmentPresenterBinder() {
			// The field name, a null tag and the presenter class identify the presenter. A rename
			// in the fragment needs a matching change here.
			super("loginMainFragmentPresenter", null, LoginMainFragmentPresenter.class);
		}

		@Override
		public void bind(LoginMainFragment target, MvpPresenter presenter) {
			// Casts the presenter and stores it in the package-private field.
			target.loginMainFragmentPresenter = (LoginMainFragmentPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(LoginMainFragment target) {
			// Called only when the library needs a new instance; otherwise an existing presenter
			// is bound.
			return new LoginMainFragmentPresenter();
		}
	}
}
