package text.bidi;

import android.content.Context;

import checks.Guards;

import expr.CompareResult;
import expr.Evaluable;
import expr.Operator;

import format.Formatter;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Queue;
import java.util.Set;

import loaders.Loader;
import loaders.LoaderConfig;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.LoaderSource;
import loaders.TypedLoader;

import pool.Poolable;

import service.Monitor;
import service.Scheduler;
import service.ServiceRoot;
import service.ServiceScope;

import time.ClockSource;

import util.CharTables;

import values.Value;

/**
 * One class serves several roles, chosen by the constructor. task holds a different type per role,
 * and each method casts it to the type its role expects, so calling a method meant for another
 * role throws ClassCastException.
 */
public abstract class AbstractTask implements LoaderFactory, ServiceScope, Evaluable {
    public final int kind;
    public final Object task;

    public AbstractTask(Object task, int i) {
        this.kind = i;
        this.task = task;
    }

    /**
     * The ServiceScope accessors monitor, scheduler, clock, config and context always throw
     * NullPointerException.
     */
    @Override
    public final Monitor monitor() {
        throw null;
    }

    @Override
    public final Scheduler scheduler() {
        throw null;
    }

    @Override
    public final ClockSource clock() {
        throw null;
    }

    @Override
    public final LoaderConfig config() {
        throw null;
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        // Requires task to be a LoaderSource.
        return new TypedLoader(((LoaderSource) this.task), 2);
    }

    @Override
    public final Context context() {
        throw null;
    }

    public AbstractTask(ServiceRoot vd) {
        this.kind = 5;
        Guards.checkNotNull(vd);
        this.task = vd;
    }

    public AbstractTask(Value targetValue) {
        this.kind = 8;
        if (targetValue == null) {
            throw new IllegalStateException("targetValue cannot be null");
        }
        // Stores the runtime class of the value, not the value itself. targetValue is only used
        // for its class.
        this.task = targetValue.getClass();
    }

    /**
     * Requires the ServiceRoot constructor.
     */
    public void releaseResources() {
        ServiceRoot vd = (ServiceRoot) this.task;
        Monitor monitor = vd.monitor;
        ServiceRoot.ensureReady(monitor);
        monitor.release();
    }

    /**
     * Kind 6 keeps an identity set, every other kind keeps a pool of at most 20 items.
     */
    public AbstractTask(int i1) {
        this.kind = i1;
        if (i1 != 6) {
            // reading the table makes sure CharTables is initialized
            char[] table = CharTables.TABLE;
            this.task = new ArrayDeque<>(20);
        } else {
            this.task = Collections.newSetFromMap(new IdentityHashMap<>());
        }
    }

    public abstract CompareResult compareValue(Value value);

    /**
     * Performs the comparison with the current value to the {@code value} passed in.
     */
    public final CompareResult compare(Value value) {
        if (value == null) {
            throw new IllegalStateException("compare to value cannot be null");
        }
        // The class must match exactly. A subclass of the target's class gives MISMATCH.
        if (((Class<?>) this.task) == value.getClass()) {
            return compareValue(value);
        }
        return CompareResult.MISMATCH;
    }

    /**
     * Return a new instance of the poolable object type this pool contains
     */
    public abstract Poolable newPoolItem();

    public abstract boolean defaultResult();

    /**
     * task must be an Operator. left is compared against zero: types 0 and 1 test equal, 2 tests
     * not equal, and 3 to 6 test <=, <, > and >=. For example, left = -3 with type 4 gives true.
     */
    public final boolean evaluate(int left) {
        Operator operator = (Operator) this.task;
        switch (operator.type) {
            case 0:
                return left == 0;
            case 1:
                return left == 0;
            case 2:
                return left != 0;
            case 3:
                return left <= 0;
            case 4:
                return left < 0;
            case 5:
                return left > 0;
            case 6:
                return left >= 0;
            default:
                throw new IllegalStateException(Formatter.appendAndBuild(new StringBuilder("Cannot call boolean evaluate on non-equality operator '"), operator.symbol, "'"));
        }
    }

    /**
     * Get a new poolable object instance from the pool. May be a recycled instance from
     * {@link #recycle(Poolable)} or it may be a newly created instance if the pool is empty.
     */
    public final Poolable obtainPoolItem() {
        // An empty pool never blocks. poll returns null and a new item is created instead.
        Poolable result = (Poolable) ((Queue) this.task).poll();
        if (result == null) {
            result = newPoolItem();
        }
        return result;
    }

    public final int getOperatorType() {
        return ((Operator) this.task).type;
    }

    public abstract String describeTarget();

    public abstract String describeOperand();

    public abstract void onFirstElementAdded();

    public abstract void onLastElementRemoved();

    /**
     * @param s   the text to be checked.
     * @param len the length of the text to be checked. Must be >= 0 and <= the length of {@code s}.
     * @return true if the dir is RTL, false if the dir is LTR.
     * @throws IllegalArgumentException if s is null or len is invalid.
     */
    public final boolean isRtlRun(CharSequence s, int len) {
        // len may equal s.length(). A negative len or one beyond the text throws.
        if (s == null || len < 0 || s.length() - len < 0) {
            throw new IllegalArgumentException();
        }
        DirectionScanner scanner = (DirectionScanner) this.task;
        if (scanner == null) {
            return defaultResult();
        }
        // 0 means RTL and 1 means LTR, as defined by DirectionScanner.
        switch (scanner.scanDirection(s, len)) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return defaultResult();
        }
    }

    public final void recycle(Poolable instance) {
        Queue<Poolable> pool = (Queue) this.task;
        // Items beyond 20 are dropped. Recycling the same instance twice queues it twice, and a
        // null instance makes ArrayDeque throw.
        if (pool.size() < 20) {
            pool.offer(instance);
        }
    }

    @Override
    public final String toString() {
        // Kind 7 shows the operator symbol and operand, kind 8 shows the target, and other kinds
        // use Object.toString.
        switch (kind) {
            case 7:
                return getClass().getName() + " [" + ((Operator) this.task).symbol + describeOperand() + "]";
            case 8:
                return getClass().getName() + " [" + describeTarget() + "]";
            default:
                return super.toString();
        }
    }

    /**
     * Requires the kind 6 identity set, so equal but distinct objects are separate entries. The
     * size is read before the change, so the callbacks fire only on the transition from empty to
     * non-empty and back.
     */
    public final void updateSet(Object object, boolean add) {
        Set<Object> thisSet = (Set) this.task;
        int size = thisSet.size();
        if (add) {
            thisSet.add(object);
            if (size == 0) {
                onFirstElementAdded();
            }
        } else if (thisSet.remove(object) && size == 1) {
            onLastElementRemoved();
        }
    }
}
