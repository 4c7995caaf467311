package app.bitmask;

import app.model.Attendance;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Getters of the attendance export columns (the month columns October to May and the key
 * columns), selected by {@link #kind}, in the style of app.attendance.AttendanceColumn. invoke
 * takes an Attendance row.
 */
public final class ColumnType extends Lambda implements Function1 {
    public static final ColumnType ID = new ColumnType(0);
    public static final ColumnType YEAR = new ColumnType(1);
    public static final ColumnType STD = new ColumnType(2);
    public static final ColumnType DIV = new ColumnType(3);
    /** The row itself has no name; the exporter writes the student's name for this column. */
    public static final ColumnType NAME = new ColumnType(4);
    public static final ColumnType OCT = new ColumnType(5);
    public static final ColumnType NOV = new ColumnType(6);
    public static final ColumnType DEC = new ColumnType(7);
    public static final ColumnType JAN = new ColumnType(8);
    public static final ColumnType FEB = new ColumnType(9);
    public static final ColumnType MAR = new ColumnType(10);
    public static final ColumnType APR = new ColumnType(11);
    public static final ColumnType MAY = new ColumnType(12);
    public final int kind;

    public ColumnType(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Attendance attendance = (Attendance) obj;
        switch (this.kind) {
            case 0:
                return attendance.getId();
            case 1:
                return attendance.getYear();
            case 2:
                return attendance.getStd();
            case 3:
                return attendance.getDiv();
            case 4:
                return null;
            case 5:
                return attendance.getOct();
            case 6:
                return attendance.getNov();
            case 7:
                return attendance.getDec();
            case 8:
                return attendance.getJan();
            case 9:
                return attendance.getFeb();
            case 10:
                return attendance.getMar();
            case 11:
                return attendance.getApr();
            default:
                return attendance.getMay();
        }
    }
}
