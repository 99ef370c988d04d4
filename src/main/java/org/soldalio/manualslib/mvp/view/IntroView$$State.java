/*
 * Has no commands, so nothing is recorded or replayed for IntroView.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class IntroView$$State extends MvpViewState<IntroView> implements IntroView {
}
