/*
 * Wraps a reflective Type in Gson's canonical form, so equal generic types compare as equal and
 * share a hash when used as map keys.
 */
package app.typeinfo;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeKey {
    public final Type type;
    public final Class<?> rawType;
    public final int hash;

    public TypeKey(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        // The hash is computed once from the canonical type, which matches equals comparing
        // canonical types.
        this.hash = this.type.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TypeKey) {
            Type type = ((TypeKey) obj).type;
            return $Gson$Types.equals(this.type, type);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public String toString() {
        return $Gson$Types.typeToString(type);
    }
}
