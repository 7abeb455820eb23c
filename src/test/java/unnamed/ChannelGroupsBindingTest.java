/*
 * Hosts a small fragment whose view comes from the groups layout and whose binding comes from a
 * ViewBindingDelegate over ChannelGroupsBinder.BINDER. The test checks that the binding's views
 * are the ones in the fragment's view and that the binding is reused while that view lives. After
 * a detach and attach it checks that a fresh view gives a fresh binding pointing at the new grid.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The channel groups screen inflates its layout and binds it through its generated binder, by the
 * fragment's binding delegate; a new view gets a new binding.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelGroupsBindingTest {

    public static final class GroupsScreen extends Fragment {
        /**
         * The delegate is built with its raw type and assigned to the typed field; getValue is
         * called with the fragment itself.
         */
        final ViewBindingDelegate<GridBinding> binding = new ViewBindingDelegate(ChannelGroupsBinder.BINDER);

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.layout0045, container, false);
        }
    }

    @Test
    public void bindsTheGroupsGridOfTheScreenView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupsScreen screen = new GroupsScreen();
        // commitNow creates the view before the binding is read, since the binding needs the
        // fragment's view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        GridBinding first = screen.binding.getValue(screen);
        assertSame(screen.requireView().findViewById(R.id.id013e), first.rootView);
        assertSame(screen.requireView().findViewById(R.id.id0435), first.gridView);
        assertTrue(first.gridView instanceof CustomVerticalGridView);
        // A second read with the same view returns the cached binding.
        assertSame(first, screen.binding.getValue(screen));

        // Detaching destroys the fragment's view and attaching creates a new one, so the delegate
        // must bind again.
        activity.getSupportFragmentManager().beginTransaction().detach(screen).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(screen).commitNow();
        GridBinding second = screen.binding.getValue(screen);
        assertNotSame(first, second);
        assertSame(screen.requireView().findViewById(R.id.id0435), second.gridView);
    }
}
