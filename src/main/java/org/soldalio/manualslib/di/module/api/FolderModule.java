/*
 * Dagger module that creates one FolderService per component over the FolderApi binding from the
 * included ApiModule.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.api.FolderApi;
import org.soldalio.manualslib.mvp.service.FolderService;

@Module(includes = {ApiModule.class})
public class FolderModule {

    @Provides
    @Singleton
    public FolderService provideFolderService(FolderApi folderApi) {
        return new FolderService(folderApi);
    }
}
