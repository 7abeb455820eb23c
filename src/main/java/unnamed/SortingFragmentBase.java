package unnamed;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Declares no members; subclasses get everything from CommandArguments.
 */
public abstract class SortingFragmentBase extends AccessibilityViewCommand.CommandArguments {
}
