/*
 * Hosts a BackupFragment, handed to Dispatcher.showFragment only on a fresh start; a recreated
 * activity with saved state skips it.
 */
package ar.zalvilin.tv.settings.ui.general;

import android.os.Bundle;

import unnamed.BackupFragment;
import unnamed.Dispatcher;
import unnamed.FragmentHostActivity;

public final class SelectBackupActivity extends FragmentHostActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new BackupFragment());
        }
    }
}
