/*
 * Lets a Kotlin one-argument function act as a LiveData Observer. Each change is forwarded to the
 * wrapped function. Equality and hashing come from that function, not from the wrapper, so two
 * wrappers around the same function object compare equal and hash alike, whatever their action
 * codes.
 */
package app.attendance;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to androidx.lifecycle.Observer. The action code is stored, but every branch
 * behaves the same.
 */
public final class CallbackWrapper implements Observer, FunctionAdapter {
    /**
     * Read only by the switches in the constructor, equals and hashCode, and no branch uses it to
     * change a result, so any int is accepted.
     */
    public final int action ;
    /**
     * Not checked by the constructor, so it can be null; a null here makes onChanged and hashCode
     * throw NullPointerException.
     */
    public final Function1 function ;

    public CallbackWrapper(int action , Function1 function) {
        super () ;
        this.action = action ;
        switch (action) {
            case 0:
                this.function = function ;
                break ;
            case 1:
                this.function = function ;
                break ;
            case 2:
                this.function = function ;
                break ;
            case 3:
                this.function = function ;
                break ;
            default:
                this.function = function ;
                break ;
        }
    }


    @Override
    public final void onChanged( Object p ) {
        // Whatever the function returns is dropped. The emitted value is passed through uncast, so
        // the function must accept every type the LiveData emits.
        this.function.invoke ( p );
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals ( Object other ) {
        Function1 function = this.function ;
        boolean result = false ;
        int kind = this.action ;
        switch (kind) {
            case 0:
                // Anything that is not both an Observer and a FunctionAdapter, null included,
                // gives false. A match is cast to CallbackWrapper and its function is compared
                // with Intrinsics.areEqual, which counts two nulls as equal.
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return Intrinsics.areEqual ( function , ( ( CallbackWrapper ) ( FunctionAdapter ) other ).function );
                } else {
                    return result;
                }
            case 1:
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return Intrinsics.areEqual ( function , ( ( CallbackWrapper ) ( FunctionAdapter ) other ).function );
                } else {
                    return result;
                }
            case 2:
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return Intrinsics.areEqual ( function , ( ( CallbackWrapper ) ( FunctionAdapter ) other ).function );
                } else {
                    return result;
                }
            default:
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return Intrinsics.areEqual ( function , ( ( CallbackWrapper ) ( FunctionAdapter ) other ).function );
                } else {
                    return result;
                }
        }
    }

    @Override
    public final int hashCode () {
        switch (this.action) {
            case 0:
                // Returns the function's hash, so wrappers that are equal also hash alike.
                return this.function.hashCode ();
            case 1:
                return this.function.hashCode ();
            case 2:
                return this.function.hashCode ();
            default:
                return this.function.hashCode ();
        }
    }
}
