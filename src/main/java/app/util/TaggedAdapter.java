/*
 * Serves several unrelated interfaces from one class. The delegate's type and the kind chosen by
 * the constructor decide which methods are meaningful. It translates number-format tokens for a
 * d_2 and assigns operand classes through a formula parse tree. It also isolates columns and
 * merges overlapping column ranges in a spreadsheet worksheet, and looks up indexed colors. Beyond
 * that it sorts or zips in apply, forwards stream calls to a u_2 and acts as a one-item list over
 * an h0_2. Each method casts delegate to its own expected type, so a method called on an instance
 * built around another type throws ClassCastException.
 */
package app.util;

import androidx.annotation.Nullable;

import app.common.AppUtils;
import app.dispatch.StringUtils;

import he.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;

import mf.d_2;
import mf.n_2;
import mf.o_2;

import nf.b0_2;

import org.openxmlformats.schemas.officeDocument.x2006.extendedProperties.PropertiesDocument;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTColors;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCols;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRgbColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorksheet;

import pe.m_2;

import qf.h0_2;

import ra.c_2;

import rf.c3_2;

import sf.b2_2;
import sf.g1_2;
import sf.h1_2;
import sf.i0_2;
import sf.m0;
import sf.p0_2;
import sf.r0_2;
import sf.t_2;
import sf.w_2;
import sf.z1_2;

import uf.g_2;

import v8.l_2;

import wf.u_2;

import ya.i_2;

public final class TaggedAdapter implements c_2, h_2, g_2, n_2, c3_2, ag.b_2 {

    // Selects the behaviour of the shared methods
    public int kind;

    /**
     * Each method casts this to the type it needs. Examples are d_2 for a, CTWorksheet for the
     * column methods, byte[][] for A and u_2 for the stream methods.
     */
    public final Object delegate;

    public TaggedAdapter(final Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public TaggedAdapter(d_2 format) {
        this(format, 8);
    }

    public TaggedAdapter(u_2 input) {
        this(input, 4);
    }

    public TaggedAdapter(PropertiesDocument document) {
        this(document, 7);
    }

    /**
     * Turns one format token into its output text, or null for '_'. pos is the length of out
     * before any text is returned, and is the start offset passed to d_2.k. Time-field tokens are
     * lowercased and registered with d_2.k by first letter, start and length. Escapes, quoted text
     * and '*' fills are unwrapped, then every match of d_2.y in the result is replaced with "%%".
     */
    @Override
    public final String a(String token, StringBuffer out) {
        int pos = out.length();
        switch (token.charAt(0)) {
            case '0': {
                String code = token.toLowerCase(Locale.ROOT);
                d_2.k((d_2) delegate, code.charAt(0), pos, code.length());
                return code;
            }
            case 'm':
            case 's':
            case 'h': {
                String code = token.toLowerCase(Locale.ROOT);
                d_2.k((d_2) delegate, code.charAt(0), pos, code.length());
                return code;
            }
            case '[': {
                if (token.length() >= 3) {
                    d_2 self = (d_2) delegate;
                    // Only one bracketed token may appear per format. The first one stores its
                    // d_2.k result in w, so a second one throws.
                    if (self.w != null) throw new IllegalArgumentException("Duplicate '[' times in format");
                    String tokenLower = token.toLowerCase(Locale.ROOT);
                    // endBracket is the length of the text inside the brackets. For "[hh]" (length
                    // 4) it is 2, so d_2.k gets 'h', pos, 2, and substring(1, 3) returns "hh".
                    // Tokens shorter than 3 fall through to the final replacement.
                    int endBracket = tokenLower.length() - 2;
                    self.w = d_2.k(self, tokenLower.charAt(1), pos, endBracket);
                    return tokenLower.substring(1, endBracket + 1);
                }
                break;
            }
            case '\\':
                token = token.substring(1);
                break;
            case '\"':
                token = token.substring(1, token.length() - 1);
                break;
            case '*':
                if (token.length() > 1) token = o_2.c(token);
                break;
            case '_':
                return null;
            case '\n':
                return "%n";
        }
        return d_2.y.matcher(token).replaceAll("%%");
    }

    /**
     * Walks a formula parse tree and sets each node's operand class through k to 0, 32 or 64. The
     * choice depends on the class passed down from the parent (operator), on the node's own type
     * and class, and on isLast. It throws IllegalStateException when a class outside those three
     * values appears, or when a node that may not have children has them.
     */
    public static void propagateOperator(final b0_2 n, byte operator, final boolean isLast) {
        g1_2 a = n.a;
        byte code = 32;
        boolean childFlag = true;
        boolean allValueParams;
        optimize:
        {
            // Function node of class 32 whose parameter classes are all 32
            if (a instanceof sf.b_2) {
                sf.b_2 fn = (sf.b_2) a;
                if (fn.v == 32) {
                    // The loop scans parameter classes from index x - 1 down to 0. Indexes past
                    // the end of w reuse its last entry, so with x = 3 and w = {32} every index
                    // reads 32 and allValueParams becomes true.
                    for (int idx = fn.x - 1; ; idx--) {
                        if (idx < 0) {
                            allValueParams = true;
                            break optimize;
                        }
                        byte[] w = fn.w;
                        if ((idx >= w.length ? w[w.length - 1] : w[idx]) != 32) break;
                    }
                }
            }
            allValueParams = false;
        }

        b0_2[] children = n.b;
        // For a 32-class function with all-32 parameters, each child gets the parent's operator.
        // The child's isLast is true only when the operator is 64. The node becomes 32 unless it
        // is last or the operator is 64, in which case it becomes 64.
        if (allValueParams) {
            if (operator != 64) childFlag = false;
            for (int i = 0, len = children.length; i < len; i++)
                propagateOperator(children[i], operator, childFlag);
            if (!isLast && operator != 64) {
                a.k((byte) 32);
            } else {
                a.k((byte) 64);
            }
            return;
        }

        boolean isTextFunction;
        if (a instanceof t_2) {
            t_2 fop = (t_2) a;
            isTextFunction = t_2.G.b(fop.v);
        } else {
            isTextFunction = false;
        }
        // Only the local a is swapped for i0_2.C. The type checks and the k calls below then act
        // on that shared node instead of n.a.
        if (isTextFunction) a = i0_2.C;

        // Nodes of the six listed types skip straight to the end of the method. There they pass
        // the operator on to their children, with 0 turned into 32.
        if (!(a instanceof b2_2) && !(a instanceof w_2) && !(a instanceof r0_2) && !(a instanceof p0_2)
                && !(a instanceof z1_2) && !(a instanceof m0)) {
            if (a instanceof sf.b_2) {
                sf.b_2 fn = (sf.b_2) a;
                byte v = fn.v;
                // Worked cases: when last, class 32 or 64 becomes 64, and class 0 stays 0 only
                // under operator 0. When the class equals the operator, it is kept. Under operator
                // 64, class 0 stays 0 and 32 becomes 64. Under operator 0, class 32 stays and 64
                // stays. childFlag stays true only for a last 32-class node, or for a 32-class
                // node under operator 64.
                if (isLast) {
                    if (v != 0) {
                        if (v == 32) {
                            fn.k((byte) 64);
                        } else {
                            if (v != 64)
                                throw new IllegalStateException(StringUtils.concat("Unexpected operand class (", v, ")"));
                            fn.k((byte) 64);
                            childFlag = false;
                        }
                    } else {
                        if (operator == 0) {
                            fn.k((byte) 0);
                        } else {
                            fn.k((byte) 64);
                        }
                        childFlag = false;
                    }
                } else if (v == operator) {
                    fn.k(v);
                    childFlag = false;
                } else if (operator != 0) {
                    if (operator != 32) {
                        if (operator != 64)
                            throw new IllegalStateException(StringUtils.concat("Unexpected operand class (", operator, ")"));
                        if (v != 0) {
                            if (v != 32)
                                throw new IllegalStateException(StringUtils.concat("Unexpected operand class (", v, ")"));
                            fn.k((byte) 64);
                        } else {
                            fn.k((byte) 0);
                        }
                        if (v != 32) childFlag = false;
                    } else {
                        fn.k((byte) 32);
                        childFlag = false;
                    }
                } else {
                    if (v != 32) {
                        if (v != 64)
                            throw new IllegalStateException(StringUtils.concat("Unexpected operand class (", v, ")"));
                        fn.k((byte) 64);
                    } else {
                        fn.k((byte) 32);
                    }
                    childFlag = false;
                }
                // Each child gets the class of its own parameter slot, with the last entry of w
                // reused for extra arguments.
                for (int i = 0; i < children.length; i++) {
                    byte[] w = fn.w;
                    propagateOperator(children[i], i >= w.length ? w[w.length - 1] : w[i], childFlag);
                }
                return;
            }
            // Only the h1_2.v node may have children, and it returns without being assigned a
            // class.
            if (children.length > 0) {
                if (a != h1_2.v)
                    throw new IllegalStateException("Node should not have any children");
                return;
            }
            if (a.i()) return;

            // Leaf rule: under operator 0 the leaf keeps its current class, or gets 0 when last.
            // Under 32 it gets 32, or 64 when last. Under 64 it always gets 64. For example,
            // operator 32 with isLast false leaves code at its starting 32.
            byte current = a.i;
            if (operator != 0) {
                if (operator != 32) {
                    if (operator != 64)
                        throw new IllegalStateException(StringUtils.concat("Unexpected operand class (", operator, ")"));
                    code = 64;
                } else if (isLast) {
                    code = 64;
                }
            } else {
                code = !isLast ? current : (byte) 0;
            }
            a.k(code);
            return;
        }

        // Pass the operand class on to the children
        if (operator == 0) operator = 32;
        // Unlike the function branch, these children inherit isLast unchanged.
        for (int i = 0, len = children.length; i < len; i++)
            propagateOperator(children[i], operator, isLast);
    }

    /**
     * Returns the first entry in the first cols element whose min..max contains index. It returns
     * null when the sheet has no cols element or no entry matches. With isolate, the entry is
     * split so that index stands alone. For example, with 2..6 and index 4, copies 2..3 and 5..6
     * are added unless those exact ranges already exist, and the original becomes 4..4.
     */
    @Nullable
    public final CTCol isolateColumn(long index, boolean isolate) {
        CTWorksheet worksheet = (CTWorksheet) delegate;
        if (worksheet.sizeOfColsArray() == 0) return null;
        CTCols cols = worksheet.getColsArray(0);
        for (CTCol col : cols.getColArray()) {
            final long min = col.getMin(), max = col.getMax();
            if (min > index || max < index) continue;
            // Column contains requested index
            if (isolate) {
                // Isolate column
                if (min < index)
                    addColumnIfMissing(cols, min, index - 1, new CTCol[]{col});
                if (max > index)
                    addColumnIfMissing(cols, index + 1, max, new CTCol[]{col});
                // Current column encompasses only specified index
                col.setMin(index);
                col.setMax(index);
            }
            return col;
        }
        return null;
    }

    /**
     * Only an exact min/max match counts as present; overlapping ranges do not. A new entry goes
     * to the front of cols. It takes the set attributes of each sample in turn, so later samples
     * overwrite earlier ones.
     */
    public static void addColumnIfMissing(CTCols cols, long min, long max, CTCol[] sample) {
        boolean found = false;
        for (CTCol col : cols.getColList()) {
            if (col.getMin() != min || col.getMax() != max) continue;
            found = true;
            break;
        }
        if (!found) {
            CTCol newCol = cols.insertNewCol(0);
            newCol.setMin(min);
            newCol.setMax(max);
            for (CTCol copySrc : sample)
                copyColumnSettings(copySrc, newCol);
        }
    }

    /**
     * Merges every col entry from all of the worksheet's cols elements into disjoint ranges, kept
     * in a TreeSet ordered by l_2.y. It then removes all the cols elements and installs the merged
     * set as the single cols element.
     */
    public TaggedAdapter(CTWorksheet worksheet) {
        this.kind = 14;
        this.delegate = worksheet;

        // Prepare ordered column structure
        TreeSet<CTCol> copyTo = new TreeSet<>(l_2.y);

        // Optimize column index spans
        CTCols optimizedCols = CTCols.Factory.newInstance();
        CTCols[] wsCols = worksheet.getColsArray();
        int i;
        for (i = 0; i < wsCols.length; i++) {
            CTCols cols = wsCols[i];
            for (CTCol col : cols.getColList()) {
                // The scan starts at the entry just below col if that entry overlaps col,
                // otherwise just after it. It stops at the first candidate that does not overlap.
                // This assumes the overlapping entries sit next to each other in l_2.y order.
                CTCol lower = copyTo.lower(col);
                NavigableSet<CTCol> tail = lower != null ? copyTo.tailSet(lower, overlaps(lower, col)) : copyTo;
                List<CTCol> overlap = new ArrayList<>();
                for (CTCol candidate : tail) {
                    boolean b = overlaps(col, candidate);
                    if (!b) break;
                    overlap.add(candidate);
                }

                // Compute union (whole) and intersection (mid)
                if (!overlap.isEmpty()) {
                    // Add possible intersection sections
                    copyTo.removeAll(overlap);
                    for (CTCol ocol : overlap) {
                        // Comparable column, combine settings
                        long[] colRange = columnRange(col);
                        long[] ocolRange = columnRange(ocol);

                        long[] mid;
                        int state = AppUtils.overlapType(colRange, ocolRange);
                        switch (state) {
                            case 0:
                                // The shared span depends on the overlap shape that overlapType
                                // reports. Case 0 builds [ocol min, col max], so col 3..8 and ocol
                                // 5..10 give 5..8.
                                mid = new long[]{ocolRange[0], colRange[1]};
                                break;

                            case 1:
                                mid = new long[]{colRange[0], ocolRange[1]};
                                break;

                            case 2:
                                mid = ocolRange;
                                break;

                            case 3:
                                mid = colRange;
                                break;

                            default:
                                mid = new long[]{-1L, -1L};
                        }
                        // midCol starts with ocol's settings. Then col's set attributes overwrite
                        // them, so the entry being added wins where both set a value.
                        CTCol midCol = addColumnWithRange(optimizedCols, ocol, mid);
                        copyColumnSettings(col, midCol);
                        copyTo.add(midCol);

                        // Include sections of entry column or base if one of either pre or post
                        CTCol prederivation = ocol.getMin() < col.getMin() ? ocol : col;
                        long[] preRange = new long[]{
                                Math.min(ocol.getMin(), col.getMin()),
                                mid[0] - 1
                        };
                        if (preRange[0] <= preRange[1])
                            copyTo.add(addColumnWithRange(optimizedCols, prederivation, preRange));
                        CTCol sectionderivation = ocol.getMax() > col.getMax() ? ocol : col;
                        long[] postRange = new long[]{
                                mid[1] + 1,
                                Math.max(ocol.getMax(), col.getMax())
                        };
                        if (postRange[0] <= postRange[1])
                            copyTo.add(addColumnWithRange(optimizedCols, sectionderivation, postRange));
                    }
                } else {
                    // No overlap
                    copyTo.add(addColumnCopy(optimizedCols, col));
                }
            }
        }

        // Replace sheet cols element with optimized version
        while (--i >= 0) worksheet.removeCols(i);
        // After the loop, i equalled the number of cols elements, so the removal loop deleted each
        // of them from the last down. setColArray replaces everything added to optimizedCols while
        // merging with only the entries left in copyTo, in set order.
        optimizedCols.setColArray(copyTo.toArray(new CTCol[0]));
        // All cols elements are gone by now, so addNewCols creates index 0, which setColsArray
        // then overwrites.
        worksheet.addNewCols();
        worksheet.setColsArray(0, optimizedCols);
    }

    /**
     * Copies only the attributes set on from; anything unset there keeps its value on to. min and
     * max are never copied here.
     */
    public static void copyColumnSettings(CTCol from, CTCol to) {
        if (from.isSetBestFit()) to.setBestFit(from.getBestFit());
        if (from.isSetCustomWidth()) to.setCustomWidth(from.getCustomWidth());
        if (from.isSetHidden()) to.setHidden(from.getHidden());
        if (from.isSetStyle()) to.setStyle(from.getStyle());
        if (from.isSetWidth()) to.setWidth(from.getWidth());
        if (from.isSetCollapsed()) to.setCollapsed(from.getCollapsed());
        if (from.isSetPhonetic()) to.setPhonetic(from.getPhonetic());
        if (from.isSetOutlineLevel()) to.setOutlineLevel(from.getOutlineLevel());
    }

    /**
     * Copies src, then overwrites its span with range[0]..range[1].
     */
    public static CTCol addColumnWithRange(CTCols col, CTCol src, long[] range) {
        CTCol copy = addColumnCopy(col, src);
        copy.setMin(range[0]);
        copy.setMax(range[1]);
        return copy;
    }

    /**
     * The copy is appended at the end of cols and keeps src's own min and max.
     */
    public static CTCol addColumnCopy(CTCols col, CTCol src) {
        CTCol result = col.addNewCol();
        result.setMin(src.getMin());
        result.setMax(src.getMax());
        copyColumnSettings(src, result);
        return result;
    }

    public static long[] columnRange(CTCol col) {
        return new long[]{col.getMin(), col.getMax()};
    }

    /**
     * Any result other than -1 from overlapType counts as overlap.
     */
    public static boolean overlaps(CTCol col, CTCol candidate) {
        return AppUtils.overlapType(columnRange(col), columnRange(candidate)) != -1;
    }

    /**
     * Used when delegate is the byte[][] table from fromIndexedColors. A null table or an index
     * outside it returns null instead of throwing, and a hit returns the stored row itself.
     */
    @Override
    public final byte[] A(int index) {
        byte[][] indexedColors = (byte[][]) this.delegate;
        if (indexedColors == null || index < 0 || index >= indexedColors.length) return null;
        return indexedColors[index];
    }

    /**
     * Returns null when colors is null or has no indexed colors. Row i holds the RGB bytes of the
     * i-th listed color, so a palette index maps straight to a row. Each preallocated 3-byte row
     * is replaced by whatever getRgb returns.
     */
    public static TaggedAdapter fromIndexedColors(CTColors colors) {
        if (colors == null || !colors.isSetIndexedColors()) return null;
        List<CTRgbColor> rgbColorList = colors.getIndexedColors().getRgbColorList();
        byte[][] indexedColors = new byte[rgbColorList.size()][3];
        for (int i = 0; i < rgbColorList.size(); i++) {
            CTRgbColor ctrgb = rgbColorList.get(i);
            indexedColors[i] = ctrgb.getRgb();
        }
        return new TaggedAdapter(indexedColors, 12);
    }

    /**
     * Kind 0 sorts the given list in place with the delegate as Comparator and returns that same
     * list. Every other kind reads field v of an i_2 delegate as a c_2 and applies it to a
     * one-element array holding o. It hands the result to da.d_2.b1 with a message about a null
     * zipper result, then returns it.
     */
    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                List list = (List) o;
                Collections.sort(list, (Comparator) delegate);
                return list;
            }
            default: {
                Object result = ((c_2) ((i_2) delegate).v).apply(new Object[]{o});
                da.d_2.b1(result, "The zipper returned a null value");
                return result;
            }
        }
    }

    @Override
    public final int available() {
        return ((u_2) delegate).available();
    }

    /**
     * b and f both forward to the same u_2.a() call.
     */
    @Override
    public final int b() {
        return ((u_2) delegate).a();
    }

    @Override
    public final pe.g_2 c() {
        return new pe.g_2((m_2) delegate);
    }

    @Override
    public final int f() {
        return ((u_2) delegate).a();
    }

    /**
     * Behaves as a list holding exactly one item, the delegate. Any index other than 0 throws, and
     * getSize always reports 1.
     */
    @Override
    public final h0_2 getItem(int index) {
        if (index != 0) {
            throw new IllegalStateException(StringUtils.concat("Invalid index (", index, ") only zero is allowed"));
        }
        return (h0_2) delegate;
    }

    @Override
    public final int getSize() {
        return 1;
    }

}
