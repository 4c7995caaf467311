/*
 * Value holder for a pair of colour strings with value equality: two instances are equal when both
 * the start and the end strings match. hashCode combines the two hashes in step with equals, and
 * toString renders GradientStartEnd(startColor=..., endColor=...) through Formatter.buildString.
 */
package app.filter;

import java.util.Objects;

import app.text.Formatter;

public final class GradientStartEnd {

    public final String startColor;

    public final String endColor;

    public GradientStartEnd(String startColor, String endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientStartEnd)) {
            return false;
        }
        GradientStartEnd gradientStartEnd = (GradientStartEnd) obj;
        if (!Objects.equals(this.startColor, gradientStartEnd.startColor)) {
            return false;
        }
        if (!Objects.equals(this.endColor, gradientStartEnd.endColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: for start "a" (hash 97) and end "b" (hash 98) the result is 97 * 31 + 98 =
        // 3105.
        return this.endColor.hashCode() + (this.startColor.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Formatter.buildString(new StringBuilder("GradientStartEnd(startColor=").append(this.startColor).append(", endColor="), this.endColor, ")");
    }
}
