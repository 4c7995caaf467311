/*
 * Each constructor fixes kind and fills payload, extra and store for one role: record groups
 * pulled from a reader, an encryption descriptor filled by parseEncryptionDescriptor, an averaging
 * accumulator driven by accumulate then result, an evaluation stack unwound by endEvaluate and
 * updateDependents, or a picture with its description. The static helpers read DOM attributes and
 * elements for the encryption parser. Methods cast the fields to the types their role stored, so
 * calling one on a record built for another role can fail with ClassCastException.
 */
package app.office;

import aggregate.CountAEval;
import aggregate.CountEval;
import aggregate.Evaluator;
import cells.CellRef;
import cells.CellTypeA;
import cells.CellTypeB;
import cells.RowListener;
import crypto.KeyEncryptor;
import app.peldevan.PeldevanDao;
import drawing.DrawingContext;
import errors.FileFormatException;
import evaluation.Bucket;
import evaluation.Cell;
import evaluation.Frame;
import evaluation.Node;
import formula.ArrayFormula;
import recordtypes.RecordTypes;
import records.BandRecord;
import records.BiffRecord;
import records.CellRecord;
import records.CellValueRecord;
import records.ColumnRecord;
import records.ExtraRecord;
import records.FormatRecord;
import records.NameRecord;
import records.ParamsRecord;
import records.RowRecord;
import records.SharedFormulaRecord;
import sources.SourceA;
import sources.SourceB;
import swipe.SwipeCallback;
import values.EvalValue;
import values.IntRangeHolder;
import values.ValueConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.openxmlformats.schemas.drawingml.x2006.picture.CTPicture;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Multi-purpose holder; the meaning of payload, extra and store depends on kind.
 */
public final class SpreadsheetRecord implements RowListener, Evaluator {
    /**
     * Role selector set once per constructor; the reader constructor and the two-int constructor
     * copy their numWorkbooks argument into it unchanged.
     */
    public final int kind;
    public Object payload;
    public Object extra;
    public Object store;

    /**
     * Kind 3: params go to store, the undo list to payload and the redo list to extra.
     */
    public SpreadsheetRecord(final ParamsRecord params, final ArrayList undoRules, final ArrayList redoRules) {
        kind = 3;
        this.store = params;
        this.payload = undoRules;
        this.extra = redoRules;
    }

    /**
     * @return the Base64-decoded value of the attribute, or null if not present
     */
    public static byte[] decodeBase64Attribute(final Element element, final String attributeName) {
        final String stringAttr = element.getAttribute(attributeName);
        // An absent attribute and one set to the empty string both yield null; otherwise
        // Base64.getDecoder rejects malformed text with IllegalArgumentException.
        return stringAttr.isEmpty() ? null : Base64.getDecoder().decode(stringAttr);
    }

    /**
     * @param element       the DOM element to query
     * @param attributeName the name of the attribute
     *
     * @return the value of the attribute, or null if not present
     *
     * @throws NumberFormatException if the value of the attribute is not a valid representation of an int
     */
    public static Integer getIntegerAttribute(final Element element, final String attributeName) {
        final String stringAttr = element.getAttribute(attributeName);
        // Same empty-means-absent rule as above; a leading sign is accepted, so "-5" gives -5.
        return stringAttr.isEmpty() ? null : Integer.valueOf(stringAttr);
    }

    public static Element findEncryptionElement(final Element rootElement, final String name) {
        // getElementsByTagNameNS searches all descendants, not only direct children, and only the
        // first match in document order is returned; no match gives null.
        final NodeList list = rootElement.getElementsByTagNameNS("http://schemas.microsoft.com/office/2006/encryption",
                name);
        return list.getLength() > 0 ? (Element) list.item(0) : null;
    }

    /**
     * Kind 12: store holds the drawing context, payload the picture and extra its description
     * text.
     */
    public SpreadsheetRecord(final CTPicture proxy, final DrawingContext spi) {
        this.kind = 12;
        this.store = spi;
        this.payload = proxy;

        // Fields are assigned before this check, but a failed check throws from the constructor so
        // no partly filled record is returned; a null proxy appears as "null" in the message.
        if (proxy == null || proxy.getNvPicPr() == null || proxy.getNvPicPr().getCNvPr() == null) {
            throw new IllegalArgumentException("Found missing data while reading picture data from " + proxy);
        }

        this.extra = proxy.getNvPicPr().getCNvPr().getDescr();
    }

    /**
     * Kind 7: the marker argument is not read and store stays null.
     */
    public SpreadsheetRecord(final Object marker) {
        kind = 7;
        this.store = null;
        this.payload = new androidx.lifecycle.c0_2(7);
        this.extra = new androidx.lifecycle.c0_2(6);
    }

    /**
     * Kind 8: payload is a Frame list used as a stack whose top is the last element, extra a Cell
     * set from which endEvaluate removes each finished cell, and store the parent record.
     */
    public SpreadsheetRecord(final SpreadsheetRecord parent) {
        this.kind = 8;
        this.store = parent;
        this.payload = new ArrayList<Frame>();
        this.extra = new HashSet<Cell>();
    }

    /**
     * Kind 4: payload and extra hold the two sources; store stays null.
     */
    public SpreadsheetRecord(final SourceA valueEval, final SourceB operatorEval) {
        this.kind = 4;
        this.payload = valueEval;
        this.extra = operatorEval;
    }

    /**
     * Kind 10 and, below, kind 9 both start with a running sum of 0.0 in payload and a count of 0
     * in extra; accumulate and result treat both kinds alike.
     */
    public SpreadsheetRecord(final CountEval evaluator) {
        this.kind = 10;
        this.store = evaluator;
        this.payload = 0.0d;
        this.extra = 0;
    }

    public SpreadsheetRecord(final CountAEval evaluator) {
        this.kind = 9;
        this.store = evaluator;
        this.payload = 0.0d;
        this.extra = 0;
    }

    /**
     * kind takes numWorkbooks as given: 2 reads a run of records up to a stop sid, any other value
     * reads one FormatRecord followed by optional name and band records.
     */
    public SpreadsheetRecord(final com.google.protobuf.m_2 reader, final int numWorkbooks) {
        kind = numWorkbooks;
        if (numWorkbooks == 2) {
            final List<Object> fileRecords = new ArrayList<>();
            final List<Object> valueRecords = new ArrayList<>();
            final List<Object> formulaRecords = new ArrayList<>();
            final List<Object> columnRecords = new ArrayList<>();
            final List<Object> rowRecords = new ArrayList<>();
            final List<Object> extraRecords = new ArrayList<>();
            // Previously read record, kept so a 0x04BC record can check what came right before it.
            BiffRecord lastRecord = null;
            while (true) {
                final int sid = reader.g();

                // break at end of sheet, error on end of file
                if (sid == 0x000A) {
                    throw new IllegalArgumentException("Found EOFRecord before WindowTwoRecord was encountered");
                }

                // Any of these sids, or any sid RecordTypes.isEndOfRowBlock accepts, ends the loop
                // normally before reader.b() is called for it.
                if (sid == 0x003D || sid == 0x005D || sid == 0x007D || sid == 0x0080 || sid == 0x00B0
                        || sid == 0x01B2 || sid == 0x01B6 || sid == 0x023E || sid == 0x00EC || sid == 0x00ED
                        || RecordTypes.isEndOfRowBlock(sid)) {
                    break;
                }

                // reader.c() returning false here means no stop sid was reached, reported as
                // IllegalStateException.
                if (!reader.c()) {
                    throw new IllegalStateException("Failed to find end of row/cell records");
                }

                final BiffRecord curRec = reader.b();
                // Records are routed by sid into the extra, column or row lists or the paired
                // value and formula lists; every other record keeps its read order in fileRecords.
                switch (curRec.sid()) {
                    case 0x00E5:
                        extraRecords.add(curRec);
                        break;

                    case 0x0221:
                        columnRecords.add(curRec);
                        break;

                    case 0x0236:
                        rowRecords.add(curRec);
                        break;

                    // remember the position of the formula this record follows
                    case 0x04BC:
                        // At the first iteration lastRecord is null and instanceof is false, so a
                        // 0x04BC record at the very start throws too.
                        if (!(lastRecord instanceof SharedFormulaRecord)) {
                            throw new IllegalStateException("Shared formula record should follow a FormulaRecord, but had " + lastRecord);
                        }

                        final CellRecord formulaCell = (SharedFormulaRecord) lastRecord;
                        // The short cast binds before the mask, so the column is read as unsigned:
                        // a stored column of -1 becomes 65535. valueRecords and formulaRecords
                        // grow together, keeping index i of each paired.
                        formulaRecords.add(new ArrayFormula(formulaCell.row, (short) formulaCell.column & 0xffff, false, false));
                        valueRecords.add(curRec);
                        break;

                    default:
                        fileRecords.add(curRec);
                }
                // Updated for every record, including ones routed to the side lists.
                lastRecord = curRec;
            }

            final int valueCount = valueRecords.size();
            final CellValueRecord[] valueRecs = new CellValueRecord[valueCount];
            final int formulaCount = formulaRecords.size();
            final ArrayFormula[] formulas = new ArrayFormula[formulaCount];
            final int columnCount = columnRecords.size();
            final ColumnRecord[] columns = new ColumnRecord[columnCount];
            final int rowCount = rowRecords.size();
            final RowRecord[] rows = new RowRecord[rowCount];

            valueRecords.toArray(valueRecs);
            formulaRecords.toArray(formulas);
            columnRecords.toArray(columns);
            rowRecords.toArray(rows);

            this.payload = fileRecords;
            // With all four groups empty a PeldevanDao gets fresh zero-length arrays; otherwise it
            // receives the arrays filled above.
            this.extra = (valueCount + formulaCount + columnCount + rowCount < 1) ? new PeldevanDao(new CellValueRecord[0], new ArrayFormula[0],
                    new ColumnRecord[0], new RowRecord[0]) : new PeldevanDao(valueRecs, formulas, columns, rows);
            // toArray fills an array of exactly the list's size in place, so assigning it to store
            // before filling is enough.
            final ExtraRecord[] array = new ExtraRecord[extraRecords.size()];
            this.store = array;
            extraRecords.toArray(array);
        } else {
            // The first record read must be a FormatRecord, otherwise the cast throws
            // ClassCastException.
            this.payload = (FormatRecord) reader.b();
            // followed by optional name records
            final ArrayList<Object> formulas = new ArrayList<>();
            // Collects records while reader.f() reports NameRecord.class; zero matches leaves an
            // empty array.
            while (reader.f() == NameRecord.class) {
                formulas.add(reader.b());
            }
            final NameRecord[] nameViews = new NameRecord[formulas.size()];
            this.extra = nameViews;
            formulas.toArray(nameViews);

            // followed by optional band records
            formulas.clear();
            while (reader.f() == BandRecord.class) {
                // Each SwipeCallback is built from the reader itself rather than from a record
                // already taken.
                formulas.add(new SwipeCallback(reader));
            }
            final SwipeCallback[] dataSeries = new SwipeCallback[formulas.size()];
            this.store = dataSeries;
            formulas.toArray(dataSeries);
        }
    }

    /**
     * Kind 1 with no names or bands; type is narrowed to short, so 32768 wraps to -32768.
     */
    public SpreadsheetRecord(final int type) {
        this.kind = 1;
        this.payload = new FormatRecord((short) type, false);
        this.extra = new NameRecord[0];
        this.store = new SwipeCallback[0];
    }

    /**
     * Only kind 6 prepares store as the KeyEncryptor list that parseEncryptionDescriptor appends
     * to; every other kind gets a format record of type 1 and empty name and band arrays.
     * isSingleRecord is not read.
     */
    public SpreadsheetRecord(final int numWorkbooks, final int isSingleRecord) {
        this.kind = numWorkbooks;
        if (numWorkbooks != 6) {
            this.payload = new FormatRecord((short) 1, true);
            this.extra = new NameRecord[0];
            this.store = new SwipeCallback[0];
        } else {
            this.store = new ArrayList<KeyEncryptor>();
        }
    }

    /**
     * Needs store to be the list made by the kind-6 constructor. The root must be an encryption
     * element in the encryption namespace and contain a keyEncryptors element, else
     * FileFormatException; payload and extra are replaced before the keyEncryptors check runs.
     */
    public final void parseEncryptionDescriptor(final Document dom) {
        final Element encryption = dom.getDocumentElement();
        if ("http://schemas.microsoft.com/office/2006/encryption".equals(encryption.getNamespaceURI())
                && "encryption".equals(encryption.getLocalName())) {
            this.payload = new android.support.v4.media.b_2(encryption);
            this.extra = new SwipeCallback(encryption);
            final Element keyEncryptorsElement = findEncryptionElement(encryption, "keyEncryptors");
            if (keyEncryptorsElement != null) {
                final NodeList keyEncryptorList = keyEncryptorsElement.getElementsByTagNameNS(
                        "http://schemas.microsoft.com/office/2006/encryption", "keyEncryptor");
                // Each keyEncryptor descendant is appended in document order; a second call
                // appends again instead of replacing.
                for (int i = 0; i < keyEncryptorList.getLength(); i++) {
                    ((List<KeyEncryptor>) this.store).add(new KeyEncryptor((Element) keyEncryptorList.item(i)));
                }
            } else {
                throw new FileFormatException("Unable to parse encryption descriptor");
            }
        } else {
            throw new FileFormatException("Unable to parse encryption descriptor");
        }
    }

    /**
     * @return the average of the accumulated values
     */
    @Override
    public final EvalValue result() {
        // Example: accumulating 2.0 and 5.0 leaves payload 7.0 and extra 2, giving 3.5; a count of
        // zero yields DIVIDE_BY_ZERO instead of dividing.
        switch (this.kind) {
            case 9: {
                return ((int) ((Integer) this.extra)) == 0 ? ValueConstants.DIVIDE_BY_ZERO : new IntRangeHolder(((Double) this.payload).doubleValue() / ((Integer) this.extra));
            }
            default: {
                return ((int) ((Integer) this.extra)) == 0 ? ValueConstants.DIVIDE_BY_ZERO : new IntRangeHolder(((Double) this.payload).doubleValue() / ((Integer) this.extra));
            }
        }
    }

    /**
     * @param value the value
     */
    @Override
    public final void accumulate(final EvalValue value) {
        switch (this.kind) {
            case 9: {
                // Only IntRangeHolder values change the sum and count; any other value is skipped,
                // so it affects neither the mean nor the divide-by-zero check.
                if (value instanceof IntRangeHolder) {
                    final double newValue = ((IntRangeHolder) value).value;
                    this.payload = ((Double) this.payload) + newValue;
                    this.extra = ((Integer) this.extra) + 1;
                }
                break;
            }
            default: {
                if (value instanceof IntRangeHolder) {
                    final double newValue = ((IntRangeHolder) value).value;
                    this.payload = ((Double) this.payload) + newValue;
                    this.extra = ((Integer) this.extra) + 1;
                }
                break;
            }
        }
    }

    /**
     * Pops the top frame; ce must be the very cell of the last Frame, compared by identity, so
     * evaluations must end in reverse order of their start.
     */
    public final void endEvaluate(final Cell ce) {
        final int size = ((List<?>) this.payload).size();
        if (size < 1) {
            throw new IllegalStateException(
                    "Call to endEvaluate without matching call to startEvaluate");
        }

        final int lastIdx = size - 1;
        if (ce != ((Frame) ((List<?>) this.payload).get(lastIdx)).cell) {
            throw new IllegalStateException("Wrong cell specified. ");
        }

        ((List<?>) this.payload).remove(lastIdx);
        ((Set<?>) this.extra).remove(ce);
    }

    /**
     * Works on the top frame without popping it: stores value into its cell and adds that cell to
     * the consumers bucket of every node in the frame's dependents set.
     */
    public final void updateDependents(final EvalValue value) {
        Node[] dependents = null;
        final int size = ((List<?>) this.payload).size();
        if (size < 1) {
            throw new IllegalStateException(
                    "Call to endEvaluate without matching call to startEvaluate");
        }
        final int lastIdx = size - 1;
        final Frame record = (Frame) ((List<?>) this.payload).get(lastIdx);

        // A circular-reference result inside a nested evaluation (more than one frame) is neither
        // stored nor recorded in any bucket; at the outermost frame it is stored like any other
        // value.
        if ((value == ValueConstants.CIRCULAR_REF) && (size > 1)) {
            return;
        }
        final HashSet<?> depSet = record.dependents;
        final int depCount = depSet.size();
        if (depCount < 1) {
            dependents = Node.EMPTY_ARRAY;
        } else {
            dependents = (new Node[depCount]);
            depSet.toArray(dependents);
        }
        // set the value
        (record.cell).setValue(value);

        // record this cell in the bucket of each dependency
        final Node key = record.cell;
        final Node[] deps = dependents.clone();
        // Throws NullPointerException when the frame holds no cell, before any value is set in a
        // bucket.
        key.getClass();
        final int originalSize = deps.length;

        for (final Node dep : deps) {
            final Bucket bucket = dep.consumers;

            // Growth example: size 6 in 9 slots gives 18 >= 18, so the entries are rehashed
            // through Bucket.insert into 9 * 3 / 2 + 4 = 17 slots.
            final int numEntries = bucket.size * 3;
            final int refSize = bucket.entries.length;
            if (numEntries >= (refSize * 2)) { // more than 2/3 full
                // grow to about 3/2 the size
                final Cell[] tmp = new Cell[(refSize * 3) / 2 + 4];

                for (int i = 0; i < bucket.entries.length; i++) {
                    final Cell cursor = bucket.entries[i];
                    if (cursor != null) {
                        Bucket.insert(tmp, cursor);
                    }
                }

                bucket.entries = (tmp);
            }

            // size grows only when Bucket.insert returns true.
            if (Bucket.insert(bucket.entries, key)) {
                bucket.size++;
            }
        }

        if (deps.length < 1) {
            return; //nothing to do
        }

        Set<Node> notNewValues;
        if (originalSize < 1) {
            notNewValues = Collections.emptySet();
        } else {
            notNewValues = new HashSet<>(
                    (originalSize * 3) / 2);
            notNewValues.addAll(Arrays.asList(deps).subList(0, originalSize));
        }

        for (final Node dep : deps) {
            if (!notNewValues.contains(dep)) {
                final Bucket bucket = dep.consumers;
                final Cell[] data = bucket.entries;
                boolean removed = false;

                // Removal shrinks the table to half its length when it is under a third full and
                // longer than 8 slots, reinserting every other entry and dropping key; otherwise
                // it scans from key's hash slot to the end, then wraps to the start.
                if (((bucket.size * 3) < data.length) && (data.length > 8)) {
                    final Cell[] shrunk = new Cell[
                    data.length / 2];
                    for (int i = 0; i < data.length; ++i) {
                        final Cell cell = bucket.entries[i];
                        if (cell == null) {
                            continue;
                        }
                        if (cell == key) {
                            bucket.size--;
                            removed = true;
                            continue;
                        }
                        Bucket.insert(shrunk, cell);
                    }
                    bucket.entries = shrunk;
                } else {
                    // Math.abs keeps the start index non-negative when the hash code is negative.
                    final int index = Math.abs(key.hashCode() % data.length);
                    int i = index;
                    while (i < data.length) {
                        if (data[i] == key) {
                            data[i] = null;
                            bucket.size--;
                            removed = true;
                            break;
                        }
                        i++;
                    }
                    if (!removed) {
                        for (int i2 = 0; i2 < index; i2++) {
                            if (data[i2] == key) {
                                data[i2] = null;
                                bucket.size--;
                                removed = true;
                                break;
                            }
                        }
                    }
                }
                // Not finding key in a bucket it was expected in is reported as
                // IllegalStateException.
                if (!removed) {
                    throw new IllegalStateException(
                            "Specified formula cell is not consumed by this cell");
                }
            }
        }
    }

    @Override
    public final void onCell(final int rowIndex, final short columnIndex, final CellRef value) {
        // Only cells whose column index equals CellTypeA.SID or CellTypeB.SID are kept, as
        // parallel entries: row index in payload, reference in extra.
        if (columnIndex == CellTypeA.SID || columnIndex == CellTypeB.SID) {
            ((List<Integer>) this.payload).add(Integer.valueOf(rowIndex));
            ((List<CellRef>) this.extra).add(value);
        }
    }

    /**
     * No work at the end of input; onCell already stored each kept cell.
     */
    @Override
    public final void finish() {
    }
}
