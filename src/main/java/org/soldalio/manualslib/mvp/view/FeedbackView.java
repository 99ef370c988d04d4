/*
 * Adds a feedback-sent callback to the contract inherited from BaseNetworkView.
 */
package org.soldalio.manualslib.mvp.view;

public interface FeedbackView extends BaseNetworkView {
    void sendFeedbackComplete();
}
