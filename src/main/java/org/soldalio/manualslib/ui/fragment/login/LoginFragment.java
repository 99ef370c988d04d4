/*
 * Email/password sign-in screen inside the login container. Button clicks go to the presenter,
 * which calls back through the view methods here. loginStart shows a progress dialog, and
 * loginError, showError or loginComplete hide it. The sign-in button is enabled only while both
 * text fields are non-empty. A successful login finishes this activity, starts deferred loading
 * and opens the manuals screen as a fresh task.
 */
package org.soldalio.manualslib.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.mvp.presenter.LoginFragmentPresenter;
import org.soldalio.manualslib.mvp.service.DeferredLoadService;
import org.soldalio.manualslib.mvp.view.LoginFragmentView;
import org.soldalio.manualslib.ui.activity.MyManualsActivity;
import org.soldalio.manualslib.ui.dialog.ProgressDialog;
import org.soldalio.manualslib.ui.dialog.RecoverPasswordDialog;

public class LoginFragment extends BaseLoginFragment implements LoginFragmentView
{
    @BindView(R.id.signInView)
    Button signInView;

    @BindView(R.id.forgotPasswordView)
    View forgotPasswordView;

    @BindView(R.id.signUpView)
    View signUpView;

    @BindView(R.id.loginEditText)
    EditText loginEditText;

    @BindView(R.id.passwordEditText)
    EditText passwordEditText;

    @InjectPresenter
    LoginFragmentPresenter loginFragmentPresenter;

    /**
     * Created in onViewCreated and set to null in onDestroy. The view callbacks assume it exists,
     * so they must not run before the view is created or after destruction.
     */
    private ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Dependency injection runs before inflation, so injected members are ready by
        // onViewCreated.
        ManualsLibApp.getAppComponent().inject(this);
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields. Every listener below uses them, so this must come first.
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getContext());

        signInView.setOnClickListener(view1 ->
        {
            loginFragmentPresenter.onLoginClick(loginEditText.getText().toString(), passwordEditText.getText().toString());
        });

        signUpView.setOnClickListener(view1 ->
        {
            loginFragmentPresenter.onSignUpClick();
        });

        forgotPasswordView.setOnClickListener(view1 ->
        {
            // Pre-fills the recovery dialog with the current login text. The address the user
            // confirms is passed to the presenter.
            RecoverPasswordDialog.show(getContext(), loginEditText.getText().toString(), email ->
            {
                loginFragmentPresenter.onForgotPasswordClick(email);
            });
        });

        // combineLatest emits only once both fields have emitted. RxTextView.textChanges emits the
        // current text on subscription, so the button state is set at once. For example, login "a"
        // with an empty password gives false: the button is disabled and shows the inactive
        // background.
        Observable.combineLatest(
                RxTextView.textChanges(loginEditText).map(CharSequence::toString),
                RxTextView.textChanges(passwordEditText).map(CharSequence::toString),
                (login, password) -> !TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)
        )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filledForm ->
                {
                    signInView.setEnabled(filledForm);
                    signInView.setBackgroundResource(filledForm ? R.drawable.button_settings_save : R.drawable.button_inactive);
                });
    }

    @Override
    public void onSignUp()
    {
        // Uses the base class navigation, which pops the login container's back stack before
        // adding registration.
        openFragment(new RegistrationFragment());
    }

    @Override
    public void showError(int errorId)
    {
        // hide keeps the dialog object for reuse, unlike dismiss in onDestroy.
        progressDialog.hide();
        Toast.makeText(getContext(), errorId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy()
    {
        if (progressDialog != null)
        {
            // Dismissing here releases the dialog window. Nulling the field makes the check above
            // skip a second call.
            progressDialog.dismiss();
            progressDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void loginError(String errorMessage)
    {
        progressDialog.hide();
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void loginComplete()
    {
        // Hides the progress dialog before the activity goes away.
        hideDialog();

        // finish only schedules closing, so getActivity() is still usable for the startActivity
        // call below.
        getActivity().finish();
        DeferredLoadService.getInstance().load();

        Intent intent = new Intent(getContext(), MyManualsActivity.class);
        // CLEAR_TASK with NEW_TASK starts the manuals screen as the root of a fresh task, so Back
        // cannot return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    public void loginStart()
    {
        progressDialog.show();
    }

    @Override
    public void hideDialog()
    {
        progressDialog.hide();
    }
}
