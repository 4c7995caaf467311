/*
 * Each instance picks one behaviour per interface method from its fixed kind, so a single class
 * can stand in for many small callbacks: handler, worker and adapter factories, logging consumers,
 * SQLite cursor readers, math and gamma functions, state tests, and component builders. The same
 * kind number means unrelated things in different methods, so a value is only meaningful alongside
 * the method it is passed to. Methods share no mutable state beyond the final kind, except the
 * static EventHolder.instance in createComponent. Calls can be made in any order, and apply kind 5
 * builds a second instance with kind 9 to read the rows of its own query.
 */
package app.inappmessaging;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.widget.k4_2;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import components.ClassRef;
import components.ExecutorType;

import app.dispatch.FragmentViewModelProvider;

import app.callback.DisplayEvent;

import encoding.Encoding;

import events.EventHolder;

import handlers.CountValueHolder;
import handlers.ValueReader;
import handlers.ListValueHolder;
import handlers.HandlerAd;
import handlers.ItemTask;
import handlers.ValueMapper;
import handlers.HandlerX;
import handlers.HandlerY;
import handlers.ReferenceValueHolder;
import handlers.HandlerZ;
import handlers.HandlerAa;
import handlers.HandlerAb;
import handlers.HandlerAc;
import handlers.HandlerW;
import handlers.SetValueHolder;
import handlers.ValueHandler;
import handlers.ArrayValueHolder;
import handlers.ValueParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import extrahandlers.HandlerO;
import extrahandlers.HandlerP;
import extrahandlers.HandlerS;
import extrahandlers.HandlerR;
import extrahandlers.HandlerQ;
import extrahandlers.HandlerN;
import extrahandlers.HandlerM;
import extrahandlers.HandlerT;

import expressions.ValueSink;
import expressions.ValueOperator;
import expressions.ConstantHolder;
import expressions.ValueCollector;
import expressions.MathConstants;

import app.students.EventDatabase;

import states.CollectionState;
import states.CountState;
import states.EmptyState;
import states.ErrorCode;
import states.IntRangeHolder;
import states.NullState;
import states.ValidationException;
import states.ValueState;

public final class InAppDispatcher implements adapters.ObjectFactory, adapters.TypeFactory, ValueMapper, ValueParser, expressions.ValueFunction, ValueOperator, ValueCollector, callbacks.ResultSource, initializers.ValueInitializer, persistence.ValueSupplier, transfer.ClickSource, events.EventSource, components.LoaderSource, app.callback.ResultListener, listeners.ValueListener, callbacks.Subscriber, callbacks.Publisher, callbacks.Listener, components.ClassHandler {
    /**
     * Set once in the constructor and never changed. Any value a method has no case for, including
     * negatives, falls to that method's default branch.
     */
    public final int kind;

    public InAppDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 to 28 each wrap the reader in one handler class. Every other value, such as 29 or
     * -1, gets a HandlerN, so a wrong kind never fails here.
     */
    @Override
    public ValueHandler createHandler(ValueReader valueReader) {
        switch (this.kind) {
            case 0:
                return new extrahandlers.HandlerA(valueReader);
            case 1:
                return new extrahandlers.HandlerB(valueReader);
            case 2:
                return new HandlerZ(valueReader);
            case 3:
                return new extrahandlers.HandlerC(valueReader);
            case 4:
                return new extrahandlers.HandlerD(valueReader);
            case 5:
                return new HandlerX(valueReader);
            case 6:
                return new HandlerY(valueReader);
            case 7:
                return new extrahandlers.HandlerE(valueReader);
            case 8:
                return new handlers.HandlerU(valueReader);
            case 9:
                return new handlers.HandlerV(valueReader);
            case 10:
                return new HandlerAa(valueReader);
            case 11:
                return new HandlerAb(valueReader);
            case 12:
                return new ReferenceValueHolder(valueReader);
            case 13:
                return new HandlerAc(valueReader);
            case 14:
                return new HandlerT(valueReader);
            case 15:
                return new extrahandlers.HandlerF(valueReader);
            case 16:
                return new HandlerR(valueReader);
            case 17:
                return new extrahandlers.HandlerG(valueReader);
            case 18:
                return new HandlerO(valueReader);
            case 19:
                return new extrahandlers.HandlerH(valueReader);
            case 20:
                return new HandlerP(valueReader);
            case 21:
                return new HandlerQ(valueReader);
            case 22:
                return new extrahandlers.HandlerI(valueReader);
            case 23:
                return new HandlerM(valueReader);
            case 24:
                return new ListValueHolder(valueReader);
            case 25:
                return new HandlerS(valueReader);
            case 26:
                return new extrahandlers.HandlerJ(valueReader);
            case 27:
                return new extrahandlers.HandlerK(valueReader);
            case 28:
                return new extrahandlers.HandlerL(valueReader);
            default:
                return new HandlerN(valueReader);
        }
    }

    /**
     * Each branch casts value to the type it expects, so a value of the wrong type throws
     * ClassCastException even in branches that only log a fixed message. Kinds 10 and above, and
     * negatives, log an impression store read failure.
     */
    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0:
                Throwable writeFailure = (Throwable) value;
                Log.e("FIAM.Headless", "Impression store write failure");
                return;
            case 1:
                Throwable rateLimiterFailure = (Throwable) value;
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                return;
            case 2:
                inappdata.CoroutineHelper.logDebug("Event Triggered: " + ((String) value));
                return;
            case 3:
                inappdata.FetchResponse cachedResponse = (inappdata.FetchResponse) value;
                inappdata.CoroutineHelper.logDebug("Fetched from cache");
                return;
            case 4:
                inappdata.CoroutineHelper.logWarning("Cache read error: " + ((Throwable) value).getMessage());
                return;
            case 5:
                inappdata.CoroutineHelper.logWarning("Impressions store read fail: " + ((Throwable) value).getMessage());
                return;
            case 6:
                inappdata.CoroutineHelper.logInfo("App foreground rate limited ? : " + ((Boolean) value));
                return;
            case 7:
                inappdata.CoroutineHelper.logWarning("Cache write error: " + ((Throwable) value).getMessage());
                return;
            case 8:
                // Locale.US keeps the count's digit format the same whatever the device locale is.
                inappdata.CoroutineHelper.logInfo(String.format(Locale.US, "Successfully fetched %d messages from backend", ((inappdata.FetchResponse) value).getMessages().size()));
                return;
            case 9:
                inappdata.CoroutineHelper.logWarning("Service fetch error: " + ((Throwable) value).getMessage());
                return;
            default:
                inappdata.CoroutineHelper.logWarning("Impression store read fail: " + ((Throwable) value).getMessage());
                return;
        }
    }

    /**
     * Kinds 5 to 13 work on the SQLite database, cursors, or open and lock failures, and kinds 24
     * to 26 unwrap impression data. Any other kind filters a candidate message.
     */
    @Override
    public Object apply(Object input) {
        boolean hasRows = true;
        switch (this.kind) {
            case 5:
                SQLiteDatabase database = (SQLiteDatabase) input;
                Encoding contextsEncoding = EventDatabase.ENCODING;
                // The join returns each transport context that has at least one event, and
                // distinct removes repeats when a context has several events. The cursor goes to
                // EventDatabase.withCursor with a kind 9 instance, which turns its rows into the
                // returned list.
                return (List) EventDatabase.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new InAppDispatcher(9));
            case 6:
                Throwable openFailure = (Throwable) input;
                Encoding openEncoding = EventDatabase.ENCODING;
                // The open failure is kept as the cause, so the stack trace still shows why
                // opening failed.
                throw new dberrors.TimeoutError("Timed out while trying to open db.", openFailure);
            case 7:
                Cursor cursor = (Cursor) input;
                Encoding countEncoding = EventDatabase.ENCODING;
                // Reads column 0 of the first row only. An empty result gives 0L, so callers
                // cannot tell "no row" from a stored zero.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return 0L;
            case 8:
                Throwable lockFailure = (Throwable) input;
                Encoding lockEncoding = EventDatabase.ENCODING;
                throw new dberrors.TimeoutError("Timed out while trying to acquire the lock.", lockFailure);
            case 9:
                Cursor contextCursor = (Cursor) input;
                Encoding contextEncoding = EventDatabase.ENCODING;
                ArrayList contextList = new ArrayList();
                // Column 0 (_id) is selected but never read. Each row supplies backend name,
                // priority and extras at indexes 1 to 3.
                while (contextCursor.moveToNext()) {
                    FragmentViewModelProvider builder = providers.ProviderFactory.create();
                    builder.setBackendName(contextCursor.getString(1));
                    builder.setPriority(converters.TypeConverter.toPriority(contextCursor.getInt(2)));
                    String encodedExtras = contextCursor.getString(3);
                    // A null extras column stays null rather than becoming an empty array. Flag 0
                    // is Base64.DEFAULT decoding.
                    builder.extras = encodedExtras == null ? null : Base64.decode(encodedExtras, 0);
                    contextList.add(builder.build());
                }
                return contextList;
            case 10:
                Cursor countCursor = (Cursor) input;
                Encoding existsEncoding = EventDatabase.ENCODING;
                // This uses the cursor's total row count, so the cursor position does not matter
                // here, unlike kind 11, which advances it.
                if (countCursor.getCount() <= 0) {
                    hasRows = false;
                }
                return Boolean.valueOf(hasRows);
            case 11:
                // True when the cursor can advance to another row, so the result depends on the
                // cursor's current position.
                return Boolean.valueOf(((Cursor) input).moveToNext());
            case 12:
                Cursor blobCursor = (Cursor) input;
                Encoding blobEncoding = EventDatabase.ENCODING;
                ArrayList blobs = new ArrayList();
                int totalLength = 0;
                // Two passes are needed because the merged array's size must be known before it is
                // allocated. This assumes every row's column 0 blob is non-null, since its length
                // is read.
                while (blobCursor.moveToNext()) {
                    byte[] blob = blobCursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                // concatenate all blobs in row order
                byte[] merged = new byte[totalLength];
                // Example: blobs of 3 and 5 bytes give an 8-byte array, with the first at offset 0
                // and the second at offset 3. No rows give an empty array.
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, merged, offset, chunk.length);
                    offset += chunk.length;
                }
                return merged;
            case 13:
                Cursor valueCursor = (Cursor) input;
                Encoding valueEncoding = EventDatabase.ENCODING;
                // Same read as kind 7, but an empty result returns null, so a missing row stays
                // distinct from zero.
                if (valueCursor.moveToNext()) {
                    return Long.valueOf(valueCursor.getLong(0));
                }
                return null;
            case 24:
                return ((inappdata.ImpressionBatch) input).getImpressions();
            case 25:
                List list = (List) input;
                // The explicit check gives a null list a clear message instead of a failure later
                // inside ListIterable.
                if (list == null) {
                    throw new NullPointerException("source is null");
                }
                return new sources.ListIterable(list, 1);
            case 26:
                return ((inappdata.Impression) input).getId();
            default:
                // The message's content kind is turned into an ordinal, and only ordinals 0 to 3
                // pass through, wrapped by AsyncTask.of. Anything else is logged and replaced by
                // the shared EMPTY value.
                campaigns.CandidateMessage message = (campaigns.CandidateMessage) input;
                int messageKind = lookup.ChannelChecker.ordinalOf(message.getContent().getKind());
                if (messageKind == 0 || messageKind == 1 || messageKind == 2 || messageKind == 3) {
                    return async.AsyncTask.of(message);
                }
                inappdata.CoroutineHelper.logDebug("Filtering non-displayable message");
                return sources.ExecutorsConfig.EMPTY;
        }
    }

    @Override
    public ItemTask createWorker(int first, int second, scheduling.Scheduler scheduler) {
        switch (this.kind) {
            case 0:
                return new HandlerW(first);
            case 1:
                return new CountValueHolder(first, scheduler);
            case 2:
                return new ArrayValueHolder(scheduler, first, 0);
            case 3:
                return new ArrayValueHolder(scheduler, first, 1);
            case 4:
                return new handlers.HandlerAe(first, scheduler);
            case 5:
                return new SetValueHolder(scheduler, first, 0);
            case 6:
                return new SetValueHolder(scheduler, first, 1);
            case 7:
                return new HandlerAd(first, second, scheduler);
            default:
                return new handlers.HandlerAf(first, scheduler);
        }
    }

    @Override
    public double applyMath(double d) {
        switch (this.kind) {
            case 20:
                return Math.abs(d);
            case 21:
                ConstantHolder expHolder = MathConstants.HOLDER;
                return Math.pow(2.718281828459045d, d);
            case 22:
                // factorial of the integer part; doubles overflow above 170!
                int n = (int) d;
                if (n >= 0) {
                    if (n <= 170) {
                        double product = 1.0d;
                        for (int factor = 1; factor <= n; factor++) {
                            product *= (double) factor;
                        }
                        return product;
                    }
                    return Double.POSITIVE_INFINITY;
                }
                return Double.NaN;
            case 23:
                ConstantHolder floorHolder = MathConstants.HOLDER;
                // Math.round(x) is floor(x + 0.5), so subtracting 0.5 first gives floor(d). For
                // example, 2.7 becomes round(2.2) = 2, -1.2 becomes round(-1.7) = -2, and 3.0
                // becomes round(2.5) = 3.
                return Math.round(d - 0.5d);
            case 24:
                return Math.log(d);
            case 25:
                ConstantHolder logHolder = MathConstants.HOLDER;
                // Changes the natural log to another base by dividing by
                // MathConstants.LOG_DIVISOR. A zero input gives negative infinity, and a negative
                // input gives NaN, as Math.log does.
                return Math.log(d) / MathConstants.LOG_DIVISOR;
            case 26:
                return Math.toRadians(d);
            case 27:
                return mathutil.NumberFunctions.compute(d);
            case 28:
                return Math.sin(d);
            default:
                return (Math.pow(2.718281828459045d, d) - Math.pow(2.718281828459045d, -d)) / 2.0d;
        }
    }

    @Override
    public void onInstallationId(Object installationId) {
        inappdata.CoroutineHelper.logInfo("Starting InAppMessaging runtime with Installation ID " + ((String) installationId));
    }

    @Override
    public boolean matchesState(ValueState valueState) {
        EmptyState empty = EmptyState.INSTANCE;
        int i = this.kind;
        boolean matches = false;
        if (i == 12) {
            if ((valueState instanceof IntRangeHolder) || valueState == NullState.INSTANCE) {
                matches = true;
            }
            return matches;
        } else if (i != 13) {
            if (valueState == empty || ((valueState instanceof CollectionState) && ((CollectionState) valueState).items.isEmpty())) {
                matches = true;
            }
            return matches;
        } else {
            if (valueState != empty) {
                matches = true;
            }
            return matches;
        }
    }

    @Override
    public void onResult(DisplayEvent event) {
    }

    @Override
    public double applyGamma(double d) {
        // kind 0 encodes linear values to sRGB, kind 1 decodes sRGB to linear
        switch (this.kind) {
            // Works on the magnitude and puts the input's sign back with copySign, so -x encodes
            // to minus the encoding of x. Below the threshold the curve is linear. Kind 0
            // overwrites d and leaves through the shared return below.
            case 0:
                double linear = d < 0.0d ? -d : d;
                d = Math.copySign(linear >= 0.0031308049535603718d
                        ? (Math.pow(linear, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d
                        : linear / 0.07739938080495357d, d);
                break;
            case 1:
                // Example: 0.5 is above 0.04045, so 0.9479 × 0.5 + 0.0521 ≈ 0.5261, and 0.5261
                // raised to 2.4 ≈ 0.214. Encoding 0.214 with kind 0 gives back about 0.5.
                double encoded = d < 0.0d ? -d : d;
                return Math.copySign(encoded >= 0.04045d ? Math.pow(0.9478672985781991d * encoded + 0.05213270142180095d, 2.4d)
                        : 0.07739938080495357d * encoded, d);
            // Any kind other than 0 or 1 returns the input unchanged.
            default:
                break;
        }
        return d;
    }

    @Override
    public adapters.ValueAdapter createReader(streams.StreamReader streamReader) throws IOException {
        switch (this.kind) {
            case 1:
                return new BasicValueAdapter(streamReader);
            case 3:
                return new ReadValueAdapter(streamReader);
            case 4:
                return new InfoItem(streamReader);
            case 6:
                return new InfoItem(streamReader);
            case 8:
                return new InfoItem(streamReader);
            case 10:
                return new InfoItem(streamReader);
            case 12:
                return new InfoItem(streamReader);
            case 14:
                return new StreamValueAdapter(streamReader);
            case 15:
                return new InfoItem(streamReader);
            case 17:
                return new InfoItem(streamReader);
            case 19:
                return new InfoItem(streamReader);
            case 21:
                return new InfoItem(streamReader);
            case 23:
                return new InfoItem(streamReader);
            case 26:
                return new InfoItem(streamReader);
            default:
                return new InfoItem(streamReader);
        }
    }

    @Override
    public adapters.ValueAdapter createDefault() {
        switch (this.kind) {
            case 0:
                return new BasicValueAdapter();
            case 2:
                return new InfoItem();
            case 5:
                return new InfoItem();
            case 7:
                return new InfoItem();
            case 9:
                return new InfoItem();
            case 11:
                return new InfoItem();
            case 13:
                return new InfoItem();
            case 16:
                return new InfoItem();
            case 18:
                return new InfoItem();
            case 20:
                return new InfoItem();
            case 22:
                return new InfoItem();
            case 24:
                return new InfoItem();
            case 25:
                return new entries.ListEntry();
            case 27:
                return new InfoItem();
            default:
                return new InfoItem();
        }
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Kinds 15 and 17 write 0.0 and kind 16 writes the count. Kind 18 always rejects with
     * INVALID_STATE, and other kinds write nothing. Value is still cast to the expected state type
     * in 15 and 17, so a wrong type throws ClassCastException before anything is written.
     */
    public void encodeValue(Object value, Object target) throws ValidationException {
        switch (this.kind) {
            case 15:
                NullState nullState = (NullState) value;
                ((ValueSink) target).write(0.0d);
                return;
            case 16:
                CountState countState = (CountState) value;
                ((ValueSink) target).write(countState.getValue());
                return;
            case 17:
                EmptyState emptyState = (EmptyState) value;
                ((ValueSink) target).write(0.0d);
                return;
            case 18:
                ValueSink rejectedSink = (ValueSink) target;
                throw new ValidationException(ErrorCode.INVALID_STATE);
            default:
                ValueSink unusedSink = (ValueSink) target;
                return;
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 22:
                inappdata.CoroutineHelper.logDebug("Impression store write success");
                return;
            default:
                inappdata.CoroutineHelper.logDebug("Rate limiter client write success");
                return;
        }
    }

    @Override
    public boolean test(Object value) {
        return !((Boolean) value).booleanValue();
    }

    @Override
    public Object createComponent(k4_2 container) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                ExecutorType executorType = ExecutorsRegistrar.a;
                return executors.InstanceHolder.INSTANCE;
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            default:
                // Asks the container, through e, for the set registered under the EventSet class
                // reference.
                Set eventSets = container.e(ClassRef.of(events.EventSet.class));
                EventHolder holder = EventHolder.instance;
                // The first check skips the lock once a holder exists. The second check inside the
                // lock keeps a thread that waited from replacing a holder another thread has just
                // stored.
                if (holder == null) {
                    synchronized (EventHolder.class) {
                        holder = EventHolder.instance;
                        if (holder == null) {
                            holder = new EventHolder(0);
                            EventHolder.instance = holder;
                        }
                    }
                }
                // Each call returns a new EventSetHolder, but calls share the one EventHolder kept
                // in EventHolder.instance.
                return new events.EventSetHolder(eventSets, holder);
        }
    }
}
