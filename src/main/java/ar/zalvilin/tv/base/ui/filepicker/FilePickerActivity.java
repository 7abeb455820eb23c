package ar.zalvilin.tv.base.ui.filepicker;

import android.os.Bundle;

import unnamed.Dispatcher;
import unnamed.FactoryDispatcher;
import unnamed.FilePickerFragment;
import unnamed.FragmentHostActivity;
import unnamed.LazyFactory;
import unnamed.LazyValue;

/**
 * Hosts the file picker; its Args come in the starting intent under "ar.zalvilin.tv.base.Args"
 * and the picked file or folder goes back as the result's data.
 */
public final class FilePickerActivity extends FragmentHostActivity {
    public final LazyValue pickerArguments = LazyFactory.create(
            3,
            new FactoryDispatcher(3, this)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; a recreated activity gets the picker back from the fragment
        // manager.
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new FilePickerFragment());
        }
    }
}
