/*
 * Holds one report page's settings as a Parcelable value: the HTML page to load, paper size, four
 * margins, orientation, five boolean flags and the web interface name that ReportBridgeCoroutine
 * uses to pick a JavaScript bridge. Both constructors go through the full one, which rejects null
 * strings. equals, hashCode and toString cover all eighteen fields. writeToParcel fixes the field
 * order that any reader must follow.
 */
package app.report;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ReportCreator;

public final class Report implements Parcelable {
    /**
     * Rebuilds reports from parcels. It must read the id, six strings, four margins, five flags
     * and the last two strings in exactly the order writeToParcel writes them, or values shift
     * into the wrong fields.
     */
    public static final Parcelable.Creator<Report> CREATOR = new ReportCreator(29);

    /**
     * checked is the only final field. Every other field can be reassigned after construction, and
     * doing so also changes the results of equals and hashCode.
     */
    public final boolean checked;
    public String detail;
    public String head;
    public boolean percent;
    public int id;
    public String title;
    public boolean cast;
    public String html;
    public int left;
    public int bottom;
    public boolean attendance;
    public int right;
    public String paper;
    public String type;
    public boolean gender;
    public String orientation;
    public int top;
    public String webInterface;

    /**
     * The eight String parameters are checked first, so a null throws before any field is set.
     * Ints and booleans are taken as given with no range check, so negative margins are accepted.
     */
    public Report(int id, String head, String type, String title, String detail, String html, String paper, int left, int top, int right, int bottom, boolean gender, boolean cast, boolean attendance, boolean checked, boolean percent, String orientation, String webInterface) {
        Intrinsics.checkNotNullParameter(head, "head");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(html, "html");
        Intrinsics.checkNotNullParameter(paper, "paper");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(webInterface, "webInterface");
        this.id = id;
        this.head = head;
        this.type = type;
        this.title = title;
        this.detail = detail;
        this.html = html;
        this.paper = paper;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.gender = gender;
        this.cast = cast;
        this.attendance = attendance;
        this.checked = checked;
        this.percent = percent;
        this.orientation = orientation;
        this.webInterface = webInterface;
    }

    /**
     * Default report: id 1, empty head and type, blank.html on A4 with 10 on every side, portrait,
     * only checked set true, and interface NBK0. NBK0 matches no case in ReportBridgeCoroutine, so
     * it gets the cover page bridge.
     */
    public Report() {

        this(1, "", "", "title", "detail", "blank.html", "A4", 10, 10, 10, 10, false, false, false, true, false, "portrait", "NBK0");
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Anything that is not a Report, null included,
        // is unequal. Strings compare by content through Intrinsics.areEqual and the rest compare
        // with ==.
        if (this == other) return true;
        if (!(other instanceof Report)) return false;

        Report report = (Report) other;
        return id == report.id
                && Intrinsics.areEqual(head, report.head)
                && Intrinsics.areEqual(type, report.type)
                && Intrinsics.areEqual(title, report.title)
                && Intrinsics.areEqual(detail, report.detail)
                && Intrinsics.areEqual(html, report.html)
                && Intrinsics.areEqual(paper, report.paper)
                && left == report.left
                && top == report.top
                && right == report.right
                && bottom == report.bottom
                && gender == report.gender
                && cast == report.cast
                && attendance == report.attendance
                && checked == report.checked
                && percent == report.percent
                && Intrinsics.areEqual(orientation, report.orientation)
                && Intrinsics.areEqual(webInterface, report.webInterface);
    }

    @Override
    public final int hashCode() {
        // Folds every field in the same order as equals, using the usual 31 multiplier and
        // counting booleans as 1 or 0; int overflow wraps silently. Because the fields are
        // mutable, changing one while the Report sits in a hash-based collection leaves it under a
        // stale hash.
        int result = Integer.hashCode(id);
        result = 31 * result + head.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + detail.hashCode();
        result = 31 * result + html.hashCode();
        result = 31 * result + paper.hashCode();
        result = 31 * result + left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        result = 31 * result + (gender ? 1 : 0);
        result = 31 * result + (cast ? 1 : 0);
        result = 31 * result + (attendance ? 1 : 0);
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (percent ? 1 : 0);
        result = 31 * result + orientation.hashCode();
        result = 31 * result + webInterface.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order, which is the same order equals, hashCode and
        // writeToParcel use.
        return "Report(" +
                "id=" + id +
                ", head=" + head +
                ", type=" + type +
                ", title=" + title +
                ", detail=" + detail +
                ", html=" + html +
                ", paper=" + paper +
                ", left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                ", gender=" + gender +
                ", cast=" + cast +
                ", attendance=" + attendance +
                ", checked=" + checked +
                ", percent=" + percent +
                ", orientation=" + orientation +
                ", webInterface=" + webInterface +
                ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Booleans go out as ints 1 or 0, so the reader must map 1 back to true.
        out.writeInt(id);
        out.writeString(head);
        out.writeString(type);
        out.writeString(title);
        out.writeString(detail);
        out.writeString(html);
        out.writeString(paper);
        out.writeInt(left);
        out.writeInt(top);
        out.writeInt(right);
        out.writeInt(bottom);
        out.writeInt(gender ? 1 : 0);
        out.writeInt(cast ? 1 : 0);
        out.writeInt(attendance ? 1 : 0);
        out.writeInt(checked ? 1 : 0);
        out.writeInt(percent ? 1 : 0);
        out.writeString(orientation);
        out.writeString(webInterface);
    }
}
