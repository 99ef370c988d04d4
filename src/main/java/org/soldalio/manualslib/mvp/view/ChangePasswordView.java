/*
 * Declares the four callbacks for waiting, error and completion that ChangePasswordView$$State
 * records and forwards.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.MvpView;

public interface ChangePasswordView extends MvpView {
    void showError(String message);

    void showWaitDialog();

    void hideWaitDialog();

    void changeComplete();
}
