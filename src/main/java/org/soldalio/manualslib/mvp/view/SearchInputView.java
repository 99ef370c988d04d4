/*
 * Declares the search input view; makeSearch is marked SkipStrategy, and SearchInputView$$State
 * queues updateHints and showAppMessage with AddToEndStrategy.
 */
package org.soldalio.manualslib.mvp.view;

import android.text.SpannableString;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

public interface SearchInputView extends MvpView {

    @StateStrategyType(SkipStrategy.class)
    void makeSearch(String query);

    void updateHints(List<SpannableString> hints);

    void showAppMessage(String message);
}
