package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.jkqyt.tivi.R;

public final class PickResultCallback implements ValueConsumer {

   public final int kind;

   public final BackupFolderFragment owner;

   public PickResultCallback(BackupFolderFragment owner, int kind) {
       this.kind = kind;
       this.owner = owner;
   }

   @Override
   public final void accept(Object obj) {
      int kind = this.kind;
      BackupFolderFragment owner = this.owner;
      String path = null;
      Uri uri = null;
      switch (kind) {
         case 0: {
            BackupFolderFragment dlg = owner;
            if (((Boolean)obj).booleanValue()) {
               dlg.pickBackupFolder();
            }
            break;
         }
         case 1: {
            BackupFolderFragment dlg = owner;
            ActivityResultData result = (ActivityResultData)obj;
            if (result.resultCode == -1) {
               Intent data = result.data;
               if (data != null) {
                  uri = data.getData();
               }
               if (uri != null) {
                  AndroidScopes.dialogLauncher(uri);
                  dlg.finishWithPath(dlg.backupFolderPath);
               } else {
                  ViewUtilsKt.showLongToast(dlg.requireActivity(), R.string.str01ff);
               }
            } else {
               ViewUtilsKt.showLongToast(dlg.requireActivity(), R.string.str01ff);
            }
            break;
         }
         default: {
            BackupFolderFragment dlg = owner;
            ActivityResultData result = (ActivityResultData)obj;
            if (result.resultCode == -1) {
               Intent data = result.data;
               if (data != null) {
                  Uri treeUri = data.getData();
                  if (treeUri != null) {
                     path = treeUri.toString();
                  }
               }
               if (path != null) {
                  ar.zalvilin.core.domain.AppPreferences.clearLogosCacheCounter();
                  dlg.backupFolderPath = path;
                  dlg.requestVolumeAccess(path);
               } else {
                  ViewUtilsKt.showLongToast(dlg.requireActivity(), R.string.str01ff);
               }
            }
            break;
         }
      }
   }
}
