/*
 * Binds a student record to a prepared insert on the tStudent table, filling 35 columns per row.
 * The strategy value picks the SQL conflict rule returned by o(): 0 gives INSERT OR IGNORE, and
 * any other value gives INSERT OR REPLACE. H receives an untyped entity, casts it to StudentRecord
 * and hands it to bindValues, which fills every placeholder in the same column order as the SQL
 * text. Both strategies bind the same values in the same way, so only the statement text differs
 * between them.
 */
package app.student;

import app.model.StudentRecord;
import c2.h_2;
import z1.f_2;
import z1.y_2;

public final class StudentInsertAdapter extends f_2 {
    /**
     * Set once in the constructor; 0 keeps stored rows on conflict, and every other value
     * overwrites them.
     */
    public final int strategy;
    @Override
    public final void H(h_2 statement, Object entity) {
        switch (strategy) {
            case 0:
                StudentRecord entity2 = (StudentRecord) entity;
                bindValues(statement, entity2);
                return;
            default:
                StudentRecord studentRecord = (StudentRecord) entity;
                bindValues(statement, studentRecord);
                return;
        }
    }

    /**
     * The mode is not range-checked: 0 selects IGNORE, while 1 or 5, for example, both select
     * REPLACE.
     */
    public StudentInsertAdapter(y_2 roomDatabase, int mode) {
        super(roomDatabase, 1);
        this.strategy = mode;
    }

    @Override
    public final String o() {
        switch (strategy) {
            case 0:
                // With OR IGNORE, a row that breaks a uniqueness or key constraint is skipped, and
                // the stored row stays as it was.
                return "INSERT OR IGNORE INTO `tStudent` (`id`,`name`,`std`,`div`,`roll1`,`roll2`,`gender`,`category`,`reg`,`year`,`fName`,`fPhone`,`fWork`,`mName`,`mPhone`,`mWork`,`tongue`,`medium`,`dob`,`address`,`weight1`,`height1`,`weight2`,`height2`,`saralId`,`minority`,`uid`,`birthPlace`,`cast`,`religion`,`account`,`branch`,`ifsc`,`doa`,`blood`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // With OR REPLACE, SQLite deletes any stored row that conflicts on a unique or
                // primary key and then inserts this one, so every column takes the new value.
                return "INSERT OR REPLACE INTO `tStudent` (`id`,`name`,`std`,`div`,`roll1`,`roll2`,`gender`,`category`,`reg`,`year`,`fName`,`fPhone`,`fWork`,`mName`,`mPhone`,`mWork`,`tongue`,`medium`,`dob`,`address`,`weight1`,`height1`,`weight2`,`height2`,`saralId`,`minority`,`uid`,`birthPlace`,`cast`,`religion`,`account`,`branch`,`ifsc`,`doa`,`blood`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Placeholders are 1-based and are filled in order from 1 to 35. For each nullable field, the
     * null case calls G with only the index; present strings go to x and numbers go to z, so no
     * slot is left unbound.
     */
    public final void bindValues(h_2 statement, StudentRecord entity) {
        switch (strategy) {
            case 0:
                // Slots 1 and 2 are id and name, and either may be bound as null.
                if (entity.getId() == null) {
                    statement.G(1);
                } else {
                    // x is used for every string-valued column and z for every numeric one; no
                    // other bind calls appear.
                    statement.x(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.G(2);
                } else {
                    statement.x(2, entity.getName());
                }
                // std and div go straight to z with no null branch, so they are always bound as
                // numbers.
                statement.z(3, entity.getStd());
                statement.z(4, entity.getDiv());
                if (entity.getRollNoSem1() == null) {
                    statement.G(5);
                } else {
                    // Roll numbers pass through byteValue(), so only values from -128 to 127 are
                    // stored unchanged; if the boxed type is wider, 200 would be stored as -56.
                    statement.z(5, entity.getRollNoSem1().byteValue());
                }
                if (entity.getRollNoSem2() == null) {
                    statement.G(6);
                } else {
                    statement.z(6, entity.getRollNoSem2().byteValue());
                }
                // Gender, category and reg (slots 7 to 9) are bound as given, without trimming or
                // checks.
                if (entity.getGender() == null) {
                    statement.G(7);
                } else {
                    statement.x(7, entity.getGender());
                }
                // getCastId fills the category column (slot 8), while getCast further down fills
                // cast (slot 29).
                if (entity.getCastId() == null) {
                    statement.G(8);
                } else {
                    statement.x(8, entity.getCastId());
                }
                if (entity.getRegNo() == null) {
                    statement.G(9);
                } else {
                    statement.x(9, entity.getRegNo());
                }
                // year is bound without a null check, in the same way as std and div.
                statement.z(10, entity.getYear());
                // Slots 11 to 16 hold the father's fields and then the mother's, each in name,
                // phone, work order, matching fName through mWork.
                if (entity.getFatherName() == null) {
                    statement.G(11);
                } else {
                    statement.x(11, entity.getFatherName());
                }
                if (entity.getFatherPhone() == null) {
                    statement.G(12);
                } else {
                    statement.x(12, entity.getFatherPhone());
                }
                if (entity.getFatherWork() == null) {
                    statement.G(13);
                } else {
                    statement.x(13, entity.getFatherWork());
                }
                if (entity.getMotherName() == null) {
                    statement.G(14);
                } else {
                    statement.x(14, entity.getMotherName());
                }
                if (entity.getMotherPhone() == null) {
                    statement.G(15);
                } else {
                    statement.x(15, entity.getMotherPhone());
                }
                if (entity.getMotherWork() == null) {
                    statement.G(16);
                } else {
                    statement.x(16, entity.getMotherWork());
                }
                // Slot 17 is the tongue column and slot 19 is dob; the birth date is bound as
                // whatever the getter returns, with no formatting here.
                if (entity.getMotherTongue() == null) {
                    statement.G(17);
                } else {
                    statement.x(17, entity.getMotherTongue());
                }
                if (entity.getMedium() == null) {
                    statement.G(18);
                } else {
                    statement.x(18, entity.getMedium());
                }
                if (entity.getBirthDate() == null) {
                    statement.G(19);
                } else {
                    statement.x(19, entity.getBirthDate());
                }
                if (entity.getAddress() == null) {
                    statement.G(20);
                } else {
                    statement.x(20, entity.getAddress());
                }
                // Weights and heights go through intValue(), so if the getter's type holds
                // fractions, the fractional part is dropped: 45.7 becomes 45.
                if (entity.getWeightSem1() == null) {
                    statement.G(21);
                } else {
                    statement.z(21, entity.getWeightSem1().intValue());
                }
                if (entity.getHeightSem1() == null) {
                    statement.G(22);
                } else {
                    statement.z(22, entity.getHeightSem1().intValue());
                }
                if (entity.getWeightSem2() == null) {
                    statement.G(23);
                } else {
                    statement.z(23, entity.getWeightSem2().intValue());
                }
                if (entity.getHeightSem2() == null) {
                    statement.G(24);
                } else {
                    statement.z(24, entity.getHeightSem2().intValue());
                }
                // getStudentID fills the saralId column (slot 25), not id.
                if (entity.getStudentID() == null) {
                    statement.G(25);
                } else {
                    statement.x(25, entity.getStudentID());
                }
                if (entity.getMinority() == null) {
                    statement.G(26);
                } else {
                    statement.x(26, entity.getMinority());
                }
                // getAdhaar fills the uid column (slot 27).
                if (entity.getAdhaar() == null) {
                    statement.G(27);
                } else {
                    statement.x(27, entity.getAdhaar());
                }
                if (entity.getBirthPlace() == null) {
                    statement.G(28);
                } else {
                    statement.x(28, entity.getBirthPlace());
                }
                // Slots 28 to 30 are birthPlace, cast and religion, and slots 31 to 33 that follow
                // are account, branch and ifsc.
                if (entity.getCast() == null) {
                    statement.G(29);
                } else {
                    statement.x(29, entity.getCast());
                }
                if (entity.getReligion() == null) {
                    statement.G(30);
                } else {
                    statement.x(30, entity.getReligion());
                }
                if (entity.getAccount() == null) {
                    statement.G(31);
                } else {
                    statement.x(31, entity.getAccount());
                }
                if (entity.getBranch() == null) {
                    statement.G(32);
                } else {
                    statement.x(32, entity.getBranch());
                }
                if (entity.getIFSC() == null) {
                    statement.G(33);
                } else {
                    statement.x(33, entity.getIFSC());
                }
                // getAdmissionDate fills doa (slot 34).
                if (entity.getAdmissionDate() == null) {
                    statement.G(34);
                } else {
                    statement.x(34, entity.getAdmissionDate());
                }
                // Slot 35, blood, is the last placeholder; the method returns from inside this
                // branch in both cases.
                if (entity.getBloodGroup() == null) {
                    statement.G(35);
                    return;
                } else {
                    statement.x(35, entity.getBloodGroup());
                    return;
                }
            // This branch is identical to case 0 in slot order and bind types, so the statement
            // from o() matches whichever strategy the adapter holds. A change to one branch needs
            // the same change here.
            default:
                // With OR REPLACE, each of these 35 slots overwrites the stored column, so a null
                // bound here clears that column in a replaced row.
                if (entity.getId() == null) {
                    statement.G(1);
                } else {
                    statement.x(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.G(2);
                } else {
                    statement.x(2, entity.getName());
                }
                statement.z(3, entity.getStd());
                statement.z(4, entity.getDiv());
                if (entity.getRollNoSem1() == null) {
                    statement.G(5);
                } else {
                    statement.z(5, entity.getRollNoSem1().byteValue());
                }
                if (entity.getRollNoSem2() == null) {
                    statement.G(6);
                } else {
                    statement.z(6, entity.getRollNoSem2().byteValue());
                }
                if (entity.getGender() == null) {
                    statement.G(7);
                } else {
                    statement.x(7, entity.getGender());
                }
                if (entity.getCastId() == null) {
                    statement.G(8);
                } else {
                    statement.x(8, entity.getCastId());
                }
                if (entity.getRegNo() == null) {
                    statement.G(9);
                } else {
                    statement.x(9, entity.getRegNo());
                }
                // Slot 10, year, is the only column besides std and div that has no null branch in
                // this path.
                statement.z(10, entity.getYear());
                if (entity.getFatherName() == null) {
                    statement.G(11);
                } else {
                    statement.x(11, entity.getFatherName());
                }
                if (entity.getFatherPhone() == null) {
                    statement.G(12);
                } else {
                    statement.x(12, entity.getFatherPhone());
                }
                if (entity.getFatherWork() == null) {
                    statement.G(13);
                } else {
                    statement.x(13, entity.getFatherWork());
                }
                if (entity.getMotherName() == null) {
                    statement.G(14);
                } else {
                    statement.x(14, entity.getMotherName());
                }
                if (entity.getMotherPhone() == null) {
                    statement.G(15);
                } else {
                    statement.x(15, entity.getMotherPhone());
                }
                if (entity.getMotherWork() == null) {
                    statement.G(16);
                } else {
                    statement.x(16, entity.getMotherWork());
                }
                if (entity.getMotherTongue() == null) {
                    statement.G(17);
                } else {
                    statement.x(17, entity.getMotherTongue());
                }
                if (entity.getMedium() == null) {
                    statement.G(18);
                } else {
                    statement.x(18, entity.getMedium());
                }
                if (entity.getBirthDate() == null) {
                    statement.G(19);
                } else {
                    statement.x(19, entity.getBirthDate());
                }
                if (entity.getAddress() == null) {
                    statement.G(20);
                } else {
                    statement.x(20, entity.getAddress());
                }
                // The intValue() conversions for slots 21 to 24 match case 0, which keeps the
                // stored types the same under both strategies.
                if (entity.getWeightSem1() == null) {
                    statement.G(21);
                } else {
                    statement.z(21, entity.getWeightSem1().intValue());
                }
                if (entity.getHeightSem1() == null) {
                    statement.G(22);
                } else {
                    statement.z(22, entity.getHeightSem1().intValue());
                }
                if (entity.getWeightSem2() == null) {
                    statement.G(23);
                } else {
                    statement.z(23, entity.getWeightSem2().intValue());
                }
                if (entity.getHeightSem2() == null) {
                    statement.G(24);
                } else {
                    statement.z(24, entity.getHeightSem2().intValue());
                }
                if (entity.getStudentID() == null) {
                    statement.G(25);
                } else {
                    statement.x(25, entity.getStudentID());
                }
                if (entity.getMinority() == null) {
                    statement.G(26);
                } else {
                    statement.x(26, entity.getMinority());
                }
                if (entity.getAdhaar() == null) {
                    statement.G(27);
                } else {
                    statement.x(27, entity.getAdhaar());
                }
                if (entity.getBirthPlace() == null) {
                    statement.G(28);
                } else {
                    statement.x(28, entity.getBirthPlace());
                }
                if (entity.getCast() == null) {
                    statement.G(29);
                } else {
                    statement.x(29, entity.getCast());
                }
                if (entity.getReligion() == null) {
                    statement.G(30);
                } else {
                    statement.x(30, entity.getReligion());
                }
                if (entity.getAccount() == null) {
                    statement.G(31);
                } else {
                    statement.x(31, entity.getAccount());
                }
                if (entity.getBranch() == null) {
                    statement.G(32);
                } else {
                    statement.x(32, entity.getBranch());
                }
                if (entity.getIFSC() == null) {
                    statement.G(33);
                } else {
                    statement.x(33, entity.getIFSC());
                }
                if (entity.getAdmissionDate() == null) {
                    statement.G(34);
                } else {
                    statement.x(34, entity.getAdmissionDate());
                }
                // Ends the default path the same way case 0 does; nothing runs after the switch.
                if (entity.getBloodGroup() == null) {
                    statement.G(35);
                    return;
                } else {
                    statement.x(35, entity.getBloodGroup());
                    return;
                }
        }
    }
}
