/*
 * Leanback-style screen (guidance text plus action rows) that browses a folder tree held by a
 * StorageBrowser view model and returns the chosen file or folder to the host activity as a result
 * URI. openFolder updates the navigation history, retitles the screen and starts a listing on the
 * IO dispatcher. The browser's lock LiveData, wired up in onViewCreated, feeds updateActions,
 * which rebuilds the rows and clears the navigating flag that openFolder set. onActionClicked
 * routes by action id: ids from 100 up are listing rows, while 0, 98 and 99 are fixed rows from
 * onCreateActions that return the current folder, open the SMB screen or hand off to the system
 * document picker. The current path, the path to highlight and the history survive recreation
 * through onSaveInstanceState and onCreate.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.leanback.widget.GuidanceStylist;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ar.zalvilin.tv.base.ui.filepicker.SmbActivity;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class FilePickerFragment extends AbstractDetailsFragment {

    /**
     * Path of the folder being shown; the empty string is the top level, which gets no ".." row
     * and the fixed top-level title string.
     */
    public String currentFolderPath;
    /**
     * Path whose row updateActions highlights once the listing arrives; null when nothing should
     * be highlighted, as after entering a subfolder.
     */
    public String folderPathToSelect;
    /**
     * Paths that openFolder pushes when entering a folder not yet in it and trims when returning
     * to one that is; saved as a string list across recreation.
     */
    public ArrayList folderPathHistory;
    /**
     * First id given to listing rows; onActionClicked treats any id of 100 or more as a listing
     * row, so the fixed rows' ids (0, 1, 98, 99) must stay below it.
     */
    public long folderIdBase;
    /**
     * Set by openFolder and cleared only by updateActions, so navigation requests are dropped
     * until the pending listing has been delivered.
     */
    public boolean navigating;
    public final ActivityResultLauncher smbLauncher;
    /**
     * Read only through getStorageBrowser; argsLazy below is read only through getArgs.
     */
    public final LazyValue viewModelLazy;
    public final LazyValue argsLazy;
    public final ActivityResultLauncher openDocumentLauncher;

    public FilePickerFragment() {
        argsLazy = LazyFactory.create(3, new ViewModelSource2(this, 0));
        viewModelLazy = LazyFactory.create(3, new ViewModelSource2(this, 1));
        currentFolderPath = "";
        folderPathHistory = new ArrayList();
        folderIdBase = 100L;
        // Both launchers are registered in the constructor because the Activity Result API
        // requires registration before the fragment is created; the PickerResult selector, 0 or 1,
        // tells which launcher's result came back.
        ActivityResultContracts.StartActivityForResult openDocumentContract = new ActivityResultContracts.StartActivityForResult();
        openDocumentLauncher = registerForActivityResult(openDocumentContract, new PickerResult(this, 0));
        ActivityResultContracts.StartActivityForResult smbContract = new ActivityResultContracts.StartActivityForResult();
        smbLauncher = registerForActivityResult(smbContract, new PickerResult(this, 1));
    }

    @Override
    public final void onSaveInstanceState(Bundle saveBundle) {
        super.onSaveInstanceState(saveBundle);
        // These keys must match the ones read back in onCreate, or state is lost on recreation.
        saveBundle.putString("current_folder_path", currentFolderPath);
        saveBundle.putString("folder_path_to_select", folderPathToSelect);
        saveBundle.putStringArrayList("folder_path_history", folderPathHistory);
    }

    /**
     * Moves to targetPath: saveCurrentFolderPathToSelect makes the folder being left the
     * highlighted row of the new listing, and replaceHistoryWithPrev drops the whole history
     * instead of updating it.
     */
    public final void openFolder(String targetPath, boolean saveCurrentFolderPathToSelect, boolean replaceHistoryWithPrev) {
        // Ignore further navigation while a folder is being loaded
        if (this.navigating) {
            return;
        }
        this.navigating = true;

        ArrayList myFolderPathHistory = this.folderPathHistory;
        // History is searched from the newest entry back. With history ["", "/a"], current "/a/b"
        // and target "/a", index 1 is found and removed, leaving [""]; with target "/a/b/c"
        // nothing matches, so "/a/b" is pushed.
        if (!replaceHistoryWithPrev) {
            ListIterator historyIterator = myFolderPathHistory.listIterator(myFolderPathHistory.size());
            int foundIndex;
            while (true) {
                if (!historyIterator.hasPrevious()) {
                    foundIndex = -1;
                    break;
                }

                if (Equality.areEqual((String) historyIterator.previous(), targetPath)) {
                    // After previous() the iterator sits before the element it returned, so
                    // nextIndex() is that element's index.
                    foundIndex = historyIterator.nextIndex();
                    break;
                }
            }

            if (foundIndex == -1) {
                this.folderPathHistory.add(this.currentFolderPath);
            } else {
                this.folderPathHistory.remove(foundIndex);
            }
        } else {
            // Here the current path is not pushed either; the history starts empty from this
            // folder.
            myFolderPathHistory.clear();
        }

        this.folderPathToSelect = saveCurrentFolderPathToSelect ? this.currentFolderPath : null;
        this.currentFolderPath = targetPath;

        // The title changes at once, before the new folder's listing has arrived.
        TextView titleView = (TextView) views.getTitleView();
        if (titleView != null) {
            titleView.setText(this.getCurrentFolderName());
        }

        StorageBrowser storageBrowser = this.getStorageBrowser();
        // The listing runs in the browser's own scope on the IO dispatcher; navigating stays set
        // until updateActions, observing the browser's lock, receives the result.
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(storageBrowser), DispatcherHolder.IO, 0,
                new SuspendQueryTask(storageBrowser, targetPath, null, 7), 2);
    }

    @Override
    public final void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        // Null on first creation, when the field initializers stand; otherwise the saved values
        // replace them.
        if (saveBundle != null) {
            this.currentFolderPath = saveBundle.getString("current_folder_path");
            this.folderPathToSelect = saveBundle.getString("folder_path_to_select");
            this.folderPathHistory = saveBundle.getStringArrayList("folder_path_history");
        }
    }

    /**
     * The folder's entries as the browser lists them (its lock, observed in onViewCreated): a ".."
     * row first below the top level, a row an entry (ids from folderIdBase up, which
     * onActionClicked reads by position), then the fixed rows of onCreateActions; the folder just
     * left stays selected. The folder has loaded, so openFolder navigates again.
     */
    public final void updateActions(List entries) {
        if (entries == null) {
            // A listing that failed (StorageBrowser logs it: an unreachable share) shows as an
            // empty folder, from which ".." leads back.
            entries = Collections.emptyList();
        }
        ArrayList rows = new ArrayList();
        long id = this.folderIdBase;
        // With a ".." row taking the first id, entry ids start at 101 instead of 100.
        if (this.currentFolderPath.length() != 0) {
            rows.add(entryAction(id++, ".."));
        }
        int selected = -1;
        for (Object item : entries) {
            StorageEntry entry = (StorageEntry) item;
            if (entry.path.equals(this.folderPathToSelect)) {
                // Read before the add, the size is the position this entry's row will take,
                // already counting a ".." row: at "/a" with entries x and y, where y matches,
                // selected is 2.
                selected = rows.size();
            }
            rows.add(entryAction(id++, entry.title));
        }
        // Fixed rows go after the listing rows, so listing positions still map straight to entries
        // in onActionClicked.
        onCreateActions(rows);
        setActions(rows);
        if (selected != -1) {
            selectPosition(this.actionList, selected);
        }
        this.navigating = false;
    }

    /**
     * Builds one listing row. Only the id and label vary; the other fields match the fixed rows of
     * onCreateActions except flags, which is 112 here.
     */
    private static ActionDescriptor entryAction(long id, String label) {
        ActionDescriptor action = new ActionDescriptor();
        action.timestamp = id;
        action.label = label;
        action.modifiers = 524289;
        action.dataType = 524289;
        action.priority = 1;
        action.inputType = 1;
        action.flags = 112;
        return action;
    }

    public final String buildDescription() {
        // Adds a second paragraph, after a blank line, only when files are being picked.
        String mainDescription = this.getString(R.string.str00d7);
        String description;
        if (!getArgs().pickFiles) {
            description = mainDescription;
        } else {
            description = StringFormatter.join(mainDescription, "\n\n", this.getString(R.string.str00d1));
        }

        return description;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView titleView = (TextView) views.getTitleView();
        if (titleView != null) {
            titleView.setMaxLines(3);
        }

        // Bound to the view's lifecycle, the observer is removed when the view is destroyed, so a
        // recreated view adds a fresh one without duplicates; LiveData hands a newly active
        // observer the latest value, if it has one.
        LiveData entriesData = this.getStorageBrowser().lock;
        LifecycleOwner viewOwner = this.getViewLifecycleOwner();
        CompletionHandler updateActionsReference = new CompletionHandler(1, this, FilePickerFragment.class, "updateActions",
                "updateActions(Ljava/util/List;)V", 0, 0, 11);
        entriesData.observe(viewOwner, new ObserverWrapper(11, updateActionsReference));
    }

    public final PickerArgs getArgs() {
        return (PickerArgs) this.argsLazy.getValue();
    }

    @Override
    public final void onActionClicked(ActionDescriptor action) {
        long actionId = action.timestamp;
        // The literal 100 must stay equal to folderIdBase, which numbers the listing rows.
        if (actionId >= 100L) {
            if (Equality.areEqual(action.label, "..")) {
                // When the current folder is itself a root, going up leads to the top level rather
                // than to its string parent.
                if (this.getStorageBrowser().containsRoot(this.currentFolderPath)) {
                    this.openFolder("", true, false);
                } else {
                    this.openFolder(TextUtils2.parentOf(this.currentFolderPath, '/'), true, false);
                }
            } else {
                // The row is found by its position in the shown actions, not by id, then shifted
                // past any ".." row: at "/a" a click on the third row gives index 2, offset 1,
                // entry 1.
                int actionIndex = this.actions.indexOf(action);
                if (actionIndex != -1) {
                    List storageEntries = (List) this.getStorageBrowser().lock.getValue();
                    // A null lock value means no listing to map against, and the click is ignored.
                    if (storageEntries != null) {
                        // The ".." entry shifts the list when not at the top level
                        byte offset;
                        if (this.currentFolderPath.length() != 0) {
                            offset = 1;
                        } else {
                            offset = 0;
                        }

                        StorageEntry selectedEntry = (StorageEntry) CollectionUtils.getOrNull(actionIndex - offset, storageEntries);
                        if (selectedEntry != null) {
                            // Directories open with no highlighted row; a file ends the picker at
                            // once, its path parsed as the result URI.
                            if (selectedEntry.isDirectory) {
                                this.openFolder(selectedEntry.path, false, false);
                            } else {
                                String uriString = selectedEntry.path;
                                Uri selectedUri = Uri.parse(uriString);
                                Activity parentActivity = this.getActivity();
                                if (parentActivity != null) {
                                    // -1 is Activity.RESULT_OK; the URI is the result data.
                                    parentActivity.setResult(-1, new Intent().setData(selectedUri));
                                    parentActivity.finish();
                                }
                            }
                        }
                    }
                }
            }
        } else if (actionId == 99L) {
            Intent intent;
            // pickFiles takes precedence: GET_CONTENT for any openable type; otherwise a document
            // tree when picking directories, else a single openable document.
            if (this.getArgs().pickFiles) {
                intent = (new Intent("android.intent.action.GET_CONTENT")).addCategory("android.intent.category.OPENABLE").setType("*/*");
            } else {
                if (this.getArgs().pickDirectories) {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                } else {
                    intent = (new Intent("android.intent.action.OPEN_DOCUMENT")).addCategory("android.intent.category.OPENABLE").setType("*/*");
                }

                // These flags are added only for the two document intents, never for GET_CONTENT.
                intent.addFlags(67);
            }

            try {
                this.openDocumentLauncher.launch(intent, null);
                // This state is set only after launch returned; when no activity handles the
                // intent, the catch shows a toast and leaves it as it was.
                ExternalLaunch.returnMode = ExternalLaunch.secondaryMode ? 3 : 1;
                ExternalLaunch.pending = true;
            } catch (ActivityNotFoundException exception) {
                ViewUtilsKt.showShortToastRes(this.requireContext(), R.string.str00d6);
            }
        } else if (actionId == 98L) {
            // The SMB screen's result comes back through the PickerResult registered with selector
            // 1.
            this.smbLauncher.launch(new Intent(this.requireContext(), SmbActivity.class), null);
        } else if (actionId == 0L) {
            // Row 0 exists only when pickDirectories is set, and returns the folder being shown
            // rather than a listed entry.
            String selectedPathString = this.currentFolderPath;
            Uri selectedFolderUri = Uri.parse(selectedPathString);
            Activity parentActivity = this.getActivity();
            if (parentActivity != null) {
                parentActivity.setResult(-1, new Intent().setData(selectedFolderUri));
                parentActivity.finish();
            }
        } else {
            // Other ids, such as the confirm row with id 1 from onCreateActions, are left to the
            // base class.
            super.onActionClicked(action);
        }

    }

    /**
     * Resolves the screen title: the fixed string at the top level, the title of a root whose path
     * matches exactly, or else a name that TextUtils2.lastSegmentOr derives from the path, with
     * the whole path as its last argument.
     */
    public final String getCurrentFolderName() {
        String folderName;
        if (this.currentFolderPath.length() == 0) {
            folderName = this.getString(R.string.str00d4);
        } else {
            StorageBrowser storageBrowser = this.getStorageBrowser();
            String path = this.currentFolderPath;
            Iterator rootIterator = storageBrowser.roots.iterator();

            StorageEntry matchingRoot;
            while (true) {
                if (!rootIterator.hasNext()) {
                    matchingRoot = null;
                    break;
                }

                matchingRoot = (StorageEntry) rootIterator.next();
                if (matchingRoot.path.equals(path)) {
                    break;
                }
            }

            String rootName = null;
            if (matchingRoot != null) {
                rootName = matchingRoot.title;
            }

            if (rootName != null) {
                folderName = rootName;
            } else {
                String currentPath = this.currentFolderPath;
                folderName = TextUtils2.lastSegmentOr(currentPath, '/', currentPath);
            }
        }

        return folderName;

    }

    public final StorageBrowser getStorageBrowser() {
        return (StorageBrowser) this.viewModelLazy.getValue();
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        // The argument text becomes the body, with buildDescription appended after a blank line
        // when hasDescription is set; the title is the same folder name openFolder puts in the
        // title view.
        String baseDescription = this.getArgs().description;
        String fullDescription = baseDescription;
        if (getArgs().hasDescription) {
            String extraDescription = this.buildDescription();
            fullDescription = StringFormatter.join(baseDescription, "\n\n", extraDescription);
        }

        return new GuidanceStylist.Guidance(this.getCurrentFolderName(), fullDescription, null, ViewUtilsKt.getDrawableOrNull(R.drawable.draw013f, this));

    }

    @Override
    public final void onCreateActions(ArrayList actionDesc) {
        // Fixed rows are appended in a set order, each only when its argument flag allows it: the
        // folder-select row (id 0), the system picker row (99), the SMB row (98), then the confirm
        // row (1), which is always added.
        if (this.getArgs().pickDirectories) {
            String rootString = this.getArgs().rootTitle;
            ActionDescriptor rootAction = new ActionDescriptor();
            rootAction.timestamp = -1L;
            new ArrayList<>();
            rootAction.timestamp = 0L;
            rootAction.label = rootString;
            rootAction.title = null;
            rootAction.subtitle = null;
            rootAction.hint = null;
            rootAction.icon = null;
            rootAction.actionType = 0;
            rootAction.modifiers = 524289;
            rootAction.dataType = 524289;
            rootAction.priority = 1;
            rootAction.inputType = 1;
            rootAction.flags = 80;
            rootAction.checkable = 0;
            actionDesc.add(rootAction);
        }

        if (this.getArgs().hasDescription) {
            Context context = this.requireContext();
            String description = context.getString(R.string.str00d5);
            // The bit arithmetic sets bit 1 and clears bit 5, so 80 becomes 82 and stays 82.
            int enabled = 80 & -3 | 2 & 2;
            int disabled = enabled & -33 | 0 & 32;
            ActionDescriptor browseAction = new ActionDescriptor();
            browseAction.timestamp = -1L;
            new ArrayList<>();
            browseAction.timestamp = 99L;
            browseAction.label = description;
            browseAction.title = null;
            browseAction.subtitle = null;
            browseAction.hint = null;
            browseAction.icon = null;
            browseAction.actionType = 0;
            browseAction.modifiers = 524289;
            browseAction.dataType = 524289;
            browseAction.priority = 1;
            browseAction.inputType = 1;
            browseAction.flags = disabled;
            browseAction.checkable = 0;
            actionDesc.add(browseAction);
        }

        if (this.getArgs().allowSmb) {
            Context context = this.requireContext();
            String smbString = context.getString(R.string.str00d2);
            // Here 112 gains bit 1 to give 114, then loses bit 5 to give 82, the same flags as the
            // system picker row.
            int availableActionFlags = 112 & -3 | 2 & 2;
            availableActionFlags = availableActionFlags & -33 | 0 & 32;
            ActionDescriptor smbAction = new ActionDescriptor();
            smbAction.timestamp = -1L;
            new ArrayList<>();
            smbAction.timestamp = 98L;
            smbAction.label = smbString;
            smbAction.title = null;
            smbAction.subtitle = null;
            smbAction.hint = null;
            smbAction.icon = null;
            smbAction.actionType = 0;
            smbAction.modifiers = 524289;
            smbAction.dataType = 524289;
            smbAction.priority = 1;
            smbAction.inputType = 1;
            smbAction.flags = availableActionFlags;
            smbAction.checkable = 0;
            actionDesc.add(smbAction);
        }

        Context context = this.requireContext();
        String chooseString = context.getString(R.string.str003a);
        int noFilePickerFlags = 80;

        ActionDescriptor confirmDescriptor = new ActionDescriptor();
        confirmDescriptor.timestamp = -1L;
        new ArrayList<>();
        // Id 1 has no branch in onActionClicked, so clicks on this row reach the base class.
        confirmDescriptor.timestamp = 1L;
        confirmDescriptor.label = chooseString;
        confirmDescriptor.title = null;
        confirmDescriptor.subtitle = null;
        confirmDescriptor.hint = null;
        confirmDescriptor.icon = null;
        confirmDescriptor.actionType = 0;
        confirmDescriptor.modifiers = 524289;
        confirmDescriptor.dataType = 524289;
        confirmDescriptor.priority = 1;
        confirmDescriptor.inputType = 1;
        confirmDescriptor.flags = noFilePickerFlags;
        confirmDescriptor.checkable = 0;
        actionDesc.add(confirmDescriptor);
    }
}
