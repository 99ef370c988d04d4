/*
 * Declares no methods; it serves only as an MvpView type.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.MvpView;

public interface IntroView extends MvpView {
}
