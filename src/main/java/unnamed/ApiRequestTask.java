/*
 * Runs one of five deferred jobs chosen by label, each casting its three stored arguments and, for
 * some, reading the finished task passed to execute. Label 0 turns a JSON result into cache key
 * info and copies a file into the cache folder. Label 1 hands off to session recovery, 2 merges
 * pending field operations into an entity's state, and 3 encodes those operations as JSON and
 * starts an asynchronous save. Any other label builds and runs an HTTP request and gives the
 * response to a processor. Every throwable, checked or not, leaves execute as is through
 * sneakyThrow.
 */
package unnamed;

import java.util.Collections;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequestTask implements TaskInterface {

    /**
     * The arguments are untyped; each label casts them to different types, so arguments that do
     * not match the label fail with a ClassCastException rethrown from execute.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Selects the branch in execute; any value other than 0 to 3 runs the HTTP branch.
     */
    public final int label;

    public ApiRequestTask(Object a, Object b, Object c, int i) {
        this.label = i;
        this.firstArg = a;
        this.secondArg = b;
        this.thirdArg = c;
    }

    @Override
    public final Object execute(Task t) {
        try {
            switch (this.label) {
                case 0: {
                    final ExoModel2 exoModel2 = (ExoModel2) this.firstArg;
                    final CCoroutineExceptionHandler task = (CCoroutineExceptionHandler) this.secondArg;
                    final File sourceFile = (File) this.thirdArg;
                    // The previous task's result must be a JSONObject with string fields name and
                    // url; getString throws JSONException if either is missing, and it leaves
                    // through sneakyThrow.
                    final JSONObject jsonObject = (JSONObject) t.getResult();
                    final CacheKeyFields cacheKeyFields = new CacheKeyFields(1);
                    // Only the id from the handler survives; the name and url set here are
                    // overwritten just below by the JSON values.
                    cacheKeyFields.name = task.key;
                    cacheKeyFields.id = task.id;
                    cacheKeyFields.url = task.type;
                    cacheKeyFields.name = jsonObject.getString("name");
                    cacheKeyFields.url = jsonObject.getString("url");
                    final CCoroutineExceptionHandler cacheKeyInfo = new CCoroutineExceptionHandler(cacheKeyFields);
                    try {
                        final File cacheByUrl = exoModel2.cacheByUrl;
                        final String file = cacheKeyInfo.key;
                        final File parent = new File(cacheByUrl, file);
                        // The file goes into the cacheByUrl folder under the new info's key; an
                        // IOException is swallowed, so the info is returned whether or not the
                        // copy worked.
                        FileHelper.copyFile(sourceFile, parent);
                    } catch (final IOException ex) {
                        // ignored
                    }
                    return cacheKeyInfo;
                }
                case 1: {
                    return CreateSessionTokenOperation.recoverFromInvalidSession((CreateSessionTokenOperation) this.firstArg, (String) this.secondArg, (Task) this.thirdArg, t);
                }
                case 2: {
                    final BaseEntity2 entity = (BaseEntity2) this.firstArg;
                    ObjectState state = (ObjectState) this.secondArg;
                    final AbstractMap operations = (OperationSet) this.thirdArg;
                    // Holding the entity's monitor keeps the merge and setState together with
                    // respect to other code that locks the same monitor.
                    synchronized (entity.monitor) {
                        // A complete state replaces the current one as given; otherwise the
                        // operations are first applied to the current server data, and the given
                        // state is then applied on top.
                        if (!state.isComplete) {
                            // Apply the pending operations to the current server data before merging.
                            final StateBuilder builder = entity.getState().newBuilder();
                            final HashMap serverData = builder.serverData;
                            for (final String key : (Set<String>) operations.keySet()) {
                                final Object value = ((FieldOperation) operations.get(key)).apply(serverData.get(key), key);
                                // A null result removes the key from serverData instead of storing
                                // null.
                                if (value != null) {
                                    builder.put(value, key);
                                    continue;
                                }
                                serverData.remove(key);
                            }
                            state = builder.self().apply(state).build();
                        }
                        entity.setState(state);
                        return null;
                    }
                }
                case 3: {
                    final BaseEntity2 entity = (BaseEntity2) this.firstArg;
                    final AbstractMap operations = (OperationSet) this.secondArg;
                    final String sessionToken = (String) this.thirdArg;
                    final HashMap hashMap = new HashMap();
                    new MapFiller(0, hashMap).fill(entity.payload);
                    // The key is built from the map that MapFiller fills from the entity payload,
                    // and is later handed to DefaultConnector with the state.
                    final UniqueEntityKey uniqueEntityKey = new UniqueEntityKey(hashMap);
                    final ObjectController controller = BaseEntity2.getObjectController();
                    final ObjectState state = entity.getState();
                    final ObjectEncoder encoder = EncoderHolder.encoder;
                    final JSONObject json = new JSONObject();
                    try {
                        // Each field's operation is encoded under its own key; objectId is put
                        // afterwards, so for an existing object it replaces any operation keyed
                        // objectId.
                        for (final String s : (Set<String>) operations.keySet()) {
                            json.put(s, encoder.encode((FieldOperation) operations.get(s)));
                        }
                        final String objectId = state.objectId;
                        if (objectId != null) {
                            json.put("objectId", objectId);
                        }
                    } catch (final JSONException ex2) {
                        Errors.report("could not serialize object to JSON");
                        return null;
                    }
                    // The returned task is the continuation, in which DefaultConnector in mode 2
                    // handles the save result on Task.DIRECT_EXECUTOR.
                    return ObjectCommand.saveObjectCommand(state, json, sessionToken)
                            .executeAsync(controller.client, null, null)
                            .continueWithOn(new DefaultConnector(controller, state, uniqueEntityKey, 2), Task.DIRECT_EXECUTOR);
                }
                default: {
                    final ResponseProcessor processor = (ResponseProcessor) this.firstArg;
                    final HttpClientHolder clientHolder = (HttpClientHolder) this.secondArg;
                    final RequestData2 requestModel = (RequestData2) this.thirdArg;
                    // Marks the holder initialized on first use; later calls leave it true.
                    if (!clientHolder.initialized) {
                        clientHolder.initialized = true;
                    }
                    final RequestBuilder requestBuilder = new RequestBuilder(7);
                    final int value2 = requestModel.method;
                    // Types 0 to 3 are accepted: 0 becomes GET here, and 1 to 3 get their method
                    // below together with the body. Any other type logs a warning and returns null
                    // without sending a request.
                    final int methodType = Group2.getMethodType(value2);
                    if (methodType != 0) {
                        if (methodType != 1 && methodType != 2 && methodType != 3) {
                            Logger2.warn("Unsupported http method ".concat(Utils.httpMethodName(value2)));
                            return null;
                        }
                    } else {
                        requestBuilder.setMethod("GET", null);
                    }
                    requestBuilder.setUrl((String) requestModel.url);
                    final HeadersBuilder value3 = new HeadersBuilder();
                    // Each params entry becomes a request header, so keys and values must be
                    // Strings.
                    final Iterator iterator = ((Map) requestModel.params).entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry entry = (Map.Entry) iterator.next();
                        value3.add((String) entry.getKey(), (String) entry.getValue());
                    }
                    requestBuilder.headers = value3.build().toBuilder();
                    final RequestBodyData body = (RequestBodyData) requestModel.body;
                    RequestPayload payload = null;
                    if (body != null) {
                        payload = new RequestPayload(body);
                    }
                    final int bodyMethodType = Group2.getMethodType(value2);
                    // For type 0 none of these match, so the GET set above stays; e.g. type 2
                    // becomes PUT with the payload, or with null when there is no body.
                    if (bodyMethodType != 1) {
                        if (bodyMethodType != 2) {
                            if (bodyMethodType == 3) {
                                requestBuilder.setMethod("DELETE", payload);
                            }
                        } else {
                            requestBuilder.setMethod("PUT", payload);
                        }
                    } else {
                        requestBuilder.setMethod("POST", payload);
                    }
                    final RequestStatus request = new RequestStatus(requestBuilder);
                    final NetworkClient client = (NetworkClient) clientHolder.client;
                    // The response headers, code and body are read as soon as execute returns.
                    final NetworkResponse execute = new NetworkCall(client, request).execute();
                    final ResponseHeaders value4 = execute.headers;
                    final int code = execute.code;
                    final ResponseContent body2 = execute.body;
                    final InputStream inputStream = body2.source().inputStream();
                    body2.contentLength();
                    final HashMap value5 = new HashMap();
                    // Names go into a case-insensitive set, so headers differing only by case,
                    // such as Content-Type and content-type, yield one map entry holding the value
                    // get returns for that name.
                    final TreeSet set = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                    for (int size = value4.size(), i = 0; i < size; ++i) {
                        set.add(value4.nameAt(i));
                    }
                    for (final String s2 : Collections.unmodifiableSet((Set<? extends String>) set)) {
                        final String value6 = value4.get(s2);
                        String value7;
                        if (value6 == null) {
                            value7 = null;
                        } else {
                            value7 = value6;
                        }
                        value5.put(s2, value7);
                    }
                    String value8 = null;
                    if (body2.contentType() != null) {
                        value8 = body2.contentType().value;
                    }
                    // The body stream is handed on unread to the processor inside this
                    // LoginObject.
                    final LoginObject loginObject = new LoginObject('\0', 13);
                    loginObject.headers = new HashMap();
                    loginObject.code = code;
                    loginObject.stream = inputStream;
                    loginObject.headers = new HashMap(value5);
                    return processor.process(new SingleIdDao(loginObject));
                }
            }
        } catch (final Throwable thrown) {
            // Rethrows any throwable unwrapped, so checked exceptions reach the caller even though
            // execute declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable itself is thrown; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
