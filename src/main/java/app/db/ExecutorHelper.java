/*
 * Bundles several small behaviours in one class, with the int type field choosing at each call
 * which one runs, and also owns lazy creation of the shared CCEDatabase. Static checks validate
 * element indexes, insertion positions and half-open ranges by throwing. getDatabase builds the
 * database once under a lock and hands back that same instance on every later call. For executors,
 * h creates a cached thread pool whose thread names depend on type, and i shuts down a pool passed
 * back to it.
 */
package app.db;

import android.content.Context;

import bc.j_2;

import callback.RoomCallback;

import com.google.firebase.components.ComponentRegistrar;
import com.dravivik.cce.database.CCEDatabase;

import d7.g_2;

import da.n1_2;
import da.s1_2;
import da.z0_2;

import app.office.b4_2;
import app.office.e5_2;
import app.office.f3_2;
import app.office.l0_2;
import app.office.m0;
import app.office.o1_2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k8.d_2;

import notes.Globals;

import ra.c_2;

import app.reflect.o_2;

import z1.x_2;

/**
 * Several small implementations in one class; {@link #type} selects which one an instance provides.
 * Also holds the accessor for the single {@link CCEDatabase} instance.
 */
public final class ExecutorHelper implements g_2, s1_2, l0_2, m0, e5_2, f3_2, c_2 {
    /**
     * Selects the behaviour; the values 15, 16, 17, 18, 19, 21 and 25 are tested below, and any
     * other value falls to each switch's default branch.
     */
    public int type;

    public ExecutorHelper(int type) {
        this.type = type;
    }

    /**
     * The argument is not read; the instance always gets type 17.
     */
    public ExecutorHelper(Object ignored) {
        this(17);
    }

    /**
     * The no-argument form gives type 16, the value a() and c() test for their z0_2 branch.
     */
    public ExecutorHelper() {
        this(16);
    }

    /**
     * Valid element indexes run from 0 to size - 1, so index 3 with size 3 throws.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * A position may equal size, one past the last element, so index 3 with size 3 passes and 4
     * throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are checked before order, so fromIndex 5, toIndex 2, size 1 throws
     * IndexOutOfBoundsException (2 > 1), while 3, 2, size 5 passes the bounds and throws
     * IllegalArgumentException.
     */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static boolean[] getBooleanArray() {
        // Returns the Globals field itself, so a caller writing to the array changes the shared
        // state.
        return Globals.booleanArray;
    }

    /**
     * Builds the database on first use and returns the shared instance afterwards.
     */
    public static CCEDatabase getDatabase(Context context) {
        // The first check runs without the lock, so calls after the first build skip
        // synchronisation.
        if (CCEDatabase.INSTANCE == null) {
            synchronized (o_2.a(CCEDatabase.class)) {
                // Re-checks inside the lock: another thread may have built the instance while this
                // one waited, and without this two databases would be built.
                if (CCEDatabase.INSTANCE != null) {
                    return CCEDatabase.INSTANCE;
                }
                // The application context is used so the singleton does not keep the caller's
                // context alive.
                Context applicationContext = context.getApplicationContext();
                if (j_2.e1("cce-database")) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                }
                x_2 builder = new x_2(applicationContext);
                RoomCallback callback = new RoomCallback();
                // The callback goes onto the builder's list before a() builds the database.
                builder.d.add(callback);
                CCEDatabase.INSTANCE = (CCEDatabase) builder.a();
            }
        }
        return CCEDatabase.INSTANCE;
    }

    @Override
    public final boolean a(Object value) {
        // Type 16 expects a z0_2 and every other type an n1_2; a value of the other kind throws
        // ClassCastException.
        switch (type) {
            case 16:
                return ((z0_2) value).b();
            default:
                return ((n1_2) value).J();
        }
    }

    @Override
    public final Object apply(Object value) {
        // Returns the argument unchanged whatever the type; type 25 names this identity in
        // toString.
        return value;
    }

    @Override
    public final int b(b4_2 buffer, int length, Object target, int offset) throws IOException {
        // Type 18 ignores length, target and offset and returns one unsigned byte. Type 19 passes
        // offset, the byte array and length to X and returns the next offset, e.g. 10 and 4 give
        // 14. Any other type hands length and the stream to A and returns 0.
        switch (this.type) {
            case 18:
                return buffer.readUnsignedByte();
            case 19:
                buffer.X(offset, (byte[]) target, length);
                return offset + length;
            default:
                buffer.A(length, (OutputStream) target);
                return 0;
        }
    }

    @Override
    public final int c(Object value) {
        // Uses the same split as a(): type 16 reads a z0_2, any other type an n1_2.
        switch (type) {
            case 16:
                return ((z0_2) value).c();
            default:
                return ((n1_2) value).K();
        }
    }

    /**
     * Default HTTPS port.
     */
    @Override
    public final int d() {
        return 443;
    }

    @Override
    public final Object h() {
        // Both branches call createExecutor, which itself picks the thread name pattern from type.
        switch (type) {
            case 21:
                return createExecutor();
            default:
                return createExecutor();
        }
    }

    @Override
    public final void i(Object value) {
        // type is read once. The value must really be an ExecutorService even though it is first
        // cast to Executor, otherwise the second cast throws ClassCastException.
        int currentType = this.type;
        switch (currentType) {
            case 21:
                {
                    Executor executor = (Executor) value;
                    switch (currentType) {
                        case 21:
                            ((ExecutorService) executor).shutdown();
                            break;
                        default:
                            ((ExecutorService) executor).shutdown();
                            break;
                    }
                    return;
                }
            default:
                {
                    Executor executor = (Executor) value;
                    switch (currentType) {
                        case 21:
                            ((ExecutorService) executor).shutdown();
                            break;
                        default:
                            ((ExecutorService) executor).shutdown();
                            break;
                    }
                    return;
                }
        }
    }

    /**
     * Wraps the factory of every named component of the registrar.
     */
    @Override
    public final List j(ComponentRegistrar registrar) {
        // Components keep their order. A component with a null name is added unchanged; a named
        // one is rebuilt with the same fields except that its factory becomes a d_2 made from the
        // name and the original component.
        ArrayList list = new ArrayList<>();
        for (d7.c_2 component : (List<d7.c_2>) registrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                d_2 factory = new d_2(1, name, component);
                component = new d7.c_2(name, component.b, component.c, component.d, component.e, factory, component.g);
            }
            list.add(component);
        }
        return list;
    }

    public final ExecutorService createExecutor() {
        // Type 21 uses one name pattern and every other type the other; the %d in the pattern is
        // passed to o1_2.d.
        switch (type) {
            case 21:
                return Executors.newCachedThreadPool(o1_2.d("grpc-default-executor-%d"));
            default:
                return Executors.newCachedThreadPool(o1_2.d("grpc-okhttp-%d"));
        }
    }

    @Override
    public final String toString() {
        // Only types 15, 21 and 25 have their own text; the type 21 text matches the prefix of its
        // pool's thread names.
        switch (type) {
            case 15:
                return "service config is unused";
            case 21:
                return "grpc-default-executor";
            case 25:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
