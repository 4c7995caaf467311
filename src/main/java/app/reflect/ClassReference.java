/*
 * Wraps a Java Class as a KClass. Equality and hashing follow the wrapped class, and its text
 * notes that Kotlin reflection is not available.
 */
package app.reflect;

public final class ClassReference implements KClass {
    public final Class jClass;

    public ClassReference(Class jClass) {
        super();
        o8.p_2.n(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another instance of this same class, so a KClass of a different
        // implementation for the same Java class compares unequal.
        return other instanceof ClassReference && o8.p_2.e(this.jClass, ((ClassReference) other).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
