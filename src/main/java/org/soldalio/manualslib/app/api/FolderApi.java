/*
 * Retrofit declarations to list, create, rename and delete the user's folders, each run when its
 * Observable is subscribed.
 */
package org.soldalio.manualslib.app.api;

import io.reactivex.Observable;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.FolderRename;
import org.soldalio.manualslib.di.module.api.model.NewFolder;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface FolderApi {

    @GET("my-folders")
    Observable<List<Folder>> getMyFolders();

    /**
     * Creation uses PUT and returns the created Folder, while rename uses POST on the same path
     * and returns only the HTTP status.
     */
    @PUT("folder")
    Observable<Folder> addFolder(@Body NewFolder newFolder);

    @POST("folder")
    Observable<Response<Void>> renameFolder(@Body FolderRename folderRename);

    /**
     * removeManuals travels as an int query parameter, e.g. deleteFolder(7, 1) requests
     * folder?id=7&removeManuals=1.
     */
    @DELETE("folder")
    Observable<Response<Void>> deleteFolder(@Query("id") long folder_id,
                                            @Query("removeManuals") int removeManuals);

}
