/*
 * Implements many separate suspending blocks as one resumable state machine, choosing the block by
 * id and its progress by label. invoke starts a block through create, which copies the captured
 * values into a fresh instance holding the caller's continuation and, for blocks that take a
 * receiver, stores that receiver in first. invokeSuspend then runs from label 0. Before each
 * suspending call a branch saves what it still needs into first or second, advances label and
 * returns COROUTINE_SUSPENDED if the callee does. A later invokeSuspend call jumps past that call,
 * with result as the callee's value. The blocks complete futures and deferreds, write through
 * database adapters, run list work for view models and screens, fan out table invalidations, watch
 * files and networks, and build popups.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import android.widget.TextView
import ar.zalvilin.core.domain2.RecordingWorker
import ar.zalvilin.core.ui.view.DelayedProgressBar
import ar.zalvilin.tv.base.ui.view.CustomTextView
import com.jkqyt.tivi.R
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException

/**
 * Several suspending blocks sharing one class; [id] selects the block and
 * [first], [second] and [third] hold the values each block captured.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class SuspendLambdaTask : SuspendLambdaBase, BinaryFunction {

    // Resume point of the running block
    @JvmField
    var label = 0

    /**
     * Block selector, fixed for the instance's lifetime. invoke, create and invokeSuspend all
     * switch on it, and create passes it on to each copy. Ids 0 through 28 have their own
     * branches, and every other id falls to the last branch, which create always rebuilds with 29.
     */
    @JvmField
    val id: Int

    /**
     * Captured value that is never reassigned. Each branch casts it to its own type, such as the
     * completer for id 0, the File for id 12 or the anchor View for id 28.
     */
    @JvmField
    val third: Any?

    @JvmField
    var first: Any? = null

    /**
     * Second captured value. Most branches only read it, but id 12 reuses it to carry its
     * StopWatchingAction across the first suspension and clears it before the second.
     */
    @JvmField
    var second: Any? = null

    /**
     * Used only for id 12. It fixes the id and keeps the watched File in third, and create then
     * sets first to the ProducerScope receiver.
     */
    constructor(file: File, completion: Continuation<Any?>?) : super(2, completion) {
        id = 12
        third = file
    }

    /**
     * Three-value form, used by create for ids 1, 5, 7, 10, 16, 22, 28 and the last branch. For
     * these ids first is a captured value rather than a receiver.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Two-value form. Here first stays null until create assigns the receiver, and it stays null
     * for blocks without one, such as ids 6, 11, 17 and 20.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        this.id = id
        this.second = second
        this.third = third
    }

    /**
     * Kotlin picks this overload over the two-value form whenever the second argument is
     * statically a BinaryFunction, as for ids 26 and 27. The block lands in second and the other
     * value in third, which is where those branches read them.
     */
    constructor(third: Any?, block: BinaryFunction, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        this.id = id
        this.third = third
        this.second = block
    }

    /**
     * Runs or resumes the block chosen by id. Label 0 means a fresh start: the incoming result
     * goes through the throwOnFailure check, values still needed later are saved, label is
     * advanced, and the callee gets this as its continuation. A COROUTINE_SUSPENDED return is
     * passed straight back; any other value falls through to the branch's tail. A later call with
     * label 1 (or 2 where a branch has a second step) goes straight to that tail with result as
     * the callee's value. Any other label throws the illegal-state failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Captured once so that every branch compares callee returns by identity against the same
        // marker.
        val suspended: Any = COROUTINE_SUSPENDED
        // What completed branches return. Block 12 also sends it to its channel.
        val unit: Any = UnitValue.INSTANCE
        when (id) {
            0 -> {
                // The try below routes the block's outcome to this completer: a normal value goes
                // to set, a CancellationException goes to setCancelled, and any other Throwable
                // goes to setException.
                val completer = third as CallbackToFutureAdapter.Completer<Any?>
                val scope: TaskScope?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // On a fresh start the receiver scope that create stored in first is
                        // handed to the block.
                        scope = first as TaskScope?
                    }
                    // On resumption the block has already run, so no scope is needed; result is
                    // its value.
                    1 -> scope = null
                    else -> {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val value: Any?
                    if (label == 0) {
                        val block = second as BinaryFunction
                        label = 1
                        // The block gets this as its continuation, so if it suspends, its value
                        // arrives later as result with label 1.
                        value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        // A failed result rethrown here is caught below. A failure inside the
                        // suspended block therefore still reaches the completer, as an exception
                        // or a cancellation, instead of escaping.
                        ResultChecks.throwOnFailure(result)
                        value = result
                    }
                    completer.set(value)
                } catch (e: CancellationException) {
                    // The completer cancels its future; its fields are cleared only when that
                    // succeeds.
                    completer.setCancelled()
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                // Unit is returned even when the block failed, because the failure was handed to
                // the completer rather than propagated.
                return unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The Uri and InputEvent captured in second and third are passed to the
                    // client's registerSource with this continuation. Its own result is discarded,
                    // and the block ends with unit either way.
                    val client = (first as MeasurementApi).client
                    val uri = second as Uri?
                    val event = third as InputEvent?
                    label = 1
                    if (client.registerSource(uri, event, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                // The receiver AppDatabase comes from create, and the ArrayList in third is
                // written through the DAO's updateAdapter.
                val connection = first as AppDatabase?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val adapter = (second as SeriesCategoryDao).updateAdapter
                    val list = third as ArrayList<*>?
                    first = null
                    label = 1
                    // connection!! throws a NullPointerException if the block was started with a
                    // null receiver.
                    adapter.execute(connection!!, list)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            3 -> {
                // Inserts one MovieEntity through the DAO's listener adapter on the receiver
                // database and returns the id it reports.
                val connection = first as AppDatabase?
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val adapter = (second as MovieDao).listener
                    val entity = third as MovieEntity?
                    first = null
                    label = 1
                    value = adapter.insertAndReturnId(connection!!, entity)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Any Number is accepted; for example, an Int 5 from the adapter becomes 5L here.
                // A null or non-numeric value makes the cast throw.
                val longValue = (value as Number).toLong()
                return longValue
            }
            4 -> {
                // Applies one Movie update through the DAO's firstQueue adapter on the receiver
                // database.
                val connection = first as AppDatabase?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val adapter = (second as MovieDao).firstQueue
                    val update = third as Movie?
                    first = null
                    label = 1
                    adapter.handle(connection!!, update)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Runs in three stages. Label 0 runs the list work on the background dispatcher, label
            // 1 reaches the sorting step, and label 2 ends the block once that second withContext
            // returns.
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // orEmpty turns a null first into an empty list, and toList takes a copy.
                    // Later changes to the captured ArrayList therefore do not reach
                    // ListWorkLambda.
                    val list = (first as ArrayList<*>?).orEmpty().toList()
                    label = 1
                    // An empty list skips the withContext call entirely. Because label is already
                    // 1, control still continues to the sorting step.
                    val outcome = if (list.isEmpty()) {
                        unit
                    } else {
                        val value = CoroutineLauncher.withContext(DispatcherHolder.background,
                                ListWorkLambda(list, null, 0) as Function2<*, *, *>, this)
                        // The value from withContext is dropped; only whether it suspended
                        // matters.
                        if (value !== suspended) unit else value
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A null sorting or MANUAL ends the block without a second background call. Any
                // other GroupsSorting runs ProgramLoadCoroutine for the category id, passing both
                // MANUAL and the chosen type.
                val type = second as GroupsSorting?
                if (type == null) {
                    return unit
                }
                val manual = GroupsSorting.MANUAL
                if (type === manual) {
                    return unit
                }
                val itemId = (third as CategoryQuery).categoryId
                // Label 2 is set before the call, so a resumption lands in the label 2 check at
                // the top of this branch and returns unit.
                label = 2
                val outcome = CoroutineLauncher.withContext(DispatcherHolder.background,
                        ProgramLoadCoroutine(itemId, manual, type, 1) as Function2<*, *, *>, this)
                if ((if (outcome !== suspended) unit else outcome) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Loads a cached entry for the captured CacheEntry and writes the loaded value into
            // the view model's lock holder.
            6 -> {
                val value: Any?
                val sink: ValueHolder
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    sink = first as ValueHolder
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    sink = (second as CategoryViewModel).lock
                    val repository = VodRepository
                    val channel = third as CacheEntry?
                    first = sink
                    label = 1
                    value = Delays.callSuspending(this) { repository.loadCachedEntry(channel!!) }
                    if (value === suspended) {
                        return suspended
                    }
                }
                sink.setValue(value)
                return unit
            }
            // Publishes a category's items. first holds the list, second the category and third
            // the view model.
            7 -> {
                val category = second as SeriesCategory3
                var list = first as List<*>
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    list = result as List<*>
                } else {
                    ResultChecks.throwOnFailure(result)
                    // An empty list, or a category whose type is 2 or 4, is published unchanged.
                    // Any other type is first run through RecordingsCoroutine on the default
                    // dispatcher, and the filtered list replaces the original.
                    if (!list.isEmpty()) {
                        val type = category.type
                        if (type != 2 && type != 4) {
                            val dispatcher = DispatcherHolder.defaultDispatcher
                            val filter = RecordingsCoroutine(list, null, 0)
                            label = 1
                            val value = CoroutineLauncher.withContext(dispatcher, filter, this)
                            if (value === suspended) {
                                return suspended
                            }
                            list = value as List<*>
                        }
                    }
                }
                // Every path of this branch reaches this point, so isLoading is cleared whether or
                // not the list was filtered. The CategoryItems value pairs the category with the
                // final list.
                val viewModel = third as CategoryViewModel
                viewModel.isLoading = false
                viewModel.disposables.setValue(CategoryItems(category, list))
                return unit
            }
            // Adds entities to the shared batch in second and writes the batch through the
            // playlist's movieDao whenever it reaches 1000 items. Below that size, items just stay
            // in the batch after this call.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val batch = second as ArrayList<Any?>
                val entity = first as MovieEntity?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // After a suspended write, the batch is cleared on resumption, just as the
                    // non-suspending path clears it right after the call.
                    batch.clear()
                } else {
                    ResultChecks.throwOnFailure(result)
                    batch.add(entity)
                    // Items are written in batches of 1000
                    if (batch.size >= 1000) {
                        val dao = (third as PlaylistSync).movieDao
                        // The entity is already in the batch, so first is not needed after a
                        // suspension.
                        first = null
                        label = 1
                        if (dao.process(batch, this) === suspended) {
                            return suspended
                        }
                        batch.clear()
                    }
                }
                return unit
            }
            // Filters the receiver list through RecordingsCoroutine on the default dispatcher,
            // passing 1 as its last argument where block 7 passes 0. It then hides the delayed
            // progress bar and shows the items with the captured ListState.
            9 -> {
                val screen = second as ItemsScreen
                val list = first as List<*>?
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dispatcher = DispatcherHolder.defaultDispatcher
                    val filter = RecordingsCoroutine(list, null, 1)
                    first = null
                    label = 1
                    value = CoroutineLauncher.withContext(dispatcher, filter, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // This UI work runs only after withContext has returned, so the screen is updated
                // back in the caller's context, not on the default dispatcher.
                val items = value as List<*>
                (screen.binding.progressBar as DelayedProgressBar).hide()
                screen.showItems(third as ListState, items)
                return unit
            }
            10 -> {
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Observes the category's movies with an empty second list. Each emitted value
                    // is handed to one id 9 task through invokeSuspendBlock, and collect keeps
                    // this block suspended until the flow completes.
                    val flow = VodRepository.observeCategoryMovies(first as SeriesCategory3, Lists.EMPTY)
                    // The collector is built with a null completion and serves only as the
                    // template that each emitted value is passed to.
                    val collector = SuspendLambdaTask(second as ItemsScreen, third as ListState, null, 9)
                    label = 1
                    if (Delays.callSuspending(this) { (flow as Flow<Any?>).collect { value -> invokeSuspendBlock(collector, value) } } === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            11 -> {
                // Invalidation fan-out. The captured table names are emitted through the
                // controller's gate, then every registered observer wrapper is checked against
                // them and notified with the subset it tracks.
                val registry = third as ConsentController
                val tables: Set<String>
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    @Suppress("UNCHECKED_CAST")
                    tables = first as Set<String>
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    @Suppress("UNCHECKED_CAST")
                    val names = second as Array<String>
                    @Suppress("UNCHECKED_CAST")
                    tables = setOf(*Arrays.copyOf(names, names.size))
                    val refresher = registry.gate
                    // The set is saved in first, so the matching below can still run after a
                    // suspended emit.
                    first = tables
                    label = 1
                    if (Delays.callSuspending(this) { refresher.emit(tables) } === suspended) {
                        return suspended
                    }
                }
                val observerMap = registry.settings
                val lock = observerMap.lock
                // The wrapper list is copied under the map's lock, and the lock is released before
                // any callback. onInvalidated therefore runs without the lock held.
                lock.lock()
                val wrappers = try {
                    observerMap.observerMap.values.toList()
                } finally {
                    lock.unlock()
                }
                @Suppress("UNCHECKED_CAST")
                for (wrapper in wrappers as Iterable<GroupMapping>) {
                    val observer = wrapper.layout
                    // Observers that are TableObserver are never notified here.
                    if (observer !is TableObserver) {
                        var matched: Set<*> = emptySet<Any?>()
                        val tableNames = wrapper.names
                        val length = tableNames.size
                        // A wrapper that tracks no names never matches.
                        if (length != 0) {
                            if (length != 1) {
                                // With several tracked names, each invalidated table adds the
                                // wrapper's own spelling of the first tracked name equal to it
                                // when case is ignored. For example, tables {users} against
                                // tracked [Users, Posts] give {Users}.
                                val builder = LinkedHashSet<String>()
                                for (table in tables) {
                                    for (name in tableNames) {
                                        if (name.equals(table, ignoreCase = true)) {
                                            builder.add(name)
                                            break
                                        }
                                    }
                                }
                                matched = builder
                            } else if (tables.any { it.equals(tableNames[0], ignoreCase = true) }) {
                                // A single tracked name that matches any invalidated table,
                                // ignoring case, passes the wrapper's nameSet instead of building
                                // a new set.
                                matched = wrapper.nameSet
                            }
                        }
                        if (!matched.isEmpty()) {
                            // Reached only with a non-empty set, so wrappers without a match get
                            // no call.
                            wrapper.layout.onInvalidated(matched as Set<String>)
                        }
                    }
                }
                return unit
            }
            12 -> {
                // File-watch producer. It registers a listener for the captured file with the
                // shared observer of its parent directory and sends one unit to the channel. It
                // then suspends in awaitClose until the channel closes, when CloseCallback runs
                // with the StopWatchingAction.
                val scope: ProducerScope<Any?>
                val stopAction: StopWatchingAction
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    stopAction = second as StopWatchingAction
                    scope = first as ProducerScope<Any?>
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = first as ProducerScope<Any?>
                    val file = third as File
                    val listener = FileEventListener(file, 1, scope)
                    // The directory path is made canonical, so different spellings of the same
                    // directory map to one observer key.
                    val path = file.parentFile.canonicalFile.path
                    // One observer per directory, shared by all its listeners
                    synchronized(FileChangeObserver.monitorLock) {
                        // The lookup, the insertion and the listener add all happen under
                        // monitorLock, so two callers for one directory cannot create two
                        // observers.
                        val observers = FileChangeObserver.fileStates
                        var observer = observers.get(path)
                        if (observer == null) {
                            observer = FileChangeObserver(path)
                            observers.put(path, observer)
                        }
                        val shared = observer as FileChangeObserver
                        shared.listeners.add(listener)
                        // Watching starts only when the first listener joins; later listeners
                        // reuse the observer that is already running.
                        if (shared.listeners.size == 1) {
                            shared.startWatching()
                        }
                    }
                    // Built right after registration, so the listener can be removed from this
                    // path's observer when the channel closes.
                    stopAction = StopWatchingAction(path, 1, listener)
                    first = scope
                    // Scope and stop action are saved so that the label 1 path can reach
                    // awaitClose after a suspended send.
                    second = stopAction
                    label = 1
                    // The consumer gets one value right after registration, before the listener
                    // reports any change.
                    if (Delays.callSuspending(this) { scope.channel.send(unit) } === suspended) {
                        return suspended
                    }
                }
                val closeCallback = CloseCallback(1, stopAction)
                // closeCallback already holds the stop action and the lambda captures the scope,
                // so the fields are cleared before the final suspension.
                first = null
                second = null
                label = 2
                if (Delays.callSuspending(this) { scope.awaitClose(closeCallback) } === suspended) {
                    return suspended
                }
                return unit
            }
            // Inserts one HistoryProgram through the DAO's insertAdapter on the receiver database.
            13 -> {
                val connection = first as AppDatabase?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val adapter = (second as HistoryDao).insertAdapter
                    val entry = third as HistoryProgram?
                    first = null
                    label = 1
                    adapter.insert(connection!!, entry)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            14 -> {
                val view = third as DetailsView
                val controller = second as DetailsController
                // The receiver scope; the two launches below start children on it.
                val scope = first as TaskScope
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    CollectLambda(controller, null, 3)
                    first = scope
                    label = 1
                    if (null == suspended) {
                        return suspended
                    }
                }
                // Two child coroutines are launched on the receiver scope with the controller and
                // view. The block then returns at once without waiting for them.
                CoroutineLauncher.launch(scope, null, 0, ObserveLambda(controller, view, null, 15), 3)
                CoroutineLauncher.launch(scope, null, 0, LaunchLambda(controller, view, null, 0), 3)
                return unit
            }
            15 -> {
                // Network-constraint producer. It takes the request from the WorkManager
                // Constraints or builds one, closes the channel at once when no network is
                // required, and otherwise registers a callback and suspends in awaitClose until
                // the channel closes.
                val constraints = second as androidx.work.Constraints
                val controller = third as NetworkController
                val connectivityManager = controller.connectivityManager
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as ProducerScope<Any?>
                    // An explicit request in the constraints is used as is; the builder below runs
                    // only when it is null.
                    var request: NetworkRequest? = constraints.requiredNetworkRequest
                    if (request == null) {
                        val networkType = constraints.requiredNetworkType
                        // NOT_REQUIRED leaves request null, which makes the branch below close the
                        // channel with no error.
                        if (networkType == androidx.work.NetworkType.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Every built request starts from the same two added and two removed
                            // capabilities before any type-specific step.
                            var builder = NetworkRequest.Builder().addCapability(12)
                                    .addCapability(16).removeCapability(15).removeCapability(13)
                            // On API 30 and above, TEMPORARILY_UNMETERED takes one extra capability.
                            // Otherwise the type's ordinal (2 unmetered, 3 not roaming, 4 metered)
                            // picks one extra capability or transport, and any other adds nothing.
                            if (Build.VERSION.SDK_INT >= 30 && networkType == androidx.work.NetworkType.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(25).build()
                            } else {
                                val index = networkType.ordinal
                                if (index != 2) {
                                    if (index != 3) {
                                        if (index == 4) {
                                            builder = builder.addTransportType(0)
                                        }
                                    } else {
                                        builder = builder.addCapability(18)
                                    }
                                } else {
                                    builder = builder.addCapability(11)
                                }
                                request = builder.build()
                            }
                        }
                    }
                    if (request == null) {
                        scope.channel.close(null)
                    } else {
                        // A child coroutine is started on the producer scope before registration,
                        // and its job is given, together with the scope, to the listener that
                        // receives state changes.
                        val job = CoroutineLauncher.launch(scope, null, 0,
                                LaunchLambda(controller, scope, null, 1), 3)
                        val listener = ConstraintStateListener(job, 4, scope)
                        val unregistration: Unregistration
                        if (Build.VERSION.SDK_INT >= 30) {
                            // On API 30 and above, registration goes through
                            // SharedNetworkCallback, which returns the Unregistration directly.
                            unregistration = SharedNetworkCallback.register(connectivityManager, request, listener)
                        } else {
                            // Below API 30 each request gets its own callback
                            val callback = NetworkCallbackImpl(listener)
                            // Records whether registerNetworkCallback succeeded. The holder
                            // itself, not a snapshot of it, is given to UnregisterAction.
                            val registered = BooleanHolder()
                            try {
                                androidx.work.Logger.get()
                                connectivityManager.registerNetworkCallback(request, callback)
                                registered.value = true
                            } catch (e: RuntimeException) {
                                // Only an exception whose class name ends with
                                // TooManyRequestsException is absorbed, matched by name. The
                                // listener is then given a ConstraintsNotMet state and the flow
                                // goes on. Every other RuntimeException is rethrown.
                                if (!e.javaClass.name.endsWith("TooManyRequestsException", false)) {
                                    throw e
                                }
                                androidx.work.Logger.get()
                                listener.onStateChanged(androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet(7))
                            }
                            unregistration = UnregisterAction(registered, connectivityManager, callback, 1)
                        }
                        // Whichever path did the registration, closing the channel runs
                        // UnregisterOnClose with that Unregistration.
                        val closeAction = UnregisterOnClose(1, unregistration)
                        label = 1
                        if (Delays.callSuspending(this) { scope.awaitClose(closeAction) } === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            16 -> {
                // first holds the player fragment, second the channel reference and third an
                // optional callback.
                val callback = third as ActionCallback?
                val ref = second as ChannelForPlayer
                val panel = first as PlayerFragment
                val info: ChannelForPlayer?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    info = result as ChannelForPlayer?
                } else {
                    ResultChecks.throwOnFailure(result)
                    // While panel.editing is set, the channel lookup is skipped and applyInfo
                    // receives null.
                    if (panel.editing) {
                        info = null
                    } else {
                        val repository = ChannelQueries
                        label = 1
                        val value = Delays.callSuspending(this) { repository.resolveChannel(ref, true) }
                        if (value === suspended) {
                            return suspended
                        }
                        info = value as ChannelForPlayer?
                    }
                }
                panel.applyInfo(info, callback)
                PlayerFragment.updateSelection(panel, false, callback, 5)
                // When anything changed or editing is still on, the search text, editing flag,
                // dirty flag and pending value are reset before a refresh with false and true.
                if (panel.hasChanges() || panel.editing) {
                    panel.searchQuery = ""
                    panel.editing = false
                    panel.dirty = false
                    panel.pending = null
                    panel.refresh(false, true)
                }
                return unit
            }
            17 -> {
                // Loads the title of the captured program and sets it with the profile's text
                // size. If the title view is already laid out, the container is re-laid out at
                // once; otherwise that waits for the next layout change.
                val fragment = second as TitleFragment
                val text: Any?
                val view: TextView
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    view = first as CustomTextView
                    ResultChecks.throwOnFailure(result)
                    text = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    view = fragment.binding().titleView
                    val repository = ProgramRepository
                    val programId = (third as TvGuideProgram).id
                    // The view is saved in first, so the label 1 path sets the text on the same
                    // view instance that was read before suspending.
                    first = view
                    label = 1
                    text = Delays.callSuspending(this) { repository.getTitleById(programId) }
                    if (text === suspended) {
                        return suspended
                    }
                }
                view.text = text as CharSequence?
                fragment.binding().titleView.setTextSize(DeviceProfile.profile.titleTextSize)
                val titleView: View = fragment.binding().titleView
                // A view that is laid out with no layout pending can be measured now. Otherwise
                // LayoutListener waits for the next layout pass.
                if (titleView.isLaidOut && !titleView.isLayoutRequested) {
                    val host = fragment.container
                    var resizable: ResizableHost? = null
                    // A container that is not a ResizableHost is left alone.
                    if (host is ResizableHost) {
                        resizable = host
                    }
                    if (resizable != null) {
                        resizable.relayout()
                    }
                } else {
                    titleView.addOnLayoutChangeListener(LayoutListener(fragment, 6))
                }
                return unit
            }
            18 -> {
                // Loads every captured channel reference in parallel: one async child per
                // reference on the receiver scope, then awaitAll. The list of results is the
                // block's return value.
                val scope = first as TaskScope
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        // On resumption the awaitAll result is returned directly as this block's
                        // value.
                        return result
                    }
                    Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val refs = second as List<*>
                val loader = third as ChannelViewModel
                // Capacity is the list size, or 10 for a non-Collection. refs is already a List,
                // so the size branch is the one taken.
                val deferreds = ArrayList<Any?>(if (refs is Collection<*>) refs.size else 10)
                @Suppress("UNCHECKED_CAST")
                for (ref in refs as Iterable<ChannelForPlayer>) {
                    deferreds.add(CoroutineLauncher.async(scope, LaunchLambda(loader, ref, null, 12)))
                }
                // The scope is no longer needed once every async child has been started.
                first = null
                label = 1
                @Suppress("UNCHECKED_CAST")
                return Delays.callSuspending(this) { (deferreds as List<Deferred<Any?>>).awaitAll() }
            }
            19 -> {
                val connection = first as AppDatabase?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val adapter = (second as ReminderDao).insertAdapter
                    val entry = third as ReminderEntity?
                    first = null
                    label = 1
                    adapter.insert(connection!!, entry)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            20 -> {
                // Runs a captured suspending supplier with this continuation and stores its value
                // in the shared ObjectRef.
                val value: Any?
                val ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = first as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    ref = second as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                    @Suppress("UNCHECKED_CAST")
                    val supplier = third as Function1<Continuation<Any?>, Any?>
                    // The ref is kept in first, so the label 1 path writes the resumed value into
                    // the same ref.
                    first = ref
                    label = 1
                    value = supplier.invoke(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                ref.element = value
                return unit
            }
            21 -> {
                // Inserts the captured list through the DAO's insertAdapter on the receiver
                // database.
                val connection = first as AppDatabase?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val adapter = (second as SeriesCategoryDao).insertAdapter
                    val list = third as List<*>?
                    first = null
                    label = 1
                    adapter.insert(connection!!, list)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            22 -> {
                // Records the captured Recording under the captured name through the
                // RecordingWorker. The worker's result is discarded and the block ends with unit.
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val worker = first as RecordingWorker
                    val task = second as Recording
                    val name = third as String
                    label = 1
                    if (Delays.callSuspending(this) { worker.record(task, name) } === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            23 -> {
                val view = third as OverlayView
                val controller = second as OverlayController
                // The receiver scope; as in blocks 14 and 25, two children are launched on it and
                // the block returns without waiting.
                val scope = first as TaskScope
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    CollectLambda(controller, null, 6)
                    first = scope
                    label = 1
                    if (null == suspended) {
                        return suspended
                    }
                }
                CoroutineLauncher.launch(scope, null, 0, ObserveLambda(controller, view, null, 17), 3)
                CoroutineLauncher.launch(scope, null, 0, LaunchLambda(controller, view, null, 16), 3)
                return unit
            }
            24 -> {
                // Inserts one ReminderEntity through the DAO's insertAdapter on the receiver
                // database; block 19 does the same.
                val connection = first as AppDatabase?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val adapter = (second as ReminderDao).insertAdapter
                    val entry = third as ReminderEntity?
                    first = null
                    label = 1
                    adapter.insert(connection!!, entry)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            25 -> {
                val view = third as PanelView
                val controller = second as PanelController
                // The receiver scope; the overlay and panel blocks follow the same launch pattern
                // with their own selector numbers.
                val scope = first as TaskScope
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    CollectLambda(controller, null, 7)
                    first = scope
                    label = 1
                    if (null == suspended) {
                        return suspended
                    }
                }
                CoroutineLauncher.launch(scope, null, 0, ObserveLambda(controller, view, null, 20), 3)
                CoroutineLauncher.launch(scope, null, 0, LaunchLambda(controller, view, null, 17), 3)
                return unit
            }
            26 -> {
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // third holds the lifecycle and second the block because id 26 is built
                    // through the BinaryFunction constructor.
                    val lifecycle = third as LifecycleObject
                    val block = second as BinaryFunction
                    label = 1
                    // The lifecycle library's repeatOnLifecycle: on the immediate main dispatcher
                    // (in place when already on the main thread), the block runs each time the
                    // lifecycle reaches STARTED and is cancelled below it, until it is destroyed.
                    if (Delays.callSuspending(this) {
                            // Each restart calls invokeSuspendBlock with the same block and the
                            // current repeat scope.
                            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { invokeSuspendBlock(block, this) }
                        } === suspended
                    ) {
                        return suspended
                    }
                }
                return unit
            }
            27 -> {
                // Runs a block with the receiver scope and completes the captured
                // CompletableDeferred with its outcome. A thrown error becomes a failed Result, so
                // a single code path does the completion.
                val value: Any?
                val target: CompletableDeferred<Any?>
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = first as CompletableDeferred<Any?>
                    // A failure delivered on resumption is wrapped as a failed Result rather than
                    // thrown. Both paths reach the same completion code below.
                    value = try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        kotlin.Result.failure<Any?>(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as TaskScope
                    target = third as CompletableDeferred<Any?>
                    val block = second as BinaryFunction
                    value = try {
                        // The target goes into first before the call, so a resumed run can still
                        // complete it.
                        first = target
                        label = 1
                        val outcome = block.invoke(scope, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        outcome
                    } catch (e: Throwable) {
                        kotlin.Result.failure<Any?>(e)
                    }
                }
                // A failed Result completes the target exceptionally. Any other value, including
                // null, completes it normally.
                val error = (value as? kotlin.Result<*>)?.exceptionOrNull()
                // For example, a block that throws an IOException completes the target
                // exceptionally with that exception, while a block that returns null completes it
                // with null.
                if (error == null) {
                    target.complete(value)
                } else {
                    target.completeExceptionally(error)
                }
                return unit
            }
            28 -> {
                // Resolves the item behind the view holder. When there is one, a one-entry popup
                // anchored on the view is shown, with a title that depends on the item's favorite
                // flag.
                val anchor = third as View
                val fragment = second as BaseBrowseFragment
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as VodItemViewHolder
                    label = 1
                    value = Delays.callSuspending(this) { source.resolveItem() }
                    if (value === suspended) {
                        return suspended
                    }
                }
                val channel = value as CacheEntry?
                if (channel != null) {
                    // isFavorite == true treats null as not marked.
                    val marked = channel.isFavorite == true
                    val title = if (marked) fragment.getString(R.string.str018e)
                            else fragment.getString(R.string.str0187)
                    val popup = ContextPopupMenu(anchor.context, anchor)
                    // The single entry uses item id 1 in group 0. Choosing it runs
                    // MarkToggleListener with the item, its current flag and 0.
                    popup.menu.add(0, 1, 0, title)
                    popup.setOnMenuItemClickListener(MarkToggleListener(fragment, channel, marked, 0))
                    fragment.showPopup(popup)
                }
                return unit
            }
            else -> {
                // Same popup flow as id 28, but for VodItemViewHolder2 and SeriesForList items,
                // passing 1 to MarkToggleListener.
                val anchor = third as View
                val fragment = second as BaseBrowseFragment
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as VodItemViewHolder2
                    label = 1
                    // Resolution goes through the companion-style resolveItemAsync with the
                    // holder, rather than through a member call as in id 28.
                    value = Delays.callSuspending(this) { VodItemViewHolder2.resolveItemAsync(source) }
                    if (value === suspended) {
                        return suspended
                    }
                }
                val program = value as SeriesForList?
                if (program != null) {
                    val marked = program.isFavorite == true
                    val title = if (marked) fragment.getString(R.string.str018e)
                            else fragment.getString(R.string.str0187)
                    val popup = ContextPopupMenu(anchor.context, anchor)
                    popup.menu.add(0, 1, 0, title)
                    popup.setOnMenuItemClickListener(MarkToggleListener(fragment, program, marked, 1))
                    fragment.showPopup(popup)
                }
                return unit
            }
        }
    }

    /**
     * Starts a block. create makes a fresh instance with the receiver cast to the type that block
     * expects, and invokeSuspend runs it with unit as the first result. The receiver is cast even
     * for blocks that ignore it, so a non-null value of another type throws a ClassCastException.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (id) {
            // The database-writing blocks take the AppDatabase receiver that their adapter calls
            // use.
            2, 3, 4, 13, 19, 21, 24 ->
                (create(completion as Continuation<*>, receiver as AppDatabase?) as SuspendLambdaTask).invokeSuspend(unit)
            8 -> (create(completion as Continuation<*>, receiver as MovieEntity?) as SuspendLambdaTask).invokeSuspend(unit)
            9 -> (create(completion as Continuation<*>, receiver as List<*>?) as SuspendLambdaTask).invokeSuspend(unit)
            // The producer blocks, which send to or close the scope's channel.
            12, 15 -> (create(completion as Continuation<*>, receiver as ProducerScope<Any?>?) as SuspendLambdaTask).invokeSuspend(unit)
            else -> (create(completion as Continuation<*>, receiver as TaskScope?) as SuspendLambdaTask).invokeSuspend(unit)
        }
    }

    /**
     * Copies the captured values into a new instance with the given completion, leaving this one's
     * fields untouched. Where the block takes a receiver, the value goes into first of the copy.
     * Ids 1, 5, 7, 10, 16, 22, 28 and the last branch carry their own first over instead, and ids
     * 6, 11, 17 and 20 leave it null.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        return when (id) {
            0 -> SuspendLambdaTask(second as BinaryFunction, third as CallbackToFutureAdapter.Completer<*>, completion, 0).also { it.first = value }
            1 -> SuspendLambdaTask(first as MeasurementApi, second as Uri, third as InputEvent, completion, 1)
            2 -> SuspendLambdaTask(second as SeriesCategoryDao, third as ArrayList<*>, completion, 2).also { it.first = value }
            3 -> SuspendLambdaTask(second as MovieDao, third as MovieEntity, completion, 3).also { it.first = value }
            4 -> SuspendLambdaTask(second as MovieDao, third as Movie, completion, 4).also { it.first = value }
            5 -> SuspendLambdaTask(first as ArrayList<*>, second as GroupsSorting?, third as CategoryQuery, completion, 5)
            6 -> SuspendLambdaTask(second as CategoryViewModel, third as CacheEntry, completion, 6)
            7 -> SuspendLambdaTask(first as List<*>, second as SeriesCategory3, third as CategoryViewModel, completion, 7)
            8 -> SuspendLambdaTask(second as ArrayList<*>, third as PlaylistSync, completion, 8).also { it.first = value }
            9 -> SuspendLambdaTask(second as ItemsScreen, third as ListState, completion, 9).also { it.first = value }
            10 -> SuspendLambdaTask(first as SeriesCategory3, second as ItemsScreen, third as ListState, completion, 10)
            11 -> SuspendLambdaTask(second as Array<*>, third as ConsentController, completion, 11)
            // Id 12 uses the File-only constructor, which sets the id itself.
            12 -> SuspendLambdaTask(third as File, completion).also { it.first = value }
            13 -> SuspendLambdaTask(second as HistoryDao, third as HistoryProgram, completion, 13).also { it.first = value }
            14 -> SuspendLambdaTask(second as DetailsController, third as DetailsView, completion, 14).also { it.first = value }
            15 -> SuspendLambdaTask(second as androidx.work.Constraints, third as NetworkController, completion, 15).also { it.first = value }
            16 -> SuspendLambdaTask(first as PlayerFragment, second as ChannelForPlayer, third as ActionCallback?, completion, 16)
            17 -> SuspendLambdaTask(second as TitleFragment, third as TvGuideProgram, completion, 17)
            18 -> SuspendLambdaTask(second as List<*>, third as ChannelViewModel, completion, 18).also { it.first = value }
            19 -> SuspendLambdaTask(second as ReminderDao, third as ReminderEntity, completion, 19).also { it.first = value }
            20 -> SuspendLambdaTask(second as kotlin.jvm.internal.Ref.ObjectRef<Any?>, third as Function1<*, *>, completion, 20)
            21 -> SuspendLambdaTask(second as SeriesCategoryDao, third as List<*>, completion, 21).also { it.first = value }
            22 -> SuspendLambdaTask(first as RecordingWorker, second as Recording, third as String, completion, 22)
            23 -> SuspendLambdaTask(second as OverlayController, third as OverlayView, completion, 23).also { it.first = value }
            24 -> SuspendLambdaTask(second as ReminderDao, third as ReminderEntity, completion, 24).also { it.first = value }
            25 -> SuspendLambdaTask(second as PanelController, third as PanelView, completion, 25).also { it.first = value }
            // Ids 26 and 27 pass third first, so Kotlin picks the BinaryFunction constructor,
            // which puts the block back in second.
            26 -> SuspendLambdaTask(third as LifecycleObject, second as BinaryFunction, completion, 26).also { it.first = value }
            27 -> SuspendLambdaTask(third as CompletableDeferred<*>, second as BinaryFunction, completion, 27).also { it.first = value }
            28 -> SuspendLambdaTask(first as VodItemViewHolder, second as BaseBrowseFragment, third as View, completion, 28)
            else -> SuspendLambdaTask(first as VodItemViewHolder2, second as BaseBrowseFragment, third as View, completion, 29)
        }
    }
}
