/*
 * Tells the Moxy MVP library how to fill LoginFragment's presenter field: it declares one field,
 * creates a new presenter when the library needs one, and assigns the presenter back into the
 * fragment.
 */
package org.soldalio.manualslib.ui.fragment.login;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.LoginFragmentPresenter;

public class LoginFragment$$PresentersBinder extends PresenterBinder<LoginFragment> {
	@Override
	public List<PresenterField<LoginFragment>> getPresenterFields() {
		// The capacity is 1 because exactly one presenter field is declared.
		List<PresenterField<LoginFragment>> list = new ArrayList<>(1);
		list.add(new loginFragmentPresenterBinder());
		return list;
	}

	public class loginFragmentPresenterBinder extends PresenterField<LoginFragment> {
		public loginFragmentPresenterBinder() {
			// The name must match the target field, the tag is null, and the class decides which
			// presenter type is created.
			super("loginFragmentPresenter", null, LoginFragmentPresenter.class);
		}

		@Override
		public void bind(LoginFragment target, MvpPresenter presenter) {
			// Writes to a package-private field, so this class must stay in the fragment's
			// package.
			target.loginFragmentPresenter = (LoginFragmentPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(LoginFragment target) {
			return new LoginFragmentPresenter();
		}
	}
}
