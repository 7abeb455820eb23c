/*
 * Loads an app id's config on a cache miss: the store's database record, when found, is parsed,
 * put into the store's cache and returned.
 */
package unnamed;

public final class ConfigCacheLookup
extends CacheLookupBase {
    public final ConfigStore store;

    public ConfigCacheLookup(ConfigStore configStore) {
        super(20);
        this.store = configStore;
    }

    @Override
    public final Object invoke(Object object) {
        String appId = (String)object;
        Preconditions.checkNotEmpty(appId);
        ConfigStore configStore = this.store;
        configStore.ensureReady();
        Preconditions.checkNotEmpty(appId);
        ConfigDatabase database = configStore.service.database;
        Checks.checkNotNull(database);
        StoredRecord storedRecord = database.findConfig(appId);
        // An id with no stored record returns null and leaves the cache untouched.
        if (storedRecord == null) {
            return null;
        }
        SessionState sessionState = ((TaskQueue2)configStore.host).sessionState;
        TaskQueue2.checkInitialized(sessionState);
        sessionState.logger.log(appId, "Populate EES config from database on cache miss. appId");
        configStore.putConfig(appId, configStore.parseConfig(appId, (byte[])storedRecord.value));
        // The result is read back from a cache snapshot after putConfig rather than returning the
        // parsed value directly.
        return (ConfigEntry)configStore.cache.snapshot().get(appId);
    }
}
