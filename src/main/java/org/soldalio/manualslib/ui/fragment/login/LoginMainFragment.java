/*
 * Entry screen for login: it offers Facebook and Google sign-in and links to the email
 * registration and existing-account screens. A social click records the provider in authType,
 * shows a wait dialog and hands off to that provider's auth service. Activity results reach
 * onEvent through EventBus while the fragment is started, and are routed by authType. The auth
 * service then reports back through onAuthComplete or onAuthError. A returned user goes to the
 * presenter for the social login, and the presenter finishes the flow through loginComplete or a
 * message.
 */
package org.soldalio.manualslib.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.auth.AuthSocialUser;
import org.soldalio.manualslib.auth.AuthType;
import org.soldalio.manualslib.auth.BaseAuthService;
import org.soldalio.manualslib.auth.FacebookAuthService;
import org.soldalio.manualslib.auth.GoogleAuthService;
import org.soldalio.manualslib.auth.OnAuthListener;
import org.soldalio.manualslib.auth.OnMainActivityResultEvent;
import org.soldalio.manualslib.common.FragmentTagGenerator;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.mvp.presenter.LoginMainFragmentPresenter;
import org.soldalio.manualslib.mvp.service.DeferredLoadService;
import org.soldalio.manualslib.mvp.view.LoginMainFragmentView;
import org.soldalio.manualslib.ui.activity.MyManualsActivity;
import org.soldalio.manualslib.ui.dialog.ProgressDialog;
import org.soldalio.manualslib.ui.view.AppToast;

public class LoginMainFragment extends MvpAppCompatFragment implements LoginMainFragmentView, OnAuthListener
{
    /**
     * Both auth services are created once per fragment instance and kept across view recreation by
     * the null checks in onViewCreated.
     */
    private FacebookAuthService facebookAuthService;
    private GoogleAuthService googleAuthService;

    @BindView(R.id.facebookLoginView)
    View facebookLoginView;

    @BindView(R.id.googleLoginView)
    View googleLoginView;

    @BindView(R.id.emailLoginView)
    View emailLoginView;

    @BindView(R.id.existAccountLoginView)
    View existAccountLoginView;

    @InjectPresenter
    LoginMainFragmentPresenter loginMainFragmentPresenter;

    /**
     * Marks which provider's sign-in is in progress, or null when none is. It is cleared on every
     * completion and error, so stray activity results are ignored.
     */
    private AuthType authType;

    /**
     * Created lazily by checkDialog and dismissed and nulled by destroyDialog. Any later use
     * recreates it.
     */
    private ProgressDialog progressDialog;

    /**
     * Creates the dialog only when none exists, so repeated calls keep one instance.
     */
    private void checkDialog()
    {
        if (progressDialog != null)
        {
            return;
        }

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setText(R.string.wait);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        checkDialog();

        emailLoginView.setOnClickListener(view1 ->
        {
            loginMainFragmentPresenter.onShowRegistrationClick();
        });

        existAccountLoginView.setOnClickListener(view1 ->
        {
            loginMainFragmentPresenter.onShowLoginClick();
        });

        if (facebookAuthService == null)
        {
            facebookAuthService = new FacebookAuthService(this);
        }

        if (googleAuthService == null)
        {
            googleAuthService = new GoogleAuthService(getActivity(), this);
        }

        // Clicks are dropped while the network service reports no connection, so no sign-in flow
        // starts offline. Nothing tells the user about the dropped click.
        RxView.clicks(facebookLoginView).filter(o -> NetworkService.getInstance().isConnect()).subscribe(o -> onFacebookClick());
        RxView.clicks(googleLoginView).filter(o -> NetworkService.getInstance().isConnect()).subscribe(o -> onGoogleClick());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ManualsLibApp.getAppComponent().inject(this);
        return inflater.inflate(R.layout.fragment_login_main, container, false);
    }

    private void onFacebookClick()
    {
        authType = AuthType.FACEBOOK;
        showWhiteDialog();
        facebookAuthService.onFacebookClick(getActivity());
    }

    private void onGoogleClick()
    {
        authType = AuthType.GOOGLE;
        showWhiteDialog();
        googleAuthService.onGoogleClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnMainActivityResultEvent event)
    {
        // A result that arrives when no social flow is pending is ignored.
        if (authType == null)
        {
            return;
        }

        switch (authType)
        {
            case FACEBOOK:
                facebookAuthService.onMainActivityResultEvent(event);
                break;
            // Any provider other than FACEBOOK goes to the Google service.
            default:
                googleAuthService.onMainActivityResultEvent(event);
        }
    }

    @Override
    public void onAuthComplete(AuthSocialUser user)
    {
        // A null user ends the flow silently: the provider is cleared and the dialog removed, with
        // no message.
        if (user == null)
        {
            authType = null;
            hideWhiteDialog();
            return;
        }
        authType = null;
        // The wait dialog stays up while the presenter performs the server login.
        loginMainFragmentPresenter.socialLogin(user);
    }

    @Override
    public void showWhiteDialog()
    {
        checkDialog();
        // The text is set again because checkDialog sets it only on creation.
        progressDialog.setText(R.string.wait);
        progressDialog.show();
    }

    @Override
    public void hideWhiteDialog()
    {
        // checkDialog runs first so hide has an instance even after a dismiss. destroyDialog then
        // releases it, so each show starts from a new dialog.
        checkDialog();
        progressDialog.hide();
        destroyDialog();
    }

    public void destroyDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showMessage(String message)
    {
        hideWhiteDialog();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthError(String message, int authErrorCode)
    {
        // After this error code the Google button stays disabled until the view is recreated.
        // Other codes leave it enabled.
        if (authErrorCode == BaseAuthService.ERROR_SIGN_IN_WITH_GP)
        {
            googleLoginView.setEnabled(false);
        }

        authType = null;
        hideWhiteDialog();
        // A null message still resets the state, but no toast is shown.
        if (message == null)
        {
            return;
        }

        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthError(int messageId, int authErrorCode)
    {
        authType = null;
        hideWhiteDialog();
        Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registered only between onStart and onStop. A result posted while the fragment is
        // stopped does not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void loginComplete()
    {
        // Closes the dialog before finish and startActivity, the same order as the email login
        // screen.
        hideWhiteDialog();

        getActivity().finish();
        DeferredLoadService.getInstance().load();

        Intent intent = new Intent(getContext(), MyManualsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroy()
    {
        if (googleAuthService != null)
        {
            // Only the Google service gets a teardown call here.
            googleAuthService.onDestroy();
        }

        destroyDialog();
        super.onDestroy();
    }

    @Override
    public void showLogin()
    {
        openFragment(new LoginFragment(), true);
    }

    @Override
    public void showRegistration()
    {
        openFragment(new RegistrationFragment(), true);
    }

    @Override
    public void showAppMessage(int messageId)
    {
        AppToast.showLongDurationToast(getContext(), messageId);
    }

    /**
     * Unlike the base login fragment, this adds on top of the existing back stack without popping
     * it. With addToStack true, Back returns to this screen.
     */
    private void openFragment(Fragment fragment, boolean addToStack)
    {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        String tag = FragmentTagGenerator.getFragmentTag(fragment);
        transaction.add(R.id.loginContainer, fragment, tag);
        if (addToStack)
        {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
