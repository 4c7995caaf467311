/*
 * Immutable value pairing a semester label with a drawable resource id, with value equality over
 * both fields.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class SemModel {
    public final String semString;
    public final int imageDrawable;

    public SemModel(String semString, int imageDrawable) {
        this.semString = semString;
        this.imageDrawable = imageDrawable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SemModel)) {
            return false;
        }
        SemModel semModel = (SemModel) other;
        // Intrinsics.areEqual also treats two null labels as equal.
        if (Intrinsics.areEqual(this.semString, semModel.semString)) {
            return this.imageDrawable == semModel.imageDrawable;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with multiplier 31: a label hash of 10 and id 5 give 315.
        return (this.semString.hashCode() * 31) + Integer.hashCode(this.imageDrawable);
    }

    @Override
    public final String toString() {
        return "SemModel(semString=" + this.semString + ", imageDrawable=" + this.imageDrawable + ')';
    }
}
