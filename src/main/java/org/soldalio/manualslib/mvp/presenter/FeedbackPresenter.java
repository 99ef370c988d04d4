/*
 * Sends a feedback message through FeedbackService only after a network check passes. Success
 * tells the view that the send finished. Failure shows each parsed API error message. No progress
 * dialog is shown or hidden on either path.
 */
package org.soldalio.manualslib.mvp.presenter;

import javax.inject.Inject;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.mvp.service.FeedbackService;
import org.soldalio.manualslib.mvp.view.FeedbackView;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    @Inject
    FeedbackService feedbackService;

    public FeedbackPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    private void onApiError(Throwable error) {
        addDisposable(getApiErrorObservable(error)
                .subscribe(apiError -> getViewState().showAppMessage(apiError.getMessage())));
    }

    public void send(String message) {
        // When there is no connection, the view gets the no-connection string resource and no
        // request is made.
        if (!NetworkService.getInstance().isConnect()) {
            getViewState().showAppMessage(R.string.error_no_connection);
            return;
        }
        addDisposable(feedbackService.sendMessage(message)
                .compose(NetRx.applyNetSchedulers())
                .subscribe(result -> getViewState().sendFeedbackComplete(), this::onApiError));
    }
}
