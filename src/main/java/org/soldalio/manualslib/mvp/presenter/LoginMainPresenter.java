/*
 * When the first view attaches, runs the base setup and then switches the view to its main state.
 */
package org.soldalio.manualslib.mvp.presenter;

import org.soldalio.manualslib.mvp.view.LoginMainView;

public class LoginMainPresenter extends BasePresenter<LoginMainView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showMainState();
    }
}
