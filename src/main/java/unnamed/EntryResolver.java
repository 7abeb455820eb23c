package unnamed;

import java.util.List;

/**
 * Resolves the entries that a target name stands for at the given positions; MediaChecks leaves
 * the resolving to its subclasses.
 */
public interface EntryResolver {
    List resolveEntries(String to, List positions);
}
