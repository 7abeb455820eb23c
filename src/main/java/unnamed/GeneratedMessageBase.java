/*
 * An empty abstract base that adds nothing to AccessibilityViewCommand.CommandArguments.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class GeneratedMessageBase extends AccessibilityViewCommand.CommandArguments {
}
