/*
 * A view with one callback, showMainState, taking no arguments.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.MvpView;

public interface LoginMainView extends MvpView {
    void showMainState();
}
