/*
 * Wraps the folder API in RxJava chains. Add emits the id of the folder the server returns. Rename
 * and delete pass through handleVoidResponse and then emit values built locally: a Folder made
 * from the given id and name, or the deleted id.
 */
package org.soldalio.manualslib.mvp.service;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.app.api.FolderApi;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.FolderRename;
import org.soldalio.manualslib.di.module.api.model.NewFolder;

public class FolderService {

    private FolderApi folderApi;

    public FolderService(FolderApi folderApi) {
        this.folderApi = folderApi;
    }

    public Observable<Long> addFolder(String name) {
        return folderApi.addFolder(new NewFolder(name))
                .map(Folder::getId);
    }

    public Observable<List<Folder>> getMyFolders() {
        // Offline there is no cache: an empty list is emitted instead of an error.
        if (!NetworkService.getInstance().isConnect()) {
            return Observable.just(new ArrayList<>());
        }
        return folderApi.getMyFolders();
    }

    public Observable<Folder> renameFolder(long id, String name) {
        return folderApi.renameFolder(new FolderRename(id, name))
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap(responseVoid -> Observable.just(new Folder(id, name)));
    }

    public Observable<Long> deleteFolder(long id, boolean deleteContent) {
        // The API takes the flag as a number: true is sent as 1 and false as 0.
        int deleteContentParam = deleteContent ? 1 : 0;
        return folderApi.deleteFolder(id, deleteContentParam)
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap(responseVoid -> Observable.just(id));
    }

}
