/*
 * Callable that clears the owner's holder and then makes a request on the holder's data source.
 * The index fixed at construction picks the call. Index 0 and 1 call fetch, and 2 or any other
 * value calls fetchAlt. Each call passes key, token and name in that order and returns the
 * source's result as the call's result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DelegatingCall implements Callable {
    public final Owner owner;

    public final int index;

    public final String key;

    public final String token;

    public final String name;

    public DelegatingCall(Owner owner, String key, String token, String name, int index) {

        this.index = index;
        this.key = key;
        this.token = token;
        this.name = name;

        this.owner = owner;

    }

    @Override
    public final Object call() {

        switch (index) {
            case 0: {

                final String packageName = key;
                final String s = token;
                final String str = name;
                Owner target = owner;
                // The holder is reset before the source is touched, so the reset happens even if
                // the fetch later fails.
                target.holder.reset();
                DataSource source = target.holder.source;
                // Every branch makes sure the source is started before using it.
                ThreadUtils.ensureStarted(source);
                return source.fetch(packageName, s, str);

            }
            case 1: {

                final String key = this.key;
                final String type = token;
                final String selection = name;
                Owner target = owner;
                target.holder.reset();
                DataSource source = target.holder.source;
                ThreadUtils.ensureStarted(source);
                return source.fetch(key, type, selection);

            }
            case 2: {

                final String sectionsJson = key;
                final String v = token;
                final String str = name;
                Owner target = owner;
                target.holder.reset();
                DataSource source = target.holder.source;
                ThreadUtils.ensureStarted(source);
                return source.fetchAlt(sectionsJson, v, str);
            }
            // Index 3 and any out-of-range value land here, so an unexpected index still calls
            // fetchAlt instead of throwing.
            default: {

                final String value = key;
                final String param = token;
                final String name = this.name;
                Owner target = owner;
                target.holder.reset();
                DataSource source = target.holder.source;
                ThreadUtils.ensureStarted(source);
                return source.fetchAlt(value, param, name);

            }
        }
    }

}
