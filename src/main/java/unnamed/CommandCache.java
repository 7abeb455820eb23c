/*
 * Persists commands as JSON files in a CommandCache directory and replays them in file-name order
 * while the cache is enabled. The constructor enables the cache from current connectivity,
 * registers a listener for changes, and then blocks until its lock is notified. runPending turns
 * each file into a request with fromJson, waits for it through runCommand, then deletes the file
 * through discardFile. A ParseException with code 100 instead waits out a retry delay and starts a
 * fresh pass. These steps coordinate through the static sharedLock, which setEnabled notifies to
 * wake any waiting pass.
 */
package unnamed;

import android.content.Context;

import com.parse.ParseException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommandCache {
    /**
     * Static, so every instance shares it; it guards enabled, interrupted and pendingCommands, and
     * it is the monitor that retry waits and command waits sleep on.
     */
    public static final Object sharedLock = new Object();

    public final PageData commandStore;
    public boolean enabled;
    public final File cacheDir;
    public boolean interrupted;
    /**
     * Maps a command File to a TaskCompletionSource tied to that file's command; runPending waits
     * on its task, and discardFile removes the entry.
     */
    public final HashMap pendingCommands;
    public final int maxRetries;
    public final double retryDelaySeconds;
    public boolean ready;
    public final Object lock;

    public CommandCache(Context context, PageData realm) {
        ConnectivityListener receiver = new ConnectivityListener(this);
        this.pendingCommands = new HashMap();
        this.maxRetries = 5;
        this.retryDelaySeconds = 600.0;
        setEnabled(false);
        this.interrupted = false;
        this.ready = false;
        this.lock = new Object();
        this.commandStore = realm;
        Logger.getLogger("com.parse.ParseCommandCache");
        File dir = new File(AppContextHolder.getCacheRoot(), "CommandCache");
        dir.mkdirs();
        this.cacheDir = dir;

        Context androidContext = AppContextHolder.getContext();
        // Without ACCESS_NETWORK_STATE the cache stays disabled and no listener or thread is
        // started, so runPending returns at once.
        if (androidContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            setEnabled(ConnectivityReceiver.isNetworkConnected(context));
            ConnectivityReceiver cr = ConnectivityReceiver.register(context);
            cr.addListener(receiver);
            // A notify on lock sent after the started thread takes lock cannot be lost, because
            // this thread holds lock until wait releases it.
            synchronized (this.lock) {
                if (!this.ready) {
                    DecodeThread init = new DecodeThread(this);
                    init.start();
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt is recorded in interrupted and broadcast on sharedLock, so
                        // a retry wait in runPending sees it and returns.
                        synchronized (sharedLock) {
                            this.interrupted = true;
                            sharedLock.notifyAll();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a BaseRequest for objects with httpPath and null for objects carrying only op, and
     * throws JSONException when neither key is present; httpMethod maps GET to 1, POST to 2, PUT
     * to 3 and DELETE to 4.
     */
    public static BaseRequest fromJson(JSONObject json) throws JSONException {
        URL baseUrl = BaseRequest.serverUrl;
        if (json.has("httpPath")) {
            String path = json.optString("httpPath");
            String methodStr = json.optString("httpMethod");
            int method;

            switch (methodStr) {
                case "GET":
                    method = 1;
                    break;
                case "DELETE":
                    method = 4;
                    break;
                case "PUT":
                    method = 3;
                    break;
                case "POST":
                    method = 2;
                    break;
                default:
                    ArgumentErrors.fail(Strings.concat("Invalid http method: <", methodStr, ">"));
                    return null;
            }

            String sessionToken = json.optString("sessionToken", null);
            String localId = json.optString("localId", null);
            JSONObject parameters = json.optJSONObject("parameters");
            return new BaseRequest(path, method, parameters, localId, sessionToken);
        }
        if (!json.has("op")) {
            throw new JSONException("Failed to load command from JSON.");
        }
        return null;
    }

    /**
     * Runs one pass over the cached files; retries bounds how many times a code-100 failure may
     * wait retryDelaySeconds and start a fresh pass before the cache disables itself.
     */
    public final void runPending(int retries) {
        synchronized (sharedLock) {
            if (!this.enabled) {
                return;
            }
            String[] files = this.cacheDir.list();
            if (files != null && files.length != 0) {
                // Sorting fixes the replay order: names a, c, b run as a, b, c.
                Arrays.sort(files);
                String[] fileNames = files;

                for (int i = 0; i < fileNames.length; i++) {
                    String file = fileNames[i];
                    File cmdFile = new File(this.cacheDir, file);
                    JSONObject json;
                    try {
                        json = ResultKt.readJson(cmdFile);
                    } catch (FileNotFoundException e) {
                        // A file that disappeared after list, for example one already discarded by
                        // a nested retry pass, is skipped without touching pendingCommands.
                        continue;
                    } catch (IOException e) {
                        discardFile(cmdFile);
                        continue;
                    } catch (JSONException e) {
                        discardFile(cmdFile);
                        continue;
                    }
                    TaskCompletionSource pending = (TaskCompletionSource) this.pendingCommands
                            .get(cmdFile);
                    BaseRequest request;
                    try {
                        request = fromJson(json);
                    } catch (JSONException e) {
                        discardFile(cmdFile);
                        continue;
                    }

                    try {
                        Task task = null;
                        // An op-only command has no request to run, so it counts as an immediate
                        // success and its pending source completes with null.
                        if (request == null) {
                            task = Task.forResult(null);
                            if (pending != null) {
                                pending.setResult(null);
                            }
                        } else {
                            Task commandTask = request.executeAsync(this.commandStore, null, null);
                            task = commandTask.continueWithTask(
                                    new BatchContinuation(request,
                                            4,
                                            pending
                                    ),
                                    Task.IMMEDIATE_EXECUTOR
                            );
                        }

                        // Blocks until the task settles; a ParseException skips the rest of this
                        // block, so the file stays unless the catch discards it.
                        runCommand(task);

                        Task pendingTask;
                        if (pending != null) {
                            pendingTask = pending.task;
                            runCommand(pendingTask);
                        }
                        discardFile(cmdFile);
                    } catch (ParseException e) {
                        // Only code 100 is retried; any other failure code discards the command so
                        // it is not replayed.
                        if (e.getCode() != 100) {
                            discardFile(cmdFile);
                        } else if (retries <= 0) {
                            // With no retries left the cache disables itself, and the file stays
                            // on disk for a later pass after setEnabled(true).
                            setEnabled(false);
                        } else {
                            long now = System.currentTimeMillis();
                            long deadline = (long) (this.retryDelaySeconds * 1000.0) + now;

                            // sharedLock.wait releases the monitor, so setEnabled or the
                            // constructor's interrupt handling can wake this loop; disabling or
                            // interrupting ends the pass with no further retry.
                            while (!(now >= deadline)) {
                                if (!this.enabled || this.interrupted) {
                                    return;
                                }

                                try {
                                    sharedLock.wait(deadline - now);
                                } catch (InterruptedException interruption) {
                                    this.interrupted = true;
                                }
                                now = System.currentTimeMillis();
                                double delaySeconds = this.retryDelaySeconds;
                                double millisPerSecond = (double) 1000;
                                long diff = (long) (delaySeconds * millisPerSecond);
                                long newDeadline = deadline - diff;
                                if (!(now >= newDeadline)) {
                                    now = newDeadline;
                                }
                            }
                            // The nested pass lists the directory again from the start with one
                            // retry fewer; when it returns, this loop continues with its remaining
                            // older file names.
                            runPending(retries - 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the file's pending entry, gives its request a chance to release resources, then
     * deletes the file. Any error while re-reading or releasing is swallowed, including the null
     * request of an op-only command, so the file is always deleted.
     */
    public final void discardFile(File file) {
        synchronized (sharedLock) {
            this.pendingCommands.remove(file);
            try {
                JSONObject json = ResultKt.readJson(file);
                BaseRequest command = fromJson(json);
                command.release();
            } catch (Exception e) {

            }
            ResultKt.deleteFile(file);
        }
    }

    /**
     * Attaches a FlagContinuation on the background executor, then sleeps on sharedLock until
     * holder.value reads true, testing it again after every wakeup, and finally calls
     * MainNavigationKt.awaitResult on the task.
     */
    public final void runCommand(Task task) throws ParseException {
        synchronized (sharedLock) {
            ValueHolder4 holder = new ValueHolder4(Boolean.FALSE);
            FlagContinuation continuation = new FlagContinuation(1, holder);

            task.continueWithOn(continuation, Task.BACKGROUND_EXECUTOR);

            while (true) {
                Boolean done = (Boolean) holder.value;
                boolean finished = done;
                if (finished) {
                    break;
                }
                try {
                    sharedLock.wait();
                } catch (InterruptedException e) {
                    this.interrupted = true;
                }
            }
            MainNavigationKt.awaitResult(task);
        }
    }

    /**
     * Wakes every thread waiting on sharedLock only on a change from false to true, so re-enabling
     * cuts a retry wait short; disabling just sets the flag, and waiting loops see it on their
     * next wakeup.
     */
    public final void setEnabled(boolean z) {
        synchronized (sharedLock) {
            if (this.enabled != z && z) {
                sharedLock.notifyAll();
            }
            this.enabled = z;
        }
    }
}
