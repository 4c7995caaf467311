/*
 * Describes a reference to a method named insertAll that takes a List and returns a coroutine Job,
 * as a serializable value object with a fixed arity of 2. Subclasses supply only the owner class,
 * and the receiver is always the shared NoReceiver marker. Equality and hashing cover every
 * descriptive field, so two adapters built for the same owner compare equal.
 */
package app.reflect;

import app.text.Formatter;

import java.io.Serializable;

public abstract class InsertAllAdapter implements LambdaArity, Serializable {
    public final Object state;
    public final Class owner;
    public final String methodName;
    public final String signature;
    public final boolean isTopLevel;
    public final int arity;
    public final int flags;

    public InsertAllAdapter(Class ownerJClass) {
        super();
        // NoReceiver.INSTANCE marks that no receiver is bound; because it is one shared object,
        // the state comparison in equals matches across adapters.
        this.state = NoReceiver.INSTANCE;
        this.owner = ownerJClass;
        this.methodName = "insertAll";
        this.signature = "insertAll(Ljava/util/List;)Lkotlinx/coroutines/Job;";
        this.isTopLevel = false;
        this.arity = 2;
        this.flags = 4;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsertAllAdapter)) {
            return false;
        }
        // The cheap primitive comparisons run first; areEqual accepts a null on either side, and
        // methodName and signature are never null because the constructor sets them to literals.
        return isTopLevel == ((InsertAllAdapter) other).isTopLevel && this.arity == ((InsertAllAdapter) other).arity && this.flags == ((InsertAllAdapter) other).flags && kotlin.jvm.internal.Intrinsics.areEqual(this.state, ((InsertAllAdapter) other).state) && kotlin.jvm.internal.Intrinsics.areEqual(this.owner, ((InsertAllAdapter) other).owner) && this.methodName.equals(((InsertAllAdapter) other).methodName) && this.signature.equals(((InsertAllAdapter) other).signature);
    }

    @Override
    public final int hashCode() {
        // Combines fields in a fixed order: state then owner, each null counting as 0, then
        // methodName and signature through Formatter.hashString, then the top-level flag, arity
        // and flags, each step scaled by 31.
        Object tmp1 = this.state;
        int tmp2 = tmp1 == null ? 0 : tmp1.hashCode();
        tmp1 = this.owner;
        // 1231 and 1237 are the hash codes of true and false
        return (((Formatter.hashString(this.signature, Formatter.hashString(this.methodName, (tmp2 * 31 + (tmp1 == null ? 0 : tmp1.hashCode())) * 31, 31), 31) + (isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31) + this.flags;
    }

    @Override
    public final String toString() {
        return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
    }
}
