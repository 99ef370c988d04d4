/*
 * View contract shared by screens that make network calls. It covers progress dialogs, messages
 * given as text or as a resource id, and a download-later dialog given a model or an id and name.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.MvpView;

import org.soldalio.manualslib.di.module.api.model.Manual;

public interface BaseNetworkView extends MvpView {

    void showProgressDialog(String msg);

    void showProgressDialog(int resId);

    void showProgressDialog();

    void hideProgressDialog();

    void showMessage(String errorMessage);

    void showMessage(int resId);

    void showAppMessage(String errorMessage);

    void showAppMessage(int messageResId);

    void showDownloadLaterDialog(Manual model);

    void showDownloadLaterDialog(long id, String name);
}
