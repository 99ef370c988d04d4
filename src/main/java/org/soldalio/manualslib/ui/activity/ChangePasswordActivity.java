/*
 * Screen for choosing a new password. onCreate takes a token from the launching intent's data URI
 * and hands it to the presenter, then watches both password fields so the save button is enabled
 * only when both are filled, within the length limits and equal. Save passes the new password to
 * the presenter, which answers through the view callbacks: wait dialog, error toast, or
 * changeComplete, which opens MainActivity in a fresh task. The progress dialog is created in
 * onCreate, so those callbacks rely on onCreate having run.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import org.soldalio.manualslib.mvp.presenter.ChangePasswordPresenter;
import org.soldalio.manualslib.mvp.view.ChangePasswordView;
import org.soldalio.manualslib.ui.dialog.ChangePasswordDialog;
import org.soldalio.manualslib.ui.dialog.ProgressDialog;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    /**
     * Name of the query parameter read from the intent's data URI.
     */
    private static final String TOKEN_KEY = "token";

    @BindView(R.id.newPasswordEditText)
    EditText newPasswordEditText;
    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPasswordEditText;
    @BindView(R.id.saveView)
    Button saveView;
    @BindView(R.id.passwordErrorLenView)
    View passwordErrorLenView;
    @BindView(R.id.passwordConfirmErrorLenView)
    View passwordConfirmErrorLenView;

    @InjectPresenter
    ChangePasswordPresenter changePasswordPresenter;

    private ProgressDialog progressDialog;

    /**
     * The body is empty, so this screen adds no authorisation check of its own.
     */
    @Override
    protected void checkAuthorisation() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);


        // The intent must carry a data URI, otherwise getData() returns null and this line throws.
        // If the parameter is absent, getQueryParameter returns null and that null is what the
        // presenter receives.
        String token = getIntent().getData().getQueryParameter(TOKEN_KEY);
        changePasswordPresenter.setToken(token);
        progressDialog = new ProgressDialog(this);

        // combineLatest emits only once both fields have emitted. RxTextView emits the current
        // text on subscription, so the button state is set right away: two empty fields give false
        // and a disabled button.
        Observable.combineLatest(


                RxTextView.textChanges(newPasswordEditText).map(CharSequence::toString),
                RxTextView.textChanges(confirmPasswordEditText).map(CharSequence::toString),
                this::checkInput)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(needEnable -> {
            saveView.setEnabled(needEnable);
            saveView.setBackgroundResource(needEnable ? R.drawable.button_settings_save : R.drawable.button_inactive);
        });

        // Only the new-password text is sent. The button can only be enabled once the confirm
        // field matches it.
        saveView.setOnClickListener(v -> changePasswordPresenter.onSaveClick(newPasswordEditText.getText().toString()));
    }

    /**
     * Returns true only when both strings are non-empty, both lengths lie within
     * MIN_PASSWORD_LEN..MAX_PASSWORD_LEN inclusive, and the strings are equal. On each call it
     * also shows or hides the two length-error views.
     */
    private boolean checkInput(String password, String passwordConfirm) {

        boolean error = false;

        // An empty field shows no length error, though it still fails the check further down.
        if (password.length() > 0 && (password.length() < ChangePasswordDialog.MIN_PASSWORD_LEN || password.length() > ChangePasswordDialog.MAX_PASSWORD_LEN)) {
            error = true;
            passwordErrorLenView.setVisibility(View.VISIBLE);
        } else {
            passwordErrorLenView.setVisibility(View.GONE);
        }

        if (passwordConfirm.length() > 0 && (passwordConfirm.length() < ChangePasswordDialog.MIN_PASSWORD_LEN || passwordConfirm.length() > ChangePasswordDialog.MAX_PASSWORD_LEN)) {
            passwordConfirmErrorLenView.setVisibility(View.VISIBLE);
            error = true;
        } else {
            passwordConfirmErrorLenView.setVisibility(View.GONE);
        }

        // Both error blocks run before this return, so each error view reflects its own field even
        // when the other field is also out of range.
        if (error) return false;


        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordConfirm)) return false;

        // The comparison is exact and case-sensitive; "Abc12345" and "abc12345" do not match.
        return password.equals(passwordConfirm);
    }

    @Override
    public void changeComplete() {
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK starts MainActivity as the only activity in a new
        // task, so Back cannot lead here again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showError(String errorMessage) {
        // The dialog is dismissed first so it does not stay up over the error toast.
        progressDialog.dismiss();
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showWaitDialog() {
        progressDialog.setText(R.string.wait);
        progressDialog.show();
    }

    @Override
    public void hideWaitDialog() {
        progressDialog.hide();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
