/*
 * Queues the registration screen's view calls as commands and forwards each call to every attached
 * view. Registration start, completion and errors use AddToEndStrategy, so a view that attaches
 * later replays them in call order, while onSignIn uses SkipStrategy and is never stored. Each
 * method builds its command, passes it to beforeApply, returns before afterApply when no view is
 * attached, and otherwise calls each view directly. The two registrationError overloads each get
 * their own command class.
 */
package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class RegistrationView$$State extends MvpViewState<RegistrationView> implements RegistrationView {

    @Override
    public void registrationStart() {
        RegistrationStartCommand registrationStartCommand = new RegistrationStartCommand();
        this.mViewCommands.beforeApply(registrationStartCommand);

        // The command has already passed through beforeApply, so with AddToEndStrategy it stays
        // queued for a view that attaches later even though no view receives it now.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RegistrationView view : mViews) {
            view.registrationStart();
        }

        this.mViewCommands.afterApply(registrationStartCommand);
    }

    public class RegistrationStartCommand extends ViewCommand<RegistrationView> {
        RegistrationStartCommand()
        {
            // Appended on each call: registrationStart followed by registrationComplete queues two
            // commands, and a view attaching afterwards gets registrationStart and then
            // registrationComplete.
            super("registrationStart", AddToEndStrategy.class);
        }

        @Override
        public void apply(RegistrationView mvpView)
        {
            mvpView.registrationStart();
        }
    }

    @Override
    public void onSignIn() {
        OnSignInCommand onSignInCommand = new OnSignInCommand();
        this.mViewCommands.beforeApply(onSignInCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RegistrationView view : mViews) {
            view.onSignIn();
        }

        this.mViewCommands.afterApply(onSignInCommand);
    }

    public class OnSignInCommand extends ViewCommand<RegistrationView> {
        OnSignInCommand()
        {
            // SkipStrategy stores nothing, so a call made while no view is attached is lost, and a
            // view that reattaches never receives an earlier sign-in.
            super("onSignIn", SkipStrategy.class);
        }

        @Override
        public void apply(RegistrationView mvpView)
        {
            mvpView.onSignIn();
        }
    }

    @Override
    public void registrationComplete() {
        RegistrationCompleteCommand registrationCompleteCommand = new RegistrationCompleteCommand();
        this.mViewCommands.beforeApply(registrationCompleteCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RegistrationView view : mViews) {
            view.registrationComplete();
        }

        this.mViewCommands.afterApply(registrationCompleteCommand);
    }

    public class RegistrationCompleteCommand extends ViewCommand<RegistrationView> {
        RegistrationCompleteCommand()
        {
            super("registrationComplete", AddToEndStrategy.class);
        }

        @Override
        public void apply(RegistrationView mvpView)
        {
            mvpView.registrationComplete();
        }
    }

    @Override
    public void registrationError(int errorResId) {
        // The int overload builds RegistrationError1Command and the String overload below builds
        // RegistrationErrorCommand, so replay calls the matching overload.
        RegistrationError1Command registrationErrorCommand = new RegistrationError1Command(errorResId);
        this.mViewCommands.beforeApply(registrationErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RegistrationView view : mViews) {
            view.registrationError(errorResId);
        }

        this.mViewCommands.afterApply(registrationErrorCommand);
    }

    @Override
    public void registrationError(String message) {
        RegistrationErrorCommand registrationErrorCommand = new RegistrationErrorCommand(message);
        this.mViewCommands.beforeApply(registrationErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(RegistrationView view : mViews) {
            view.registrationError(message);
        }

        this.mViewCommands.afterApply(registrationErrorCommand);
    }

    public class RegistrationError1Command extends ViewCommand<RegistrationView> {
        public final int errorResId;

        RegistrationError1Command(int errorResId)
        {
            // Shares the "registrationError" name with RegistrationErrorCommand but keeps its own
            // int field, so both error forms can sit in the queue together.
            super("registrationError",  AddToEndStrategy.class);
            this.errorResId = errorResId;
        }

        @Override
        public void apply(RegistrationView mvpView)
        {
            mvpView.registrationError(errorResId);
        }
    }

    public class RegistrationErrorCommand extends ViewCommand<RegistrationView> {
        public final String message;

        RegistrationErrorCommand(String message)
        {
            super("registrationError",  AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RegistrationView mvpView)
        {
            mvpView.registrationError(message);
        }
    }
}
