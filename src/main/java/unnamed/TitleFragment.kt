package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import ar.zalvilin.tv.base.ui.view.CustomTextView
import com.jkqyt.tivi.R

/**
 * Shows a programme's title (SuspendLambdaTask 17 loads it by the programme's id, sizes it as the
 * device profile's titles and has [container] lay out again once the title is measured).
 */
class TitleFragment : Fragment(R.layout.fragment_title) {

    /** The fragment's views. */
    class Binding(@JvmField val titleView: CustomTextView)

    fun binding(): Binding = Binding(requireView().requireViewById(R.id.title_view))

    /** The view the fragment sits in. */
    val container: View?
        get() = view?.parent as? View
}
