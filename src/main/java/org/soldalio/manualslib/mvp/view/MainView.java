/*
 * Presenter-facing main screen contract; opening search input or settings uses SkipStrategy, so
 * neither is replayed to reattached views.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface MainView extends BaseNetworkView {
    @StateStrategyType(SkipStrategy.class)
    void openSearchInput();

    void showRateDialog();

    void updateSubscriptionView(boolean value);

    @StateStrategyType(SkipStrategy.class)
    void openSettings();
}
