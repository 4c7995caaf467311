/*
 * Serializable base that holds the receiver, owner class, name and signature identifying a
 * callable reference, plus a transient cache of its reflected form. getKotlinClass turns the owner
 * into a KClass: a direct wrapper for top-level owners, or Kotlin's shared reflection lookup
 * otherwise.
 */
package app.reflect;

import java.io.Serializable;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;

public abstract class ReflectiveLambda implements KCallable, Serializable {
    /**
     * Not serialized; subclasses fill it again when it is first needed.
     */
    public transient KCallable reflected;
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public ReflectiveLambda(Object receiver, Class ownerClass, String name, String signature, boolean isTopLevel) {
        super();
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final KClass getKotlinClass() {
        Class tmp;
        tmp = this.ownerClass;
        // A null owner yields a null KClass rather than an exception.
        if (tmp == null) {
            return null;
        }
        KClass kotlinClass;
        if (this.isTopLevel) {
            kotlinClass = new ClassReference(tmp);
        } else {
            kotlinClass = Reflection.getOrCreateKotlinClass(tmp);
        }
        return kotlinClass;
    }
}
