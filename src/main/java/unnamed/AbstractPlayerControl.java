package unnamed;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Abstract subclass of CommandArguments that adds no members of its own.
 */
public abstract class AbstractPlayerControl extends AccessibilityViewCommand.CommandArguments {
}
