/*
 * Inflates the TV guide screen's layout without a parent, binds it through the guide's binding
 * factory and checks that the binding's root and its three container fields are the exact view
 * objects found under those ids, compared by identity rather than equality.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TV guide screen's view binds through the guide's binding factory. */
@RunWith(RobolectricTestRunner.class)
public class TvGuideBindingTest {

    @Test
    public void bindsTheGuideContainers() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.tvguide_fragment, null);

        // The factory takes the inflated root; the cast assumes it returns a TvGuideBinding.
        TvGuideBinding binding = (TvGuideBinding) TvGuideBindingFactory.INSTANCE.invoke(root);

        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.body_container), binding.bodyContainer);
        assertSame(root.findViewById(R.id.categories_container), binding.categoriesContainer);
        assertSame(root.findViewById(R.id.loading_indicator), binding.loadingIndicator);
    }
}
