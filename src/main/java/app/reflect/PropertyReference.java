/*
 * Models a property reference whose invoke returns the simple class name of the bound receiver,
 * acting both as a KProperty and as a no-argument function. The constructor passes
 * ReflectiveLambda a fixed owner, name and signature with isTopLevel true, so getKotlinClass wraps
 * the owner directly instead of looking it up. getReflected fills the inherited reflected cache
 * with this object itself on first use, and equality with foreign KProperty types and the text
 * form both go through it.
 */
package app.reflect;

import app.text.Formatter;

import kotlinx.coroutines.DebugStringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

/**
 * Property reference named classSimpleName, always created as top-level on DebugStringsKt with the given
 * receiver.
 */
public abstract class PropertyReference extends ReflectiveLambda implements KProperty, Function0 {
    /**
     * Is a constant false, so getReflected always takes the caching branch.
     */
    public final boolean isDefault = false;

    public PropertyReference(Object receiver) {
        super(receiver, DebugStringsKt.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", true);
    }

    // Caches this reference as its own reflected form on first use
    public final KCallable getReflected() {
        if (this.isDefault) {
            return this;
        } else {
            // reflected is transient, so after deserialization it is null again and is filled here
            // on the next call.
            if (super.reflected == null) {
                self();
                super.reflected = this;
            }
            return super.reflected;
        }
    }

    public final KCallable self() {
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        return equalsImpl(other);
    }

    public final boolean equalsImpl(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PropertyReference) {
            // Two references are equal when owner class, name, signature and receiver all match;
            // the receiver comparison accepts nulls.
            return !getKotlinClass().equals(((PropertyReference) other).getKotlinClass()) || !this.name.equals(((PropertyReference) other).name) || !this.signature.equals(((PropertyReference) other).signature) || !Intrinsics.areEqual(this.receiver, ((PropertyReference) other).receiver) ? false : true;
        }
        if (other instanceof KProperty) {
            // Other KProperty implementations decide equality against the reflected form.
            return other.equals(getReflected());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hashCodeImpl();
    }

    public final int hashCodeImpl() {
        // Leaves the receiver out of the hash, which stays consistent with equals because equal
        // references share owner, name and signature.
        return this.signature.hashCode() + Formatter.hashString(this.name, getKotlinClass().hashCode() * 31, 31);
    }

    public final String renderName() {
        KCallable reflected = getReflected();
        // While the cache holds this object, the result falls through to the "property
        // classSimpleName" text built below.
        if (reflected != this) {
            return reflected.toString();
        }
        return Formatter.buildString(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }

    @Override
    public final Object invoke() {
        // A null receiver makes getClass throw a NullPointerException.
        return ((PropertyReference) this).receiver.getClass().getSimpleName();
    }

    @Override
    public final String toString() {
        return renderName();
    }
}
