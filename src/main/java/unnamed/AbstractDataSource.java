/*
 * An abstract subclass of the accessibility command-arguments base type that declares no members
 * of its own.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class AbstractDataSource extends AccessibilityViewCommand.CommandArguments {}
