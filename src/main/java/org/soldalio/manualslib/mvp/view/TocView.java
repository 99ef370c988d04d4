/*
 * MvpView contract that receives a TocItem list through setModels and a page number through
 * setResultPage.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.MvpView;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.TocItem;

public interface TocView extends MvpView{

    void setModels(List<TocItem> models);

    void setResultPage(int page);
}
