/*
 * Shows the sign-up form and passes its input to RegistrationPresenter, which reports back through
 * the RegistrationView callbacks. Two reactive pipelines watch the login, password and
 * confirmation fields. One enables the sign-up button and shows the length errors. The other
 * colours the password fields red on a mismatch and reads the length-error views the first
 * pipeline sets. The presenter drives the progress dialog: registrationStart shows it, an error
 * hides it, and success closes it and restarts into MainActivity.
 */
package org.soldalio.manualslib.ui.fragment.login;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.mvp.presenter.RegistrationPresenter;
import org.soldalio.manualslib.mvp.service.DeferredLoadService;
import org.soldalio.manualslib.mvp.view.RegistrationView;
import org.soldalio.manualslib.ui.activity.MainActivity;
import org.soldalio.manualslib.ui.dialog.ChangePasswordDialog;
import org.soldalio.manualslib.ui.dialog.ProgressDialog;

public class RegistrationFragment extends BaseLoginFragment implements RegistrationView {

    @InjectPresenter
    RegistrationPresenter registrationPresenter;

    //View
    @BindView(R.id.signUpView)
    Button signUpView;
    @BindView(R.id.signInView)
    View signInView;
    @BindView(R.id.loginEditText)
    EditText loginEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.passwordConfirmEditText)
    EditText passwordConfirmEditText;
    @BindView(R.id.passwordErrorView)
    View passwordErrorView;
    @BindView(R.id.passwordErrorLenView)
    View passwordErrorLenView;
    @BindView(R.id.passwordConfirmErrorLenView)
    View passwordConfirmErrorLenView;

    /**
     * Created once the views exist. Hidden, not released, after an error so a retry can show it
     * again. Set to null only on success.
     */
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dependency injection runs before inflation, so injected members are ready by
        // onViewCreated.
        ManualsLibApp.getAppComponent().inject(this);
        return inflater.inflate(R.layout.fragment_registration, container, false);
    }

    @Override
    public void onSignIn() {
        openFragment(new LoginFragment());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before anything below, since the listeners and text pipelines use the bound
        // view fields.
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getContext());
        // Only the login and password are sent. The confirmation field only gates the button
        // through checkInput.
        signUpView.setOnClickListener(v -> {
            registrationPresenter.onRegistrationClick(loginEditText.getText().toString(), passwordEditText.getText().toString());
        });
        signInView.setOnClickListener(v -> {
            registrationPresenter.onSignInClick();
        });

        // Each field's stream is turned into plain strings for the check functions. RxTextView
        // emits the field's current text on subscribe, so both pipelines compute a first state at
        // once.
        Observable<String> loginObservable = RxTextView.textChanges(loginEditText).map(CharSequence::toString);
        Observable<String> passwordObservable = RxTextView.textChanges(passwordEditText).map(CharSequence::toString);
        Observable<String> passwordConfirmObservable = RxTextView.textChanges(passwordConfirmEditText).map(CharSequence::toString);
        // Re-runs checkInput whenever any of the three fields changes, using the latest value of
        // each.
        Observable.combineLatest(loginObservable, passwordObservable, passwordConfirmObservable, this::checkInput)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled -> {
                    // Guards against an emission arriving after the views have been unbound and
                    // the field cleared.
                    if(signUpView == null){
                        return;
                    }
                    signUpView.setEnabled(enabled);
                    signUpView.setBackgroundResource(enabled ? R.drawable.button_settings_save : R.drawable.button_inactive);
                });

        // Runs after the button pipeline is subscribed. checkPassword relies on the length-error
        // visibility that checkInput has set.
        Observable.combineLatest(passwordObservable, passwordConfirmObservable, this::checkPassword)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(correct -> {
                    // With no attached context the colours cannot be resolved, so the update is
                    // skipped.
                    if(getContext() == null){
                        return;
                    }
                    // White means the passwords look consistent. The login_google colour marks a
                    // mismatch on both fields and their underline backgrounds.
                    int color = correct ? android.R.color.white : R.color.login_google;
                    passwordEditText.setTextColor(ContextCompat.getColor(getContext(), color));
                    passwordConfirmEditText.setTextColor(ContextCompat.getColor(getContext(), color));
                    passwordEditText.getBackground().setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_ATOP);
                    passwordConfirmEditText.getBackground().setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_ATOP);
                    passwordErrorView.setVisibility(correct ? View.GONE : View.VISIBLE);
                });
    }

    /**
     * Returns true only when all three fields are filled, both passwords are within the allowed
     * length range, and they are equal. As a side effect it shows or hides each length-error view.
     */
    private boolean checkInput(String login, String password, String confirmPassword){
        boolean isErrorPassword = false;
        // An empty field shows no length error, so a blank form shows no warnings, but it still
        // fails the emptiness test below.
        if(password.length() > 0 && (password.length() < ChangePasswordDialog.MIN_PASSWORD_LEN || password.length() > ChangePasswordDialog.MAX_PASSWORD_LEN)){
            passwordErrorLenView.setVisibility(View.VISIBLE);
            isErrorPassword = true;
        }else {
            passwordErrorLenView.setVisibility(View.GONE);
        }
        if(confirmPassword.length() > 0 && (confirmPassword.length() < ChangePasswordDialog.MIN_PASSWORD_LEN || confirmPassword.length() > ChangePasswordDialog.MAX_PASSWORD_LEN)){
            passwordConfirmErrorLenView.setVisibility(View.VISIBLE);
            isErrorPassword = true;
        }else {
            passwordConfirmErrorLenView.setVisibility(View.GONE);
        }
        // Any length error disables the button before the other checks run.
        if(isErrorPassword){
            return false;
        }
        // For example, login "a", password "secret12" and confirmation "secret1" give false
        // because the strings differ. If both passwords are "secret12", the result is true, as
        // long as that length is inside the limits.
        return !(TextUtils.isEmpty(login) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword) || !password.equals(confirmPassword));
    }

    /**
     * Returns true to show no mismatch warning when either length error is visible, when either
     * field is empty, when the passwords match, or when the confirmation is a prefix of a longer
     * password. For example, "secret12" against "secr" counts as correct while the user is still
     * typing, but "secr" against "secret12" does not.
     */
    private boolean checkPassword(String password, String passwordConfirm) {
        return passwordErrorLenView.getVisibility() == View.VISIBLE || passwordConfirmErrorLenView.getVisibility() == View.VISIBLE ||
                (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordConfirm) || (password.length() > passwordConfirm.length() && password.substring(0, passwordConfirm.length()).equals(passwordConfirm))
                        || password.equals(passwordConfirm));
    }

    @Override
    public void registrationComplete() {
        // The dialog is dismissed and released because the fragment's activity is about to finish.
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        progressDialog = null;
        // The current activity is finished and the deferred loading starts before MainActivity is
        // launched.
        getActivity().finish();
        DeferredLoadService.getInstance().load();
        Intent intent = new Intent(getContext(), MainActivity.class);
        // These flags clear the existing task, so MainActivity becomes the only screen after
        // registration.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    public void registrationError(int resource) {
        if(progressDialog != null){
            // The dialog is hidden rather than dismissed, so the same instance can be shown again
            // on the next attempt.
            progressDialog.hide();
        }
        Toast.makeText(getContext(), resource, Toast.LENGTH_LONG).show();
    }

    @Override
    public void registrationError(String message) {
        if(progressDialog != null){
            progressDialog.hide();
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void registrationStart() {
        // Does nothing if the dialog has already been released after a successful registration.
        if(progressDialog != null){
            progressDialog.show();
        }
    }
}
