/*
 * Wraps one formula cell: its FormulaRecord, the StringRecord holding a string result, and, for a
 * shared formula, a link into a SharedFormulaManager group. The constructor registers the cell in
 * the group whose anchor matches the formula's shared reference; visit writes the formula, then
 * any shared, table or array record anchored at this cell, then the string record. getParsedTokens
 * resolves tokens through the link or the manager, and unlinkSharedFormula gives each cell of a
 * group its own tokens and drops the group from the manager.
 */
package aggregates;

import androidx.fragment.app.s_2;

import cells.CellPosition;
import cells.CellRange;
import formula.Formula;
import records.ArrayRecord;
import records.CachedValue;
import records.CellValueRecord;
import records.FormulaRecord;
import records.SharedFormulaRecord;
import records.SharedValueRecord;
import records.StringRecord;
import records.TableRecord;
import sharing.SharedFormulaManager;
import support.RecordStrings;
import tokens.ExpToken;
import tokens.Token;

import java.util.List;
import java.util.Map;

/**
 * A formula record with an optional string record and an optional link to a shared formula.
 */
public final class FormulaRecordAggregate extends RecordAggregate implements CellValueRecord {

    public final FormulaRecord formulaRecord;
    /**
     * Set only when the constructor joins a shared formula group; cleared again by
     * unlinkSharedFormula.
     */
    public SharedFormulaRecord sharedFormula;
    public final SharedFormulaManager sharedFormulaManager;
    public StringRecord stringRecord;

    public FormulaRecordAggregate(FormulaRecord formula, StringRecord stringRecord, SharedFormulaManager sfm) {
        if (sfm == null) {
            throw new IllegalArgumentException("sfm must not be null");
        }
        CachedValue cachedValue;
        boolean hasStringValue = true;
        // A string record is expected only when a cached value exists and its first data byte is
        // 0; in any other case a passed StringRecord is dropped.
        if ((cachedValue = formula.cachedValue) == null || cachedValue.data[0] != 0) {
            hasStringValue = false;
        }
        if (hasStringValue) {
            if (stringRecord == null) {
                throw new s_2("Formula record flag is set but String record was not found", 14);
            }
            this.stringRecord = stringRecord;
        } else {
            this.stringRecord = null;
        }
        this.formulaRecord = formula;
        this.sharedFormulaManager = sfm;
        // With the shared flag set but no shared reference, the formula carries on as an ordinary
        // one with the flag cleared, unless its first token is an ExpToken, which needs a shared
        // record and throws.
        if (FormulaRecord.SHARED_FORMULA.isSet(formula.options)) {
            final CellPosition sharedFormulaRange = formula.formula.getSharedReference();
            if (sharedFormulaRange == null) {
                if (formula.formula.getTokens()[0] instanceof ExpToken) {
                    throw new s_2("SharedFormulaRecord not found for FormulaRecord with (isSharedFormula=true)", 14);
                }
                final short options = formula.options;
                formula.options = (short) (options & ~FormulaRecord.SHARED_FORMULA.mask);
            } else {
                final SharedFormulaGroup group = sfm.findEntry(sharedFormulaRange);
                if (group != null) {
                    final int num = group.count;
                    // The first cell to join a group must sit at the group's first cell; later
                    // cells are not checked against it.
                    if (num == 0) {
                        final CellPosition firstCell = group.firstCell;
                        if (firstCell.row != formula.row || (short) firstCell.column != (short) formula.column) {
                            throw new IllegalStateException("shared formula coding error: " + (int) (short) firstCell.column + "/" + firstCell.row
                                    + " != " + (int) (short) formula.column + "/" + formula.row);
                        }
                    }
                    final FormulaRecordAggregate[] formulas = group.formulas;
                    // Cells fill the group's fixed array in arrival order. Example: with an array
                    // of length 3 and count 2, this cell goes to slot 2 and count becomes 3; a
                    // further cell then throws.
                    if (num < formulas.length) {
                        group.count = num + 1;
                        formulas[num] = this;
                        this.sharedFormula = group.sharedFormula;
                        return;
                    }
                    throw new IllegalStateException("Too many formula records for shared formula group: " + group.count + ", expecting less than " + formulas.length);
                } else {
                    throw new IllegalArgumentException("Failed to find a matching shared formula record for cell: " + sharedFormulaRange);
                }
            }
        }
    }

    @Override
    public short getStyleIndex() {
        // Style index and column are narrowed to short for the CellValueRecord interface.
        return (short) this.formulaRecord.styleIndex;
    }

    @Override
    public short getColumn() {
        return (short) this.formulaRecord.column;
    }

    @Override
    public int getRow() {
        return this.formulaRecord.row;
    }

    @Override
    public void visit(RecordVisitor visitor) {
        FormulaRecord formulaRecord = this.formulaRecord;
        visitor.visitRecord(formulaRecord);
        SharedFormulaManager manager = this.sharedFormulaManager;
        // Only the anchor cell of a shared range writes the shared record, so it appears once,
        // right after the anchor's formula record.
        CellPosition position = formulaRecord.formula.getSharedReference();
        // the shared value record that starts at this cell, if any
        SharedValueRecord sharedValue = null;
        if (position != null) {
            short column = (short) position.column;
            int row = position.row;
            if (formulaRecord.row == row && (short) formulaRecord.column == column) {
                SharedFormulaGroup group;
                // Lookup order: a shared formula group first; if there are no groups or none
                // matches, the first table record and then the first array record whose range
                // starts at this cell.
                if (!((Map) manager.groups).isEmpty() && (group = manager.findEntry(position)) != null) {
                    sharedValue = group.sharedFormula;
                } else {
                    for (TableRecord table : (TableRecord[]) manager.tableRecords) {
                        CellRange range = table.range;
                        if (range.firstRow == row && range.firstColumn == column) {
                            sharedValue = table;
                            break;
                        }
                    }
                    if (sharedValue == null) {
                        for (Object element : (List) manager.arrayRecords) {
                            ArrayRecord array = (ArrayRecord) element;
                            CellRange range = array.range;
                            if (range.firstRow == row && range.firstColumn == column) {
                                sharedValue = array;
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (sharedValue != null) {
            visitor.visitRecord(sharedValue);
        }

        CachedValue cachedValue = formulaRecord.cachedValue;
        // The string record follows only when the cached value marks a string result, the same
        // test the constructor uses.
        if (cachedValue != null && cachedValue.data[0] == 0) {
            if (this.stringRecord != null) {
                visitor.visitRecord(this.stringRecord);
            }
        }
    }

    public final Token[] getParsedTokens() {
        final SharedFormulaRecord sharedFormula = this.sharedFormula;
        FormulaRecord formulaRecord = this.formulaRecord;
        // Tokens come from the linked shared formula for this cell when linked, otherwise from the
        // manager's shared formula at the referenced cell, otherwise from the record's own
        // formula.
        if (sharedFormula != null) {
            return sharedFormula.getFormulaTokens(formulaRecord);
        }
        final CellPosition position = formulaRecord.formula.getSharedReference();
        if (position != null) {
            final short column = (short) position.column;
            return this.sharedFormulaManager.findSharedFormula(position.row, column).formula.getTokens();
        }
        return formulaRecord.formula.getTokens();
    }

    public final void unlinkSharedFormula() {
        final SharedFormulaRecord sf = this.sharedFormula;
        if (sf != null) {
            final SharedFormulaManager manager = this.sharedFormulaManager;
            // No-op when not linked. Otherwise removes the group keyed by the shared record,
            // clears the manager's groupCache, and rewrites each of the group's count members: its
            // formula becomes the tokens the shared record gives for that cell, with flag and link
            // cleared. A missing group or an unlinked member throws IllegalStateException.
            final SharedFormulaGroup linkedFormulaRecords = (SharedFormulaGroup) ((Map) manager.groups).remove(sf);
            if (linkedFormulaRecords != null) {
                manager.groupCache = null;
                for (int index = 0; index < linkedFormulaRecords.count; index++) {
                    final FormulaRecordAggregate linkedFormulaRecord = linkedFormulaRecords.formulas[index];
                    final SharedFormulaRecord linkedShared = linkedFormulaRecord.sharedFormula;
                    if (linkedShared != null) {
                        final FormulaRecord record = linkedFormulaRecord.formulaRecord;
                        record.formula = Formula.create(linkedShared.getFormulaTokens(record));
                        record.options &= (short) (~FormulaRecord.SHARED_FORMULA.mask);
                        linkedFormulaRecord.sharedFormula = null;
                    } else {
                        throw new IllegalStateException("Formula not linked to shared formula");
                    }
                }
            } else {
                throw new IllegalStateException("Failed to find formulas for shared formula");
            }
        }
    }

    @Override
    public String toString() {
        FormulaRecord f = this.formulaRecord;
        return RecordStrings.describe(f);
    }
}
