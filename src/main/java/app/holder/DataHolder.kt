/*
 * Holds an integer kind and three untyped slots, first, second and third; each constructor fills
 * the slots for one role, and each method casts them back to the types that role stored. The roles
 * include reading styled attributes and fonts, dispatching lifecycle events, looking up
 * ViewModels, Room access to SystemIdInfo rows, billing event logging, transport and time-window
 * builders, constraint-layout measuring, Flutter key routing and completing games authentication.
 * A method called on an instance built for another role fails with a ClassCastException or
 * NullPointerException, so a method must be paired with the constructor that set its slots. Some
 * roles change slots after construction: postAtFront replaces its pending runnable, loadFont
 * lazily creates a TypedValue, the setters fill builder fields and insertSorted grows its three
 * lists.
 */
package app.holder

import activity.InvalidateMenuCallback
import analyzer.Measure
import analyzer.Measurer
import android.accounts.Account
import android.app.Activity
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import android.text.InputType
import android.text.Selection
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.DispatchRunnable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import appcompatres.AppCompatResources
import auth.SignInRequestBuilder
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.ads.jt0
import com.google.android.gms.internal.ads.pd
import com.google.android.gms.internal.ads.ui
import com.google.android.gms.internal.play_billing.a3_2
import com.google.android.gms.internal.play_billing.c3_2
import com.google.android.gms.internal.play_billing.h3_2
import com.google.android.gms.internal.play_billing.m2_2
import com.google.android.gms.internal.play_billing.p2_2
import com.google.android.gms.internal.play_billing.q_2
import com.google.android.gms.internal.play_billing.x2_2
import com.google.android.gms.internal.play_billing.y2_2
import creationextras.CreationExtras
import creationextras.EmptyCreationExtras
import creationextras.MutableCreationExtras
import encoders.Encoder
import encoders.EncodingException
import encoders.ObjectEncoder
import flutterchannels.ActivityCallback
import flutterchannels.KeyboardMethodCallHandler
import flutterembedding.FlutterView
import flutterembedding.KeyEmbedderResponder
import flutterembedding.Responder
import fluttermessaging.BinaryMessenger
import fluttermessaging.MethodChannel
import fluttermessaging.StandardMethodCodec
import fonts.FontCallback
import games.AuthRequest
import games.AuthResult
import games.AuthState
import games.DirectExecutor
import games.GamesApiManager
import games.GamesClient
import games.GamesLog
import games.GamesSession
import games.KeyEventChannel
import games.ParcelUtils
import gamesclient.ActivityProvider
import gamesclient.ClientOptions
import gamesremote.GamesClientImpl
import gamesremote.RequestOptions
import gamesremote.RequestParams
import gamesremote.ResultCallbacks
import gmscommon.BillingLogState
import gmscommon.BillingLogger
import gmscommon.BillingLoggerVersion
import io.flutter.plugin.editing.InputConnectionAdaptor
import keyboard.KeyboardMethodHandler
import keyboard.PerEventCallbackBuilder
import logging.EventSink
import mediation.ApplicationConfig
import mediation.MediationListener
import metrics.ClientMetrics
import protobuf.ProtobufDataEncoderContext
import remotecall.RemoteCall
import room.EntityInsertionAdapter
import room.RoomDatabase
import room.RoomSQLiteQuery
import room.SQLiteCopyOpenHelper
import room.SharedSQLiteStatement
import scheduling.ConfigValue
import shared.CursorUtil
import shared.FontResourcesParser
import shared.InstanceFactory
import shared.KeyChannelResponder
import shared.PrimaryService
import shared.Provider
import shared.SecondaryServiceProvider
import shared.ServiceGroup
import shared.TertiaryService
import signin.ClientOptionsBuilder
import solver.PriorityGoalRow
import solver.SolverVariable
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import taskexecutor.MainThreadExecutor
import taskexecutor.TaskExecutor
import tasks.OnCompleteListener
import tasks.Task
import tasks.TaskCompletionSource
import tasksupport.ListenerAdapter
import transport.Encoding
import transport.Priority
import transportimpl.TransportImpl
import transportruntime.TransportContext
import transportruntime.TransportInternal
import typeface.TypefaceCompat
import widgets.ConstraintWidget
import widgets.ConstraintWidgetContainer
import workdb.DaoInsertionAdapter
import workdb.DaoSharedStatement
import workdb.SystemIdInfo
import workutils.SerialExecutor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.AbstractCollection
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

import org.xmlpull.v1.XmlPullParserException

/**
 * Shared holder whose role is chosen by [kind]; each constructor sets up the three slots for one role.
 */
@Suppress("UNCHECKED_CAST")
class DataHolder : OpenHelperFactory, TaskExecutor, BillingLogger, RemoteCall, KeyboardMethodHandler,
    InstanceFactory, OnCompleteListener {
    /**
     * Role selector set by every constructor; of the methods here, only toString reads it, and
     * only to detect kind 1.
     */
    @JvmField
    var kind: Int = 0
    /**
     * Contents of first, second and third depend on kind; the constructors below record which type
     * each role puts in each slot.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    /**
     * Kinds 13, 15 and 23 leave all slots null, and kind 17 gets three mutable lists for
     * insertSorted. Any other kind gets immutable empty lists in first and second, so a method
     * that adds to them would throw UnsupportedOperationException.
     */
    constructor (kind: Int) {
        this.kind = kind

        when (kind) {
            13 -> return
            15 -> return
            // The three lists are kept parallel by insertSorted: first holds keys, second access
            // times and third sizes.
            17 -> {
                this.first = ArrayList<Any>()
                this.second = ArrayList<Any>()
                this.third = ArrayList<Any>()
                return
            }
            23 -> return
        }

        this.first = Collections.emptyList<Any>()
        this.second = Collections.emptyList<Any>()
    }

    /**
     * Kind 10 keeps name, callback and activity; no method in this class reads them back.
     */
    constructor (activity: Activity, callback: ActivityCallback, name: String) {
        this.kind = 10
        this.first = name
        this.second = callback
        this.third = activity
    }

    /**
     * Kind 0 wraps styled attributes: the TypedArray in second backs the getters and must be
     * released with recycleArray, and third is later filled lazily by loadFont.
     */
    constructor (context: Context, typedArray: TypedArray) {
        kind = 0
        first = context
        second = typedArray
    }

    /**
     * Kind 12 billing logger: first is the Context used to read the device id, second is client
     * info attached to every outgoing event when not null, and third is the EventSink that sends
     * them.
     */
    constructor (context: Context, clientInfo: a3_2) {
        this.kind = 12
        this.third = EventSink(context)
        this.second = clientInfo
        this.first = context
    }

    /**
     * Kind 4: the Handler is bound to the constructing thread's Looper, so this must run on a
     * thread that has one. third starts null and later holds the last runnable posted by
     * postAtFront.
     */
    constructor (owner: LifecycleOwner) {
        this.kind = 4
        this.first = LifecycleRegistry(owner)
        this.second = Handler()
    }

    /**
     * Kind 5 backs getOrCreateViewModel: the store caches models by key, the factory builds
     * missing ones and the extras are copied into every creation.
     */
    constructor (store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        this.kind = 5
        this.first = store
        this.second = factory
        this.third = defaultCreationExtras
    }

    /**
     * Owners that supply no default factory get EmptyCreationExtras, so creation never receives
     * null extras.
     */
    constructor (owner: ViewModelStoreOwner, factory: ViewModelProvider.NewInstanceFactory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE
    )

    /**
     * Kind 3 keeps the callback plus a copy-on-write list and a map; no method in this class reads
     * them.
     */
    constructor (callback: InvalidateMenuCallback) {
        this.kind = 3
        this.second = CopyOnWriteArrayList<Any>()
        this.third = HashMap<Any, Any>()
        this.first = callback
    }

    /**
     * Kind 19 stores the two adapters and the listener; the first adapter argument may be null.
     */
    constructor (adapter: CustomEventAdapter?, customEventAdapter: CustomEventAdapter, listener: MediationListener) {
        this.kind = 19
        this.third = adapter
        this.first = customEventAdapter
        this.second = listener
    }

    constructor (source: ui, context: Context, uri: Uri) {
        this.kind = 18
        this.second = source
        this.first = context
        this.third = uri
    }

    /**
     * Kind 8 SystemIdInfo access: first is the database for getSystemIdInfo, second the insertion
     * adapter for insertSystemIdInfo and third the shared delete statement for deleteBySpec. Both
     * helpers are built with this holder as their owner.
     */
    constructor (database: RoomDatabase) {
        this.kind = 8
        this.first = database
        this.second = DaoInsertionAdapter(this, database, 2)
        this.third = DaoSharedStatement(this, database, 2)
    }

    /**
     * General form where the caller chooses kind and every slot. The slots read by build,
     * buildTimeWindow, encode, get, create, onComplete, accept and createEncoder are filled by no
     * other constructor, so they must come from here or from direct field writes.
     */
    constructor (first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor (name: String, checks: com.google.android.gms.internal.play_billing.l0_2, source: jt0) {
        this.kind = 20
        this.third = name
        this.first = checks
        this.second = source
    }

    /**
     * Kind 9: execute sends work to the SerialExecutor in first, which wraps the given service;
     * second and third give a main-looper Handler and a MainThreadExecutor that receives this
     * holder.
     */
    constructor (service: ExecutorService) {
        this.kind = 9
        this.second = Handler(Looper.getMainLooper())
        this.third = MainThreadExecutor(0, this)
        this.first = SerialExecutor(service)
    }

    /**
     * Kind 28 key router: first is the responder array, with the KeyEmbedderResponder at index 0
     * as getKeyboardState expects; second is the set of events currently being redispatched by
     * handleKeyEvent.
     */
    constructor (view: FlutterView) {
        this.kind = 28
        this.second = HashSet<KeyEvent>()
        this.third = view
        // Both responders share the view's messenger; handleKeyEventWithPlugins passes each event
        // to every responder in this array order.
        this.first = arrayOf<Responder>(
            KeyEmbedderResponder(view.getBinaryMessenger()),
            KeyChannelResponder(KeyEventChannel(view.getBinaryMessenger()))
        )

        // Creates a kind 29 holder that registers the "flutter/keyboard" method channel, and
        // stores this router in that holder's second slot; this router keeps no reference to the
        // new holder.
        DataHolder(view.getBinaryMessenger()).second = this
    }

    /**
     * Kind 1 keeps two solver rows; toString uses kind 1 but prints first, which this constructor
     * leaves unset.
     */
    constructor (row: PriorityGoalRow, owner: PriorityGoalRow) {
        kind = 1
        third = row
        second = owner
    }

    /**
     * Kind 2 layout helper: collectBarrierMembers fills the list in first, measureChild reuses the
     * Measure in second for every call, and layoutWidget lays out the container in third.
     */
    constructor (container: ConstraintWidgetContainer) {
        this.kind = 2
        this.first = ArrayList<Any>()
        this.second = Measure()
        this.third = container
    }

    /**
     * Kind 29: the KeyboardMethodCallHandler receives this holder and answers calls on the
     * "flutter/keyboard" channel; second stays null until written from outside, as the kind 28
     * constructor does.
     */
    constructor (messenger: BinaryMessenger) {
        this.kind = 29

        val keyboardImpl = KeyboardMethodCallHandler(this)
        this.third = keyboardImpl
        val channel = MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE, 1)
        this.first = channel
        // The handler is attached only after both slots are set, so a call arriving on the channel
        // finds first and third filled.
        channel.setMethodCallHandler(keyboardImpl)
    }

    companion object {
        /**
         * Resolves attributes against defStyle with no default style resource; the caller owns the
         * returned holder and must call recycleArray when done reading.
         */
        @JvmStatic
        fun create(context: Context, set: AttributeSet?, attrs: IntArray, defStyle: Int): DataHolder {
            return DataHolder(
                context,
                context.obtainStyledAttributes(set, attrs, defStyle, 0)
            )
        }
    }

    /**
     * Fallback used by handleKeyEventWithPlugins when there are no responders. Editing keys are
     * applied straight to the text input connection while the IME accepts text; an event that
     * stays unhandled is sent again through the root view.
     */
    fun handleKeyEvent(event: KeyEvent) {
        if (third != null) {
            val textInputPlugin = (third as FlutterView).textInputPlugin
            var handled = false

            // When the IME is not accepting text, handled stays false and the event goes straight
            // to redispatch.
            if (textInputPlugin.mImm.isAcceptingText) {
                val connection = textInputPlugin.lastInputConnection

                if (connection != null) {
                    if (connection is InputConnectionAdaptor) {
                        // Only key down is handled here. Other actions fall through as unhandled.
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            // The first argument is true for left and up and false for right and
                            // down; Shift makes the move extend the selection rather than collapse
                            // it.
                            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                handled = connection.handleHorizontalMovement(true, event.isShiftPressed)
                            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                handled = connection.handleHorizontalMovement(false, event.isShiftPressed)
                            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                handled = connection.handleVerticalMovement(true, event.isShiftPressed)
                            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                handled = connection.handleVerticalMovement(false, event.isShiftPressed)
                            } else if ((event.keyCode == KeyEvent.KEYCODE_ENTER
                                        || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
                                && (connection.mEditorInfo.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0
                            ) {
                                // Enter on a single-line field triggers the editor action
                                connection.performEditorAction(
                                    connection.mEditorInfo.imeOptions and EditorInfo.IME_MASK_ACTION
                                )
                                handled = true
                            } else {
                                // Printable key: for a selection from 2 to 5 and the key x,
                                // characters 2 to 4 are deleted, x is inserted at 2 and the caret
                                // moves to 3. The batch edit groups the delete, insert and
                                // selection change into one update.
                                val editable: SpannableStringBuilder = connection.mEditable
                                val selectionStart = Selection.getSelectionStart(editable)
                                val selectionEnd = Selection.getSelectionEnd(editable)
                                val unicodeChar = event.unicodeChar
                                // A negative selection means none is set, and a unicodeChar of 0
                                // means the key produces no character; either case leaves the
                                // event unhandled.
                                if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                    val min = Math.min(selectionStart, selectionEnd)
                                    val max = Math.max(selectionStart, selectionEnd)
                                    connection.beginBatchEdit()
                                    if (min != max) {
                                        editable.delete(min, max)
                                    }
                                    editable.insert(min, unicodeChar.toChar().toString())
                                    val cursor = min + 1
                                    connection.setSelection(cursor, cursor)
                                    connection.endBatchEdit()
                                    handled = true
                                }
                            }
                        }
                    } else {
                        // Connections that are not an InputConnectionAdaptor receive the raw
                        // event, and their result decides whether redispatch happens.
                        handled = connection.sendKeyEvent(event)
                    }
                }
            }

            // The event is marked before dispatch so that when it comes back into
            // handleKeyEventWithPlugins it is removed and passed on rather than handled again. If
            // it is still in the set afterwards, it never got back there, which is what the
            // warning reports.
            if (!handled) {
                (second as HashSet<KeyEvent>).add(event)
                (third as FlutterView).rootView.dispatchKeyEvent(event)

                if ((second as HashSet<KeyEvent>).remove(event)) {
                    Log.w(
                        "KeyboardManager",
                        "A redispatched key event was consumed before reaching KeyboardManager"
                    )
                }
            }
        }
    }

    /**
     * Runs any previously posted dispatch at once before queuing the new one, so an earlier event
     * is delivered before a later one even though each new runnable is posted to the front of the
     * queue.
     */
    fun postAtFront(event: Lifecycle.Event) {
        val previous = third as DispatchRunnable?
        if (previous != null) {
            previous.run()
        }

        val runnable = DispatchRunnable(first as LifecycleRegistry, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Once recycled, the TypedArray must not be read again, so every getter below fails after this
     * call.
     */
    fun recycleArray() {
        (second as TypedArray).recycle()
    }

    /**
     * Deletes the rows matching workSpecId with the shared statement from the kind 8 constructor,
     * inside a transaction.
     */
    fun deleteBySpec(workSpecId: String?) {
        (first as RoomDatabase).assertNotSuspendingTransaction()

        val statement = (third as SharedSQLiteStatement).acquire()

        // A null id binds SQL NULL, which an equality test in SQL matches against no row.
        if (workSpecId == null) {
            statement.bindNull(1)

        } else {
            statement.bindString(1, workSpecId)
        }

        (first as RoomDatabase).beginTransaction()

        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
        // rolls back; the finally block also returns the statement to the shared pool on both
        // paths.
        try {
            statement.executeUpdateDelete()
            (first as RoomDatabase).setTransactionSuccessful()

        } finally {
            (first as RoomDatabase).endTransaction()
            (third as SharedSQLiteStatement).release(statement)
        }
    }

    /**
     * Builder setter: a null name throws at once instead of surfacing later as a missing property
     * in build.
     */
    fun setBackendName(backendName: String?) {
        if (backendName != null) {
            first = backendName
            return
        }
        else {
            throw NullPointerException("Null backendName")
        }
    }

    /**
     * Same rule as setBackendName, for the priority kept in third.
     */
    fun setPriority(priority: Priority?) {
        if (priority != null) {
            third = priority
            return
        }
        else {
            throw NullPointerException("Null priority")
        }
    }

    /**
     * The minimum sizes are cleared while the new width and height are applied, then restored with
     * negatives raised to 0, so a saved minimum of -5 comes back as 0.
     */
    fun layoutWidget(container: ConstraintWidgetContainer, pass: Int, width: Int, height: Int) {
        var minWidth = container.minWidth
        var minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            minWidth = 0
        }
        if (minHeight < 0) {
            minHeight = 0
        }

        // The pass number and layout go to the container held in third, which need not be the
        // container passed in.
        container.minWidth = minWidth
        container.minHeight = minHeight

        (third as ConstraintWidgetContainer).pass = pass

        (third as ConstraintWidgetContainer).layout()
    }

    /**
     * Rebuilds the list in first from scratch on each call, keeping only children whose horizontal
     * or vertical behavior is 3.
     */
    fun collectBarrierMembers(container: ConstraintWidgetContainer) {
        (first as ArrayList<ConstraintWidget>).clear()

        val size = container.children.size

        for (i in 0 until size) {
            val widget = container.children[i] as ConstraintWidget
            // 3 marks a match-constraint dimension
            if (widget.listDimensionBehaviors[0] == 3 || widget.listDimensionBehaviors[1] == 3) {
                (first as ArrayList<ConstraintWidget>).add(widget)
            }
        }
        // The graph is flagged for a rebuild on every call, even when the list came out empty.
        container.dependencyGraph.needBuildGraph = true
    }

    /**
     * A null event is ignored. Otherwise an h3_2 message is built, the client info from second is
     * added when present, the event is added, and the message is sent through the EventSink in
     * third.
     */
    fun logBillingEvent(event: m2_2?) {
        if (event == null) {
            return
        }

        // Any Throwable while building or sending is logged and swallowed, so billing logging
        // never throws into its caller.
        try {
            val builder = h3_2.u()
            val clientInfo = second as a3_2?
            if (clientInfo != null) {
                builder.e()
                h3_2.r(builder.r as h3_2, clientInfo)
            }
            builder.e()
            h3_2.s(builder.r as h3_2, event)
            (third as EventSink).send(builder.c() as h3_2)

        } catch (error: Throwable) {
            q_2.f("BillingLogger", "Unable to log.", error)

        }
    }

    /**
     * Keeps the three kind 17 lists sorted by size, then by access time, and inserts at the first
     * index whose entry sorts after the new one. With sizes [1, 3, 3] and times [4, 5, 9], adding
     * size 3 at time 7 stops at index 2. An exact tie goes after the existing entries.
     */
    fun insertSorted(key: String, size: Double, atime: Double) {
        var i = 0
        // A linear scan, so each insert costs time proportional to the list length; the three
        // lists must have equal length or the reads below go out of range.
        while (i < (first as MutableList<*>).size) {
            val existingSize = (third as MutableList<Double>)[i]
            val existingAtime = (second as MutableList<Double>)[i]
            if (size < existingSize ||
                existingSize == size && atime < existingAtime) {
                break
            }
            i++
        }

        (first as MutableList<String>).add(i, key)
        (third as MutableList<Double>).add(i, size)
        (second as MutableList<Double>).add(i, atime)
    }

    /**
     * Same steps and error handling as logBillingEvent, but the event is added with h3_2.t instead
     * of h3_2.s.
     */
    fun logPurchaseEvent(event: p2_2?) {
        if (event == null) {
            return
        }

        try {
            val builder = h3_2.u()
            val clientInfo = second as a3_2?
            if (clientInfo != null) {
                builder.e()
                h3_2.r(builder.r as h3_2, clientInfo)
            }
            builder.e()
            h3_2.t(builder.r as h3_2, event)
            (third as EventSink).send(builder.c() as h3_2)

        } catch (error: Throwable) {
            q_2.f("BillingLogger", "Unable to log.", error)

        }
    }

    /**
     * The current activity is used when the provider returns one; otherwise the client is built
     * from the application, with the same config in both cases.
     */
    fun createGamesClient(): GamesClient {
        val activity = (second as ActivityProvider).getActivity()

        return if (activity != null) {
            GamesClient(
                activity,
                (third as ApplicationConfig).config
            )
        } else {
            GamesClient(
                (third as ApplicationConfig).application,
                (third as ApplicationConfig).config
            )
        }
    }

    /**
     * Builds an x2_2 payload from status, close and promptId and hands it to logToService. A
     * failure while building leaves the payload null, which logToService drops.
     */
    fun logStatus(status: Int, promptId: List<*>, close: Boolean) {
        try {
            val loggerVersion = BillingLoggerVersion.value
            var payload: x2_2?

            try {
                val builder = x2_2.v()
                builder.e()
                x2_2.u(builder.r as x2_2, status)

                builder.e()
                x2_2.s(builder.r as x2_2)

                builder.e()
                x2_2.r(builder.r as x2_2, close)

                // The cast needs a java.util.AbstractCollection; a List of another class throws
                // ClassCastException, which the catch below turns into a null payload.
                val collection = promptId as AbstractCollection<*>
                builder.e()
                x2_2.t(builder.r as x2_2, collection)

                payload = builder.c() as x2_2

            } catch (exception: Exception) {
                q_2.f("BillingLogger", "Unable to create logging payload", exception)
                payload = null
            }

            // Runs even after a build failure; the null payload then returns at once inside
            // logToService.
            logToService(payload)

        } catch (error: Throwable) {
            q_2.f("BillingLogger", "Unable to log.", error)
        }
    }

    /**
     * Sends a payload only when it and the client info in second are present; any failure in the
     * device-id lookup abandons the send silently.
     */
    fun logToService(payload: x2_2?) {
        try {
            if (payload == null || second == null) {
                return
            }

            try {
                // A null context gives no resolver, so the id stays null.
                val context = first as Context?
                var androidId: String? = null

                val resolver: ContentResolver? = if (context == null) null else context.contentResolver
                if (resolver != null) {
                    androidId = Settings.Secure.getString(resolver, "android_id")
                }

                // A missing device id hashes to 0.
                val hash: Int
                if (androidId == null) {
                    hash = 0
                } else {
                    hash = com.google.android.gms.internal.play_billing.t.a.a(androidId).a()
                }

                // bucket of the device id in 0..99, used to sample logging
                val bucket = hash % 100 % 100L
                if ((if (bucket < 0L) bucket + 100L else bucket).toInt() >= 0L) return

            } catch (ignored: Exception) {
                return
            }

            // The message follows the same layout as the other log methods: optional client info,
            // then the payload, then a status part.
            val builder = h3_2.u()
            val clientInfo = second as a3_2?
            if (clientInfo != null) {
                builder.e()
                h3_2.r(builder.r as h3_2, clientInfo)
            }

            builder.e()
            h3_2.p(builder.r as h3_2, payload)

            val statusBuilder = c3_2.p()

            // The flag lives on the class and is shared by all instances; the class lock keeps two
            // threads from setting it at the same moment.
            synchronized(BillingLogState::class.java) {
                if (!BillingLogState.initialized) {
                    BillingLogState.initialized = true
                }
            }

            statusBuilder.e()
            c3_2.o(statusBuilder.r as c3_2)

            builder.e()
            h3_2.q(builder.r as h3_2, statusBuilder.c() as c3_2)

            (third as EventSink).send(builder.c() as h3_2)

        } catch (error: Throwable) {
            q_2.f("BillingLogger", "Unable to log.", error)

        }
    }

    /**
     * Fetches a fresh value from each of the three providers on every call, in the order primary,
     * secondary, tertiary, and groups them.
     */
    override fun get(): Any {
        val primary = (first as Provider).get() as PrimaryService
        val secondary = (second as SecondaryServiceProvider).get()
        val tertiary = (third as Provider).get() as TertiaryService
        return ServiceGroup(primary, secondary, tertiary)
    }

    /**
     * The name from first and the File from second describe the copy source, the version comes
     * from the configuration's callback, and the helper created by the factory in third is
     * wrapped.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        return SQLiteCopyOpenHelper(
            configuration.context,
            first as String?,
            second as File?,
            configuration.callback.version,
            (third as OpenHelperFactory).create(configuration)
        )
    }

    /**
     * Collects the name of each missing required field; second, the byte payload, is optional.
     * With first and third both null the message reads "Missing required properties: backendName
     * priority".
     */
    fun build(): TransportContext {
        var str = ""
        if (first == null) {
            str = "$str backendName"
        }
        if (third == null) {
            str = "$str priority"

        }

        // An empty string means no property was missing.
        return if (str.isEmpty()) {
            TransportContext(
                first as String?,
                second as ByteArray?,
                third as Priority?
            )
        } else {
            throw IllegalStateException("Missing required properties:$str")
        }
    }

    /**
     * All three fields are required here, and each missing one adds its name to the message, as
     * build does.
     */
    fun buildTimeWindow(): ConfigValue {
        var str = ""
        if (first == null) {
            str = "$str delta"
        }
        if (second == null) {
            str = "$str maxAllowedDelay"
        }
        if (third == null) {
            str = "$str flags"
        }
        return if (str.isEmpty()) {
            ConfigValue(
                first as Long?,
                second as Long?,
                third as Set<*>?
            )
        } else {
            throw IllegalStateException("Missing required properties:$str")
        }
    }

    /**
     * The encoding context gets both maps from first and second and the fallback encoder from
     * third.
     */
    @Throws(IOException::class)
    fun encode(metrics: ClientMetrics, stream: ByteArrayOutputStream) {
        val objectEncoders = first as Map<Any?, Any?>
        val context = ProtobufDataEncoderContext(
            stream,
            objectEncoders,
            second as Map<Any?, Any?>,
            third as ObjectEncoder?
        )

        // The top-level object must have an encoder of its own in the first map, or this throws
        // before anything is written to the stream.
        val encoder: Encoder = objectEncoders[ClientMetrics::class.java] as ObjectEncoder?
            ?: throw EncodingException("No encoder for " + ClientMetrics::class.java)

        encoder.encode(metrics, context)
    }

    /**
     * Delegates to the SerialExecutor that the kind 9 constructor wrapped around its service.
     */
    fun execute(runnable: Runnable) {
        (first as SerialExecutor).execute(runnable)
    }

    /**
     * Returns the cached model for key when it is an instance of modelClass; otherwise builds a
     * new one and stores it under key.
     */
    fun getOrCreateViewModel(modelClass: Class<*>, key: String): ViewModel {
        val store = first as ViewModelStore
        val byKey = store.map.get(key)
        // A model of a different class under the same key is not returned; it is replaced by the
        // new model below.
        if (modelClass.isInstance(byKey)) {
            return byKey as ViewModel
        }

        // The extras are copied so that adding the key here never changes the shared default
        // extras in third.
        val extras = MutableCreationExtras(third as CreationExtras)
        extras.map.put(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)

        // Factories that lack the extras-taking create throw AbstractMethodError when it is
        // called, and fall back to the single-argument form.
        val viewModel: ViewModel = try {
            (second as ViewModelProvider.Factory).create(modelClass, extras)
        } catch (error: AbstractMethodError) {
            (second as ViewModelProvider.Factory).create(modelClass)
        }

        // A model displaced from the same key has clear() called on it after replacement.
        val previous = (first as ViewModelStore).map.put(key, viewModel)
        if (previous != null) {
            previous.clear()
        }

        return viewModel
    }

    fun getBoolean(index: Int, defaultValue: Boolean): Boolean {
        return (second as TypedArray).getBoolean(index, defaultValue)
    }

    /**
     * A resource id is resolved through the Context first, so theme references in the list are
     * applied. The TypedArray's own value is used when there is no id or the lookup returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val context = first as Context
                val value = context.getColorStateList(resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        // Also reached for inline values that carry no resource id.
        return (second as TypedArray).getColorStateList(index)
    }

    fun getDimensionPixelOffset(index: Int, defaultValue: Int): Int {
        return (second as TypedArray).getDimensionPixelOffset(index, defaultValue)
    }

    fun getDimensionPixelSize(index: Int, defaultValue: Int): Int {
        return (second as TypedArray).getDimensionPixelSize(index, defaultValue)
    }

    /**
     * Resource ids go through AppCompatResources; inline values come directly from the TypedArray.
     */
    fun getDrawable(index: Int): Drawable? {
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(first as Context, resourceId)
            }
        }
        return (second as TypedArray).getDrawable(index)
    }

    /**
     * Loads the font named by attribute index and reports the outcome to callback. A missing
     * attribute returns null without calling the callback, as does a restricted context.
     */
    fun loadFont(index: Int, styleAttribute: Int, callback: FontCallback): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        // The TypedValue is created once per holder and reused by later calls.
        if (third == null) {
            third = TypedValue()
        }

        val context = first as Context
        val value = third as TypedValue

        // On a restricted context the resources are not read at all, so this returns null with no
        // callback.
        if (!context.isRestricted) {
            val resources = context.resources
            resources.getValue(resourceId, value, true)
            val string = value.string
            if (string == null) {
                throw Resources.NotFoundException(
                    "Resource \"" + resources.getResourceName(resourceId) + "\" ("
                            + Integer.toHexString(resourceId) + ") is not a Font: " + value
                )
            }
            val rFile = string.toString()
            // Only paths under "res/" are loaded; any other path falls through to the failure
            // callback below.
            if (rFile.startsWith("res/")) {
                val assetCookie = value.assetCookie
                val typefaceCache = TypefaceCompat.typefaceCache
                // The cache key combines resources, id, path, asset cookie and style, so one font
                // file loaded with another style is cached separately.
                var loaded = typefaceCache.get(
                    TypefaceCompat.createResourceUid(resources, resourceId, rFile, assetCookie, styleAttribute)
                ) as Typeface?
                if (loaded != null) {
                    callback.onFontRetrieved(loaded)
                    return loaded
                }
                var message = "Failed to read xml resource "
                var error: Exception? = null
                try {
                    // XML font families are parsed and built by TypefaceCompat, and that result is
                    // returned as is; the single-file path below does its own caching.
                    if (rFile.lowercase(Locale.getDefault()).endsWith(".xml")) {
                        val familyEntry = FontResourcesParser.parse(resources.getXml(resourceId), resources)
                        if (familyEntry == null) {
                            Log.e("ResourcesCompat", "Failed to find font-family tag")
                            callback.onFontRetrievalFailed()
                            return null
                        }
                        return TypefaceCompat.createFromResourcesFamilyXml(
                            context, familyEntry, resources, resourceId, rFile, value.assetCookie, styleAttribute, callback
                        )
                    }

                    // Only a successful load is cached, so a failed file is tried again on the
                    // next call.
                    loaded = TypefaceCompat.impl.createFromResourcesFontFile(
                        context, resources, resourceId, rFile, styleAttribute
                    )
                    if (loaded != null) {
                        typefaceCache.put(
                            TypefaceCompat.createResourceUid(
                                resources, resourceId, rFile, value.assetCookie, styleAttribute
                            ), loaded
                        )
                    }
                    if (loaded != null) {
                        callback.onFontRetrieved(loaded)
                        return loaded
                    }
                    // The load returned null here, so the failure callback runs and null is
                    // returned.
                    callback.onFontRetrievalFailed()
                    return loaded
                } catch (parseError: XmlPullParserException) {
                    error = parseError
                    message = "Failed to parse xml resource "
                } catch (readError: IOException) {
                    error = readError
                }
                // The message says parse or read according to which exception was caught; both
                // paths then report failure.
                Log.e("ResourcesCompat", message + rFile, error)
            }
            callback.onFontRetrievalFailed()
        }
        return null
    }

    fun getInt(index: Int, defaultValue: Int): Int {
        return (second as TypedArray).getInt(index, defaultValue)
    }

    fun getResourceId(index: Int, defaultValue: Int): Int {
        return (second as TypedArray).getResourceId(index, defaultValue)
    }

    fun getString(index: Int): String? {
        return (second as TypedArray).getString(index)
    }

    /**
     * Returns the row for workSpecId, or null when none exists; a null id binds NULL, which
     * matches no row, so it also returns null.
     */
    fun getSystemIdInfo(workSpecId: String?): SystemIdInfo? {
        val query = RoomSQLiteQuery.acquire(
            1,
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?"
        )
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        (first as RoomDatabase).assertNotSuspendingTransaction()
        val cursor: Cursor = (first as RoomDatabase).query(query)
        val info: SystemIdInfo?
        try {
            // Both columns are looked up before reading, so a result without either column throws
            // rather than reading a wrong index.
            val workSpecIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "system_id")
            // Only the first row is read.
            if (cursor.moveToFirst()) {
                val storedWorkSpecId = cursor.getString(workSpecIdColumn)
                val systemId = cursor.getInt(systemIdColumn)
                info = SystemIdInfo(systemId, storedWorkSpecId)
            } else {
                info = null
            }
        } finally {
            // The cursor is closed and the query returned to its pool on every path, even when a
            // read throws.
            cursor.close()
            query.release()
        }
        return info
    }

    fun getText(index: Int): CharSequence? {
        return (second as TypedArray).getText(index)
    }

    /**
     * Ends an authentication attempt with one of four outcomes. A failed task, or a success with
     * no token, finishes with no intent. A status code above 0 finishes with the status's
     * resolution intent and showResolution set. A token stores a new session and resolves the
     * source with true.
     */
    override fun onComplete(task: Task) {
        val manager = first as GamesApiManager
        val source = second as TaskCompletionSource
        val request = third as AuthRequest

        val showResolution: Boolean
        val intent: PendingIntent?
        val code: Int

        // For a failed task the exception goes to y2_2.U and is logged at debug level only when
        // the logger allows it.
        if (!task.isSuccessful()) {
            val exception = task.getException()
            y2_2.U(exception)
            val tag = GamesLog.formatTag("GamesApiManager")
            val logger = GamesLog.logger
            if (logger.isLoggable(Log.DEBUG)) {
                Log.d(tag, logger.prefix("Authentication task failed"), exception)
            }
            code = request.code
            intent = null
            showResolution = false

        } else {
            val result = task.getResult() as AuthResult

            // Any positive status code counts as a failure here, whatever the task reported.
            if (result.status.statusCode > 0) {
                GamesLog.info("GamesApiManager", "Failed to authenticate: " + result)
                code = request.code
                intent = result.status.resolution
                showResolution = true
            } else {
                // The success path is the only one that returns early; it never calls
                // finishAuthentication.
                val token = result.gameRunToken

                if (token != null) {
                    GamesLog.info("GamesApiManager", "Successfully authenticated")

                    com.google.android.gms.internal.play_billing.l0_2.n("Must be called on the main thread.")

                    val builder = SignInRequestBuilder()
                    builder.version = 2101523
                    val account = Account("<<default account>>", "com.google")
                    val scopes = HashSet<Scope>()
                    builder.account = GoogleSignInAccount.B0(
                        null, null, account.name, null, null, null, null, 0L, account.name, scopes
                    )
                    builder.gameRunToken = token

                    val optionsBuilder = ClientOptionsBuilder()
                    optionsBuilder.firstOption = true
                    optionsBuilder.secondOption = true
                    optionsBuilder.thirdOption = true
                    builder.options = ClientOptions(optionsBuilder)

                    // The request built from the token and options is wrapped with the manager's
                    // config into a session for the pending requests.
                    val signInRequest = builder.build()
                    val session = GamesSession(manager.config, signInRequest)

                    // The session is stored before the state is set and the source resolved, so
                    // code woken by either one sees the session.
                    manager.session.set(session)
                    manager.state.set(AuthState.AUTHENTICATED)
                    source.setResult(true)

                    // Every queued request gets the new session attached and is removed through
                    // the iterator, which leaves the queue empty; each one gets its own listener
                    // adapter.
                    val iterator = manager.pendingRequests.iterator()
                    while (iterator.hasNext()) {
                        val pending = iterator.next()
                        pending.owner.client
                            .attachSession(session)
                            .addOnCompleteListener(DirectExecutor.INSTANCE, ListenerAdapter(24, pending))
                        iterator.remove()
                    }
                    return
                }

                GamesLog.warn("GamesApiManager", "Unexpected state: game run token absent")
                code = request.code
                intent = null
                showResolution = false
            }
        }

        // The last argument tells finishAuthentication whether the request carried an extra value.
        manager.finishAuthentication(source, code, intent, showResolution, request.extra != null)
    }

    /**
     * Sends a request over the client's binder service: the callbacks, params and options are
     * written into a parcel from the service, then the parcel is passed with code 4.
     */
    override fun accept(client: Any?, source: Any?) {
        val service: pd = (client as GamesClientImpl).getService()
        val callbacks = ResultCallbacks(source as TaskCompletionSource, 1)
        val params = second as RequestParams
        val options = third as RequestOptions
        val parcel: Parcel = service.c0()

        // A Parcel is read back in the order it was written, so these three writes must stay in
        // this order.
        ParcelUtils.writeStrongBinder(parcel, callbacks)
        ParcelUtils.writeParcelable(parcel, params)
        ParcelUtils.writeParcelable(parcel, options)

        service.f1(parcel, 4)
    }

    /**
     * Only kind 1 gets custom text: nine goal strength values from first between brackets, then
     * first itself; other kinds use the default object string.
     */
    override fun toString(): String {
        if (kind != 1) {
            return super.toString()
        } else {
            var result = "[ "
            if (first != null) {
                // Reads indices 0 to 8, so the vector must have at least nine entries.
                for (i in 0 until 9) {
                    result = result + (first as SolverVariable).goalStrengthVector[i] + " "
                }
            }

            return result + "] " + first
        }

    }

    /**
     * Rejects an encoding that is not in the supported set in first, listing the set in the
     * message; otherwise it pairs the encoding with the context in second and the transport in
     * third.
     */
    fun createEncoder(encoding: Encoding): TransportImpl {
        if (!(first as Set<*>).contains(encoding)) {
            throw IllegalArgumentException(
                String.format(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding, first as Set<*>
                )
            )
        }

        return TransportImpl(
            second as TransportContext,
            encoding,
            (third as TransportInternal)
        )
    }

    /**
     * Entry point for key events on the kind 28 router. It returns false only for an event that
     * handleKeyEvent is redispatching, so the view hierarchy handles it normally, and true
     * otherwise.
     */
    fun handleKeyEventWithPlugins(event: KeyEvent): Boolean {
        // Removing the event here is also how handleKeyEvent learns that its redispatch came back,
        // since it checks the set afterwards.
        if ((second as HashSet<KeyEvent>).remove(event)) {
            return false
        }
        // Each responder gets the event with its own sink built from one per-event callback
        // builder, so their answers are combined for that event.
        if ((first as Array<Responder>).size > 0) {
            val callbackBuilder = PerEventCallbackBuilder(this, event)
            val responders = first as Array<Responder>
            for (responder in responders) {
                responder.handleEvent(event, EventSink(callbackBuilder))
            }
        } else {
            // Without responders the event goes straight to the text-input path.
            handleKeyEvent(event)
        }
        return true
    }

    /**
     * Depends on index 0 of the responder array holding the KeyEmbedderResponder, as the kind 28
     * constructor places it.
     */
    override fun getKeyboardState() = ((first as Array<Responder>)[0] as KeyEmbedderResponder).pressedKeys

    fun hasValue(index: Int): Boolean {
        return (second as TypedArray).hasValue(index)
    }

    /**
     * Inserts one row through the adapter in second inside a transaction.
     */
    fun insertSystemIdInfo(info: SystemIdInfo) {
        (first as RoomDatabase).assertNotSuspendingTransaction()
        (first as RoomDatabase).beginTransaction()
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        try {
            (second as EntityInsertionAdapter).insert(info)
            (first as RoomDatabase).setTransactionSuccessful()
        } finally {
            (first as RoomDatabase).endTransaction()
        }
    }

    /**
     * Measures one widget with the Measure in second, which every call reuses: its current
     * behaviors and size go in, the measurer writes results back, and they are copied onto the
     * widget.
     */
    fun measureChild(strategy: Int, widget: ConstraintWidget, measurer: Measurer): Boolean {
        (second as Measure).horizontalBehavior = widget.listDimensionBehaviors[0]
        (second as Measure).verticalBehavior = widget.listDimensionBehaviors[1]
        (second as Measure).horizontalDimension = widget.getWidth()
        (second as Measure).verticalDimension = widget.getHeight()
        (second as Measure).measuredNeedsSolverPass = false
        (second as Measure).measureStrategy = strategy
        // Behavior 3 counts as match-constraint, as in collectBarrierMembers; a side uses the
        // ratio only when it is match-constraint and the widget's ratio is positive.
        val horizontalMatch = ((second as Measure).horizontalBehavior == 3)
        val verticalMatch = ((second as Measure).verticalBehavior == 3)
        var hasBaseline = false
        val horizontalUseRatio = (horizontalMatch && widget.dimensionRatio > 0.0f)
        val verticalUseRatio = (verticalMatch && widget.dimensionRatio > 0.0f)
        val matchConstraintDefaults = widget.resolvedMatchConstraintDefault
        // a ratio-driven side is measured as fixed
        if (horizontalUseRatio && matchConstraintDefaults[0] == 4) {
            (second as Measure).horizontalBehavior = 1
        }
        if (verticalUseRatio && matchConstraintDefaults[1] == 4) {
            (second as Measure).verticalBehavior = 1
        }
        // The measurer reads the request fields set above and fills the measured fields read
        // below.
        measurer.measure(widget, (second as Measure))
        widget.setWidth((second as Measure).measuredWidth)
        widget.setHeight((second as Measure).measuredHeight)
        widget.hasBaseline = (second as Measure).measuredHasBaseline
        widget.baselineDistance = (second as Measure).measuredBaseline
        // hasBaseline ends up true only when the measured baseline is above 0, replacing the
        // measuredHasBaseline value stored two lines earlier. The strategy is then reset to 0 so a
        // later use of the shared Measure does not inherit it.
        if ((second as Measure).measuredBaseline > 0) {
            hasBaseline = true
        }
        widget.hasBaseline = hasBaseline
        (second as Measure).measureStrategy = 0

        // True tells the caller this widget still needs a solver pass.
        return (second as Measure).measuredNeedsSolverPass
    }
}
