package unnamed;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Abstract and empty; it adds nothing to CommandArguments.
 */
public abstract class GroupQueryBase extends AccessibilityViewCommand.CommandArguments {
}
