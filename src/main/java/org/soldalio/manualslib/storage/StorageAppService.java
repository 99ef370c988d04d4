/*
 * Stores downloaded manuals as files under "<storage root>/Android/data/<package>/manuals/". A
 * "temp_folder" subfolder holds downloads not yet kept, and a "print" subfolder holds a one-page
 * print PDF. The storage root comes from AuthUserService; when it is empty, most lookups store the
 * first getAllPaths entry. File names pass through getManualFileName, which may rename
 * "<id>_<name>" files to "<id>", and getAppStoragePath creates the folders on every call. Files
 * move between folders or roots by copying, then cleanFolder, with the longer jobs wrapped in
 * RxJava Observables.
 */
package org.soldalio.manualslib.storage;

import android.os.Environment;
import android.util.Log;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageTree;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.model.StorageModel;

public class StorageAppService {


    private static final String MANUALS_FOLDER = "manuals";
    private static final String TEMP_FOLDER = "temp_folder";
    private static final String TEMP_PRINT_PATH = "print/print.pdf";
    /**
     * 1000*60*60*24*2 is 172,800,000 ms, which still fits in an int before it is widened to long.
     */
    private static final long TEMP_FOLDER_TTL = 1000 * 60 * 60 * 24 * 2;//2 days

    private StorageAppService() {
    }

    /**
     * Moves a temp-folder file to the public folder. The temp copy is deleted only after copyFile
     * returns, since any exception jumps to the catch and is only logged. With an empty name the
     * legacy name looked up is "<id>_", e.g. "42_", so usually the id-only name "42" is used.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void addToMyManual(long id) {
        try {
            // Each getManualFileName call may first rename a legacy file in whichever folder it is
            // found.
            File file = new File(getAppStoragePath(false), getManualFileName(id, ""));
            File myManual = new File(getAppStoragePath(true), getManualFileName(id, ""));
            copyFile(file, myManual);
            file.delete();
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }
    }


    /**
     * Same move as the id overload, with the name built from the manual's id and name.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void addToMyManual(Manual manual) {
        try {
            File file = new File(getAppStoragePath(false), getManualFileName(manual));
            File myManual = new File(getAppStoragePath(true), getManualFileName(manual));
            copyFile(file, myManual);
            file.delete();
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }
    }


    /**
     * Deletes only the plain files directly inside path, so subfolders and their contents stay.
     * listFiles returns null when path is not a readable directory; that case and an empty folder
     * both return without work.
     */
    private static void cleanFolder(String path) {
        File dir = new File(path);
        if (dir.listFiles() == null)
            return;
        if (dir.listFiles().length < 1) {
            return;
        }

        for (File file : dir.listFiles()) {
            if (!file.isDirectory()) {
                boolean result = file.delete();
                if (!result) {
                    Log.e("DOWNLOAD", "file not delete" + file.getName());
                }
            }
        }
    }

    /**
     * Deletes temp-folder files last modified more than TEMP_FOLDER_TTL before now. For example, a
     * file touched three days ago goes and one from yesterday stays. Folders are skipped. The work
     * starts only through the subscribe() call at the end, on the schedulers that
     * NetRx.applyNetSchedulers sets.
     */
    @SuppressWarnings({"ResultOfMethodCallIgnored", "Convert2Lambda"})
    public static void cleanTempFolder() {

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> e) throws Exception {
                long currentTime = System.currentTimeMillis();
                long timeDiff = currentTime - TEMP_FOLDER_TTL;
                File dir = new File(getAppStoragePath(false));
                // If the folder can't be listed, the emitter returns without calling onComplete.
                if (dir.listFiles() == null)
                    return;
                for (File file : dir.listFiles()) {

                    if (!file.isDirectory()) {
                        long lastModified = file.lastModified();
                        if (lastModified < timeDiff) {
                            file.delete();
                        }
                    }
                }
                e.onComplete();
            }
        })
                .compose(NetRx.applyNetSchedulers())
                .subscribe();
    }

    /**
     * Mirrors sourcePath into destinationPath recursively: folders are created with mkdirs and
     * files go through copyFile. A missing source is skipped silently. The first copy failure
     * propagates and stops the walk, leaving whatever was already copied in place.
     */
    private static void copyDirectory(String sourcePath, String destinationPath) throws IOException {
        File sourceLocation = new File(sourcePath);
        File targetLocation = new File(destinationPath);
        if (!sourceLocation.exists())
            return;

        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                targetLocation.mkdirs();
            }

            File[] children = sourceLocation.listFiles();

            for (File child : children) {
                String name = child.getName();
                File from = new File(sourceLocation, name);
                File to = new File(targetLocation, name);
                String fromPath = from.getCanonicalPath();
                String toPath = to.getCanonicalPath();
                copyDirectory(fromPath, toPath);
            }
        } else {
            copyFile(sourceLocation, targetLocation);
        }
    }

    /**
     * Errors while opening or copying are logged and rethrown; failures while closing reach the
     * caller too.
     */
    private static void copyFile(File oldLocation, File newLocation) throws IOException {
        InputStream fin = null;
        BufferedInputStream bin = null;
        OutputStream fout = null;
        BufferedOutputStream out = null;
        try {
            fin = new FileInputStream(oldLocation);
            bin = new BufferedInputStream(fin);
            fout = new FileOutputStream(newLocation);
            out = new BufferedOutputStream(fout);
            // Copies in 1024-byte chunks until read returns -1 at end of file; FileOutputStream
            // first truncates an existing newLocation.
            byte content[] = new byte[1024];
            int len;
            while ((len = bin.read(content)) > 0) {
                out.write(content, 0, len);
            }
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
            throw e;
        } finally {
            // The buffered stream is flushed and closed before the raw streams, so its last
            // buffered bytes reach the file.
            if (out != null) {
                out.flush();
                out.close();
            }
            if (fout != null) {
                fout.close();
            }

            if (bin != null) {
                bin.close();
            }
            if (fin != null) {
                fin.close();
            }
        }
    }

    /**
     * Copies the whole public folder, temp subfolder included, to the same layout under
     * settingsPath. Once all is copied it empties the temp and public folders under the currently
     * stored app path.
     */
    @SuppressWarnings("Convert2Lambda")
    public static Observable<Boolean> copyFiles(final String settingsPath) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> e) throws Exception {
                try {
                    // The source is the public folder under the stored root, so temp_folder and
                    // print, which sit inside it, are copied too. The stored root itself is not
                    // changed here.
                    copyDirectory(getAppStoragePath(true),
                            getAppStoragePath(settingsPath, true));

                } catch (Exception ex) {
                    // On failure only the plain files at the top of the new public folder are
                    // removed, then the error goes to the subscriber.
                    cleanFolder(getAppStoragePath(settingsPath, true));
                    e.onError(ex);
                    Log.e(ex.getMessage(), ex.getMessage(), ex);
                    return;
                }
                // cleanFolder removes only plain files, so the old folders lose their files but
                // the folders themselves remain.
                cleanFolder(getAppStoragePath(false));
                cleanFolder(getAppStoragePath(true));
                e.onNext(true);
                e.onComplete();


            }
        });

    }

    /**
     * Writes page pageNumber (1-based) of the stored manual into a new one-page PDF at
     * getPrintTempPath, overwriting any earlier one, and emits that path. isSelect true reads from
     * the public folder, false from the temp folder. Any exception reaches the subscriber through
     * onError.
     */
    @SuppressWarnings("Convert2Lambda")
    public static Observable<String> createPrintPage(final Manual manual, final boolean isSelect, final int pageNumber) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                // PDFBox on Android needs its resource loader initialised with a context before a
                // document is loaded.
                PDFBoxResourceLoader.init(ManualsLibApp.getAppComponent().getContext());

                String rPath = "";
                try {
                    String input = getFileAbsolutePath(manual, isSelect);
                    String output = getPrintTempPath();
                    rPath = output;
                    File outputFile = new File(output);
                    File outputFileDir = outputFile.getParentFile();
                    outputFileDir.mkdirs();
                    outputFile.createNewFile();
                    PDDocument document = PDDocument.load(new File(input));
                    PDPageTree pages = document.getDocumentCatalog().getPages();
                    // PDFBox page indexes are 0-based, so page 1 becomes index 0.
                    int realPage = pageNumber - 1;
                    PDPage page = pages.get(realPage);
                    PDDocument pdf = new PDDocument();
                    // The page taken from the source is added to the new document, so the source
                    // document is closed only after pdf.save has written it.
                    pdf.addPage(page);
                    pdf.save(output);
                    pdf.close();
                    document.close();
                } catch (Exception ex) {
                    e.onError(ex);
                    return;
                }
                if (rPath.isEmpty()) {
                    e.onError(new IOException("Empty path"));
                    return;
                }
                e.onNext(rPath);
                e.onComplete();
            }
        });
    }

    /**
     * Removes the plain files in the print folder, the folder that holds the file from
     * getPrintTempPath.
     */
    public static void deleteTempPrintFile() {
        File f = new File(getPrintTempPath());
        File d = f.getParentFile();
        cleanFolder(d.getPath());
    }


    /**
     * Lists one StorageModel per available external volume, labelled with a title for its position
     * and its free space, e.g. "<device title>: <free> 3 Gb". Each app-specific dir, such as
     * "/storage/emulated/0/Android/data/<package>/files/external", is cut at "/Android/data" to
     * give the volume root "/storage/emulated/0". Null entries and paths without that segment past
     * index 0 are skipped. When nothing is left, the primary external storage directory is added,
     * so the list is never empty.
     */
    public static List<StorageModel> getAllPaths() {
        File[] files = ManualsLibApp.getAppComponent().getContext().getExternalFilesDirs("external");
        List<StorageModel> devicesList = new ArrayList<>();
        String free = ": " + ManualsLibApp.getStringById(R.string.settings_free) + " ";
        for (File file : files) {
            if (file != null) {
                String devicePath;
                String path = file.getAbsolutePath();
                int index = path.lastIndexOf("/Android/data");
                if (index > 0) {
                    devicePath = file.getAbsolutePath().substring(0, index);
                    try {
                        // If canonicalising fails, the uncanonical root is kept and the error is
                        // only logged.
                        devicePath = new File(devicePath).getCanonicalPath();
                    } catch (Exception e) {
                        Log.e("Exc getExtSdCardPaths", String.valueOf(e.getCause()));
                    }
                    // devicesList.size() before the add is the new entry's index, so the first
                    // entry gets the device title and later ones the SD card titles.
                    devicesList.add(new StorageModel(devicePath, getStorageTitle(devicesList.size()) + free + StorageUtil.freeMemoryStr(devicePath)));
                }
            }
        }
        if (devicesList.isEmpty()) {
            String emulatedPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            devicesList.add(new StorageModel(emulatedPath, getStorageTitle(devicesList.size()) + free + StorageUtil.freeMemoryStr(emulatedPath)));
        }


        return devicesList;
    }

    /**
     * Returns the stored root, storing the first getAllPaths entry on first use; get(0) holds
     * because getAllPaths always returns at least one entry.
     */
    private static String getAppPath() {
        String rPath = AuthUserService.getAppPath();
        if (rPath.isEmpty()) {
            rPath = getAllPaths().get(0).getPath();
            AuthUserService.setAppPath(rPath);
        }
        return rPath;
    }

    /**
     * Builds "<path>/Android/data/<package>/manuals/" or, when isPublic is false,
     * ".../manuals/temp_folder/". It creates those folders on each call and ignores the mkdirs
     * result. The trailing slash lets callers append a file name directly.
     */
    private static String getAppStoragePath(String path, boolean isPublic) {
        String appFilePath = path + "/Android/data/"
                + ManualsLibApp.getAppComponent().getContext().getApplicationContext().getPackageName() + "/"
                + MANUALS_FOLDER + "/";
        if (!isPublic) {
            appFilePath += TEMP_FOLDER + "/";
        }

        File file = new File(appFilePath);
        file.mkdirs();
        return appFilePath;
    }

    private static String getAppStoragePath(boolean isPublic) {

        return getAppStoragePath(getAppPath(), isPublic);
    }

    public static String getFileAbsolutePath(long id, String fileName, boolean isPublic) {
        return getAppStoragePath(isPublic) + getManualFileName(id, fileName);
    }

    public static String getFileAbsolutePath(Manual manual, boolean isPublic) {
        return getAppStoragePath(isPublic) + getManualFileName(manual);
    }

    /**
     * isMyManual true selects the public folder, false the temp folder.
     */
    public static File getManualFile(Manual manual, boolean isMyManual) {
        return new File(getAppStoragePath(isMyManual) + getManualFileName(manual));

    }

    // Files stored as "<id>_<name>" are renamed to "<id>"; the id-only name is used when no such file exists
    // and "<id>" is returned after the rename; the old name stays only when the rename fails
    public static String getManualFileName(long id, String fileName) {
        // Slashes in the name become underscores, e.g. id 42 and "tv/manual.pdf" give the legacy
        // name "42_tv_manual.pdf" and the id name "42".
        String oldFileName = Long.toString(id) + "_" + fileName.replace("/", "_");
        String idFileName = Long.toString(id);

        try {
            // The public folder is searched first and the temp folder second; the rename stays
            // inside the folder where the file was found.
            boolean isPublic = true;
            File oldFile = new File(getAppStoragePath(getAppPath(), isPublic) + oldFileName);
            if (!oldFile.exists()) {
                isPublic = false;
                oldFile = new File(getAppStoragePath(getAppPath(), isPublic) + oldFileName);
            }
            if (!oldFile.exists()) {
                return idFileName;
            }
            File idFile = new File(getAppStoragePath(getAppPath(), isPublic) + idFileName);
            boolean isChange = oldFile.renameTo(idFile);
            if (!isChange) {
                return oldFileName;
            }
            return idFileName;
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }


        return oldFileName;
    }

    public static String getManualFileName(Manual manual) {
        return getManualFileName(manual.getId(), manual.getName());
    }

    /**
     * Resolves to "<root>/Android/data/<package>/manuals/print/print.pdf". Only the manuals folder
     * is created here; createPrintPage creates print/.
     */
    public static String getPrintTempPath() {
        return getAppStoragePath(true) + TEMP_PRINT_PATH;
    }

    /**
     * Returns the stored root as listed by getAllPaths. If the stored root matches no listed
     * volume, the position equals the list size and the stored path itself is returned.
     */
    public static String getSettingsPath() {
        List<StorageModel> storages = getAllPaths();
        int position = getSettingsPathsPosition(storages);
        return position < storages.size() ? storages.get(position).getPath() : AuthUserService.getAppPath();
    }

    public static int getSettingsPathsPosition() {
        return getSettingsPathsPosition(getAllPaths());
    }

    /**
     * Returns the index of the storage whose path equals the stored root, or storages.size() when
     * none matches, e.g. 2 for a two-entry list. An empty stored root is first set to entry 0,
     * which requires a non-empty list.
     */
    public static int getSettingsPathsPosition(List<StorageModel> storages) {
        String settingsPath = AuthUserService.getAppPath();
        if (settingsPath.isEmpty()) {
            settingsPath = storages.get(0).getPath();
            AuthUserService.setAppPath(settingsPath);
        }
        int rPosition = 0;
        for (StorageModel storage : storages) {
            if (storage.getPath().equals(settingsPath)) {
                break;
            }
            rPosition++;
        }
        return rPosition;
    }

    /**
     * Position 0 maps to the device title and 1 to the SD card title. Any higher n gets the SD
     * card title followed by n, e.g. position 2 gives "<SD card title> 2".
     */
    private static String getStorageTitle(int position) {
        String rTitle;
        if (position == 0) {
            rTitle = ManualsLibApp.getStringById(R.string.settings_storage_device);
        } else if (position == 1) {
            rTitle = ManualsLibApp.getStringById(R.string.settings_storage_sd_card);
        } else {
            rTitle = ManualsLibApp.getStringById(R.string.settings_storage_sd_card) + " " + Integer.toString(position);
        }
        return rTitle;
    }

    /**
     * Checks the public folder, then the temp folder; unlike the Manual overload, it never moves a
     * temp file into the public folder.
     */
    public static boolean isDownloadManual(long id, String fileName) {
        boolean isMyManual = isDownloadManual(getManualFileName(id, fileName), true);
        if (!isMyManual) {
            isMyManual = isDownloadManual(getManualFileName(id, fileName), false);
        }
        return isMyManual;
    }

    public static boolean isDownloadManual(long id, String fileName, boolean isPublic) {
        return isDownloadManual(getManualFileName(id, fileName), isPublic);
    }

    public static boolean isDownloadManual(String fileName, boolean isPublic) {
        return new File(getAppStoragePath(isPublic) + fileName).exists();
    }

    public static boolean isDownloadManual(Manual manual) {
        boolean isMyManual = isDownloadManual(manual, true);
        if (!isMyManual) {
            isMyManual = isDownloadManual(manual, false);
        }
        return isMyManual;
    }

    /**
     * A public-folder check first promotes a temp copy: a file found in the temp folder is moved
     * with addToMyManual, so the public check then finds it. Temp-folder checks never move
     * anything.
     */
    public static boolean isDownloadManual(Manual manual, boolean isPublic) {
        if (isPublic && isDownloadManual(getManualFileName(manual), false)) {
            addToMyManual(manual);
        }
        return isDownloadManual(getManualFileName(manual), isPublic);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void logout() {
        File dirTemp = new File(getAppStoragePath(false));
        File dirStorage = new File(getAppStoragePath(true));
        cleanFolder(dirTemp.getAbsolutePath());
        cleanFolder(dirStorage.getAbsolutePath());

    }

    /**
     * The name is resolved through getManualFileName, which may rename a legacy file first. A
     * failed delete, including one for a missing file, is only logged.
     */
    public static void removeFile(long id, String fileName, boolean isMyManual) {
        File file = new File(getAppStoragePath(isMyManual) + getManualFileName(id, fileName));
        boolean result = file.delete();
        if (!result) {
            Log.e("DOWNLOAD", "file not delete");
        }
    }

    public static void removeFile(Manual manual, boolean isMyManual) {
        removeFile(manual.getId(), manual.getName(), isMyManual);
    }


}
