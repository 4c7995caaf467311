/*
 * Rebuilds a Report from a Parcel by reading eighteen values purely by position and handing them
 * straight to Report's constructor. newArray only sizes the arrays that Parcel's typed-array reads
 * need.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.report.Report;

/**
 * Parcelable.Creator of {@link Report}: reads the fields in the order Report.writeToParcel writes
 * them (id, six strings, four margins, five flags as ints, orientation, webInterface).
 */
public final class ReportCreator implements Parcelable.Creator<Report> {
    public final int kind;

    public ReportCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Report createFromParcel(Parcel in) {
        // Nothing labels the values, so the read order must match the write order exactly; one
        // read out of place shifts every later field.
        int id = in.readInt();
        String head = in.readString();
        String type = in.readString();
        String title = in.readString();
        String detail = in.readString();
        String html = in.readString();
        String paper = in.readString();
        int left = in.readInt();
        int top = in.readInt();
        int right = in.readInt();
        int bottom = in.readInt();
        // The five flags travel as ints: 0 reads as false, and any other value (1, -1, 7) reads as
        // true.
        boolean gender = in.readInt() != 0;
        boolean cast = in.readInt() != 0;
        boolean attendance = in.readInt() != 0;
        boolean checked = in.readInt() != 0;
        boolean percent = in.readInt() != 0;
        String orientation = in.readString();
        String webInterface = in.readString();
        return new Report(id, head, type, title, detail, html, paper, left, top, right, bottom, gender, cast, attendance, checked, percent, orientation, webInterface);
    }

    @Override
    public final Report[] newArray(int size) {
        // The array's slots are all null; Parcel fills them in afterwards.
        return new Report[size];
    }
}
