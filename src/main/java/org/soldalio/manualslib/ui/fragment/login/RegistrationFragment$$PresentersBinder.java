/*
 * Links the registration fragment to its presenter through the Moxy binder contract. The framework
 * asks getPresenterFields for the fragment's presenter slots. For the one slot, providePresenter
 * builds a RegistrationPresenter and bind stores it in the fragment's registrationPresenter field.
 */
package org.soldalio.manualslib.ui.fragment.login;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.mvp.presenter.RegistrationPresenter;

public class RegistrationFragment$$PresentersBinder extends PresenterBinder<RegistrationFragment> {


    public class registrationPresenterBinder extends PresenterField<RegistrationFragment> {
        public registrationPresenterBinder() {
            // Describes the slot by its field name and the RegistrationPresenter class; the middle
            // argument is passed as null.
            super("registrationPresenter", null, RegistrationPresenter.class);
        }

        @Override
        public void bind(RegistrationFragment target, MvpPresenter presenter) {
            // Moxy hands the presenter back as the raw MvpPresenter type, so it is cast to the
            // field's type before assignment.
            target.registrationPresenter = (RegistrationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RegistrationFragment target) {
            // A new presenter is built on each call, with no constructor arguments.
            return new RegistrationPresenter();
        }
    }

    @Override
    public List<PresenterField<RegistrationFragment>> getPresenterFields() {
        // The list is sized for the fragment's one presenter field.
        List<PresenterField<RegistrationFragment>> presenters = new ArrayList<>(1);
        presenters.add(new registrationPresenterBinder());
        return presenters;
    }
}
