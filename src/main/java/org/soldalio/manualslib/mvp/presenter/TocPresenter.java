/*
 * Drives the table-of-contents screen: once binding finishes it sends TocService's items to the
 * view, and a chosen item's page is passed back as the result.
 */
package org.soldalio.manualslib.mvp.presenter;

import org.soldalio.manualslib.di.module.api.model.TocItem;
import org.soldalio.manualslib.mvp.view.TocView;
import org.soldalio.manualslib.storage.TocService;

public class TocPresenter extends BasePresenter<TocView> {

    public void onBindComplete() {
        getViewState().setModels(TocService.getTocItems());
    }

    public void onItemSelect(TocItem item) {
        getViewState().setResultPage(item.getPage());
    }

}
