/*
 * Gives callers one interface for the Context, AlphaHelper, TaskHandle3, SessionManager and
 * TypedHandler instances.
 */
package unnamed;

import android.content.Context;

public interface AppDependencies {
    Context getAppContext();

    AlphaHelper getRepository();

    TaskHandle3 getNavigator();

    SessionManager getSessionManager();

    TypedHandler getSettings();
}
