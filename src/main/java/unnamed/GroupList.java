package unnamed;

import java.util.AbstractList;

/**
 * The group values of a regex match: index 0 is the whole match, then each group in order; a group
 * that took no part in the match reads as "".
 */
public final class GroupList extends AbstractList<String> {
    public final int kind;
    public final RegexMatchResults result;

    public GroupList(int kind, RegexMatchResults result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public int size() {
        return result.matcher.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String value = result.matcher.group(index);
        return value == null ? "" : value;
    }
}
