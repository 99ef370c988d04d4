/*
 * Declares callbacks for a dialog, text and int messages, completion, and switching to login or
 * registration.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.MvpView;

public interface LoginMainFragmentView extends MvpView {
    void showWhiteDialog();

    void hideWhiteDialog();

    void showMessage(String mess);

    void showAppMessage(int mess);

    void loginComplete();

    public void showLogin();

    public void showRegistration();
}
