/*
 * Provides default client options. Loading the class also builds profile and email scopes but
 * keeps neither.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final ApiClientOptions DEFAULT_SCOPES = new ApiClientOptions(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
