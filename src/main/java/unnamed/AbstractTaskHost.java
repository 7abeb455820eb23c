package unnamed;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Declares no members of its own; all behavior comes from CommandArguments.
 */
public abstract class AbstractTaskHost extends AccessibilityViewCommand.CommandArguments {
}
