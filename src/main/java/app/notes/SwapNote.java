/*
 * Immutable value holding a note's student, subject code, text, note medium and the student's
 * gender, in the same order as the columns NoteDao.observeSwapNote selects. equals, hashCode and
 * toString each cover all five fields, so two instances with the same values are interchangeable.
 * The three String fields are rejected when null at construction.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import app.dispatch.StringUtils;
import app.text.Formatter;

public final class SwapNote {
    public final String studentId;
    public final byte sub;
    public final String note;
    public final byte noteMedium;
    public final String gender;

    public SwapNote(String stuId, byte sub, String note, byte noteMedium, String gender) {
        // These checks throw on null, which is what lets equals, hashCode and toString use the
        // strings without null checks.
        Intrinsics.checkNotNullParameter(stuId, "stuId");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(gender, "gender");
        this.studentId = stuId;
        this.sub = sub;
        this.note = note;
        this.noteMedium = noteMedium;
        this.gender = gender;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwapNote)) {
            return false;
        }
        SwapNote swapNote = (SwapNote) obj;
        if (!Intrinsics.areEqual(this.studentId, swapNote.studentId)) {
            return false;
        }
        // sub and noteMedium are compared by numeric value, and the strings through areEqual.
        if (this.sub != swapNote.sub) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, swapNote.note)) {
            return false;
        }
        if (this.noteMedium != swapNote.noteMedium) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, swapNote.gender)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All five fields are combined with a multiplier of 31, matching the fields equals
        // compares. Equal objects therefore get equal hashes.
        return this.gender.hashCode() + ((StringUtils.hashStep(this.noteMedium, Formatter.hashStep(this.note, StringUtils.hashStep(this.sub, this.studentId.hashCode() * 31, 31), 31), 31)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SwapNote(stuId=");
        sb.append(this.studentId);
        sb.append(", sub=");
        // Bytes are widened to int so they print as numbers; sub 3 shows as "sub=3".
        sb.append((int) this.sub);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", noteMedium=");
        sb.append((int) this.noteMedium);
        sb.append(", gender=");
        return Formatter.appendAndBuild(sb, this.gender, ")");
    }
}
