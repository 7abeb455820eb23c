package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made from the fragment's view by the bind function on first use and
 * kept until that view is destroyed; the next view gets a new binding.
 */
class ViewBindingDelegate<T>(private val factory: (View) -> T) : ReadOnlyProperty<Fragment, T> {

    /** For the generated binders, which implement the bind function as a ResultFunction. */
    @Suppress("UNCHECKED_CAST")
    constructor(factory: ResultFunction) : this({ view: View -> factory.invoke(view) as T })

    private var binding: T? = null
    private var boundView: View? = null

    /**
     * Fails (through requireView) when the fragment has no view, before onCreateView or after
     * onDestroyView.
     */
    fun getValue(fragment: Fragment): T {
        val view = fragment.requireView()
        val cached = binding
        if (cached != null && boundView === view) {
            return cached
        }
        val created = factory(view)
        binding = created
        boundView = view
        // Dropped with the view, so the binding never holds on to a destroyed view hierarchy.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (boundView === view) {
                    binding = null
                    boundView = null
                }
            }
        })
        return created
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = getValue(thisRef)
}

/** The delegate under the name the player screens use. */
typealias FragmentViewBindingDelegate<T> = ViewBindingDelegate<T>

/** `val binding by viewBinding(Binding::bind)`, the form the browse screens use. */
fun <T> Fragment.viewBinding(factory: (View) -> T): ViewBindingDelegate<T> = ViewBindingDelegate(factory)

/** The same, for a generated binder. */
fun <T> Fragment.viewBinding(factory: ResultFunction): ViewBindingDelegate<T> = ViewBindingDelegate(factory)
