/*
 * Static lookup tables built once when the class is initialized: presenter class to view-state
 * provider, view class to a list of presenter binders, and strategy class to one strategy
 * instance. All three maps are private and are filled only in the static block, so afterwards the
 * public methods just read them with HashMap.get on the exact Class key. getViewState is the only
 * method that does more than a lookup: it casts the stored object to ViewStateProvider and asks it
 * for the view state. A class missing from a map yields null from its lookup method, so each new
 * presenter, view or strategy needs a line in the static block.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soldalio.manualslib.mvp.presenter.BookmarksListPresenter;
import org.soldalio.manualslib.mvp.presenter.BookmarksListPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.ChangePasswordPresenter;
import org.soldalio.manualslib.mvp.presenter.ChangePasswordPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.FeedbackPresenter;
import org.soldalio.manualslib.mvp.presenter.FeedbackPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.IntroPresenter;
import org.soldalio.manualslib.mvp.presenter.IntroPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.LoginFragmentPresenter;
import org.soldalio.manualslib.mvp.presenter.LoginFragmentPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.LoginMainFragmentPresenter;
import org.soldalio.manualslib.mvp.presenter.LoginMainFragmentPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.LoginMainPresenter;
import org.soldalio.manualslib.mvp.presenter.LoginMainPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.MainPresenter;
import org.soldalio.manualslib.mvp.presenter.MainPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.ManualPresenter;
import org.soldalio.manualslib.mvp.presenter.ManualPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.MyBookmarksPresenter;
import org.soldalio.manualslib.mvp.presenter.MyBookmarksPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.MyManualsListPresenter;
import org.soldalio.manualslib.mvp.presenter.MyManualsListPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.MyManualsPresenter;
import org.soldalio.manualslib.mvp.presenter.MyManualsPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.RegistrationPresenter;
import org.soldalio.manualslib.mvp.presenter.RegistrationPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.SearchInputPresenter;
import org.soldalio.manualslib.mvp.presenter.SearchInputPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.SearchResultPresenter;
import org.soldalio.manualslib.mvp.presenter.SearchResultPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.SettingsPresenter;
import org.soldalio.manualslib.mvp.presenter.SettingsPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.StartScreenPresenter;
import org.soldalio.manualslib.mvp.presenter.StartScreenPresenter$$ViewStateProvider;
import org.soldalio.manualslib.mvp.presenter.TocPresenter;
import org.soldalio.manualslib.mvp.presenter.TocPresenter$$ViewStateProvider;
import org.soldalio.manualslib.ui.activity.BookmarksListActivity;
import org.soldalio.manualslib.ui.activity.BookmarksListActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.ChangePasswordActivity;
import org.soldalio.manualslib.ui.activity.ChangePasswordActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.FeedbackActivity;
import org.soldalio.manualslib.ui.activity.FeedbackActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.IntroActivity;
import org.soldalio.manualslib.ui.activity.IntroActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.LoginMainActivity;
import org.soldalio.manualslib.ui.activity.LoginMainActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.MainActivity;
import org.soldalio.manualslib.ui.activity.MainActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.ManualActivity;
import org.soldalio.manualslib.ui.activity.ManualActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.MyBookmarksActivity;
import org.soldalio.manualslib.ui.activity.MyBookmarksActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.MyManualsActivity;
import org.soldalio.manualslib.ui.activity.MyManualsActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.MyManualsListActivity;
import org.soldalio.manualslib.ui.activity.MyManualsListActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.SearchInputActivity;
import org.soldalio.manualslib.ui.activity.SearchInputActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.SearchResultActivity;
import org.soldalio.manualslib.ui.activity.SearchResultActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.SettingsActivity;
import org.soldalio.manualslib.ui.activity.SettingsActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.StartScreenActivity;
import org.soldalio.manualslib.ui.activity.StartScreenActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.activity.TocActivity;
import org.soldalio.manualslib.ui.activity.TocActivity$$PresentersBinder;
import org.soldalio.manualslib.ui.fragment.login.LoginFragment;
import org.soldalio.manualslib.ui.fragment.login.LoginFragment$$PresentersBinder;
import org.soldalio.manualslib.ui.fragment.login.LoginMainFragment;
import org.soldalio.manualslib.ui.fragment.login.LoginMainFragment$$PresentersBinder;
import org.soldalio.manualslib.ui.fragment.login.RegistrationFragment;
import org.soldalio.manualslib.ui.fragment.login.RegistrationFragment$$PresentersBinder;

/**
 * Moxy looks up, through this class, the view state of each presenter, the presenter binders of
 * each view class and the shared state strategies. Each view's list holds the binders of the
 * class and of its superclasses that declare presenter fields.
 */
public final class MoxyReflector {

	/**
	 * Values are stored as Object and cast to ViewStateProvider in getViewState; putting any other
	 * type here would compile but fail there with a ClassCastException.
	 */
	private static Map<Class<?>, Object> sViewStateProviders;
	/**
	 * Each value comes from Arrays.asList, which gives a fixed-size list, so add or remove on a
	 * returned list throws UnsupportedOperationException; every list in this map holds exactly one
	 * binder.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * One instance per strategy class; getStrategy hands that same instance to every caller, so it
	 * is shared by all users of that strategy rather than created per view.
	 */
	private static Map<Class<?>, Object> sStrategies;

	static {
		// These are plain HashMaps with no locking; the JVM finishes class initialization before
		// any static method of this class can run, so every thread reads the maps fully filled.
		sViewStateProviders = new HashMap<>();
		// Each provider is created once here and reused on every lookup; a presenter class with no
		// line in this block gets null from getViewState, and a second put with the same key would
		// replace the first provider.
		sViewStateProviders.put(BookmarksListPresenter.class, new BookmarksListPresenter$$ViewStateProvider());
		sViewStateProviders.put(ChangePasswordPresenter.class, new ChangePasswordPresenter$$ViewStateProvider());
		sViewStateProviders.put(FeedbackPresenter.class, new FeedbackPresenter$$ViewStateProvider());
		sViewStateProviders.put(IntroPresenter.class, new IntroPresenter$$ViewStateProvider());
		sViewStateProviders.put(LoginFragmentPresenter.class, new LoginFragmentPresenter$$ViewStateProvider());
		sViewStateProviders.put(LoginMainFragmentPresenter.class, new LoginMainFragmentPresenter$$ViewStateProvider());
		sViewStateProviders.put(LoginMainPresenter.class, new LoginMainPresenter$$ViewStateProvider());
		sViewStateProviders.put(MainPresenter.class, new MainPresenter$$ViewStateProvider());
		sViewStateProviders.put(ManualPresenter.class, new ManualPresenter$$ViewStateProvider());
		sViewStateProviders.put(MyBookmarksPresenter.class, new MyBookmarksPresenter$$ViewStateProvider());
		sViewStateProviders.put(MyManualsListPresenter.class, new MyManualsListPresenter$$ViewStateProvider());
		sViewStateProviders.put(MyManualsPresenter.class, new MyManualsPresenter$$ViewStateProvider());
		sViewStateProviders.put(RegistrationPresenter.class, new RegistrationPresenter$$ViewStateProvider());
		sViewStateProviders.put(SearchInputPresenter.class, new SearchInputPresenter$$ViewStateProvider());
		sViewStateProviders.put(SearchResultPresenter.class, new SearchResultPresenter$$ViewStateProvider());
		sViewStateProviders.put(SettingsPresenter.class, new SettingsPresenter$$ViewStateProvider());
		sViewStateProviders.put(StartScreenPresenter.class, new StartScreenPresenter$$ViewStateProvider());
		sViewStateProviders.put(TocPresenter.class, new TocPresenter$$ViewStateProvider());

		// Keys are the concrete view classes and lookup is by exact class, so a subclass of, for
		// example, MainActivity finds nothing under this key; eighteen view classes are
		// registered, each mapped to its own binder.
		sPresenterBinders = new HashMap<>();
		sPresenterBinders.put(BookmarksListActivity.class, Arrays.<Object>asList(new BookmarksListActivity$$PresentersBinder()));
		sPresenterBinders.put(ChangePasswordActivity.class, Arrays.<Object>asList(new ChangePasswordActivity$$PresentersBinder()));
		sPresenterBinders.put(FeedbackActivity.class, Arrays.<Object>asList(new FeedbackActivity$$PresentersBinder()));
		sPresenterBinders.put(IntroActivity.class, Arrays.<Object>asList(new IntroActivity$$PresentersBinder()));
		sPresenterBinders.put(LoginMainActivity.class, Arrays.<Object>asList(new LoginMainActivity$$PresentersBinder()));
		sPresenterBinders.put(MainActivity.class, Arrays.<Object>asList(new MainActivity$$PresentersBinder()));
		sPresenterBinders.put(ManualActivity.class, Arrays.<Object>asList(new ManualActivity$$PresentersBinder()));
		sPresenterBinders.put(MyBookmarksActivity.class, Arrays.<Object>asList(new MyBookmarksActivity$$PresentersBinder()));
		sPresenterBinders.put(MyManualsActivity.class, Arrays.<Object>asList(new MyManualsActivity$$PresentersBinder()));
		sPresenterBinders.put(MyManualsListActivity.class, Arrays.<Object>asList(new MyManualsListActivity$$PresentersBinder()));
		sPresenterBinders.put(SearchInputActivity.class, Arrays.<Object>asList(new SearchInputActivity$$PresentersBinder()));
		sPresenterBinders.put(SearchResultActivity.class, Arrays.<Object>asList(new SearchResultActivity$$PresentersBinder()));
		sPresenterBinders.put(SettingsActivity.class, Arrays.<Object>asList(new SettingsActivity$$PresentersBinder()));
		sPresenterBinders.put(StartScreenActivity.class, Arrays.<Object>asList(new StartScreenActivity$$PresentersBinder()));
		sPresenterBinders.put(TocActivity.class, Arrays.<Object>asList(new TocActivity$$PresentersBinder()));
		sPresenterBinders.put(LoginFragment.class, Arrays.<Object>asList(new LoginFragment$$PresentersBinder()));
		sPresenterBinders.put(LoginMainFragment.class, Arrays.<Object>asList(new LoginMainFragment$$PresentersBinder()));
		sPresenterBinders.put(RegistrationFragment.class, Arrays.<Object>asList(new RegistrationFragment$$PresentersBinder()));

		// Only AddToEndStrategy, OneExecutionStateStrategy and SkipStrategy are registered, so
		// getStrategy returns null for any other strategy class.
		sStrategies = new HashMap<>();
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
	}

	/**
	 * A new view state for each call, or null for a class without a provider.
	 */
	public static Object getViewState(Class<?> presenterClass) {
		// For an unknown class the map returns null, and casting null succeeds, so it is the null
		// check below that catches the missing entry, not the cast.
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		if (viewStateProvider == null) {
			return null;
		}

		// The provider's result goes back as a plain Object, so the caller must know its real type
		// to use it.
		return viewStateProvider.getViewState();
	}

	/**
	 * Null for a class without its own entry; Moxy then asks for its superclass.
	 */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		// The stored list itself is returned, not a copy, so all callers share the same binder
		// objects for a given view class.
		return sPresenterBinders.get(delegated);
	}

	/**
	 * Returns the instance stored at class initialization, or null when strategyClass is not one
	 * of the three registered keys; a null argument also gives null, since HashMap accepts null
	 * keys.
	 */
	public static Object getStrategy(Class<?> strategyClass) {
		return sStrategies.get(strategyClass);
	}
}
