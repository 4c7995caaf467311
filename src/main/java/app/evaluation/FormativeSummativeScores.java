/*
 * Immutable pair of a formative and a summative score, each held in a byte and so limited to -128
 * through 127, compared by value.
 */
package app.evaluation;

import app.dispatch.StringUtils;

public final class FormativeSummativeScores {
    public final byte formative;
    public final byte summative;

    public FormativeSummativeScores(byte b, byte b2) {
        this.formative = b;
        this.summative = b2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormativeSummativeScores)) {
            return false;
        }
        FormativeSummativeScores formativeSummativeScores = (FormativeSummativeScores) obj;
        if (this.formative != formativeSummativeScores.formative) {
            return false;
        }
        if (this.summative != formativeSummativeScores.summative) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 × formative + summative, since Byte.hashCode is the byte's own value: (2,
        // 3) gives 65 and (0, 65) also gives 65, pairs that equals still tells apart.
        return Byte.hashCode(this.summative) + (Byte.hashCode(this.formative) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is not the class name; output reads e.g. TalviviaFS(formative=2,
        // summative=3).
        StringBuilder builder = new StringBuilder("TalviviaFS(formative=");
        builder.append(this.formative);
        builder.append(", summative=");
        return StringUtils.appendAndBuild(builder, this.summative, ")");
    }
}
