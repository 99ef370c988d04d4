/*
 * View contract for the start screen, adding four screen-state calls to those of BaseNetworkView.
 */
package org.soldalio.manualslib.mvp.view;

public interface StartScreenView extends BaseNetworkView {

    void showDeprecatedContainer();
    void showErrorContainer();
    void setAuthorized(boolean isAuthorized);
    void showIntro();
}
