package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.MvpView;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.TocItem;

/**
 * The state class names pageIndex as page; it is the same value.
 */
public interface TocView extends MvpView{

    void setModels(List<TocItem> modelsFiles);

    void setResultPage(int pageIndex);
}
