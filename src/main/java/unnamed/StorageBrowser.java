/*
 * Lists what a file or folder picker shows: the device's storage roots, optionally with one
 * network server, the shares on that server, the contents of a folder inside a share, or a local
 * directory. The constructor starts a background load of the start path in the ViewModel's scope.
 * listEntries chooses a branch from the path. A listing of the empty path rebuilds roots, and
 * containsRoot later reads roots to tell the server path apart from a folder path. Network
 * failures are logged and give null instead of a list.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;
import com.jkqyt.tivi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StorageBrowser extends ViewModel {
    public final List extensions;
    public final boolean directoriesOnly;
    public final ValueHolder lock;
    /**
     * Starts empty and is replaced on each listing of the empty path, so a server path counts as a
     * root only after the top level has been listed.
     */
    public List roots;
    public final boolean includeNetwork;

    public StorageBrowser(String startPath, boolean directoriesOnly, List extensions, boolean includeNetwork) {
        this.extensions = extensions;
        this.directoriesOnly = directoriesOnly;

        this.includeNetwork = includeNetwork;
        this.lock = new ValueHolder();
        this.roots = Lists.EMPTY;
        // The fields are assigned before the launch because the background task gets this browser
        // and may read them.
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(this), DispatcherHolder.IO, 0, new SuspendQueryTask(this, startPath, null, 7), 2);
    }

    public static String getHostUrl() {
        String address = AppSettings.INSTANCE.getNetworkFolderAddress();
        return TextUtils2.substringBefore(TextUtils2.substringAfterOrSelf(address, "//", address), "/");
    }

    /**
     * Returns the entries under path, or null when a network listing throws; the empty path means
     * the top level and also refreshes roots as a side effect.
     */
    public static final List listEntries(StorageBrowser storageBrowser, String path) {
        StorageEntry rootEntry;
        List rootList;
        List list;
        Connection connection;
        if (path.length() == 0) {
            if (Build.VERSION.SDK_INT >= 24) {
                StorageManager sm = AppContextHolder.get().getSystemService(StorageManager.class);
                if (sm != null) {
                    Iterable volumes = sm.getStorageVolumes();
                    if (volumes != null) {
                        ArrayList volumeEntries = new ArrayList(ArrayUtils.capacityFor(volumes, 10));
                        for (Object item : volumes) {
                            StorageVolume volume = (StorageVolume) item;
                            String volumePath;
                            volumeEntries.add(new StorageEntry(
                                volume.getDescription(AppContextHolder.get()),
                                (volumePath = AndroidScopes.getVolumePath(volume)) != null ? volumePath : "",
                                true,
                                true
                            ));
                        }
                        rootList = volumeEntries;
                    } else {
                        rootList = Lists.EMPTY;
                    }
                } else {
                    rootList = Lists.EMPTY;
                }
            } else {
                ArrayList rootEntries = new ArrayList();
                // Before API 24 the app's per-volume external files directories are used; Android
                // leaves an element null for a volume that is not available, so those are skipped.
                File[] outRoots = AppContextHolder.get().getExternalFilesDirs(null);
                if (outRoots != null) {
                    for (File root : outRoots) {
                        if (root != null) {
                            // Cutting at "/Android/data/" turns an app directory such as
                            // "/storage/sdcard1/Android/data/x/files" into its volume root
                            // "/storage/sdcard1", which is labelled by its last segment "sdcard1".
                            String rootPath = TextUtils2.substringBefore(root.getPath(), "/Android/data/");
                            rootEntries.add(new StorageEntry(
                                TextUtils2.startsWith(rootPath, "emulated", false) ? AppContextHolder.get().getString(R.string.str00d4) : TextUtils2.substringAfterLast(rootPath, "/"),
                                rootPath,
                                true,
                                true
                            ));
                        }
                    }
                }
                rootList = rootEntries;
            }
            // The local roots are stored before the network entry is appended, so the appended
            // entry ends up in roots too.
            storageBrowser.roots = rootList;
            if (storageBrowser.includeNetwork) {
                AppSettings settings = AppSettings.INSTANCE;
                if (settings.getNetworkFolderAddress().length() > 0) {
                    String network = getHostUrl();
                    String share = BooleanUtils.normalize((String) AppSettings.networkFolderSharePref.get(AppSettings.PROPERTIES[240], settings));
                    if (share.length() == 0) {
                        share = network;
                    }
                    rootEntry = new StorageEntry(share, "smb://" + network, true, true);
                } else {
                    rootEntry = null;
                }
                if (rootEntry != null) {
                    storageBrowser.roots = CollectionUtils.appendItem(storageBrowser.roots, rootEntry);
                }
            }
            return storageBrowser.roots;
        } else if (AndroidScopes.isNetworkPath(path)) {
            if (storageBrowser.containsRoot(path)) {
                // The path is the server itself: list its shares
                try {
                    // A new connection is opened and authenticated with the saved user name and
                    // password on every call. If the body throws, the connection is closed with
                    // that error and the error is rethrown into the outer catch.
                    connection = AndroidScopes.getClient().connect(getHostUrl());
                    try {
                        AppSettings settings = AppSettings.INSTANCE;
                        Session shareCtx = connection.authenticate(new AuthenticationContext(
                            settings.getNetworkFolderUserName(),
                            settings.getNetworkFolderPassword().toCharArray(),
                            null
                        ));
                        List shares = new QueryTask(18, Transforms.NAME_ONLY.decode(shareCtx)).execute();
                        ArrayList typeZeroShares = new ArrayList();
                        for (Object share : shares) {
                            // Only shares of type 0 are kept.
                            if (((NetShareInfo) share).type == 0) {
                                typeZeroShares.add(share);
                            }
                        }
                        ArrayList shareEntries = new ArrayList(ArrayUtils.capacityFor(typeZeroShares, 10));
                        for (Object item : typeZeroShares) {
                            NetShareInfo info = (NetShareInfo) item;
                            shareEntries.add(new StorageEntry(info.netName, path + "/" + info.netName, true, false));
                        }
                        list = shareEntries;
                    } catch (Throwable error) {
                        DrawableChecker.closeFinally(connection, error);
                        throw error;
                    }
                    connection.close();
                } catch (Exception e) {
                    AndroidScopes.logError(e);
                    return null;
                }
            } else {
                try {
                    connection = AndroidScopes.getClient().connect(getHostUrl());
                    try {
                        AppSettings settings = AppSettings.INSTANCE;
                        Session shareCtx = connection.authenticate(new AuthenticationContext(
                            settings.getNetworkFolderUserName(),
                            settings.getNetworkFolderPassword().toCharArray(),
                            null
                        ));
                        // "host/share/dir": the share is the second segment, the rest is the directory inside it
                        String hostPath = TextUtils2.substringAfterOrSelf(path, "://", path);
                        DiskShare directory = (DiskShare) shareCtx.connectShare(TextUtils2.substringBefore(TextUtils2.substringAfterOrSelf(hostPath, "/", hostPath), "/"));
                        try {
                            // The directory is the rest after the share's "/", here "tv"; with no
                            // further "/" the default "" lists the share's root.
                            List remoteFiles = directory.list(TextUtils2.substringAfterOrSelf(TextUtils2.substringAfterOrSelf(hostPath, "/", hostPath), "/", ""));
                            ArrayList visibleFiles = new ArrayList();
                            for (Object item : remoteFiles) {
                                FileIdBothDirectoryInformation remoteEntry = (FileIdBothDirectoryInformation) item;
                                boolean hidden = LazyFactory.hasFlag(remoteEntry.getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_HIDDEN);
                                // Hidden entries, "." and ".." are dropped. Directories are always
                                // kept, while files are kept only when the browser is not limited
                                // to directories and the name ends with one of the allowed
                                // extensions.
                                if (!hidden && !NativeBridge.areEqual(remoteEntry.getFileName(), ".") && !NativeBridge.areEqual(remoteEntry.getFileName(), "..") && (LazyFactory.hasFlag(remoteEntry.getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY) || (!storageBrowser.directoriesOnly && GeneralUtils.endsWithAny(remoteEntry.getFileName(), storageBrowser.extensions)))) {
                                    visibleFiles.add(item);
                                }
                            }
                            ArrayList fileEntries = new ArrayList(ArrayUtils.capacityFor(visibleFiles, 10));
                            for (Object item : visibleFiles) {
                                FileIdBothDirectoryInformation entry = (FileIdBothDirectoryInformation) item;
                                fileEntries.add(new StorageEntry(entry.getFileName(), path + "/" + entry.getFileName(), LazyFactory.hasFlag(entry.getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY), false));
                            }
                            // Sorted with the same comparator as local listings, so network and
                            // local folders come out in the same order.
                            list = CollectionUtils.sortWith(fileEntries, new KindComparator(6, new SortKeySelector(6)));
                        } catch (Throwable error) {
                            DrawableChecker.closeFinally(directory, error);
                            throw error;
                        }
                        // On success the share is closed first, then the connection at the end of
                        // the outer try.
                        DrawableChecker.closeFinally(directory, null);
                    } catch (Throwable error) {
                        DrawableChecker.closeFinally(connection, error);
                        throw error;
                    }
                    connection.close();
                } catch (Exception e) {
                    AndroidScopes.logError(e);
                    return null;
                }
            }
            return list;
        } else {
            // Filtering is left to ExtensionFilter, which gets the browser and so its settings.
            // listFiles gives null for a path that is not a readable directory, and that case
            // becomes an empty list rather than a failure.
            File dir = new File(path);
            File[] fileList = dir.listFiles(new ExtensionFilter(storageBrowser));
            if (fileList == null) {
                fileList = new File[0];
            }
            ArrayList localEntries = new ArrayList(fileList.length);
            for (File file : fileList) {
                String fileName = file.getName();
                localEntries.add(new StorageEntry(fileName, file.getPath(), file.isDirectory(), false));
            }
            return CollectionUtils.sortWith(localEntries, new KindComparator(6, new SortKeySelector(6)));
        }
    }

    public final boolean containsRoot(String target) {
        List roots = this.roots;
        if (roots == null || !roots.isEmpty()) {
            Iterator iterator = roots.iterator();
            while (iterator.hasNext()) {
                if (((StorageEntry) iterator.next()).path.equals(target)) {
                    return true;
                }
            }
        }
        return false;
    }
}
