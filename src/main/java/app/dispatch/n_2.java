/*
 * Describes the fixed version-1 schema of 18 tables to Room's open helper and answers its
 * lifecycle calls. createAllTables runs createTables, and dropAllTables drops every name in
 * TABLES. onCreate, onOpen and dropAllTables each pass the handle to the builder's callbacks, read
 * from the database instance given to the constructor. onOpen also turns on foreign key
 * enforcement and attaches the handle before any callback runs. onValidateSchema runs
 * validateSchema, which reads each table from the file and compares it with an expectation built
 * by hand.
 */
package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dravivik.cce.database.CCEDatabase_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The open-helper delegate of CCEDatabase (the class Room generates inside CCEDatabase_Impl): it
 * creates, drops and validates the 18 tables and runs the builder's callbacks. createTables and
 * validateSchema are the schema that stood in the merged class app.dispatch.AddSubstituteCoroutine.
 */
public final class n_2 extends RoomOpenHelper.Delegate {
    /** The schema's identity hash, as createTables writes it into room_master_table. */
    public static final String IDENTITY_HASH = "689ebad4bc0add8932effc9887194f76";

    /**
     * Handed to the base class; Room compares it with the version stored in the file, and a higher
     * value makes Room look for migrations on existing files.
     */
    public static final int VERSION = 1;

    /**
     * dropAllTables walks this list. A table created in createTables but missing here would
     * survive a destructive migration, and its IF NOT EXISTS create would then keep the old shape.
     * room_master_table is absent, so it is never dropped here.
     */
    private static final String[] TABLES = {"tTalvivia", "tCast", "tTeacher", "tVelriLin", "tEvaluation", "tGender", "tNote", "tAttendance", "tWorkingDays", "tSchool", "tStd", "tStudent", "tSubject", "tSubTeacher", "tPeldevan", "tDefault", "tSubstitute", "tUser"};

    /**
     * Source of the callback list, and the object that onOpen attaches the opened handle to.
     */
    public final CCEDatabase_Impl database;

    /**
     * The version goes to the base class; the instance is kept only for callbacks and
     * attachDatabase.
     */
    public n_2(CCEDatabase_Impl database) {
        super(VERSION);
        this.database = database;
    }

    /**
     * Everything is delegated to the static createTables, so the same statements can run on any
     * handle.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Tables are dropped in the order of TABLES, and callbacks hear onDestructiveMigration only
     * after every drop has run.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS turns a missing table into a no-op, so a file that was never fully built still
        // drops without error.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // A null list means no callbacks were registered, and the loop is then skipped. The same
        // null check guards onCreate and onOpen.
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    /**
     * Runs after the tables exist in a new file. It only forwards to the callbacks, in the order
     * they were registered.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // SQLite keeps foreign key enforcement off by default and per connection, so it is turned
        // on at each open. Without it, the CASCADE and SET NULL actions declared in createTables
        // would not happen.
        db.execSQL("PRAGMA foreign_keys = ON");
        // The handle is attached before any callback runs, so the database instance already holds
        // it when the onOpen callbacks start.
        database.attachDatabase(db);
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    /**
     * createTables declares no full-text tables, so this schema creates none of the sync triggers
     * this call looks for.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Left empty: with no full-text tables, there are no triggers to put back after migrating.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * A false result stops Room from using the file, and its message says which table differed and
     * how.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return validateSchema(db);
    }

    /**
     * Called by createAllTables on the handle Room gives it. Each statement runs in turn, and one
     * that throws leaves the statements after it unrun.
     */
    public static void createTables(SupportSQLiteDatabase db) {
        // The statements use IF NOT EXISTS, so running them again on a populated database leaves
        // existing tables and rows alone. Their order does not matter for foreign keys: SQLite
        // checks those when rows change, not when a table is created, so tTalvivia may name tStd
        // before tStd exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tTalvivia` (`id` TEXT NOT NULL, `classId` TEXT NOT NULL, `year` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `sub` INTEGER NOT NULL, `fe1` INTEGER, `fe2` INTEGER, `fe3` INTEGER, `fe4` INTEGER, `fe5` INTEGER, `fe6` INTEGER, `fe7` INTEGER, `fe8` INTEGER, `se1` INTEGER, `se2` INTEGER, `se3` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`year`, `std`, `div`) REFERENCES `tStd`(`year`, `std`, `div`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // tStudent.category points at this id, so deleting a cast row sets that column to NULL in
        // every student that used it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tCast` (`id` INTEGER NOT NULL, `cast` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // tStd.teacher1 and teacher2 point here, so deleting a teacher clears those columns and
        // keeps the class rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tTeacher` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `year` INTEGER NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT stops SQLite from reusing an id after the highest row is deleted, and it
        // records the last id in sqlite_sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tVelriLin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `std` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `sub` INTEGER NOT NULL, `note` TEXT, FOREIGN KEY(`sub`) REFERENCES `tPeldevan`(`code`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // SQLite treats NULLs as distinct in a unique index. Rows with the same std, sem and sub
        // but a NULL note are therefore not rejected as duplicates. The same holds for NULL
        // columns in index_tSubstitute_male_female_medium.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tVelriLin_std_sem_sub_note` ON `tVelriLin` (`std`, `sem`, `sub`, `note`)");
        // Deleting a student removes all of that student's evaluation rows, and a changed student
        // id is copied here. For example, updating a student's id from A1 to A2 rewrites studentId
        // from A1 to A2 in each of that student's evaluations.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tEvaluation` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `sub` INTEGER NOT NULL, `studentId` TEXT NOT NULL, `fe1` INTEGER, `fe2` INTEGER, `fe3` INTEGER, `fe4` INTEGER, `fe5` INTEGER, `fe6` INTEGER, `fe7` INTEGER, `fe8` INTEGER, `se1` INTEGER, `se2` INTEGER, `se3` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`studentId`) REFERENCES `tStudent`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // code and label may be NULL; students refer to this table by id through tStudent.gender.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tGender` (`id` INTEGER NOT NULL, `code` TEXT, `label` TEXT, PRIMARY KEY(`id`))");
        // The two parents have different rules: a note goes with its student, while removing its
        // tPeldevan code only clears the nullable sub.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tNote` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `studentId` TEXT NOT NULL, `sub` INTEGER, `note` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`studentId`) REFERENCES `tStudent`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`sub`) REFERENCES `tPeldevan`(`code`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // Here id is both the primary key and the foreign key to tStudent. This allows at most one
        // attendance row per student, and it is removed with the student.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tAttendance` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `jun` REAL, `jul` REAL, `aug` REAL, `sep` REAL, `oct` REAL, `nov` REAL, `dec` REAL, `jan` REAL, `feb` REAL, `mar` REAL, `apr` REAL, `may` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `tStudent`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // There are no foreign keys and no composite key, so rows are told apart by id alone. The
        // REAL month columns hold fractional values, for example 21.5.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tWorkingDays` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `jun` REAL, `jul` REAL, `aug` REAL, `sep` REAL, `oct` REAL, `nov` REAL, `dec` REAL, `jan` REAL, `feb` REAL, `mar` REAL, `apr` REAL, `may` REAL, `diwaliDate` TEXT, `cardMsg` TEXT, `resultDate` TEXT, `cardDate` TEXT, PRIMARY KEY(`id`))");
        // Every column but id may be NULL, so a row can exist with only its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tSchool` (`id` INTEGER NOT NULL, `udise` TEXT, `name` TEXT, `cluster` TEXT, `bit` TEXT, `block` TEXT, `district` TEXT, `hm1` TEXT, `hm2` TEXT, `org` TEXT, `motto` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        // The primary key (year, std, div) is the parent key for the three-column foreign keys in
        // tTalvivia and tSubject. Its column order must match theirs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tStd` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `label` TEXT, `teacher1` INTEGER, `teacher2` INTEGER, `info` TEXT, PRIMARY KEY(`year`, `std`, `div`), FOREIGN KEY(`teacher1`) REFERENCES `tTeacher`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`teacher2`) REFERENCES `tTeacher`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // The parent of tEvaluation, tNote and tAttendance through id. Deleting student S1 removes
        // S1's evaluation, note and attendance rows in the same delete. The student's own category
        // and gender are cleared when the referenced tCast or tGender row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tStudent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `roll1` INTEGER, `roll2` INTEGER, `gender` TEXT, `category` TEXT, `reg` TEXT NOT NULL, `year` INTEGER NOT NULL, `fName` TEXT, `fPhone` TEXT, `fWork` TEXT, `mName` TEXT, `mPhone` TEXT, `mWork` TEXT, `tongue` TEXT, `medium` TEXT, `dob` TEXT, `address` TEXT, `weight1` INTEGER, `height1` INTEGER, `weight2` INTEGER, `height2` INTEGER, `saralId` TEXT, `minority` TEXT, `uid` TEXT, `birthPlace` TEXT, `cast` TEXT, `religion` TEXT, `account` TEXT, `branch` TEXT, `ifsc` TEXT, `doa` TEXT, `blood` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`category`) REFERENCES `tCast`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`gender`) REFERENCES `tGender`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // Removing either the tPeldevan code or the tStd class deletes the subject rows that
        // depend on it. For example, deleting the class row for year Y, std 5, div 1 removes every
        // subject with those three values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tSubject` (`id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `code` INTEGER NOT NULL, `fe` INTEGER, `se` INTEGER, `regular` TEXT, `long` TEXT, `short` TEXT, `teacher` INTEGER, `applicable` INTEGER NOT NULL, `link` TEXT, `medium` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`code`) REFERENCES `tPeldevan`(`code`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`year`, `std`, `div`) REFERENCES `tStd`(`year`, `std`, `div`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Within each class, identified by year, std and div, a code can appear at most once,
        // while id remains the primary key.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tSubject_year_std_div_code` ON `tSubject` (`year`, `std`, `div`, `code`)");
        // Same columns as tTeacher, except that name may be NULL; no table in this schema refers
        // to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tSubTeacher` (`id` INTEGER NOT NULL, `name` TEXT, `year` INTEGER NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The unique index on tPeldevan.code is what allows tVelriLin, tNote and tSubject to
        // reference tPeldevan(code). SQLite requires a foreign key's parent columns to be unique, so
        // dropping the index would make changes to those child tables fail with a foreign key
        // mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tPeldevan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` INTEGER NOT NULL, `regular` TEXT, `long` TEXT, `short` TEXT, `category` TEXT)");
        // A second row with a code already in the table is rejected, so code identifies one row
        // just as id does.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tPeldevan_code` ON `tPeldevan` (`code`)");
        // A row of default texts with no foreign keys, in which every value column may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tDefault` (`id` INTEGER NOT NULL, `tongue` TEXT, `medium` TEXT, `address` TEXT, `fWork` TEXT, `mWork` TEXT, `cast` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT as in tVelriLin, so the ids of deleted substitute rows are not handed out
        // again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tSubstitute` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `male` TEXT, `female` TEXT, `medium` INTEGER)");
        // For example, after a first row ('x','y',1), a second ('x','y',1) is rejected, while two
        // rows ('x',NULL,1) are both kept.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tSubstitute_male_female_medium` ON `tSubstitute` (`male`, `female`, `medium`)");
        // One row per id; all other columns are nullable, and there are no links to the other
        // tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tUser` (`id` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `email` TEXT, `district` TEXT, `block` TEXT, `other` TEXT, `note` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table is not listed in TABLES, so the identity hash written below
        // survives dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id, however many times this
        // runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '689ebad4bc0add8932effc9887194f76')");
    }

    /**
     * Each table is compared as a whole: columns, foreign keys and indices. The first mismatch
     * returns at once, naming the table and both shapes, so tables after it are not checked in
     * that call. These expectations must change together with createTables, or a database built by
     * createTables will fail here.
     */
    public static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase db) {
        // Columns are keyed by name and TableInfo compares the maps, so the put order need not
        // follow the CREATE statement.
        HashMap hashMap = new HashMap(18);
        // The third argument matches NOT NULL in createTables. The fourth is the column's place in
        // the primary key, with 0 meaning not part of it.
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // The null fifth argument means the column is expected to have no DEFAULT clause, and none
        // of the create statements declares one.
        hashMap.put("classId", new TableInfo.Column("classId", "TEXT", true, 0, null, 1));
        hashMap.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        hashMap.put("sem", new TableInfo.Column("sem", "INTEGER", true, 0, null, 1));
        hashMap.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, 1));
        hashMap.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, 1));
        hashMap.put("sub", new TableInfo.Column("sub", "INTEGER", true, 0, null, 1));
        // fe1 to se3 are given NOT NULL false because the create statement leaves them nullable,
        // so a missing mark reads back as NULL.
        hashMap.put("fe1", new TableInfo.Column("fe1", "INTEGER", false, 0, null, 1));
        hashMap.put("fe2", new TableInfo.Column("fe2", "INTEGER", false, 0, null, 1));
        hashMap.put("fe3", new TableInfo.Column("fe3", "INTEGER", false, 0, null, 1));
        hashMap.put("fe4", new TableInfo.Column("fe4", "INTEGER", false, 0, null, 1));
        hashMap.put("fe5", new TableInfo.Column("fe5", "INTEGER", false, 0, null, 1));
        hashMap.put("fe6", new TableInfo.Column("fe6", "INTEGER", false, 0, null, 1));
        hashMap.put("fe7", new TableInfo.Column("fe7", "INTEGER", false, 0, null, 1));
        hashMap.put("fe8", new TableInfo.Column("fe8", "INTEGER", false, 0, null, 1));
        hashMap.put("se1", new TableInfo.Column("se1", "INTEGER", false, 0, null, 1));
        hashMap.put("se2", new TableInfo.Column("se2", "INTEGER", false, 0, null, 1));
        hashMap.put("se3", new TableInfo.Column("se3", "INTEGER", false, 0, null, 1));
        // The expected foreign keys are compared as a set, so the order among several keys does
        // not matter.
        HashSet hashSet = new HashSet(1);
        // Judging by tVelriLin, where ON DELETE is SET NULL and ON UPDATE is CASCADE, the
        // arguments run: parent table, delete action, update action, child columns, parent
        // columns.
        hashSet.add(new TableInfo.ForeignKey("tStd", "CASCADE", "CASCADE", Arrays.asList("year", "std", "div"), Arrays.asList("year", "std", "div")));
        // The last set holds the expected indices, and tTalvivia has none.
        TableInfo expected = new TableInfo("tTalvivia", hashMap, hashSet, new HashSet(0));
        // TableInfo.read looks at the table as it exists in the file now, so found shows what
        // creation or migration actually left.
        TableInfo found = TableInfo.read(db, "tTalvivia");
        // One wrong type, NOT NULL flag, key position, foreign key or index makes the whole table
        // unequal.
        if (!expected.equals(found)) {
            // For example, a tTalvivia without sem would print the expected 18 columns next to the
            // 17 found.
            return new RoomOpenHelper.ValidationResult(false, "tTalvivia(com.dravivik.cce.model.Talvivia).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // tCast: all three columns are NOT NULL, as in its create statement.
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("cast", new TableInfo.Column("cast", "TEXT", true, 0, null, 1));
        hashMap2.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        TableInfo expected2 = new TableInfo("tCast", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo found2 = TableInfo.read(db, "tCast");
        if (!expected2.equals(found2)) {
            return new RoomOpenHelper.ValidationResult(false, "tCast(com.dravivik.cce.model.Cast).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
        // tTeacher: name, year and gender are all NOT NULL, unlike in tSubTeacher, whose name may
        // be NULL.
        HashMap hashMap3 = new HashMap(4);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap3.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        hashMap3.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        TableInfo expected3 = new TableInfo("tTeacher", hashMap3, new HashSet(0), new HashSet(0));
        TableInfo found3 = TableInfo.read(db, "tTeacher");
        if (!expected3.equals(found3)) {
            return new RoomOpenHelper.ValidationResult(false, "tTeacher(com.dravivik.cce.model.ClassTeacher).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
        }
        // tVelriLin: id is INTEGER at key position 1. AUTOINCREMENT is not part of a column
        // description, so it is not compared.
        HashMap hashMap4 = new HashMap(5);
        hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, 1));
        hashMap4.put("sem", new TableInfo.Column("sem", "INTEGER", true, 0, null, 1));
        hashMap4.put("sub", new TableInfo.Column("sub", "INTEGER", true, 0, null, 1));
        hashMap4.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        HashSet hashSet2 = new HashSet(1);
        // Delete action SET NULL, update action CASCADE, from sub to tPeldevan.code, matching the
        // FOREIGN KEY clause in createTables.
        hashSet2.add(new TableInfo.ForeignKey("tPeldevan", "SET NULL", "CASCADE", Collections.singletonList("sub"), Collections.singletonList("code")));
        HashSet hashSet3 = new HashSet(1);
        // Index columns and their ASC orders are parallel lists, and the flag true requires the
        // index to be unique.
        hashSet3.add(new TableInfo.Index("index_tVelriLin_std_sem_sub_note", true, Arrays.asList("std", "sem", "sub", "note"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        TableInfo expected4 = new TableInfo("tVelriLin", hashMap4, hashSet2, hashSet3);
        TableInfo found4 = TableInfo.read(db, "tVelriLin");
        if (!expected4.equals(found4)) {
            return new RoomOpenHelper.ValidationResult(false, "tVelriLin(com.dravivik.cce.model.VelriLin).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
        }
        // tEvaluation: the same mark columns as tTalvivia, with studentId in place of classId.
        HashMap hashMap5 = new HashMap(18);
        hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap5.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        hashMap5.put("sem", new TableInfo.Column("sem", "INTEGER", true, 0, null, 1));
        hashMap5.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, 1));
        hashMap5.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, 1));
        hashMap5.put("sub", new TableInfo.Column("sub", "INTEGER", true, 0, null, 1));
        hashMap5.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 0, null, 1));
        hashMap5.put("fe1", new TableInfo.Column("fe1", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe2", new TableInfo.Column("fe2", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe3", new TableInfo.Column("fe3", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe4", new TableInfo.Column("fe4", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe5", new TableInfo.Column("fe5", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe6", new TableInfo.Column("fe6", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe7", new TableInfo.Column("fe7", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe8", new TableInfo.Column("fe8", "INTEGER", false, 0, null, 1));
        hashMap5.put("se1", new TableInfo.Column("se1", "INTEGER", false, 0, null, 1));
        hashMap5.put("se2", new TableInfo.Column("se2", "INTEGER", false, 0, null, 1));
        hashMap5.put("se3", new TableInfo.Column("se3", "INTEGER", false, 0, null, 1));
        HashSet hashSet4 = new HashSet(1);
        // Deleting or renaming a student cascades into tEvaluation through studentId.
        hashSet4.add(new TableInfo.ForeignKey("tStudent", "CASCADE", "CASCADE", Collections.singletonList("studentId"), Collections.singletonList("id")));
        TableInfo expected5 = new TableInfo("tEvaluation", hashMap5, hashSet4, new HashSet(0));
        TableInfo found5 = TableInfo.read(db, "tEvaluation");
        if (!expected5.equals(found5)) {
            return new RoomOpenHelper.ValidationResult(false, "tEvaluation(com.dravivik.cce.model.Evaluation).\n Expected:\n" + expected5 + "\n Found:\n" + found5);
        }
        // tGender: only id is NOT NULL.
        HashMap hashMap6 = new HashMap(3);
        hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        hashMap6.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        TableInfo expected6 = new TableInfo("tGender", hashMap6, new HashSet(0), new HashSet(0));
        TableInfo found6 = TableInfo.read(db, "tGender");
        if (!expected6.equals(found6)) {
            return new RoomOpenHelper.ValidationResult(false, "tGender(com.dravivik.cce.model.Gender).\n Expected:\n" + expected6 + "\n Found:\n" + found6);
        }
        // tNote: sub and note may be NULL, while studentId may not.
        HashMap hashMap7 = new HashMap(8);
        hashMap7.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap7.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        hashMap7.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, 1));
        hashMap7.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, 1));
        hashMap7.put("sem", new TableInfo.Column("sem", "INTEGER", true, 0, null, 1));
        hashMap7.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 0, null, 1));
        hashMap7.put("sub", new TableInfo.Column("sub", "INTEGER", false, 0, null, 1));
        hashMap7.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        // Both foreign keys of tNote go into one set, so their order does not matter.
        HashSet hashSet5 = new HashSet(2);
        hashSet5.add(new TableInfo.ForeignKey("tStudent", "CASCADE", "CASCADE", Collections.singletonList("studentId"), Collections.singletonList("id")));
        hashSet5.add(new TableInfo.ForeignKey("tPeldevan", "SET NULL", "CASCADE", Collections.singletonList("sub"), Collections.singletonList("code")));
        TableInfo expected7 = new TableInfo("tNote", hashMap7, hashSet5, new HashSet(0));
        TableInfo found7 = TableInfo.read(db, "tNote");
        if (!expected7.equals(found7)) {
            return new RoomOpenHelper.ValidationResult(false, "tNote(com.dravivik.cce.model.Notes).\n Expected:\n" + expected7 + "\n Found:\n" + found7);
        }
        // tAttendance: twelve nullable REAL month columns besides the four NOT NULL ones.
        HashMap hashMap8 = new HashMap(16);
        hashMap8.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap8.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        hashMap8.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, 1));
        hashMap8.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, 1));
        hashMap8.put("jun", new TableInfo.Column("jun", "REAL", false, 0, null, 1));
        hashMap8.put("jul", new TableInfo.Column("jul", "REAL", false, 0, null, 1));
        hashMap8.put("aug", new TableInfo.Column("aug", "REAL", false, 0, null, 1));
        hashMap8.put("sep", new TableInfo.Column("sep", "REAL", false, 0, null, 1));
        hashMap8.put("oct", new TableInfo.Column("oct", "REAL", false, 0, null, 1));
        hashMap8.put("nov", new TableInfo.Column("nov", "REAL", false, 0, null, 1));
        hashMap8.put("dec", new TableInfo.Column("dec", "REAL", false, 0, null, 1));
        hashMap8.put("jan", new TableInfo.Column("jan", "REAL", false, 0, null, 1));
        hashMap8.put("feb", new TableInfo.Column("feb", "REAL", false, 0, null, 1));
        hashMap8.put("mar", new TableInfo.Column("mar", "REAL", false, 0, null, 1));
        hashMap8.put("apr", new TableInfo.Column("apr", "REAL", false, 0, null, 1));
        hashMap8.put("may", new TableInfo.Column("may", "REAL", false, 0, null, 1));
        HashSet hashSet6 = new HashSet(1);
        // The child and parent column are both id, matching FOREIGN KEY(`id`) REFERENCES
        // tStudent(`id`).
        hashSet6.add(new TableInfo.ForeignKey("tStudent", "CASCADE", "CASCADE", Collections.singletonList("id"), Collections.singletonList("id")));
        TableInfo expected8 = new TableInfo("tAttendance", hashMap8, hashSet6, new HashSet(0));
        TableInfo found8 = TableInfo.read(db, "tAttendance");
        if (!expected8.equals(found8)) {
            return new RoomOpenHelper.ValidationResult(false, "tAttendance(com.dravivik.cce.model.Attendance).\n Expected:\n" + expected8 + "\n Found:\n" + found8);
        }
        // tWorkingDays: id, year, twelve months and four text fields make up the 18 columns.
        HashMap hashMap9 = new HashMap(18);
        hashMap9.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap9.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        hashMap9.put("jun", new TableInfo.Column("jun", "REAL", false, 0, null, 1));
        hashMap9.put("jul", new TableInfo.Column("jul", "REAL", false, 0, null, 1));
        hashMap9.put("aug", new TableInfo.Column("aug", "REAL", false, 0, null, 1));
        hashMap9.put("sep", new TableInfo.Column("sep", "REAL", false, 0, null, 1));
        hashMap9.put("oct", new TableInfo.Column("oct", "REAL", false, 0, null, 1));
        hashMap9.put("nov", new TableInfo.Column("nov", "REAL", false, 0, null, 1));
        hashMap9.put("dec", new TableInfo.Column("dec", "REAL", false, 0, null, 1));
        hashMap9.put("jan", new TableInfo.Column("jan", "REAL", false, 0, null, 1));
        hashMap9.put("feb", new TableInfo.Column("feb", "REAL", false, 0, null, 1));
        hashMap9.put("mar", new TableInfo.Column("mar", "REAL", false, 0, null, 1));
        hashMap9.put("apr", new TableInfo.Column("apr", "REAL", false, 0, null, 1));
        hashMap9.put("may", new TableInfo.Column("may", "REAL", false, 0, null, 1));
        hashMap9.put("diwaliDate", new TableInfo.Column("diwaliDate", "TEXT", false, 0, null, 1));
        hashMap9.put("cardMsg", new TableInfo.Column("cardMsg", "TEXT", false, 0, null, 1));
        hashMap9.put("resultDate", new TableInfo.Column("resultDate", "TEXT", false, 0, null, 1));
        hashMap9.put("cardDate", new TableInfo.Column("cardDate", "TEXT", false, 0, null, 1));
        TableInfo expected9 = new TableInfo("tWorkingDays", hashMap9, new HashSet(0), new HashSet(0));
        TableInfo found9 = TableInfo.read(db, "tWorkingDays");
        if (!expected9.equals(found9)) {
            return new RoomOpenHelper.ValidationResult(false, "tWorkingDays(com.dravivik.cce.model.WorkingDays).\n Expected:\n" + expected9 + "\n Found:\n" + found9);
        }
        // tSchool: twelve columns, with only id NOT NULL.
        HashMap hashMap10 = new HashMap(12);
        hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap10.put("udise", new TableInfo.Column("udise", "TEXT", false, 0, null, 1));
        hashMap10.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap10.put("cluster", new TableInfo.Column("cluster", "TEXT", false, 0, null, 1));
        hashMap10.put("bit", new TableInfo.Column("bit", "TEXT", false, 0, null, 1));
        hashMap10.put("block", new TableInfo.Column("block", "TEXT", false, 0, null, 1));
        hashMap10.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
        hashMap10.put("hm1", new TableInfo.Column("hm1", "TEXT", false, 0, null, 1));
        hashMap10.put("hm2", new TableInfo.Column("hm2", "TEXT", false, 0, null, 1));
        hashMap10.put("org", new TableInfo.Column("org", "TEXT", false, 0, null, 1));
        hashMap10.put("motto", new TableInfo.Column("motto", "TEXT", false, 0, null, 1));
        hashMap10.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        TableInfo expected10 = new TableInfo("tSchool", hashMap10, new HashSet(0), new HashSet(0));
        TableInfo found10 = TableInfo.read(db, "tSchool");
        if (!expected10.equals(found10)) {
            return new RoomOpenHelper.ValidationResult(false, "tSchool(com.dravivik.cce.model.School).\n Expected:\n" + expected10 + "\n Found:\n" + found10);
        }
        HashMap hashMap11 = new HashMap(8);
        // This is the composite key: year, std and div get 1, 2 and 3 to match PRIMARY KEY(`year`,
        // `std`, `div`). id gets 0 even though it is NOT NULL.
        hashMap11.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        hashMap11.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
        hashMap11.put("std", new TableInfo.Column("std", "INTEGER", true, 2, null, 1));
        hashMap11.put("div", new TableInfo.Column("div", "INTEGER", true, 3, null, 1));
        hashMap11.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap11.put("teacher1", new TableInfo.Column("teacher1", "INTEGER", false, 0, null, 1));
        hashMap11.put("teacher2", new TableInfo.Column("teacher2", "INTEGER", false, 0, null, 1));
        hashMap11.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        // teacher1 and teacher2 each get their own foreign key to tTeacher, with SET NULL on
        // delete.
        HashSet hashSet7 = new HashSet(2);
        hashSet7.add(new TableInfo.ForeignKey("tTeacher", "SET NULL", "CASCADE", Collections.singletonList("teacher1"), Collections.singletonList("id")));
        hashSet7.add(new TableInfo.ForeignKey("tTeacher", "SET NULL", "CASCADE", Collections.singletonList("teacher2"), Collections.singletonList("id")));
        TableInfo expected11 = new TableInfo("tStd", hashMap11, hashSet7, new HashSet(0));
        TableInfo found11 = TableInfo.read(db, "tStd");
        if (!expected11.equals(found11)) {
            return new RoomOpenHelper.ValidationResult(false, "tStd(com.dravivik.cce.model.Std).\n Expected:\n" + expected11 + "\n Found:\n" + found11);
        }
        // The capacity of 35 equals the column count of tStudent, as every map here is sized to
        // its table.
        HashMap hashMap12 = new HashMap(35);
        // tStudent: id, name, std, div, reg and year are the NOT NULL columns, and the other 29
        // may be NULL.
        hashMap12.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap12.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap12.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, 1));
        hashMap12.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, 1));
        hashMap12.put("roll1", new TableInfo.Column("roll1", "INTEGER", false, 0, null, 1));
        hashMap12.put("roll2", new TableInfo.Column("roll2", "INTEGER", false, 0, null, 1));
        hashMap12.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        hashMap12.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        hashMap12.put("reg", new TableInfo.Column("reg", "TEXT", true, 0, null, 1));
        hashMap12.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        hashMap12.put("fName", new TableInfo.Column("fName", "TEXT", false, 0, null, 1));
        hashMap12.put("fPhone", new TableInfo.Column("fPhone", "TEXT", false, 0, null, 1));
        hashMap12.put("fWork", new TableInfo.Column("fWork", "TEXT", false, 0, null, 1));
        hashMap12.put("mName", new TableInfo.Column("mName", "TEXT", false, 0, null, 1));
        hashMap12.put("mPhone", new TableInfo.Column("mPhone", "TEXT", false, 0, null, 1));
        hashMap12.put("mWork", new TableInfo.Column("mWork", "TEXT", false, 0, null, 1));
        hashMap12.put("tongue", new TableInfo.Column("tongue", "TEXT", false, 0, null, 1));
        hashMap12.put("medium", new TableInfo.Column("medium", "TEXT", false, 0, null, 1));
        hashMap12.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, 1));
        hashMap12.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        hashMap12.put("weight1", new TableInfo.Column("weight1", "INTEGER", false, 0, null, 1));
        hashMap12.put("height1", new TableInfo.Column("height1", "INTEGER", false, 0, null, 1));
        hashMap12.put("weight2", new TableInfo.Column("weight2", "INTEGER", false, 0, null, 1));
        hashMap12.put("height2", new TableInfo.Column("height2", "INTEGER", false, 0, null, 1));
        hashMap12.put("saralId", new TableInfo.Column("saralId", "TEXT", false, 0, null, 1));
        hashMap12.put("minority", new TableInfo.Column("minority", "TEXT", false, 0, null, 1));
        hashMap12.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        hashMap12.put("birthPlace", new TableInfo.Column("birthPlace", "TEXT", false, 0, null, 1));
        hashMap12.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        hashMap12.put("religion", new TableInfo.Column("religion", "TEXT", false, 0, null, 1));
        hashMap12.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        hashMap12.put("branch", new TableInfo.Column("branch", "TEXT", false, 0, null, 1));
        hashMap12.put("ifsc", new TableInfo.Column("ifsc", "TEXT", false, 0, null, 1));
        hashMap12.put("doa", new TableInfo.Column("doa", "TEXT", false, 0, null, 1));
        hashMap12.put("blood", new TableInfo.Column("blood", "TEXT", false, 0, null, 1));
        // category goes to tCast.id and gender to tGender.id; both are cleared when the parent row
        // is deleted.
        HashSet hashSet8 = new HashSet(2);
        hashSet8.add(new TableInfo.ForeignKey("tCast", "SET NULL", "CASCADE", Collections.singletonList("category"), Collections.singletonList("id")));
        hashSet8.add(new TableInfo.ForeignKey("tGender", "SET NULL", "CASCADE", Collections.singletonList("gender"), Collections.singletonList("id")));
        TableInfo expected12 = new TableInfo("tStudent", hashMap12, hashSet8, new HashSet(0));
        TableInfo found12 = TableInfo.read(db, "tStudent");
        if (!expected12.equals(found12)) {
            return new RoomOpenHelper.ValidationResult(false, "tStudent(com.dravivik.cce.model.Student).\n Expected:\n" + expected12 + "\n Found:\n" + found12);
        }
        // tSubject: applicable is NOT NULL, while the name, teacher, link and medium columns may
        // be NULL.
        HashMap hashMap13 = new HashMap(14);
        hashMap13.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap13.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        hashMap13.put("std", new TableInfo.Column("std", "INTEGER", true, 0, null, 1));
        hashMap13.put("div", new TableInfo.Column("div", "INTEGER", true, 0, null, 1));
        hashMap13.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, 1));
        hashMap13.put("fe", new TableInfo.Column("fe", "INTEGER", false, 0, null, 1));
        hashMap13.put("se", new TableInfo.Column("se", "INTEGER", false, 0, null, 1));
        hashMap13.put("regular", new TableInfo.Column("regular", "TEXT", false, 0, null, 1));
        hashMap13.put("long", new TableInfo.Column("long", "TEXT", false, 0, null, 1));
        hashMap13.put("short", new TableInfo.Column("short", "TEXT", false, 0, null, 1));
        hashMap13.put("teacher", new TableInfo.Column("teacher", "INTEGER", false, 0, null, 1));
        hashMap13.put("applicable", new TableInfo.Column("applicable", "INTEGER", true, 0, null, 1));
        hashMap13.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        hashMap13.put("medium", new TableInfo.Column("medium", "INTEGER", false, 0, null, 1));
        HashSet hashSet9 = new HashSet(2);
        hashSet9.add(new TableInfo.ForeignKey("tPeldevan", "CASCADE", "CASCADE", Collections.singletonList("code"), Collections.singletonList("code")));
        // The three-column key to tStd maps column for column onto the composite primary key
        // there.
        hashSet9.add(new TableInfo.ForeignKey("tStd", "CASCADE", "CASCADE", Arrays.asList("year", "std", "div"), Arrays.asList("year", "std", "div")));
        HashSet hashSet10 = new HashSet(1);
        // The order year, std, div, code must match the CREATE INDEX, since another order counts
        // as a different index.
        hashSet10.add(new TableInfo.Index("index_tSubject_year_std_div_code", true, Arrays.asList("year", "std", "div", "code"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        TableInfo expected13 = new TableInfo("tSubject", hashMap13, hashSet9, hashSet10);
        TableInfo found13 = TableInfo.read(db, "tSubject");
        if (!expected13.equals(found13)) {
            return new RoomOpenHelper.ValidationResult(false, "tSubject(com.dravivik.cce.model.Subject).\n Expected:\n" + expected13 + "\n Found:\n" + found13);
        }
        // tSubTeacher: like tTeacher, but with a nullable name.
        HashMap hashMap14 = new HashMap(4);
        hashMap14.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap14.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap14.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        hashMap14.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        TableInfo expected14 = new TableInfo("tSubTeacher", hashMap14, new HashSet(0), new HashSet(0));
        TableInfo found14 = TableInfo.read(db, "tSubTeacher");
        if (!expected14.equals(found14)) {
            return new RoomOpenHelper.ValidationResult(false, "tSubTeacher(com.dravivik.cce.model.SubjectTeacher).\n Expected:\n" + expected14 + "\n Found:\n" + found14);
        }
        // tPeldevan has no foreign keys of its own and is only a parent, so hashSet11 stays empty.
        HashMap hashMap15 = new HashMap(6);
        hashMap15.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap15.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, 1));
        hashMap15.put("regular", new TableInfo.Column("regular", "TEXT", false, 0, null, 1));
        hashMap15.put("long", new TableInfo.Column("long", "TEXT", false, 0, null, 1));
        hashMap15.put("short", new TableInfo.Column("short", "TEXT", false, 0, null, 1));
        hashMap15.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(1);
        // The unique index on code is part of the expected shape, so a file without it fails
        // validation at this table.
        hashSet12.add(new TableInfo.Index("index_tPeldevan_code", true, Collections.singletonList("code"), Collections.singletonList("ASC")));
        TableInfo expected15 = new TableInfo("tPeldevan", hashMap15, hashSet11, hashSet12);
        TableInfo found15 = TableInfo.read(db, "tPeldevan");
        if (!expected15.equals(found15)) {
            return new RoomOpenHelper.ValidationResult(false, "tPeldevan(com.dravivik.cce.model.Peldevan).\n Expected:\n" + expected15 + "\n Found:\n" + found15);
        }
        // tDefault: seven columns, with only id NOT NULL.
        HashMap hashMap16 = new HashMap(7);
        hashMap16.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap16.put("tongue", new TableInfo.Column("tongue", "TEXT", false, 0, null, 1));
        hashMap16.put("medium", new TableInfo.Column("medium", "TEXT", false, 0, null, 1));
        hashMap16.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        hashMap16.put("fWork", new TableInfo.Column("fWork", "TEXT", false, 0, null, 1));
        hashMap16.put("mWork", new TableInfo.Column("mWork", "TEXT", false, 0, null, 1));
        hashMap16.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        TableInfo expected16 = new TableInfo("tDefault", hashMap16, new HashSet(0), new HashSet(0));
        TableInfo found16 = TableInfo.read(db, "tDefault");
        if (!expected16.equals(found16)) {
            return new RoomOpenHelper.ValidationResult(false, "tDefault(com.dravivik.cce.model.DefaultValues).\n Expected:\n" + expected16 + "\n Found:\n" + found16);
        }
        // tSubstitute: no foreign keys, only the unique index on male, female and medium.
        HashMap hashMap17 = new HashMap(4);
        hashMap17.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap17.put("male", new TableInfo.Column("male", "TEXT", false, 0, null, 1));
        hashMap17.put("female", new TableInfo.Column("female", "TEXT", false, 0, null, 1));
        hashMap17.put("medium", new TableInfo.Column("medium", "INTEGER", false, 0, null, 1));
        HashSet hashSet13 = new HashSet(0);
        HashSet hashSet14 = new HashSet(1);
        hashSet14.add(new TableInfo.Index("index_tSubstitute_male_female_medium", true, Arrays.asList("male", "female", "medium"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo expected17 = new TableInfo("tSubstitute", hashMap17, hashSet13, hashSet14);
        TableInfo found17 = TableInfo.read(db, "tSubstitute");
        if (!expected17.equals(found17)) {
            return new RoomOpenHelper.ValidationResult(false, "tSubstitute(com.dravivik.cce.model.Substitute).\n Expected:\n" + expected17 + "\n Found:\n" + found17);
        }
        // tUser: eight columns, with only id NOT NULL; this is the last table checked.
        HashMap hashMap18 = new HashMap(8);
        hashMap18.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap18.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap18.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        hashMap18.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        hashMap18.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
        hashMap18.put("block", new TableInfo.Column("block", "TEXT", false, 0, null, 1));
        hashMap18.put("other", new TableInfo.Column("other", "TEXT", false, 0, null, 1));
        hashMap18.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        TableInfo expected18 = new TableInfo("tUser", hashMap18, new HashSet(0), new HashSet(0));
        TableInfo found18 = TableInfo.read(db, "tUser");
        if (!expected18.equals(found18)) {
            return new RoomOpenHelper.ValidationResult(false, "tUser(com.dravivik.cce.model.User).\n Expected:\n" + expected18 + "\n Found:\n" + found18);
        }
        // Reached only when all 18 tables matched; the message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
