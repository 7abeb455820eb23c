package ar.zalvilin.core.domain;

import java.util.Collections;
import java.util.Map;

import unnamed.ServiceHandle;

/**
 * The user properties that the last startup task copies into the crash reporter's custom keys and
 * the analytics user properties (name to value, values as strings). Reading: no file in the tree
 * names a property, so the set is empty and both copies do nothing.
 */
public final class UserProperties {
    public static final ServiceHandle HANDLE = new ServiceHandle();

    private UserProperties() {}

    public static Map<String, String> collect() {
        return Collections.emptyMap();
    }
}
