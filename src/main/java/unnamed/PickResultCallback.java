/*
 * Handles results returned to GeneralSettingsFragment, with the kind field choosing the branch.
 * Kind 0 receives a Boolean and starts a backup when it is true. Kind 1 passes the picked Uri to
 * dialogLauncher and then grants access to the fragment's current backup folder. Other kinds store
 * the picked Uri's string as the new backup folder and grant access to it. A missing Uri shows a
 * long error toast in both Uri branches.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.jkqyt.tivi.R;

public final class PickResultCallback implements ValueConsumer {

   /**
    * 0 selects the Boolean branch, 1 the single-Uri branch, and every other value the
    * folder-picking default branch.
    */
   public final int kind;

   public final GeneralSettingsFragment owner;

   public PickResultCallback(GeneralSettingsFragment owner, int kind) {
       this.kind = kind;
       this.owner = owner;
   }

   @Override
   public final void accept(Object obj) {
      int kind = this.kind;
      GeneralSettingsFragment owner = this.owner;
      String path = null;
      Uri uri = null;
      switch (kind) {
         case 0: {
            GeneralSettingsFragment dlg = owner;
            if (((Boolean)obj).booleanValue()) {
               dlg.startBackup();
            }
            break;
         }
         case 1: {
            GeneralSettingsFragment dlg = owner;
            ActivityResult result = (ActivityResult)obj;
            // -1 equals Activity.RESULT_OK; any other code, such as a cancel, goes to the error
            // toast.
            if (result.resultCode == -1) {
               Intent data = result.data;
               if (data != null) {
                  uri = data.getData();
               }
               if (uri != null) {
                  AndroidScopes.dialogLauncher(uri);
                  dlg.grantStorageAccess(dlg.backupFolderPath, false);
               } else {
                  ViewUtilsKt.showLongToast(dlg.requireActivity(), R.string.str01ff);
               }
            } else {
               ViewUtilsKt.showLongToast(dlg.requireActivity(), R.string.str01ff);
            }
            break;
         }
         default: {
            GeneralSettingsFragment dlg = owner;
            ActivityResult result = (ActivityResult)obj;
            // Unlike kind 1, a result that is not OK ends here with no toast.
            if (result.resultCode == -1) {
               Intent data = result.data;
               if (data != null) {
                  Uri treeUri = data.getData();
                  if (treeUri != null) {
                     path = treeUri.toString();
                  }
               }
               if (path != null) {
                  ar.zalvilin.core.domain.AppPreferences.ˑʢ();
                  // The new path is saved on the fragment before access is granted, so the
                  // fragment already holds it when grantStorageAccess runs.
                  dlg.backupFolderPath = path;
                  dlg.grantStorageAccess(path, true);
               } else {
                  ViewUtilsKt.showLongToast(dlg.requireActivity(), R.string.str01ff);
               }
            }
            break;
         }
      }
   }
}
