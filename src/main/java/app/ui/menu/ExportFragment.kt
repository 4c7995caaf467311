/*
 * Routes many unrelated callbacks through one class: `kind` picks a branch inside each overridden
 * method, and `first` and `second` hold that branch's two inputs, cast to the types the branch
 * expects. If `kind` does not match the argument types, the casts throw `ClassCastException`. The
 * largest part is the in-app campaign pipeline: kind 10 builds a chain that nests a kind-12
 * instance, which sends a blocking fetch request with a 30 s deadline and bounds the returned
 * expiration. Other kinds update impression batches and rate-limit counters, relay display and
 * dismiss events, and delete or record stored events. The remaining kinds act on popup-menu clicks
 * for list rows of casts, notes, students, subjects, substitutes, teachers and Peldevan records.
 */
package app.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.u2_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.a_2
import app.actions.TaskRunnerHolder
import app.attendance.DispatchingObserver
import app.base.Listener
import app.bridge.ListenerBridge
import app.callback.DisplayEvent
import app.callback.ResultListener
import app.campaigns.ActionTask
import app.campaigns.CampaignClientFactory
import app.campaigns.CampaignFetchRequest
import app.campaigns.CampaignService
import app.campaigns.CampaignsClient
import app.campaigns.CounterStore
import app.campaigns.DisplayCallbacks
import app.campaigns.ImpressionMap
import app.campaigns.ImpressionRegistry
import app.campaigns.ImpressionStore
import app.campaigns.ResultMapper
import app.campaigns.ServiceClient
import app.campaigns.StreamStep
import app.campaigns.proto.ClientInfo
import app.campaigns.proto.CoroutineHelper
import app.campaigns.proto.FetchRequest
import app.campaigns.proto.FetchResponse
import app.campaigns.proto.FetchResponseOrBuilder
import app.campaigns.proto.Impression
import app.campaigns.proto.ImpressionBatch
import app.campaigns.signals.DeviceInfo
import app.cast.CastEditDialog
import app.casts.EvaluationAdapter
import app.common.AppUtils
import app.core.BaseActivity
import app.core.ModelProvider
import app.dispatch.TaskRunner
import app.velrilin.ui.VelriLinAdapter
import app.evaluation.EvaluationFragment
import app.events.StudentRecordHolder
import app.events.model.ErrorReason
import app.groups.GroupId
import app.inapp.display.DismissType
import app.inapp.display.MessageDisplayInfo
import app.inapp.display.RenderErrorType
import app.inapp.holder.CallbacksHolder
import app.inapp.model.CallbackDisplay
import app.inapp.model.RateLimitKey
import app.inapp.tasks.DisplayTask
import app.inapp.ui.Controller
import app.inappmessaging.InAppDispatcher
import app.installations.ClientProvider
import app.messaging.Publisher
import app.messaging.Subscriber
import app.model.Cast
import app.model.ClassTeacher
import app.model.VelriLin
import app.model.Setting
import app.model.StudentRecord
import app.model.Subject
import app.model.Substitute
import app.model.Peldevan
import app.net.CallContext
import app.net.CallResult
import app.net.ValueHandler
import app.notes.NotesFragment
import app.push.CampaignStore
import app.push.ContextMessaging
import app.push.IntentHandler
import app.reactive.LazyResult
import app.reactive.completable.PendingTask
import app.reactive.maybe.CompositeTask
import app.reactive.maybe.EmptyResult
import app.reactive.maybe.FlatMapTask
import app.reactive.maybe.SupplierTask
import app.rpc.RpcChannel
import app.rpc.RpcDeadline
import app.rpc.RpcMethod
import app.rpc.RpcMethodType
import app.rpc.RpcOptions
import app.rpc.proto.ProtoMarshaller
import app.rpc.stub.BlockingCalls
import app.rpc.stub.BlockingWaiter
import app.rpc.stub.ExecutionMode
import app.runtime.CastChecks
import app.security.SecurityInstaller
import app.services.ServicesRepairableException
import app.services.ServicesUnavailableException
import app.student.StudentActionTask
import app.student.StudentAdapter
import app.subject.SubjectAdapter
import app.subject.SubjectSheetFragment
import app.subject.SubjectViewModel
import app.substitute.SubstituteAdapter
import app.substitute.SubstituteBottomSheet
import app.tasks.Callback
import app.tasks.ResultCallback
import app.tasks.Task
import app.teacher.TeacherAdapter
import app.teacher.TeacherBottomSheet
import app.util.Formatter
import app.peldevan.PeldevanAdapter
import app.peldevan.PeldevanBottomSheet
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.protobuf.x_2
import com.google.protobuf.z_2
import com.dravivik.cce.R
import com.dravivik.cce._attendance.AddUpdateAttendanceActivity
import com.dravivik.cce._dropnotes.AddUpdateVelriLinActivity
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Multi-purpose callback whose behaviour is selected by [kind]. */
class ExportFragment(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Listener, ResultListener, FirebaseInAppMessagingDisplay, Subscriber, Publisher, Callback,
    ResultCallback, u2_2, ValueHandler {

    /**
     * Kind 16 may replace the task with a delivery chain. Every other kind clears a pending entry
     * and hands back the same task, so later continuations see its result as it was.
     * `task.result()` must be an `Int` for kind 16, or the cast throws.
     */
    override fun then(task: Task): Any {
        when (kind) {
            16 -> {
                val context = first as Context
                val intent = second as Intent
                // Delivery runs only when the result equals 402. For any other value the incoming
                // task is returned unchanged, so the chain keeps that result.
                return if ((task.result() as Int) == 402) ContextMessaging.deliver(context, intent).continueWith(Formatter(8), ResultMapper(5)) else task
            }
            else -> {
                val store = first as CampaignStore
                val key = second as String
                // The store's own monitor guards `pending`, so removals from parallel completions
                // cannot interleave. The key is removed whatever the task's outcome, because
                // nothing inspects the task before the removal.
                synchronized(store) {
                    store.pending.remove(key)
                    return task
                }
            }
        }
    }

    /**
     * `input` is the value produced by the upstream step. Kinds 8 and 9 return a write action for
     * impressions, kind 10 returns the whole fetch chain, kind 12 returns a `FetchResponse`, and
     * every other kind returns an updated `ImpressionMap`.
     */
    override fun apply(input: Any): Any {
        when (kind) {
            8 -> {
                val store = first as ImpressionStore
                val impression = second as Impression
                val current = input as ImpressionBatch
                // The new batch starts from every impression in `current` and appends
                // `impression`, so an impression already present for the same campaign is kept a
                // second time. `current` itself is not modified.
                val builder = ImpressionBatch.newBuilder(current)
                builder.c()
                ImpressionBatch.addImpression(impression, builder.u as ImpressionBatch)
                val updated = builder.a() as ImpressionBatch
                // Only the rebuilt batch is handed to storage. The returned `PendingTask` bundles
                // that write with `FiamUtils.emptyAction` and a `CampaignClientFactory` bound to
                // `store` and the same batch (selector 0; kind 9 passes 1).
                val write = store.storage.write(updated)
                val onWritten = CampaignClientFactory(store, updated, 0)
                val emptyAction = FiamUtils.emptyAction
                return PendingTask(write, emptyAction, onWritten)
            }
            9 -> {
                val store = first as ImpressionStore
                val clearedIds = second as HashSet<Any?>
                val current = input as ImpressionBatch
                CoroutineHelper.logDebug("Existing impressions: " + current.toString())
                val builder = ImpressionBatch.newBuilder()
                // Drops every impression whose campaign id is in `clearedIds` and keeps the rest
                // in order. Example: campaigns A, B, C with cleared {B} gives A, C. An empty
                // `clearedIds` keeps all of them, and an empty `current` still writes an empty
                // batch.
                for (impression in current.impressions() as Iterable<Impression>) {
                    if (!clearedIds.contains(impression.campaignId())) {
                        builder.c()
                        ImpressionBatch.addImpression(impression, builder.u as ImpressionBatch)
                    }
                }
                val updated = builder.a() as ImpressionBatch
                CoroutineHelper.logDebug("New cleared impression list: " + updated.toString())
                val write = store.storage.write(updated)
                val onWritten = CampaignClientFactory(store, updated, 1)
                val emptyAction = FiamUtils.emptyAction
                return PendingTask(write, emptyAction, onWritten)
            }
            // Builds the campaign stream for one impression batch. With data collection off, no
            // request is made and a fixed response is returned. Otherwise the cached campaigns are
            // combined with a network fetch, and the combined result is passed through logging,
            // filtering, caching and rate-limit steps.
            10 -> {
                val streamManager = first as CampaignsClient
                val cachedCampaigns = second as LazyResult
                val impressions = input as ImpressionBatch
                val result: LazyResult
                if (!streamManager.dataCollection.isEnabled()) {
                    CoroutineHelper.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.")
                    val builder = FetchResponse.newBuilder()
                    builder.c()
                    // An expiration of 1 ms after the epoch is far behind
                    // `System.currentTimeMillis()`. The same placeholder value is used below when
                    // the fetch chain produces nothing.
                    FetchResponse.setExpiration(builder.u as FetchResponse, 1L)
                    result = LazyResult.just(builder.a() as FetchResponse)
                } else {
                    val mapper = ResultMapper(2)
                    val cached = SupplierTask(cachedCampaigns, mapper, 0)
                    // Nests a kind-12 instance that captures this client and the current
                    // impressions. The request that reaches its `apply` is used to build and send
                    // the fetch.
                    val fetch = ExportFragment(12, streamManager, impressions)
                    val fetched: LazyResult = CompositeTask(cached, fetch, 1)
                    val fallbackBuilder = FetchResponse.newBuilder()
                    fallbackBuilder.c()
                    FetchResponse.setExpiration(fallbackBuilder.u as FetchResponse, 1L)
                    // `orElse` applies only when the combined cached-or-fetched step yields no
                    // value. An error is not handled here but by the handler at the end of the
                    // chain.
                    val withFallback = fetched.orElse(LazyResult.just(fallbackBuilder.a() as FetchResponse))
                    val onFetched = InAppDispatcher(8)
                    val emptyAction = FiamUtils.emptyAction
                    // Each `FlatMapTask` wraps the previous one, so the order here is the order of
                    // the pipeline: `InAppDispatcher(8)`, then `StreamStep`, then the campaign
                    // cache bridge, then the rate-limiter bridge.
                    val logged = FlatMapTask(withFallback, onFetched, emptyAction)
                    val filtered = FlatMapTask(logged, StreamStep(streamManager, 1), emptyAction)
                    val cacheStep = FlatMapTask(filtered, ListenerBridge(streamManager.campaignCache, 2), emptyAction)
                    val limitStep = FlatMapTask(cacheStep, ListenerBridge(streamManager.rateLimiter, 3), emptyAction)
                    val onError = InAppDispatcher(9)
                    // `InAppDispatcher(9)` is the error handler of the outermost step, and
                    // `fallbackTo(EmptyResult.INSTANCE)` replaces the result with the empty
                    // result.
                    result = FlatMapTask(limitStep, emptyAction, onError).fallbackTo(EmptyResult.INSTANCE)
                }
                return result
            }
            // Builds and sends one blocking fetch request. The request carries the project number,
            // every seen impression, device details (SDK level, locale, time zone, and app version
            // when one is found) and client identity (app id, instance id and instance token).
            12 -> {
                val streamManager = first as CampaignsClient
                val impressions = second as ImpressionBatch
                val campaignRequest = input as CampaignFetchRequest
                val apiClient = streamManager.apiClient
                CoroutineHelper.logInfo("Fetching campaigns from service.")
                val installer = apiClient.installer
                // A failed security-provider install is only printed. The fetch continues with
                // whatever provider is already in place.
                try {
                    SecurityInstaller.install(installer.context)
                } catch (e: ServicesUnavailableException) {
                    e.printStackTrace()
                } catch (e: ServicesRepairableException) {
                    e.printStackTrace()
                }
                val serviceClient = apiClient.serviceProvider.get() as CampaignService
                val requestBuilder = FetchRequest.newBuilder()
                val firebaseApp = apiClient.app
                // `checkActive` runs before each read of the app's options. It is called again
                // before `applicationId` is read below.
                firebaseApp.checkActive()
                val projectNumber = firebaseApp.options.projectNumber
                requestBuilder.c()
                FetchRequest.setProjectNumber(requestBuilder.u as FetchRequest, projectNumber)
                val seenImpressions = impressions.impressions()
                requestBuilder.c()
                FetchRequest.addAllImpressions(requestBuilder.u as FetchRequest, seenImpressions)
                val signalsBuilder = DeviceInfo.newBuilder()
                // `SDK_INT` is sent as its decimal string, and the locale as `Locale.toString()`,
                // for example "en_US".
                val platformVersion = Build.VERSION.SDK_INT.toString()
                signalsBuilder.c()
                DeviceInfo.setPlatformVersion(signalsBuilder.u as DeviceInfo, platformVersion)
                val languageCode = Locale.getDefault().toString()
                signalsBuilder.c()
                DeviceInfo.setLanguageCode(signalsBuilder.u as DeviceInfo, languageCode)
                val timeZone = TimeZone.getDefault().id
                signalsBuilder.c()
                DeviceInfo.setTimeZone(signalsBuilder.u as DeviceInfo, timeZone)
                val context = apiClient.context
                // A missing package only logs the error and yields null. The next check then
                // leaves the app version unset rather than sending an empty string.
                val versionName: String? = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("FIAM.Headless", "Error finding versionName : " + e.message)
                    null
                }
                if (!TextUtils.isEmpty(versionName)) {
                    signalsBuilder.c()
                    DeviceInfo.setAppVersion(signalsBuilder.u as DeviceInfo, versionName)
                }
                val deviceInfo = signalsBuilder.a() as DeviceInfo
                requestBuilder.c()
                FetchRequest.setDeviceInfo(requestBuilder.u as FetchRequest, deviceInfo)
                val clientBuilder = ClientInfo.newBuilder()
                val app = apiClient.app
                app.checkActive()
                val applicationId = app.options.applicationId
                clientBuilder.c()
                ClientInfo.setAppId(clientBuilder.u as ClientInfo, applicationId)
                // Both the instance id and the token come from the incoming
                // `CampaignFetchRequest`, so a token that is null or stale at this point goes into
                // the request as it is.
                val instanceId = campaignRequest.instanceId
                clientBuilder.c()
                ClientInfo.setInstanceId(clientBuilder.u as ClientInfo, instanceId)
                val instanceToken = campaignRequest.tokenResult.token
                clientBuilder.c()
                ClientInfo.setInstanceToken(clientBuilder.u as ClientInfo, instanceToken)
                val clientInfo = clientBuilder.a() as ClientInfo
                requestBuilder.c()
                FetchRequest.setClientInfo(requestBuilder.u as FetchRequest, clientInfo)
                val request = requestBuilder.a() as FetchRequest
                val stub = serviceClient.stub
                val unit = TimeUnit.MILLISECONDS
                val channel = stub.channel as RpcChannel
                val baseOptions = stub.callOptions as RpcOptions
                if (unit == null) {
                    throw NullPointerException("units")
                }
                // `toNanos(30000)` is 30,000,000,000 ns, so the call has 30 s to finish. The
                // deadline is added on a copy of the stub's call options, and the stub's own
                // options are left as they were.
                val deadline = RpcDeadline(unit.toNanos(30000L))
                val deadlineBuilder = RpcOptions.toBuilder(baseOptions)
                deadlineBuilder.a = deadline
                val timedOptions = RpcOptions(deadlineBuilder)
                FiamUtils.checkNotNull(channel, "channel")
                // Method descriptor is created once and cached
                var method = CoroutineHelper.fetchMethod
                if (method == null) {
                    synchronized(CoroutineHelper::class.java) {
                        // The field is read again inside the class lock, so two threads that both
                        // saw null build and store the descriptor only once.
                        method = CoroutineHelper.fetchMethod
                        if (method == null) {
                            val methodType = RpcMethodType.UNARY
                            val fullName = RpcMethod.fullName(
                                "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                "FetchEligibleCampaigns"
                            )
                            val requestMarshaller = ProtoMarshaller(FetchRequest.defaultInstance())
                            val responseMarshaller = ProtoMarshaller(FetchResponse.defaultInstance())
                            method = RpcMethod(methodType, fullName, requestMarshaller, responseMarshaller, true)
                            CoroutineHelper.fetchMethod = method
                        }
                    }
                }
                // The call options carry blocking mode and this waiter, so the call's callbacks
                // run on this thread while `waitAndDrain` is called.
                val waiter = BlockingWaiter()
                val blockingBuilder = RpcOptions.toBuilder(timedOptions.withOption(BlockingCalls.modeKey, ExecutionMode.BLOCKING))
                blockingBuilder.b = waiter
                val call = channel.newCall(method, RpcOptions(blockingBuilder))
                // Blocking unary call: drain the waiter until the result is ready, restoring the interrupt flag afterwards
                var interrupted = false
                val fetched = try {
                    val future = BlockingCalls.startCall(call, request)
                    // The loop exits only when the future is done. An interrupt cancels the call
                    // and sets the flag, and the loop then keeps draining until that cancellation
                    // completes the future.
                    while (!future.isDone()) {
                        try {
                            waiter.waitAndDrain()
                        } catch (e: InterruptedException) {
                            interrupted = true
                            call.cancel("Thread interrupted", e)
                        }
                    }
                    waiter.shutdown()
                    BlockingCalls.resultOf(future)
                } catch (e: RuntimeException) {
                    BlockingCalls.cancelAndRethrow(call, e)
                    throw NullPointerException()
                } catch (e: Error) {
                    BlockingCalls.cancelAndRethrow(call, e)
                    throw NullPointerException()
                } finally {
                    // Because this is in `finally`, the interrupt status is restored after an
                    // interrupted call on every path, whether it returns or throws.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
                var response = fetched as FetchResponse
                // Keep the server expiration only if it lies between one minute and three days from now
                val expiration = response.expiration()
                val currentTimeMillis = System.currentTimeMillis()
                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + currentTimeMillis) {
                    val expirationAgain = response.expiration()
                    val currentTimeMillisAgain = System.currentTimeMillis()
                    // Example: now = 1,000,000 ms. A server expiration of 1,030,000 is below the
                    // lower bound of 1,060,000, so it is replaced. An expiration of 100,000,000
                    // passes the lower bound but exceeds the upper bound of 260,200,000, so it is
                    // also replaced. The two reads of the clock can differ by a few milliseconds.
                    if (expirationAgain <= TimeUnit.DAYS.toMillis(3L) + currentTimeMillisAgain) {
                        return response
                    }
                }
                val builder = response.g(z_2.NEW_BUILDER) as x_2
                if (builder.i != response) {
                    builder.c()
                    x_2.d(builder.u, response)
                }
                val responseBuilder = builder as FetchResponseOrBuilder
                // Rebuilds the response with its expiration set to now plus 86,400,000 ms (one
                // day). An out-of-range server value therefore always becomes a one-day expiry.
                val currentTimeMillis1 = System.currentTimeMillis()
                val l = TimeUnit.DAYS.toMillis(1L) + currentTimeMillis1
                responseBuilder.c()
                FetchResponse.setExpiration(responseBuilder.u as FetchResponse, l)
                response = responseBuilder.a() as FetchResponse
                return response
            }
            else -> {
                // Counts one more impression for a rate-limit key. The counter and the map are
                // rebuilt rather than changed in place, and the new map is returned for the next
                // step.
                val limits = first as ImpressionMap
                val limitKey = second as RateLimitKey
                val counter = input as CounterStore
                val counterBuilder = CounterStore.newBuilder(counter)
                counterBuilder.c()
                CounterStore.clearValue(counterBuilder.u as CounterStore)
                // `value()` is read from the original `counter`, so clearing the copy first does
                // not affect the sum. Example: 4 becomes 5. At `Long.MAX_VALUE` the addition wraps
                // to a negative number.
                val l = counter.value() + 1L
                counterBuilder.c()
                CounterStore.setValue(counterBuilder.u as CounterStore, l)
                val updated = counterBuilder.a() as CounterStore
                val mapBuilder = ImpressionMap.newBuilder(limits)
                val key = limitKey.key
                mapBuilder.c()
                // `put` overwrites any counter already stored under `limitKey.key`, so each key
                // keeps exactly one counter.
                ImpressionMap.mutableLimits(mapBuilder.u as ImpressionMap).put(key, updated)
                return mapBuilder.a() as ImpressionMap
            }
        }
    }

    /**
     * Passes the group id and string to `callContext.resolve`. Any `IOException` it raises goes
     * straight to the caller.
     */
    @Throws(IOException::class)
    override fun handle(callContext: CallContext): CallResult = callContext.resolve(first as GroupId, second as String)

    /**
     * Only one message can be active on `controller` at a time. A trigger that arrives while
     * another message is showing is dropped, not queued.
     */
    override fun displayMessage(inAppMessage: CallbackDisplay, displayCallbacks: MessageDisplayInfo) {
        val controller = first as Controller
        val activity = second as Activity
        // The message and its callbacks are stored before `showActiveMessage` is called, so they
        // are already in place when it runs. They are stored as the active ones even if showing
        // then fails.
        if (controller.activeMessage == null) {
            controller.activeMessage = inAppMessage
            controller.callbacks = displayCallbacks
            controller.showActiveMessage(activity)
        } else {
            FiamUtils.logDebug("Active FIAM exists. Skipping trigger")
        }
    }

    /**
     * Both branches write to event storage and return null.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val owner = first as EventDatabaseHolder
                val ids = second as Iterable<*>
                val store = owner.eventStore as StudentRecordHolder
                // An empty id collection skips the statement entirely. Only non-empty lists are
                // turned into an `in (...)` clause by `idList`.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + StudentRecordHolder.idList(ids)
                    store.database().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val owner = first as EventDatabaseHolder
                val map = second as Map<*, *>
                // Every entry must map a `String` key to an `Int` count. Each entry is stored in
                // its own transaction with reason `INVALID_PAYLOD`, so a failure part-way leaves
                // the earlier entries saved.
                for (entry in map.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = ErrorReason.INVALID_PAYLOD
                    val key = entry.key as String
                    val store = owner.metricsStore as StudentRecordHolder
                    store.runInTransaction(StoredEvent(count, key, reason))
                }
                return null
            }
        }
    }

    /**
     * Forwards the same event to both listeners in order. If the first one throws, the second is
     * never called.
     */
    override fun onEvent(event: DisplayEvent) {
        val firstListener = first as ResultListener
        val secondListener = second as ResultListener
        firstListener.onEvent(event)
        secondListener.onEvent(event)
    }

    /**
     * The completed task is not inspected, so the intent is handled after success and after
     * failure alike.
     */
    override fun onComplete(task: Task) {
        val handler = first as IntentHandler
        val intent = second as Intent
        handler.handleIntent(intent)
    }

    /**
     * Returns true once a recognised item has been acted on, or after the item is deliberately
     * ignored. Ids that a branch does not list return false, leaving the click unconsumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            18 -> {
                val adapter = first as EvaluationAdapter
                val cast = second as Cast
                val context = adapter.context
                when (item.itemId) {
                    R.id.teacher_menu_delete -> {
                        // Deletion waits for confirmation: the `TaskRunner(20, adapter, cast)` is
                        // handed to the dialog together with the confirm, prompt and done strings
                        // and the fixed argument 1520, and it performs the removal.
                        val runner = TaskRunner(20, adapter, cast)
                        val string = context.getString(R.string.delete_confirm_record)
                        val string1 = context.getString(R.string.confirm_delete)
                        val string2 = context.getString(R.string.record_deleted)
                        AppUtils.confirmDialog(context, runner, string1, string, false, null, null, false, string2, 1520).show()
                    }
                    R.id.teacher_menu_update -> {
                        cast.id
                        cast.castCode
                        cast.castLabel
                        // The adapter's context must be a `FragmentActivity` for the edit dialog
                        // to be shown. The cast reaches the dialog in a `Bundle` under
                        // "cast_object".
                        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                        val dialog = CastEditDialog()
                        val bundle = Bundle()
                        bundle.putParcelable("cast_object", cast)
                        dialog.T(bundle)
                        dialog.b0(supportFragmentManager, "")
                    }
                    else -> return false
                }
                return true
            }
            // Notes follow the same delete pattern as casts, with a `TaskRunner` built from
            // selector 21.
            19 -> {
                val adapter = first as VelriLinAdapter
                val note = second as VelriLin
                val context = adapter.context
                when (item.itemId) {
                    R.id.teacher_menu_delete -> {
                        val runner = TaskRunner(21, adapter, note)
                        val string = context.getString(R.string.delete_confirm_record)
                        val string1 = context.getString(R.string.confirm_delete)
                        val string2 = context.getString(R.string.record_deleted)
                        AppUtils.confirmDialog(context, runner, string1, string, false, null, null, false, string2, 1520).show()
                    }
                    R.id.teacher_menu_update -> {
                        val setting = AppUtils.currentSetting(context)
                        // The edit screen gets a `Setting` that takes the year from the current
                        // setting and the semester, standard and subject from the note itself,
                        // plus the fixed value 1. The context must be a `BaseActivity`, and the
                        // result returns under request code 2.
                        val noteSetting = Setting(setting.year, note.sem, note.std, 1, note.subjectId)
                        val intent = Intent(context, AddUpdateVelriLinActivity::class.java)
                        intent.putExtra("yssds", noteSetting)
                        intent.putExtra("velrilin-update", note)
                        (context as BaseActivity).startActivityForResult(intent, 2)
                    }
                    else -> return false
                }
                return true
            }
            // Student rows open the evaluation or descriptive screens, open attendance, or edit or
            // delete the student.
            20 -> {
                val adapter = first as StudentAdapter
                val student = second as StudentRecord
                val fragmentManager = adapter.fragmentManager
                val context = adapter.context
                when (item.itemId) {
                    // Both screen options pass the current setting under "yssds" and place the new
                    // fragment in `R.id.container_main`, with the tags "evaluation-fragment" and
                    // "note-fragment".
                    R.id.student_menu_evaluation_i -> {
                        val setting = AppUtils.currentSetting(context)
                        val fragment = EvaluationFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("yssds", setting)
                        fragment.T(bundle)
                        val transaction = a_2(fragmentManager)
                        transaction.j(R.id.container_main, fragment, "evaluation-fragment")
                        transaction.e(false)
                    }
                    R.id.student_menu_descriptive_i -> {
                        val setting = AppUtils.currentSetting(context)
                        val fragment = NotesFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("yssds", setting)
                        fragment.T(bundle)
                        val transaction = a_2(fragmentManager)
                        transaction.j(R.id.container_main, fragment, "note-fragment")
                        transaction.e(false)
                    }
                    // The standard and division of the setting object returned by
                    // `AppUtils.currentSetting` are set to the student's before it is sent. The
                    // launch goes through the host's attendance launcher, so the result comes back
                    // to that launcher's callback.
                    R.id.student_menu_presenty -> {
                        val setting = AppUtils.currentSetting(context)
                        setting.std = student.std
                        setting.div = student.div
                        val intent = Intent(context, AddUpdateAttendanceActivity::class.java)
                        intent.putExtra("year-sem-std-div-sub", setting)
                        intent.putExtra("student-id", student.id)
                        adapter.host.attendanceLauncher.launch(intent)
                    }
                    R.id.student_menu_edit -> {
                        val task = StudentActionTask(student, adapter)
                        // The edit action runs 300 ms later on the main thread, not during the
                        // click.
                        Handler(Looper.getMainLooper()).postDelayed(task, 300L)
                    }
                    R.id.student_menu_delete -> {
                        val task = StudentActionTask(adapter, student)
                        val string = context.getString(R.string.delete_confirm_record)
                        val string1 = context.getString(R.string.confirm_delete)
                        val string2 = context.getString(R.string.record_deleted)
                        AppUtils.confirmDialog(context, task, string1, string, false, null, null, false, string2, 1520).show()
                    }
                    else -> return false
                }
                return true
            }
            // Subject rows handle only edit. Delete is refused with a toast, and the three menu
            // entries listed next are consumed without any action.
            21 -> {
                val adapter = first as SubjectAdapter
                val subject = second as Subject
                when (item.itemId) {
                    // Returning true marks these clicks as handled even though nothing runs.
                    R.id.subject_menu_talvivia, R.id.subject_menu_evaluation, R.id.subject_menu_descriptive -> return true
                    R.id.subject_menu_edit -> {
                        val context = adapter.context
                        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                        val setting = AppUtils.currentSetting(context)
                        setting.std = subject.std
                        setting.div = subject.div
                        val sheet = SubjectSheetFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("subject_object", subject)
                        bundle.putParcelable("yssds", setting)
                        sheet.T(bundle)
                        sheet.b0(supportFragmentManager, "")
                    }
                    R.id.subject_menu_delete -> {
                        val context = adapter.context
                        AppUtils.showToast("Delete not allowed!", context, 2)
                    }
                    else -> return false
                }
                return true
            }
            // Substitutes use `TaskRunnerHolder` with selector 2 for confirmed deletion and a
            // bottom sheet that receives the substitute under "substitute_object".
            22 -> {
                val adapter = first as SubstituteAdapter
                val substitute = second as Substitute
                val context = adapter.context
                when (item.itemId) {
                    R.id.teacher_menu_delete -> {
                        val runner = TaskRunnerHolder(2, adapter, substitute)
                        val string = context.getString(R.string.delete_confirm_record)
                        val string1 = context.getString(R.string.confirm_delete)
                        val string2 = context.getString(R.string.record_deleted)
                        AppUtils.confirmDialog(context, runner, string1, string, false, null, null, false, string2, 1520).show()
                    }
                    R.id.teacher_menu_update -> {
                        substitute.id
                        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                        val sheet = SubstituteBottomSheet()
                        val bundle = Bundle()
                        bundle.putParcelable("substitute_object", substitute)
                        sheet.T(bundle)
                        sheet.b0(supportFragmentManager, "")
                    }
                    else -> return false
                }
                return true
            }
            // Teachers use `TaskRunnerHolder` with selector 3 for confirmed deletion and a bottom
            // sheet that receives the teacher under "teacher_object".
            23 -> {
                val adapter = first as TeacherAdapter
                val teacher = second as ClassTeacher
                val context = adapter.context
                when (item.itemId) {
                    R.id.teacher_menu_delete -> {
                        val runner = TaskRunnerHolder(3, adapter, teacher)
                        val string = context.getString(R.string.delete_confirm_record)
                        val string1 = context.getString(R.string.confirm_delete)
                        val string2 = context.getString(R.string.record_deleted)
                        AppUtils.confirmDialog(context, runner, string1, string, false, null, null, false, string2, 1520).show()
                    }
                    R.id.teacher_menu_update -> {
                        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                        val sheet = TeacherBottomSheet()
                        val bundle = Bundle()
                        bundle.putParcelable("teacher_object", teacher)
                        sheet.T(bundle)
                        sheet.b0(supportFragmentManager, "")
                    }
                    else -> return false
                }
                return true
            }
            else -> {
                // Used for every remaining `kind`, so any unlisted value ends here and requires a
                // `PeldevanAdapter` and a `Peldevan`.
                val adapter = first as PeldevanAdapter
                val peldevan = second as Peldevan
                when (item.itemId) {
                    R.id.teacher_menu_update -> {
                        val context = adapter.context
                        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
                        val sheet = PeldevanBottomSheet()
                        val bundle = Bundle()
                        bundle.putParcelable("peldevan_object", peldevan)
                        sheet.T(bundle)
                        sheet.b0(supportFragmentManager, "")
                    }
                    R.id.teacher_menu_delete -> {
                        val fragment = adapter.fragment
                        val viewModel = ModelProvider(fragment).get(SubjectViewModel::class.java) as SubjectViewModel
                        val observer = DispatchingObserver(13, peldevan, adapter)
                        // Delete does not remove the row directly. It observes the subject view
                        // model's state with a `DispatchingObserver`, which gets the record and
                        // the adapter, tied to the fragment's lifecycle. Each delete click
                        // registers one more observer.
                        viewModel.state.observe(fragment, observer)
                    }
                    else -> return false
                }
                return true
            }
        }
    }

    /**
     * Kind 4 stores a response on a client. Kinds 5, 6 and 7 report dismiss, action and
     * render-error events. Every other kind publishes rate limits as an already-available result.
     */
    override fun run() {
        when (kind) {
            4 -> (first as ServiceClient).cachedResponse = second as FetchResponse
            // For non-test campaigns, the report task runs on `callbacks.executor` only after the
            // installation id fetch succeeds. `logEvent` is called straight away, without waiting
            // for that fetch.
            5 -> {
                val holder = first as CallbacksHolder
                val dismissType = second as DismissType
                val callbacks = holder.callbacks as DisplayCallbacks
                val message = holder.message as CallbackDisplay
                if (!message.campaign.isTest) {
                    val idTask = (callbacks.installations as ClientProvider).fetchId()
                    val task = DisplayTask(callbacks, message, dismissType, 5)
                    idTask.addOnSuccess(callbacks.executor, task)
                    // Dismissals are logged as "fiam_dismiss" with false, while actions are logged
                    // as "fiam_action" with true.
                    callbacks.logEvent(message, "fiam_dismiss", false)
                }
                val iterator = callbacks.listeners.dismissListeners.values.iterator()
                if (iterator.hasNext()) {
                    CastChecks.verify(iterator.next())
                    throw NullPointerException()
                }
            }
            6 -> {
                val holder = first as CallbacksHolder
                val callbacks = holder.callbacks as DisplayCallbacks
                val message = holder.message as CallbackDisplay
                if (!message.campaign.isTest) {
                    val idTask = (callbacks.installations as ClientProvider).fetchId()
                    val task = ActionTask(callbacks, message, 1)
                    idTask.addOnSuccess(callbacks.executor, task)
                    callbacks.logEvent(message, "fiam_action", true)
                }
                val iterator = callbacks.listeners.actionListeners.values.iterator()
                if (iterator.hasNext()) {
                    CastChecks.verify(iterator.next())
                    throw NullPointerException()
                }
            }
            // Render errors queue a `DisplayTask` (selector 6) with the error type, like
            // dismissals, but no `logEvent` call is made for them.
            7 -> {
                val holder = first as CallbacksHolder
                val errorType = second as RenderErrorType
                val callbacks = holder.callbacks as DisplayCallbacks
                val message = holder.message as CallbackDisplay
                if (!message.campaign.isTest) {
                    val idTask = (callbacks.installations as ClientProvider).fetchId()
                    val task = DisplayTask(callbacks, message, errorType, 6)
                    idTask.addOnSuccess(callbacks.executor, task)
                }
                val iterator = callbacks.listeners.errorListeners.values.iterator()
                if (iterator.hasNext()) {
                    CastChecks.verify(iterator.next())
                    throw NullPointerException()
                }
            }
            else -> {
                // Replaces the registry's cached limits with a result that already holds `limits`,
                // so later reads get this map without loading it again.
                val registry = first as ImpressionRegistry
                val limits = second as ImpressionMap
                registry.cachedLimits = LazyResult.just(limits)
            }
        }
    }
}
