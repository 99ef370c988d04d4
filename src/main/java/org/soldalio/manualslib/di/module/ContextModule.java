/*
 * Dagger module that binds the Context given to its constructor as a singleton, so every injection
 * receives that same object for the life of the component.
 */
package org.soldalio.manualslib.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextModule {
    private Context mContext;

    public ContextModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return mContext;
    }
}
