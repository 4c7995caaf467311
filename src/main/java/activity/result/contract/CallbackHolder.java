/*
 * Wraps one value that get returns and test matches against; the no-argument constructor wraps a
 * NodeProviderProxy built around this holder. The entry lookups return null, dispatchResult
 * returns false and dispose does nothing.
 */
package activity.result.contract;

import android.os.Bundle;

import match.ObjectFilter;

import nodes.NodeEntry;
import nodes.NodeProviderProxy;

import source.ValueSource;

public class CallbackHolder implements ValueSource, ObjectFilter {
    public final Object value;

    public CallbackHolder(Object value) {
        this.value = value;
    }

    public CallbackHolder() {
        value = new NodeProviderProxy(this);
    }

    public NodeEntry getFallbackEntry(int i) {
        return null;
    }

    @Override
    public final void dispose() {
    }

    public NodeEntry findEntry(int i) {
        return null;
    }

    public boolean dispatchResult(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final boolean test(Object o) {
        // True for the same reference or when o.equals(value); a null argument matches only a null
        // value.
        return o == value || (o != null && o.equals(value));
    }

}
