/*
 * Queues and forwards TocView calls the same way as the start screen state. Each method records
 * its command through mViewCommands.beforeApply before checking for attached views, then delivers
 * it to every view in mViews. A view that attaches later is replayed setModels and setResultPage
 * in the order they were originally called.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.TocItem;

public class TocView$$State extends MvpViewState<org.soldalio.manualslib.mvp.view.TocView> implements org.soldalio.manualslib.mvp.view.TocView
{
    public class SetResultPageCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.TocView>
    {
        /**
         * The page number is stored as given, and replay passes the same value.
         */
        public final int page;

        SetResultPageCommand(int page)
        {
            super("setResultPage", AddToEndStrategy.class);
            this.page = page;
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.TocView mvpView)
        {
            mvpView.setResultPage(page);
        }
    }


    @Override
    public void setResultPage(int page)
    {
        SetResultPageCommand command = new SetResultPageCommand(page);
        // Because each call is appended, a page set before the models arrive is also replayed
        // before them.
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.TocView view : mViews)
        {
            view.setResultPage(page);
        }

        mViewCommands.afterApply(command);
    }

    public class SetModelsCommand extends ViewCommand<org.soldalio.manualslib.mvp.view.TocView>
    {
        /**
         * Stores the list reference as passed, with no copy made here. Any changes made to that
         * list after the call are visible when the command is replayed.
         */
        public final List<TocItem> models;

        SetModelsCommand(List<TocItem> models)
        {
            super("setModels", AddToEndStrategy.class);
            this.models = models;
        }

        @Override
        public void apply(org.soldalio.manualslib.mvp.view.TocView mvpView)
        {
            mvpView.setModels(models);
        }
    }


    @Override
    public void setModels(List<TocItem> models)
    {
        SetModelsCommand command = new SetModelsCommand(models);
        // Every setModels call adds its own entry. Two calls made with no view attached replay
        // both lists in order, and the later list is applied last.
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(org.soldalio.manualslib.mvp.view.TocView view : mViews)
        {
            view.setModels(models);
        }

        mViewCommands.afterApply(command);
    }

}
