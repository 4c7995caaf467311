/*
 * A single class whose behaviour is picked by the mode field, serving several interface roles. It
 * reads v0_2 items through f1 and e1, and copies or skips bytes from a b4_2 source. It builds a
 * one-thread scheduled executor in h, and i shuts down the executor object it is given. test and
 * toString also answer per mode.
 */
package app.base;

import da.s1_2;
import da.v0_2;

import app.office.b4_2;
import app.office.e5_2;
import app.office.l0_2;
import app.office.o1_2;

import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import ra.d_2;

public final class ExecutorAction implements s1_2, l0_2, e5_2, ra.a_2, d_2 {
    public static ExecutorAction instance;
    public int mode;

    public ExecutorAction(int mode) {
        this.mode = mode;
    }

    public ExecutorAction(int mode, Object ignore) {
        this.mode = mode;
    }

    /**
     * Ignores its argument and delegates with mode 15, which takes the default branch in b, test
     * and toString.
     */
    public ExecutorAction(Object ignore) {
        this(15);
    }

    @Override
    public final boolean a(Object o) {
        v0_2 item = (v0_2) o;
        return item.f1();
    }

    @Override
    public final int b(b4_2 source, int length, Object obj, int offset) {
        // Mode 19 discards length bytes from the source; every other mode copies bytes into the
        // ByteBuffer, which obj must be.
        switch (mode) {
            case 19:
                Void ignored = (Void) obj;
                source.skipBytes(length);
                return 0;
            default:
                ByteBuffer target = (ByteBuffer) obj;
                int limit = target.limit();
                // Narrows the limit so source.t can fill at most length bytes; e.g. position 10
                // and length 4 give limit 14. The saved limit is restored afterwards, so the
                // caller's buffer bound is unchanged.
                target.limit(target.position() + length);
                source.t(target);
                target.limit(limit);
                return 0;
        }
    }

    @Override
    public final int c(Object o) {
        v0_2 item = (v0_2) o;
        return item.e1();
    }

    @Override
    public final Object h() {
        // One thread, made by the thread factory o1_2.d returns for the grpc-timer name pattern.
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, o1_2.d("grpc-timer-%d"));
        try {
            // Turns on removal of cancelled tasks by reflection. A missing setter keeps the
            // default, runtime exceptions propagate unchanged, and checked reflection failures are
            // wrapped in RuntimeException.
            service.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class)
                    .invoke(service, Boolean.TRUE);
        } catch (NoSuchMethodException unused) {
            // Policy setter not available; keep the default.
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The wrapper hides configuration methods, so callers cannot reconfigure the pool after it
        // is returned.
        return Executors.unconfigurableScheduledExecutorService(service);
    }

    @Override
    public final void i(Object o) {
        ScheduledExecutorService service = (ScheduledExecutorService) o;
        service.shutdown();
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            // Only mode 25 rejects; every other mode accepts any object.
            case 25:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        // Mode 24 reports a fixed label; other modes use Object's default text.
        switch (mode) {
            case 24:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}
