package app.typeinfo;

import app.office.FragmentScopes;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeKey {
    public final Type type;
    public final Class<?> rawType;
    public final int hash;

    public TypeKey(Type type) {
        Objects.requireNonNull(type);
        this.type = FragmentScopes.canonicalize(type);
        this.rawType = FragmentScopes.getRawType(this.type);
        // Hashed from the canonicalized type, the same form equals compares, and computed once
        // because every field is final.
        this.hash = this.type.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TypeKey) {
            Type type = ((TypeKey) obj).type;
            return FragmentScopes.typesEqual(this.type, type);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public String toString() {
        return FragmentScopes.typeToString(type);
    }
}
