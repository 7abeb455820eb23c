/*
 * Wraps a regex Matcher and the input it ran on. The group view is built in the constructor. The
 * match list is created on the first getMatchList() call and reused after that.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResults {
    public GroupList matchList;
    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroups groups;

    public RegexMatchResults(Matcher matcher, CharSequence sequence) {
        this.matcher = matcher;
        input = sequence;
        groups = new MatchGroups(this);
    }

    public final List getMatchList() {
        if (matchList == null) {
            matchList = new GroupList(0, this);
        }
        return matchList;
    }
}
