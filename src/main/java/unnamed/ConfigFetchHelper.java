/*
 * Holds the config store, executor, settings, event logger, scheduler and shared state used for
 * fetching configs, along with three config snapshots: fetched, activated and default. It also
 * offers a static helper that turns a JSON array of objects into string maps. A switch turns
 * activation on or off while holding the shared state's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the stores and helpers used for fetching configs.
 */
public final class ConfigFetchHelper {

  public final ConfigStore configStore;
  public final Executor executor;

  /**
   * 3 cached configs.
   */
  public final ConfigSnapshot fetchedConfigStore;
  public final ConfigSnapshot activatedConfigStore;
  public final ConfigSnapshot defaultConfigStore;
  public final Settings settings;
  public final EventLogger eventLogger;
  public final Scheduler scheduler;
  /**
   * setEnabled locks on this object while it changes activation, so other code that changes the
   * same state should hold the same monitor.
   */
  public final MultiTypeWrapper sharedState;
  public final ConnectionHolder metadataStore;

  public ConfigFetchHelper(
      ConfigStore configStore,
      Executor executor,
      ConfigSnapshot fetchedConfigStore,
      ConfigSnapshot activatedConfigStore,
      ConfigSnapshot defaultConfigStore,
      Settings settings,
      EventLogger eventLogger,
      Scheduler scheduler,
      MultiTypeWrapper sharedState,
      ConnectionHolder metadataStore) {

    this.configStore = configStore;
    this.executor = executor;

    this.fetchedConfigStore = fetchedConfigStore;
    this.activatedConfigStore = activatedConfigStore;
    this.defaultConfigStore = defaultConfigStore;

    this.settings = settings;
    this.eventLogger = eventLogger;
    this.scheduler = scheduler;
    this.sharedState = sharedState;
    this.metadataStore = metadataStore;
  }

  /**
   * Converts a JSONArray of objects to a list of string maps.
   * 将 JSONArray 中的每个对象遍历转换成 Map<String, String> - 键值对，并存入List中返回
   */
  public static ArrayList<Map<String, String>> toListOfMaps(JSONArray jsonArray) throws JSONException {
    // Each array element becomes its own map, and an empty array gives an empty list. For example,
    // [{"a":"1"},{"b":"2"}] yields two one-entry maps. getJSONObject throws JSONException when an
    // element is not an object.
    ArrayList<Map<String, String>> results = new ArrayList<>();
    for (int i = 0; i < jsonArray.length(); i++) {
      Map<String, String> rolloutToParticipant = new HashMap<>();
      JSONObject experiment = jsonArray.getJSONObject(i);
      Iterator<String> experimentKeysIterator = experiment.keys();
      while (experimentKeysIterator.hasNext()) {
        String key = experimentKeysIterator.next();
        rolloutToParticipant.put(key, experiment.getString(key));
      }
      results.add(rolloutToParticipant);
    }
    return results;
  }

  /**
   * The activation switch and, on disable only, flushPending run inside one synchronized block, so
   * code that locks the same object sees both steps done or neither.
   */
  public final void setEnabled(boolean enable) {
    MultiTypeWrapper sharedState = this.sharedState;
    synchronized (sharedState) {
      ((ActivationHandler) sharedState.handler).activateConfigs(enable);
      // 当禁用时
      if (!enable) {
        sharedState.flushPending();
      }
    }
  }
}
