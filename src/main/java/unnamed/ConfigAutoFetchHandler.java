/*
 * Runs once an automatic fetch and a read of the activated config have both finished, and decides
 * whether the fetch brought anything new. A failed fetch or read completes with a failure that
 * wraps the cause. A response older than minFetchTimestamp asks the listener registry to schedule
 * a retry with the same attempt id. Otherwise it collects the keys whose value, metadata, rollout
 * or experiment entry differs between the activated and fetched configs, plus the keys present
 * only in the fetch. When that set is non-empty, it walks the registered listeners under the
 * registry lock, and every non-failure path completes with null.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动拉取配置变化回调
 * <p>Determines if a new config update has occurred after an auto-fetch.</p>
 */
public final class ConfigAutoFetchHandler implements AutoFetchFunction {

    public final ListenerRegistry listenerRegistry;
    public final Event2 fetchResult;
    public final Event2 activateResult;
    /**
     * Fetch time a response must reach to count as new; it is passed back unchanged when a retry
     * is scheduled.
     */
    public final long minFetchTimestamp;
    /**
     * Forwarded unchanged to scheduleRetry together with minFetchTimestamp.
     */
    public final int attemptId;

    public ConfigAutoFetchHandler(ListenerRegistry listenerRegistry,
                           Event2 fetchResult,
                           Event2 activateResult,
                           long minFetchTimestamp,
                           int attemptId) {
        this.listenerRegistry = listenerRegistry;
        this.fetchResult = fetchResult;
        this.activateResult = activateResult;
        this.minFetchTimestamp = minFetchTimestamp;
        this.attemptId = attemptId;
    }

    @Override
    public Object apply(Event2 applyResult) throws JSONException {
        ListenerRegistry listenerRegistry = this.listenerRegistry;
        Event2 fetchResult = this.fetchResult;
        Event2 activateResult = this.activateResult;
        long minFetchTimestamp = this.minFetchTimestamp;
        int attemptId = this.attemptId;

        // 拉取通知失败
        if (!fetchResult.isSuccessful()) {
            return NativeBridge.forException(new FirebaseRemoteConfigClientException("Failed to auto-fetch config update.", fetchResult.getException()));
        }

        // 获取本地缓存的配置结果失败
        if (!activateResult.isSuccessful()) {
            return NativeBridge.forException(new FirebaseRemoteConfigClientException("Failed to get activated config for auto-fetch", activateResult.getException()));
        }

        FetchResponse fetchResponse = (FetchResponse) fetchResult.getResult();
        ConfigContainer activatedConfigsContainer = (ConfigContainer) activateResult.getResult();

        ConfigContainer fetchedConfigsContainer = fetchResponse.fetchedConfigs;
        // 判断是否有新的配置
        boolean hasNewConfigs =
                fetchedConfigsContainer != null
                        ? (fetchedConfigsContainer.fetchTime >= minFetchTimestamp) // 拉取成功时间，比上次请求新，处理
                        : (fetchResponse.status == 1); // 拉取成功，处理

        // 如果没有新的配置，重新调度
        if (!hasNewConfigs) {
            listenerRegistry.scheduleRetry(minFetchTimestamp, attemptId);
            return NativeBridge.forResult(null);
        }

        // A status-1 response without configs reaches here; there is nothing to compare, so it
        // completes with null and schedules no retry.
        if (fetchResponse.fetchedConfigs == null) {
            return NativeBridge.forResult(null);
        }

        // A missing activated container is replaced by an empty one; the loop below then has no
        // keys, and every fetched key ends up in the updated set.
        if (activatedConfigsContainer == null) {
            activatedConfigsContainer = ConfigContainer.empty().build();
        }

        final ConfigContainer fetchedConfigs = fetchResponse.fetchedConfigs;                                                // 当前请求的配置
        final JSONObject activatedMetadata = activatedConfigsContainer.metadata;                                            // 本地缓存的 metadata
        final JSONObject fetchedRaw = fetchedConfigs.raw;                                                                   //  当前请求的原始数据
        final JSONObject fetchedValues = fetchedConfigs.values;                                                             // 当前请求的配置
        final JSONObject fetchedMetadata = fetchedConfigs.metadata;                                                         // 当前请求的 metadata

        // Built from a fresh copy of raw, so removing unchanged keys inside the loop works on this
        // object rather than on fetchedConfigs.values.
        final JSONObject allFetchedNewConfigs = ConfigContainer.parse(new JSONObject(fetchedRaw.toString())).values;           // 当前请求的配置

        // 本地缓存的配置 关联数据
        final Map<String, Map<String, String>> activatedRollouts = activatedConfigsContainer.getRollouts();
        // 当前请求的配置 关联数据
        final Map<String, Map<String, String>> allFetchedRollouts = fetchedConfigs.getRollouts();
        // 本地缓存的配置 关联数据
        final Map<String, JSONObject> activatedExperiments = activatedConfigsContainer.getExperiments();

        // 当前请求的配置 关联数据
        final Map<String, JSONObject> allFetchedExperiments = fetchedConfigs.getExperiments();
        // 记录配置变更
        Set<String> updatedKeys = new HashSet<>();

        JSONObject activatedValues = activatedConfigsContainer.values;                                                      // 本地缓存的配置

        Iterator<String> i = activatedValues.keys();                                                                        // 遍历本地的配置
        // The checks run in order and the first match adds the key. Only a key that passes every
        // check is removed from allFetchedNewConfigs, which leaves fetched-only keys and changed
        // keys in it.
        while (i.hasNext()) {
            String key = i.next();
            // 本次最新的配置 没有 对应本地的 key， 则加入更新
            if (!fetchedValues.has(key)) {
                updatedKeys.add(key);

            } else if (!activatedValues.get(key).equals(fetchedValues.get(key))) {
                // 如果最新配置的key - 与 本地缓存配置相同key - 对应的值 不同，也加入更新
                updatedKeys.add(key);

            } else if (activatedMetadata.has(key) && !fetchedMetadata.has(key)) {
                // 当前 key 在本地 metadata 中存在， 而不在拉取的 metadata 中存在，加入更新
                updatedKeys.add(key);
            } else if (!activatedMetadata.has(key) && fetchedMetadata.has(key)) {
                // 当前key 在本地metadata中不存在，而在拉取的metadata 中存在，加入更新
                updatedKeys.add(key);
            } else if (activatedMetadata.has(key) && fetchedMetadata.has(key)
                    && !activatedMetadata.getJSONObject(key).toString().equals(fetchedMetadata.getJSONObject(key).toString())) {
                // 当前key 在本地和拉取的 metadata 中都存在，但是 value 不相同，加入更新
                updatedKeys.add(key);

            } else if (activatedRollouts.containsKey(key) != allFetchedRollouts.containsKey(key)) {
                // 如果当前 key 仅在 本地或者拉取的rollout 中存在，则加入更新
                updatedKeys.add(key);

            } else if (activatedRollouts.containsKey(key) && allFetchedRollouts.containsKey(key) && !activatedRollouts.get(key).equals(allFetchedRollouts.get(key))) {
                // 如果拉取的rollout 和本地rollout中的value不同，加入更新
                updatedKeys.add(key);

            } else if (activatedExperiments.containsKey(key) != allFetchedExperiments.containsKey(key)) {
                // 如果 拉取的实验 或 缓存的实验 中，只存在一个，加入更新
                updatedKeys.add(key);

            } else if (allFetchedExperiments.containsKey(key) && activatedExperiments.containsKey(key) && !allFetchedExperiments.get(key).toString().equals(activatedExperiments.get(key).toString())) {
                // 如果 拉取的实验 和 缓存的实验 对应key的 value 值不一样，加入更新
                updatedKeys.add(key);

            } else {
                // 未变化的 key，从最新的配置中移除
                allFetchedNewConfigs.remove(key);
            }
        }

        // 对于本次拉取的其余最新的配置，加入更新
        Iterator<String> j = allFetchedNewConfigs.keys();                                                                   // 遍历最新的配置
        // The updated set is a HashSet, so a changed key that is both added in the loop and left
        // in allFetchedNewConfigs is counted once. For example, activated keys a and b against
        // fetched keys b and c, with b unchanged, adds a in the loop and c here.
        while (j.hasNext()) {
            String allFetchedNewKey = j.next();
            updatedKeys.add(allFetchedNewKey);
        }

        // 如果没有更新的配置，直接返回
        if (updatedKeys.isEmpty()) {
            // With no differing keys, the listeners are not walked at all.
            return NativeBridge.forResult(null);
        }

        // Holding the registry's monitor keeps its listener set from being changed by code that
        // locks the same object while it is iterated.
        synchronized (listenerRegistry) {                                                                                       // 遍历所有监听配置变化的监听器
            Iterator listeners = ((LinkedHashSet) listenerRegistry.listeners).iterator();
            while (listeners.hasNext()) {
                // 监听器在此处不会收到回调
                ((ConfigListener) listeners.next()).getClass();
            }
        }
        return NativeBridge.forResult(null);
    }
}
