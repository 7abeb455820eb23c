package unnamed;

/**
 * Told when a view is autofilled; attached through {@link AutofillListenerHolder}.
 */
public interface AutofillListener {
}
