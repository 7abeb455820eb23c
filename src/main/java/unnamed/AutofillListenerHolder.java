/*
 * Declares a single setter for registering an AutofillListener.
 */
package unnamed;

public interface AutofillListenerHolder {
    void setOnAutofillListener(AutofillListener onAutofillListener);

}
