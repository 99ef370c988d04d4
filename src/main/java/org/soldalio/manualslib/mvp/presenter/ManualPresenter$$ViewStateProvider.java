/*
 * Supplies ManualPresenter with its view state, and every call to getViewState builds a new
 * ManualView$$State instead of reusing one.
 */
package org.soldalio.manualslib.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.soldalio.manualslib.mvp.view.ManualView$$State;

public class ManualPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ManualView$$State();
  }
}
