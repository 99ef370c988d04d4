/*
 * Application entry point that builds the Dagger object graph once in onCreate and keeps it in a
 * static field, so code without a Context can reach the application Context, string resources and
 * the package version code through static helpers. onCreate then initialises DaoServiceFactory,
 * calls NetworkService.startObservable and runs TypefaceService.initFonts, in that order. Every
 * static helper dereferences the stored component, so calling one before onCreate has run, or
 * after setAppComponent(null), throws a NullPointerException.
 */
package org.soldalio.manualslib.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import org.soldalio.manualslib.common.TypefaceService;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.AppComponent;
import org.soldalio.manualslib.di.DaggerAppComponent;
import org.soldalio.manualslib.di.module.AnalyticsModule;
import org.soldalio.manualslib.di.module.BillingModule;
import org.soldalio.manualslib.di.module.ContextModule;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;

public class ManualsLibApp extends MultiDexApplication {

    /**
     * Single shared graph; written by initAppComponent and setAppComponent, read by every static
     * helper below.
     */
    private static AppComponent sAppComponent;

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static String getStringById(int id){
        return getAppComponent().getContext().getString(id);
    }

    /**
     * Formats the resource string with the given arguments, e.g. a resource holding one %d
     * placeholder with params 3 yields the text with 3 in its place.
     */
    public static String getStringById(int id, Object... params){
        return getAppComponent().getContext().getString(id, params);
    }

    /**
     * Reads versionCode from the installed package's PackageInfo; a failed package-name lookup is
     * logged and leaves the result at 0, so 0 means the lookup failed.
     */
    public static int getVersionCode(){
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getAppComponent().getContext().getPackageManager().getPackageInfo(getAppComponent().getContext().getPackageName(),PackageManager.GET_PERMISSIONS);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }
        return versionCode;
    }

    /**
     * Every module receives the same Context, here the Application itself, so the graph holds the
     * application-wide context rather than an Activity.
     */
    private static void initAppComponent(Context context){
        sAppComponent = DaggerAppComponent
                        .builder()
                        .contextModule(new ContextModule(context))
                        .billingModule(new BillingModule(context))
                        .analyticsModule(new AnalyticsModule(context))
                        .build();
    }

    /**
     * Replaces the stored graph outright; every later static call reads the new component.
     */
    public static void setAppComponent(AppComponent component){
        sAppComponent = component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so getAppComponent already returns the graph when the following initialisers
        // run.
        initAppComponent(this);
        DaoServiceFactory.getInstance().init(this);
        NetworkService.getInstance().startObservable();
        TypefaceService.initFonts();
    }


}
