/*
 * Packs many small roles into one class with two shared fields: an untyped payload and an int
 * count whose meaning depends on the constructor that built the instance. Each interface method
 * casts payload to the type its role needs, so a method called on an instance built for another
 * role fails with ClassCastException. The roles include JPEG transcoding of a pooled bitmap,
 * queries on an element's flags and tokens, a view-type-to-wrapper lookup, filling a token array,
 * a bounded view over an item list, an int array guarded by a bit mask, a size total that also
 * forwards each chunk, and assembling an alert dialog from stored parameters. Two static methods
 * create eighteen SQLite tables, their indices and the Room master row, and then compare each
 * table against a hand-built expected schema, stopping at the first mismatch.
 */
package app.dispatch;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.NestedAdapterWrapper;
import androidx.recyclerview.widget.ViewTypeStorage;

import app.bytes.ByteResource;
import app.command.ViewCommand;
import app.config.Config;
import app.config.ConfigMode;
import app.content.ContentSource;
import app.factory.HolderFactory;
import app.items.Item;
import app.items.ItemList;
import app.loading.LoadOptions;
import app.markup.Chunk;
import app.markup.Element;
import app.resource.PooledResource;
import app.schema.Column;
import app.schema.ForeignKey;
import app.schema.Formatter;
import app.schema.Index;
import app.schema.TableSchema;
import app.sqlite.SqlDatabase;
import app.stream.SizeCollector;
import app.tokens.Placeholder;
import app.tokens.Token;
import app.tokens.TokenHolder;
import app.transcode.Transcoder;
import app.validation.ValidationResult;
import app.peldevan.PeldevanDao;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dravivik.cce.database.CCEDatabase_Impl;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The role is fixed once a constructor has run, since no method reassigns payload; count changes
 * only in accumulate, addToken and put.
 */
public final class AddSubstituteCoroutine implements ViewTypeStorage, Transcoder, ContentSource, SizeCollector, ViewCommand, HolderFactory {

    /**
     * Holds the role's main object, such as a compress format, a SparseArray, a Token array, an
     * ItemList, an int array, an Element, a SizeCollector, a BottomSheetBehavior or dialog
     * parameters.
     */
    public Object payload;
    /**
     * Reused per role as JPEG quality, next free token slot, item bound, bit mask of filled slots,
     * running size total, dialog theme or a value passed on to C, TokenHolder or Config.
     */
    public int count;

    /**
     * Stores both arguments as given, and so does the constructor below; they differ only in
     * parameter order.
     */
    public AddSubstituteCoroutine(int i, Object obj) {
        this.count = i;
        this.payload = obj;
    }

    public AddSubstituteCoroutine(Object obj, int i) {
        this.payload = obj;
        this.count = i;
    }

    /**
     * The database object becomes the payload, with count starting at 1 instead of the default 0.
     */
    public AddSubstituteCoroutine(CCEDatabase_Impl database_Impl) {
        payload = database_Impl;
        count = 1;
    }

    /**
     * Only the first argument selects the role; the cases below set payload and sometimes count.
     */
    public AddSubstituteCoroutine(int size, int i) {
        switch (size) {
            // Case 3 sets up transform: JPEG output at quality 100, the top of the range that
            // Bitmap.compress accepts.
            case 3:
                payload = Bitmap.CompressFormat.JPEG;
                count = 100;
                break;
            // Case 5 leaves count at 0, so create() followed by createConfig() builds Config(0,
            // ConfigMode.DEFAULT).
            case 5:
                payload = ConfigMode.DEFAULT;
                break;
            // Case 7 gives ten value slots with an empty mask (count 0), so getLimit returns 65535
            // until put(7, ...) has run.
            case 7:
                payload = new int[10];
                break;
            // Case 9 leaves both fields at their defaults, null and 0.
            case 9:
                break;
            // Every other value of the first argument, for example 0, gives an empty SparseArray
            // for getWrapperForGlobalType.
            default:
                payload = new SparseArray();
                count = 0;
                break;
        }
    }

    /**
     * The array length is the fixed capacity, and count is the next free index used by addToken;
     * Token[3] takes three addToken calls.
     */
    public AddSubstituteCoroutine(int i) {
        payload = new Token[i];
        count = 0;
    }

    /**
     * The points go into a fresh array, so later writes to the caller's array do not reach
     * payload; count keeps the precision.
     */
    public AddSubstituteCoroutine(int precision, double[] points) {
        double[] copy = new double[points.length];
        System.arraycopy(points, 0, copy, 0, Math.min(points.length, points.length));
        payload = copy;
        count = precision;
    }

    /**
     * count is a snapshot of the list size at this moment, and getItem checks indices against it,
     * so items added to the list afterwards stay out of reach.
     */
    public AddSubstituteCoroutine(ItemList list) {
        count = list.size();
        payload = list;
    }

    /**
     * The theme is resolved from 0 first; the wrapper's context is then resolved again from that
     * result, and count keeps the first result for buildDialog.
     */
    public AddSubstituteCoroutine(Context context) {
        int themeResId = AlertDialogBuilder.resolveDialogTheme(context, 0);
        ExportFragment params = new ExportFragment(new ContextThemeWrapper(context, AlertDialogBuilder.resolveDialogTheme(context, themeResId)));
        payload = params;
        count = themeResId;
    }

    // --- Interface Implementations ---

    @Override
    public final PooledResource transform(PooledResource resource, LoadOptions options) {
        // The whole encoded image is buffered in memory before any bytes are returned.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) payload, count, byteArrayOutputStream);
        // Release comes only after compress has read the bitmap; the returned resource holds the
        // byte copy from toByteArray, not the bitmap.
        resource.release();
        return new ByteResource(byteArrayOutputStream.toByteArray());
    }

    @Override
    public final boolean hasItems() {
        // True only when the low four bits of flags are all clear and the token list is non-empty:
        // flags 16 with three tokens gives true, flags 2 gives false.
        Element element = (Element) this.payload;
        return ((element.flags & 15) == 0) && element.tokenList.size > 0;
    }

    @Override
    public final Token[] getPlaceholders() {
        // The returned array comes straight from the element's token list.
        return ((Element) payload).tokenList.toArray();
    }

    @Override
    public final NestedAdapterWrapper getWrapperForGlobalType(int globalViewType) {
        // SparseArray.get returns null for a key it lacks, which becomes an exception naming the
        // missing global view type.
        NestedAdapterWrapper wrapper = (NestedAdapterWrapper) ((SparseArray) payload).get(globalViewType);
        if (wrapper == null) {
            throw new IllegalArgumentException(Formatter.concat("Cannot find the wrapper for global view type ", globalViewType));
        }
        return wrapper;
    }

    @Override
    public final TokenHolder createHolder() {
        // The holder is built from count, so its value depends on which constructor made this
        // instance.
        return new TokenHolder(count);
    }

    @Override
    public final boolean hasFlag() {
        // Tests bit 1 alone: flags 6 gives true, flags 5 gives false.
        return (((Element) payload).flags & 2) != 0;
    }

    @Override
    public final boolean hasPendingItems() {
        // Applies the same test as hasItems: no bit of mask 15 set and at least one token.
        Element element = (Element) this.payload;
        return ((element.flags & 15) == 0) && element.tokenList.size > 0;
    }

    @Override
    public final void accumulate(Chunk chunk) {
        // count is raised before the payload sees the chunk, so if the payload throws, the total
        // already includes this chunk's length.
        count += chunk.length();
        ((SizeCollector) payload).accumulate(chunk);
    }

    @Override
    public final Item getItem(int i) {
        // For count 3, index 3 is rejected, with a message naming the index and the range up to
        // count - 1, here 0..2.
        if (i >= count) {
            throw new ArrayIndexOutOfBoundsException(StudentListHost.concatToBuilder("Specified index (", i, ") is outside the allowed range (0..").append(count - 1).append(")").toString());
        }
        Object obj = payload;
        // Indices are relative to the list's offset: with offset 5, index 2 reads list position 7.
        return ((ItemList) obj).get(((ItemList) obj).offset + i);
    }

    @Override
    public final int getSize() {
        // Returns count as it stands, which for the ItemList role is the size taken at
        // construction.
        return count;
    }

    @Override
    public final String getName() {
        // Delegates to the element held in payload.
        return ((Element) payload).getName();
    }

    /**
     * Hands count to the behavior's C method and returns true in every case.
     */
    @Override
    public final boolean onClick(View view) {
        ((BottomSheetBehavior) payload).C(count);
        return true;
    }

    @Override
    public final ViewTypeStorage.ViewTypeLookup createViewTypeWrapper(NestedAdapterWrapper wrapper) {
        // Passes this instance along with the wrapper, so the lookup can reach this storage.
        return new PeldevanDao(this, wrapper);
    }

    /**
     * Same as the (5, 0) constructor: payload ConfigMode.DEFAULT and count 0.
     */
    public static AddSubstituteCoroutine create() {
        return new AddSubstituteCoroutine(5, 0);
    }

    /**
     * Each statement runs on its own through execSQL, in the order written, and ends by writing
     * the Room master row.
     */
    public static void createTables(SqlDatabase db) {
        // The statements use IF NOT EXISTS, so running them again on a populated database leaves
        // existing tables and rows alone. Their order does not matter for foreign keys: SQLite
        // checks those when rows change, not when a table is created, so tTalvivia may name tStd
        // before tStd exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tTalvivia` (`id` TEXT NOT NULL, `classId` TEXT NOT NULL, `year` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `sub` INTEGER NOT NULL, `fe1` INTEGER, `fe2` INTEGER, `fe3` INTEGER, `fe4` INTEGER, `fe5` INTEGER, `fe6` INTEGER, `fe7` INTEGER, `fe8` INTEGER, `se1` INTEGER, `se2` INTEGER, `se3` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`year`, `std`, `div`) REFERENCES `tStd`(`year`, `std`, `div`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tCast` (`id` INTEGER NOT NULL, `cast` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tTeacher` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `year` INTEGER NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tVelriLin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `std` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `sub` INTEGER NOT NULL, `note` TEXT, FOREIGN KEY(`sub`) REFERENCES `tPeldevan`(`code`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // The index includes the nullable note column, and SQLite treats NULLs as distinct in
        // unique indices, so several rows may share std, sem and sub while their note is NULL.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tVelriLin_std_sem_sub_note` ON `tVelriLin` (`std`, `sem`, `sub`, `note`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tEvaluation` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `sub` INTEGER NOT NULL, `studentId` TEXT NOT NULL, `fe1` INTEGER, `fe2` INTEGER, `fe3` INTEGER, `fe4` INTEGER, `fe5` INTEGER, `fe6` INTEGER, `fe7` INTEGER, `fe8` INTEGER, `se1` INTEGER, `se2` INTEGER, `se3` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`studentId`) REFERENCES `tStudent`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tGender` (`id` INTEGER NOT NULL, `code` TEXT, `label` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tNote` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `sem` INTEGER NOT NULL, `studentId` TEXT NOT NULL, `sub` INTEGER, `note` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`studentId`) REFERENCES `tStudent`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`sub`) REFERENCES `tPeldevan`(`code`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // The id column is both the primary key and the reference to tStudent, so each student has
        // at most one attendance row, and that row is removed with the student.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tAttendance` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `jun` REAL, `jul` REAL, `aug` REAL, `sep` REAL, `oct` REAL, `nov` REAL, `dec` REAL, `jan` REAL, `feb` REAL, `mar` REAL, `apr` REAL, `may` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `tStudent`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tWorkingDays` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `jun` REAL, `jul` REAL, `aug` REAL, `sep` REAL, `oct` REAL, `nov` REAL, `dec` REAL, `jan` REAL, `feb` REAL, `mar` REAL, `apr` REAL, `may` REAL, `diwaliDate` TEXT, `cardMsg` TEXT, `resultDate` TEXT, `cardDate` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tSchool` (`id` INTEGER NOT NULL, `udise` TEXT, `name` TEXT, `cluster` TEXT, `bit` TEXT, `block` TEXT, `district` TEXT, `hm1` TEXT, `hm2` TEXT, `org` TEXT, `motto` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        // The primary key (year, std, div) is the parent key for the three-column foreign keys in
        // tTalvivia and tSubject. Its column order must match theirs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tStd` (`id` TEXT NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `label` TEXT, `teacher1` INTEGER, `teacher2` INTEGER, `info` TEXT, PRIMARY KEY(`year`, `std`, `div`), FOREIGN KEY(`teacher1`) REFERENCES `tTeacher`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`teacher2`) REFERENCES `tTeacher`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // Deleting a tCast or tGender row sets the matching category or gender to NULL here rather
        // than deleting the student, while changing their ids cascades.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tStudent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `roll1` INTEGER, `roll2` INTEGER, `gender` TEXT, `category` TEXT, `reg` TEXT NOT NULL, `year` INTEGER NOT NULL, `fName` TEXT, `fPhone` TEXT, `fWork` TEXT, `mName` TEXT, `mPhone` TEXT, `mWork` TEXT, `tongue` TEXT, `medium` TEXT, `dob` TEXT, `address` TEXT, `weight1` INTEGER, `height1` INTEGER, `weight2` INTEGER, `height2` INTEGER, `saralId` TEXT, `minority` TEXT, `uid` TEXT, `birthPlace` TEXT, `cast` TEXT, `religion` TEXT, `account` TEXT, `branch` TEXT, `ifsc` TEXT, `doa` TEXT, `blood` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`category`) REFERENCES `tCast`(`id`) ON UPDATE CASCADE ON DELETE SET NULL , FOREIGN KEY(`gender`) REFERENCES `tGender`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // A subject row is deleted when its class in tStd or its code in tPeldevan is deleted, and
        // follows either key when it is updated.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tSubject` (`id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `std` INTEGER NOT NULL, `div` INTEGER NOT NULL, `code` INTEGER NOT NULL, `fe` INTEGER, `se` INTEGER, `regular` TEXT, `long` TEXT, `short` TEXT, `teacher` INTEGER, `applicable` INTEGER NOT NULL, `link` TEXT, `medium` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`code`) REFERENCES `tPeldevan`(`code`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`year`, `std`, `div`) REFERENCES `tStd`(`year`, `std`, `div`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // With this index, a class given by year, std and div can hold each subject code at most
        // once.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tSubject_year_std_div_code` ON `tSubject` (`year`, `std`, `div`, `code`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tSubTeacher` (`id` INTEGER NOT NULL, `name` TEXT, `year` INTEGER NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The unique index on tPeldevan.code is what allows tVelriLin, tNote and tSubject to
        // reference tPeldevan(code). SQLite requires a foreign key's parent columns to be unique, so
        // dropping the index would make changes to those child tables fail with a foreign key
        // mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tPeldevan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` INTEGER NOT NULL, `regular` TEXT, `long` TEXT, `short` TEXT, `category` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tPeldevan_code` ON `tPeldevan` (`code`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tDefault` (`id` INTEGER NOT NULL, `tongue` TEXT, `medium` TEXT, `address` TEXT, `fWork` TEXT, `mWork` TEXT, `cast` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tSubstitute` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `male` TEXT, `female` TEXT, `medium` INTEGER)");
        // male, female and medium are all nullable, and NULLs are distinct in a unique index, so
        // duplicates that contain a NULL are allowed.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tSubstitute_male_female_medium` ON `tSubstitute` (`male`, `female`, `medium`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tUser` (`id` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `email` TEXT, `district` TEXT, `block` TEXT, `other` TEXT, `note` TEXT, PRIMARY KEY(`id`))");
        // Room keeps its schema identity in this table; the single row with id 42 is overwritten
        // on each run because of INSERT OR REPLACE.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '689ebad4bc0add8932effc9887194f76')");
    }

    /**
     * Builds the expected columns, foreign keys and indices for each table, reads the live schema
     * with TableSchema.read and compares the two with equals, in the same table order as
     * createTables. It returns a failing result at the first mismatch, so tables after it are not
     * checked in that call.
     */
    public static ValidationResult validateSchema(SqlDatabase db) {
        // Maps each column name to its expected definition; the capacity equals the column count,
        // 18 here.
        HashMap hashMap = new HashMap(18);
        // The third argument is true exactly where the column is NOT NULL, and the fourth is the
        // column's position in the primary key, 0 for columns outside it.
        hashMap.put("id", new Column("id", "TEXT", true, 1, null, 1));
        hashMap.put("classId", new Column("classId", "TEXT", true, 0, null, 1));
        hashMap.put("year", new Column("year", "INTEGER", true, 0, null, 1));
        hashMap.put("sem", new Column("sem", "INTEGER", true, 0, null, 1));
        hashMap.put("std", new Column("std", "INTEGER", true, 0, null, 1));
        hashMap.put("div", new Column("div", "INTEGER", true, 0, null, 1));
        hashMap.put("sub", new Column("sub", "INTEGER", true, 0, null, 1));
        hashMap.put("fe1", new Column("fe1", "INTEGER", false, 0, null, 1));
        hashMap.put("fe2", new Column("fe2", "INTEGER", false, 0, null, 1));
        hashMap.put("fe3", new Column("fe3", "INTEGER", false, 0, null, 1));
        hashMap.put("fe4", new Column("fe4", "INTEGER", false, 0, null, 1));
        hashMap.put("fe5", new Column("fe5", "INTEGER", false, 0, null, 1));
        hashMap.put("fe6", new Column("fe6", "INTEGER", false, 0, null, 1));
        hashMap.put("fe7", new Column("fe7", "INTEGER", false, 0, null, 1));
        hashMap.put("fe8", new Column("fe8", "INTEGER", false, 0, null, 1));
        hashMap.put("se1", new Column("se1", "INTEGER", false, 0, null, 1));
        hashMap.put("se2", new Column("se2", "INTEGER", false, 0, null, 1));
        hashMap.put("se3", new Column("se3", "INTEGER", false, 0, null, 1));
        // One foreign key: tTalvivia's three class columns against tStd's composite primary key.
        HashSet hashSet = new HashSet(1);
        // Judging by tVelriLin, where ON DELETE is SET NULL and ON UPDATE is CASCADE, the
        // arguments run: parent table, delete action, update action, child columns, parent
        // columns.
        hashSet.add(new ForeignKey("tStd", "CASCADE", "CASCADE", Arrays.asList("year", "std", "div"), Arrays.asList("year", "std", "div")));
        // An empty index set is expected, since tTalvivia has no index of its own.
        TableSchema expected = new TableSchema("tTalvivia", hashMap, hashSet, new HashSet(0));
        TableSchema found = TableSchema.read(db, "tTalvivia");
        // On a mismatch, the message names the table and its model class and prints both schemas,
        // so the differing parts can be compared side by side.
        if (!expected.equals(found)) {
            return new ValidationResult("tTalvivia(com.dravivik.cce.model.Talvivia).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("cast", new Column("cast", "TEXT", true, 0, null, 1));
        hashMap2.put("label", new Column("label", "TEXT", true, 0, null, 1));
        TableSchema expected2 = new TableSchema("tCast", hashMap2, new HashSet(0), new HashSet(0));
        TableSchema found2 = TableSchema.read(db, "tCast");
        if (!expected2.equals(found2)) {
            return new ValidationResult("tCast(com.dravivik.cce.model.Cast).\n Expected:\n" + expected2 + "\n Found:\n" + found2, false);
        }
        HashMap hashMap3 = new HashMap(4);
        hashMap3.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("name", new Column("name", "TEXT", true, 0, null, 1));
        hashMap3.put("year", new Column("year", "INTEGER", true, 0, null, 1));
        hashMap3.put("gender", new Column("gender", "INTEGER", true, 0, null, 1));
        TableSchema expected3 = new TableSchema("tTeacher", hashMap3, new HashSet(0), new HashSet(0));
        TableSchema found3 = TableSchema.read(db, "tTeacher");
        if (!expected3.equals(found3)) {
            return new ValidationResult("tTeacher(com.dravivik.cce.model.ClassTeacher).\n Expected:\n" + expected3 + "\n Found:\n" + found3, false);
        }
        HashMap hashMap4 = new HashMap(5);
        hashMap4.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("std", new Column("std", "INTEGER", true, 0, null, 1));
        hashMap4.put("sem", new Column("sem", "INTEGER", true, 0, null, 1));
        hashMap4.put("sub", new Column("sub", "INTEGER", true, 0, null, 1));
        hashMap4.put("note", new Column("note", "TEXT", false, 0, null, 1));
        HashSet hashSet2 = new HashSet(1);
        // A single column on each side: tVelriLin.sub against tPeldevan.code, the column made
        // unique by index_tPeldevan_code.
        hashSet2.add(new ForeignKey("tPeldevan", "SET NULL", "CASCADE", Collections.singletonList("sub"), Collections.singletonList("code")));
        HashSet hashSet3 = new HashSet(1);
        // The arguments are the index name, the unique flag, the columns in key order and one sort
        // order per column.
        hashSet3.add(new Index("index_tVelriLin_std_sem_sub_note", true, Arrays.asList("std", "sem", "sub", "note"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        TableSchema expected4 = new TableSchema("tVelriLin", hashMap4, hashSet2, hashSet3);
        TableSchema found4 = TableSchema.read(db, "tVelriLin");
        if (!expected4.equals(found4)) {
            return new ValidationResult("tVelriLin(com.dravivik.cce.model.VelriLin).\n Expected:\n" + expected4 + "\n Found:\n" + found4, false);
        }
        HashMap hashMap5 = new HashMap(18);
        hashMap5.put("id", new Column("id", "TEXT", true, 1, null, 1));
        hashMap5.put("year", new Column("year", "INTEGER", true, 0, null, 1));
        hashMap5.put("sem", new Column("sem", "INTEGER", true, 0, null, 1));
        hashMap5.put("std", new Column("std", "INTEGER", true, 0, null, 1));
        hashMap5.put("div", new Column("div", "INTEGER", true, 0, null, 1));
        hashMap5.put("sub", new Column("sub", "INTEGER", true, 0, null, 1));
        hashMap5.put("studentId", new Column("studentId", "TEXT", true, 0, null, 1));
        hashMap5.put("fe1", new Column("fe1", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe2", new Column("fe2", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe3", new Column("fe3", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe4", new Column("fe4", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe5", new Column("fe5", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe6", new Column("fe6", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe7", new Column("fe7", "INTEGER", false, 0, null, 1));
        hashMap5.put("fe8", new Column("fe8", "INTEGER", false, 0, null, 1));
        hashMap5.put("se1", new Column("se1", "INTEGER", false, 0, null, 1));
        hashMap5.put("se2", new Column("se2", "INTEGER", false, 0, null, 1));
        hashMap5.put("se3", new Column("se3", "INTEGER", false, 0, null, 1));
        HashSet hashSet4 = new HashSet(1);
        // tEvaluation rows depend on tStudent through studentId and are deleted with the student.
        hashSet4.add(new ForeignKey("tStudent", "CASCADE", "CASCADE", Collections.singletonList("studentId"), Collections.singletonList("id")));
        TableSchema expected5 = new TableSchema("tEvaluation", hashMap5, hashSet4, new HashSet(0));
        TableSchema found5 = TableSchema.read(db, "tEvaluation");
        if (!expected5.equals(found5)) {
            return new ValidationResult("tEvaluation(com.dravivik.cce.model.Evaluation).\n Expected:\n" + expected5 + "\n Found:\n" + found5, false);
        }
        HashMap hashMap6 = new HashMap(3);
        hashMap6.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("code", new Column("code", "TEXT", false, 0, null, 1));
        hashMap6.put("label", new Column("label", "TEXT", false, 0, null, 1));
        TableSchema expected6 = new TableSchema("tGender", hashMap6, new HashSet(0), new HashSet(0));
        TableSchema found6 = TableSchema.read(db, "tGender");
        if (!expected6.equals(found6)) {
            return new ValidationResult("tGender(com.dravivik.cce.model.Gender).\n Expected:\n" + expected6 + "\n Found:\n" + found6, false);
        }
        HashMap hashMap7 = new HashMap(8);
        hashMap7.put("id", new Column("id", "TEXT", true, 1, null, 1));
        hashMap7.put("year", new Column("year", "INTEGER", true, 0, null, 1));
        hashMap7.put("std", new Column("std", "INTEGER", true, 0, null, 1));
        hashMap7.put("div", new Column("div", "INTEGER", true, 0, null, 1));
        hashMap7.put("sem", new Column("sem", "INTEGER", true, 0, null, 1));
        hashMap7.put("studentId", new Column("studentId", "TEXT", true, 0, null, 1));
        hashMap7.put("sub", new Column("sub", "INTEGER", false, 0, null, 1));
        hashMap7.put("note", new Column("note", "TEXT", false, 0, null, 1));
        HashSet hashSet5 = new HashSet(2);
        hashSet5.add(new ForeignKey("tStudent", "CASCADE", "CASCADE", Collections.singletonList("studentId"), Collections.singletonList("id")));
        // tNote carries two keys: studentId cascades on delete, while sub only becomes NULL when
        // its tPeldevan row is deleted.
        hashSet5.add(new ForeignKey("tPeldevan", "SET NULL", "CASCADE", Collections.singletonList("sub"), Collections.singletonList("code")));
        TableSchema expected7 = new TableSchema("tNote", hashMap7, hashSet5, new HashSet(0));
        TableSchema found7 = TableSchema.read(db, "tNote");
        if (!expected7.equals(found7)) {
            return new ValidationResult("tNote(com.dravivik.cce.model.Notes).\n Expected:\n" + expected7 + "\n Found:\n" + found7, false);
        }
        HashMap hashMap8 = new HashMap(16);
        hashMap8.put("id", new Column("id", "TEXT", true, 1, null, 1));
        hashMap8.put("year", new Column("year", "INTEGER", true, 0, null, 1));
        hashMap8.put("std", new Column("std", "INTEGER", true, 0, null, 1));
        hashMap8.put("div", new Column("div", "INTEGER", true, 0, null, 1));
        hashMap8.put("jun", new Column("jun", "REAL", false, 0, null, 1));
        hashMap8.put("jul", new Column("jul", "REAL", false, 0, null, 1));
        hashMap8.put("aug", new Column("aug", "REAL", false, 0, null, 1));
        hashMap8.put("sep", new Column("sep", "REAL", false, 0, null, 1));
        hashMap8.put("oct", new Column("oct", "REAL", false, 0, null, 1));
        hashMap8.put("nov", new Column("nov", "REAL", false, 0, null, 1));
        hashMap8.put("dec", new Column("dec", "REAL", false, 0, null, 1));
        hashMap8.put("jan", new Column("jan", "REAL", false, 0, null, 1));
        hashMap8.put("feb", new Column("feb", "REAL", false, 0, null, 1));
        hashMap8.put("mar", new Column("mar", "REAL", false, 0, null, 1));
        hashMap8.put("apr", new Column("apr", "REAL", false, 0, null, 1));
        hashMap8.put("may", new Column("may", "REAL", false, 0, null, 1));
        HashSet hashSet6 = new HashSet(1);
        // The child and parent columns are both id, matching the shared primary key and reference
        // in the tAttendance statement.
        hashSet6.add(new ForeignKey("tStudent", "CASCADE", "CASCADE", Collections.singletonList("id"), Collections.singletonList("id")));
        TableSchema expected8 = new TableSchema("tAttendance", hashMap8, hashSet6, new HashSet(0));
        TableSchema found8 = TableSchema.read(db, "tAttendance");
        if (!expected8.equals(found8)) {
            return new ValidationResult("tAttendance(com.dravivik.cce.model.Attendance).\n Expected:\n" + expected8 + "\n Found:\n" + found8, false);
        }
        HashMap hashMap9 = new HashMap(18);
        hashMap9.put("id", new Column("id", "TEXT", true, 1, null, 1));
        hashMap9.put("year", new Column("year", "INTEGER", true, 0, null, 1));
        hashMap9.put("jun", new Column("jun", "REAL", false, 0, null, 1));
        hashMap9.put("jul", new Column("jul", "REAL", false, 0, null, 1));
        hashMap9.put("aug", new Column("aug", "REAL", false, 0, null, 1));
        hashMap9.put("sep", new Column("sep", "REAL", false, 0, null, 1));
        hashMap9.put("oct", new Column("oct", "REAL", false, 0, null, 1));
        hashMap9.put("nov", new Column("nov", "REAL", false, 0, null, 1));
        hashMap9.put("dec", new Column("dec", "REAL", false, 0, null, 1));
        hashMap9.put("jan", new Column("jan", "REAL", false, 0, null, 1));
        hashMap9.put("feb", new Column("feb", "REAL", false, 0, null, 1));
        hashMap9.put("mar", new Column("mar", "REAL", false, 0, null, 1));
        hashMap9.put("apr", new Column("apr", "REAL", false, 0, null, 1));
        hashMap9.put("may", new Column("may", "REAL", false, 0, null, 1));
        hashMap9.put("diwaliDate", new Column("diwaliDate", "TEXT", false, 0, null, 1));
        hashMap9.put("cardMsg", new Column("cardMsg", "TEXT", false, 0, null, 1));
        hashMap9.put("resultDate", new Column("resultDate", "TEXT", false, 0, null, 1));
        hashMap9.put("cardDate", new Column("cardDate", "TEXT", false, 0, null, 1));
        TableSchema expected9 = new TableSchema("tWorkingDays", hashMap9, new HashSet(0), new HashSet(0));
        TableSchema found9 = TableSchema.read(db, "tWorkingDays");
        if (!expected9.equals(found9)) {
            return new ValidationResult("tWorkingDays(com.dravivik.cce.model.WorkingDays).\n Expected:\n" + expected9 + "\n Found:\n" + found9, false);
        }
        HashMap hashMap10 = new HashMap(12);
        hashMap10.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap10.put("udise", new Column("udise", "TEXT", false, 0, null, 1));
        hashMap10.put("name", new Column("name", "TEXT", false, 0, null, 1));
        hashMap10.put("cluster", new Column("cluster", "TEXT", false, 0, null, 1));
        hashMap10.put("bit", new Column("bit", "TEXT", false, 0, null, 1));
        hashMap10.put("block", new Column("block", "TEXT", false, 0, null, 1));
        hashMap10.put("district", new Column("district", "TEXT", false, 0, null, 1));
        hashMap10.put("hm1", new Column("hm1", "TEXT", false, 0, null, 1));
        hashMap10.put("hm2", new Column("hm2", "TEXT", false, 0, null, 1));
        hashMap10.put("org", new Column("org", "TEXT", false, 0, null, 1));
        hashMap10.put("motto", new Column("motto", "TEXT", false, 0, null, 1));
        hashMap10.put("address", new Column("address", "TEXT", false, 0, null, 1));
        TableSchema expected10 = new TableSchema("tSchool", hashMap10, new HashSet(0), new HashSet(0));
        TableSchema found10 = TableSchema.read(db, "tSchool");
        if (!expected10.equals(found10)) {
            return new ValidationResult("tSchool(com.dravivik.cce.model.School).\n Expected:\n" + expected10 + "\n Found:\n" + found10, false);
        }
        HashMap hashMap11 = new HashMap(8);
        // tStd is the one table with a composite primary key: year, std and div take positions 1,
        // 2 and 3 in the order of PRIMARY KEY(year, std, div), while id is NOT NULL but has
        // position 0.
        hashMap11.put("id", new Column("id", "TEXT", true, 0, null, 1));
        hashMap11.put("year", new Column("year", "INTEGER", true, 1, null, 1));
        hashMap11.put("std", new Column("std", "INTEGER", true, 2, null, 1));
        hashMap11.put("div", new Column("div", "INTEGER", true, 3, null, 1));
        hashMap11.put("label", new Column("label", "TEXT", false, 0, null, 1));
        hashMap11.put("teacher1", new Column("teacher1", "INTEGER", false, 0, null, 1));
        hashMap11.put("teacher2", new Column("teacher2", "INTEGER", false, 0, null, 1));
        hashMap11.put("info", new Column("info", "TEXT", false, 0, null, 1));
        HashSet hashSet7 = new HashSet(2);
        // teacher1 and teacher2 each point at tTeacher.id and become NULL when that teacher is
        // deleted.
        hashSet7.add(new ForeignKey("tTeacher", "SET NULL", "CASCADE", Collections.singletonList("teacher1"), Collections.singletonList("id")));
        hashSet7.add(new ForeignKey("tTeacher", "SET NULL", "CASCADE", Collections.singletonList("teacher2"), Collections.singletonList("id")));
        TableSchema expected11 = new TableSchema("tStd", hashMap11, hashSet7, new HashSet(0));
        TableSchema found11 = TableSchema.read(db, "tStd");
        if (!expected11.equals(found11)) {
            return new ValidationResult("tStd(com.dravivik.cce.model.Std).\n Expected:\n" + expected11 + "\n Found:\n" + found11, false);
        }
        // tStudent is checked against all 35 of its columns; a column added to the CREATE
        // statement must also be added here, or validation fails.
        HashMap hashMap12 = new HashMap(35);
        hashMap12.put("id", new Column("id", "TEXT", true, 1, null, 1));
        hashMap12.put("name", new Column("name", "TEXT", true, 0, null, 1));
        hashMap12.put("std", new Column("std", "INTEGER", true, 0, null, 1));
        hashMap12.put("div", new Column("div", "INTEGER", true, 0, null, 1));
        hashMap12.put("roll1", new Column("roll1", "INTEGER", false, 0, null, 1));
        hashMap12.put("roll2", new Column("roll2", "INTEGER", false, 0, null, 1));
        hashMap12.put("gender", new Column("gender", "TEXT", false, 0, null, 1));
        hashMap12.put("category", new Column("category", "TEXT", false, 0, null, 1));
        hashMap12.put("reg", new Column("reg", "TEXT", true, 0, null, 1));
        hashMap12.put("year", new Column("year", "INTEGER", true, 0, null, 1));
        hashMap12.put("fName", new Column("fName", "TEXT", false, 0, null, 1));
        hashMap12.put("fPhone", new Column("fPhone", "TEXT", false, 0, null, 1));
        hashMap12.put("fWork", new Column("fWork", "TEXT", false, 0, null, 1));
        hashMap12.put("mName", new Column("mName", "TEXT", false, 0, null, 1));
        hashMap12.put("mPhone", new Column("mPhone", "TEXT", false, 0, null, 1));
        hashMap12.put("mWork", new Column("mWork", "TEXT", false, 0, null, 1));
        hashMap12.put("tongue", new Column("tongue", "TEXT", false, 0, null, 1));
        hashMap12.put("medium", new Column("medium", "TEXT", false, 0, null, 1));
        hashMap12.put("dob", new Column("dob", "TEXT", false, 0, null, 1));
        hashMap12.put("address", new Column("address", "TEXT", false, 0, null, 1));
        hashMap12.put("weight1", new Column("weight1", "INTEGER", false, 0, null, 1));
        hashMap12.put("height1", new Column("height1", "INTEGER", false, 0, null, 1));
        hashMap12.put("weight2", new Column("weight2", "INTEGER", false, 0, null, 1));
        hashMap12.put("height2", new Column("height2", "INTEGER", false, 0, null, 1));
        hashMap12.put("saralId", new Column("saralId", "TEXT", false, 0, null, 1));
        hashMap12.put("minority", new Column("minority", "TEXT", false, 0, null, 1));
        hashMap12.put("uid", new Column("uid", "TEXT", false, 0, null, 1));
        hashMap12.put("birthPlace", new Column("birthPlace", "TEXT", false, 0, null, 1));
        hashMap12.put("cast", new Column("cast", "TEXT", false, 0, null, 1));
        hashMap12.put("religion", new Column("religion", "TEXT", false, 0, null, 1));
        hashMap12.put("account", new Column("account", "TEXT", false, 0, null, 1));
        hashMap12.put("branch", new Column("branch", "TEXT", false, 0, null, 1));
        hashMap12.put("ifsc", new Column("ifsc", "TEXT", false, 0, null, 1));
        hashMap12.put("doa", new Column("doa", "TEXT", false, 0, null, 1));
        hashMap12.put("blood", new Column("blood", "TEXT", false, 0, null, 1));
        HashSet hashSet8 = new HashSet(2);
        hashSet8.add(new ForeignKey("tCast", "SET NULL", "CASCADE", Collections.singletonList("category"), Collections.singletonList("id")));
        hashSet8.add(new ForeignKey("tGender", "SET NULL", "CASCADE", Collections.singletonList("gender"), Collections.singletonList("id")));
        TableSchema expected12 = new TableSchema("tStudent", hashMap12, hashSet8, new HashSet(0));
        TableSchema found12 = TableSchema.read(db, "tStudent");
        if (!expected12.equals(found12)) {
            return new ValidationResult("tStudent(com.dravivik.cce.model.Student).\n Expected:\n" + expected12 + "\n Found:\n" + found12, false);
        }
        HashMap hashMap13 = new HashMap(14);
        hashMap13.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap13.put("year", new Column("year", "INTEGER", true, 0, null, 1));
        hashMap13.put("std", new Column("std", "INTEGER", true, 0, null, 1));
        hashMap13.put("div", new Column("div", "INTEGER", true, 0, null, 1));
        hashMap13.put("code", new Column("code", "INTEGER", true, 0, null, 1));
        hashMap13.put("fe", new Column("fe", "INTEGER", false, 0, null, 1));
        hashMap13.put("se", new Column("se", "INTEGER", false, 0, null, 1));
        hashMap13.put("regular", new Column("regular", "TEXT", false, 0, null, 1));
        hashMap13.put("long", new Column("long", "TEXT", false, 0, null, 1));
        hashMap13.put("short", new Column("short", "TEXT", false, 0, null, 1));
        hashMap13.put("teacher", new Column("teacher", "INTEGER", false, 0, null, 1));
        hashMap13.put("applicable", new Column("applicable", "INTEGER", true, 0, null, 1));
        hashMap13.put("link", new Column("link", "TEXT", false, 0, null, 1));
        hashMap13.put("medium", new Column("medium", "INTEGER", false, 0, null, 1));
        HashSet hashSet9 = new HashSet(2);
        // tSubject has two foreign keys, to tPeldevan by code and to tStd by the three class
        // columns, and both cascade on delete and on update.
        hashSet9.add(new ForeignKey("tPeldevan", "CASCADE", "CASCADE", Collections.singletonList("code"), Collections.singletonList("code")));
        hashSet9.add(new ForeignKey("tStd", "CASCADE", "CASCADE", Arrays.asList("year", "std", "div"), Arrays.asList("year", "std", "div")));
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new Index("index_tSubject_year_std_div_code", true, Arrays.asList("year", "std", "div", "code"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        TableSchema expected13 = new TableSchema("tSubject", hashMap13, hashSet9, hashSet10);
        TableSchema found13 = TableSchema.read(db, "tSubject");
        if (!expected13.equals(found13)) {
            return new ValidationResult("tSubject(com.dravivik.cce.model.Subject).\n Expected:\n" + expected13 + "\n Found:\n" + found13, false);
        }
        HashMap hashMap14 = new HashMap(4);
        hashMap14.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap14.put("name", new Column("name", "TEXT", false, 0, null, 1));
        hashMap14.put("year", new Column("year", "INTEGER", true, 0, null, 1));
        hashMap14.put("gender", new Column("gender", "INTEGER", true, 0, null, 1));
        TableSchema expected14 = new TableSchema("tSubTeacher", hashMap14, new HashSet(0), new HashSet(0));
        TableSchema found14 = TableSchema.read(db, "tSubTeacher");
        if (!expected14.equals(found14)) {
            return new ValidationResult("tSubTeacher(com.dravivik.cce.model.SubjectTeacher).\n Expected:\n" + expected14 + "\n Found:\n" + found14, false);
        }
        HashMap hashMap15 = new HashMap(6);
        hashMap15.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap15.put("code", new Column("code", "INTEGER", true, 0, null, 1));
        hashMap15.put("regular", new Column("regular", "TEXT", false, 0, null, 1));
        hashMap15.put("long", new Column("long", "TEXT", false, 0, null, 1));
        hashMap15.put("short", new Column("short", "TEXT", false, 0, null, 1));
        hashMap15.put("category", new Column("category", "TEXT", false, 0, null, 1));
        // tPeldevan expects no foreign keys but does expect its unique index on code.
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(1);
        hashSet12.add(new Index("index_tPeldevan_code", true, Collections.singletonList("code"), Collections.singletonList("ASC")));
        TableSchema expected15 = new TableSchema("tPeldevan", hashMap15, hashSet11, hashSet12);
        TableSchema found15 = TableSchema.read(db, "tPeldevan");
        if (!expected15.equals(found15)) {
            return new ValidationResult("tPeldevan(com.dravivik.cce.model.Peldevan).\n Expected:\n" + expected15 + "\n Found:\n" + found15, false);
        }
        HashMap hashMap16 = new HashMap(7);
        hashMap16.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap16.put("tongue", new Column("tongue", "TEXT", false, 0, null, 1));
        hashMap16.put("medium", new Column("medium", "TEXT", false, 0, null, 1));
        hashMap16.put("address", new Column("address", "TEXT", false, 0, null, 1));
        hashMap16.put("fWork", new Column("fWork", "TEXT", false, 0, null, 1));
        hashMap16.put("mWork", new Column("mWork", "TEXT", false, 0, null, 1));
        hashMap16.put("cast", new Column("cast", "TEXT", false, 0, null, 1));
        TableSchema expected16 = new TableSchema("tDefault", hashMap16, new HashSet(0), new HashSet(0));
        TableSchema found16 = TableSchema.read(db, "tDefault");
        if (!expected16.equals(found16)) {
            return new ValidationResult("tDefault(com.dravivik.cce.model.DefaultValues).\n Expected:\n" + expected16 + "\n Found:\n" + found16, false);
        }
        HashMap hashMap17 = new HashMap(4);
        hashMap17.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap17.put("male", new Column("male", "TEXT", false, 0, null, 1));
        hashMap17.put("female", new Column("female", "TEXT", false, 0, null, 1));
        hashMap17.put("medium", new Column("medium", "INTEGER", false, 0, null, 1));
        // tSubstitute, like tPeldevan, expects no foreign keys but one unique index.
        HashSet hashSet13 = new HashSet(0);
        HashSet hashSet14 = new HashSet(1);
        hashSet14.add(new Index("index_tSubstitute_male_female_medium", true, Arrays.asList("male", "female", "medium"), Arrays.asList("ASC", "ASC", "ASC")));
        TableSchema expected17 = new TableSchema("tSubstitute", hashMap17, hashSet13, hashSet14);
        TableSchema found17 = TableSchema.read(db, "tSubstitute");
        if (!expected17.equals(found17)) {
            return new ValidationResult("tSubstitute(com.dravivik.cce.model.Substitute).\n Expected:\n" + expected17 + "\n Found:\n" + found17, false);
        }
        HashMap hashMap18 = new HashMap(8);
        hashMap18.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap18.put("name", new Column("name", "TEXT", false, 0, null, 1));
        hashMap18.put("phone", new Column("phone", "TEXT", false, 0, null, 1));
        hashMap18.put("email", new Column("email", "TEXT", false, 0, null, 1));
        hashMap18.put("district", new Column("district", "TEXT", false, 0, null, 1));
        hashMap18.put("block", new Column("block", "TEXT", false, 0, null, 1));
        hashMap18.put("other", new Column("other", "TEXT", false, 0, null, 1));
        hashMap18.put("note", new Column("note", "TEXT", false, 0, null, 1));
        TableSchema expected18 = new TableSchema("tUser", hashMap18, new HashSet(0), new HashSet(0));
        TableSchema found18 = TableSchema.read(db, "tUser");
        if (!expected18.equals(found18)) {
            return new ValidationResult("tUser(com.dravivik.cce.model.User).\n Expected:\n" + expected18 + "\n Found:\n" + found18, false);
        }
        // Reached only after all eighteen tables have matched; the message is null and the result
        // is valid.
        return new ValidationResult(null, true);
    }

    public final void addToken(Token token) {
        // A null token is rejected before any state changes.
        if (token == null) {
            throw new IllegalArgumentException("token must not be null");
        }
        Token[] tokens = (Token[]) this.payload;
        int i = this.count;
        // Writes at the next free slot and then advances count; on a full array the store throws
        // ArrayIndexOutOfBoundsException and count is left unchanged. With Token[2], two calls
        // fill slots 0 and 1 and leave count at 2.
        tokens[i] = token;
        this.count = i + 1;
    }

    public final Config createConfig() {
        // Passes count and the mode from payload in that order, so an instance from create() gives
        // Config(0, ConfigMode.DEFAULT).
        return new Config(this.count, (ConfigMode) this.payload);
    }

    /**
     * Copies the parameters gathered in payload onto a new builder's controller: the title or
     * custom title, the icon, list content, the custom view, cancel behavior and the key listener.
     * Values set on payload after this call do not reach the builder it returns.
     */
    public final AlertDialogBuilder buildDialog() {
        // count holds the theme resolved in the Context constructor.
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(((ExportFragment) this.payload).context, this.count);
        ExportFragment params = (ExportFragment) this.payload;
        View view = params.customTitleView;
        VelriLinRepository velriLinRepository = alertDialogBuilder.controller;
        // A custom title view takes the place of both title text and icon; those two are copied
        // only when it is absent.
        if (view != null) {
            velriLinRepository.customTitleView = view;
        } else {
            CharSequence charSequence = params.title;
            if (charSequence != null) {
                velriLinRepository.title = charSequence;
                // If the controller already has a title view, its text is updated at once as well
                // as the stored title.
                TextView textView = velriLinRepository.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = params.icon;
            if (drawable != null) {
                velriLinRepository.icon = drawable;
                // Clearing iconId leaves the drawable as the icon source, and an existing icon
                // view is made visible (0 is View.VISIBLE) and shown the drawable.
                velriLinRepository.iconId = 0;
                ImageView imageView = velriLinRepository.iconView;
                if (imageView != null) {
                    imageView.setVisibility(0);
                    velriLinRepository.iconView.setImageDrawable(drawable);
                }
            }
        }
        if (params.adapter != null) {
            int i = velriLinRepository.listLayout;
            // The list view is inflated from the controller's list layout, without a parent.
            AlertController.RecycleListView alertController$RecycleListView = (AlertController.RecycleListView) params.inflater.inflate(i, null);
            // Single-choice lists use the controller's single-choice item layout; all others use
            // its plain item layout.
            int i2 = params.isSingleChoice ? velriLinRepository.singleChoiceItemLayout : velriLinRepository.listItemLayout;
            ListAdapter listAdapter = params.adapter;
            if (listAdapter == null) {
                listAdapter = new AttendanceDao(params.context, i2);
            }
            velriLinRepository.adapter = listAdapter;
            velriLinRepository.checkedItem = params.checkedItem;
            if (params.itemClickListener != null) {
                // The listener is wrapped together with the parameters and controller, so a click
                // is routed through both.
                alertController$RecycleListView.setOnItemClickListener(new TeacherDao(0, params, velriLinRepository));
            }
            if (params.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so at most one row can stay checked.
                alertController$RecycleListView.setChoiceMode(1);
            }
            velriLinRepository.listView = alertController$RecycleListView;
        }
        View view2 = params.view;
        if (view2 != null) {
            // A custom content view clears the layout resource id and marks spacing as not set, so
            // the view object is what the controller shows.
            velriLinRepository.view = view2;
            velriLinRepository.viewLayoutResId = 0;
            velriLinRepository.viewSpacingSpecified = false;
        }
        // These four settings are fixed: the dialog can always be cancelled, including by a touch
        // outside, and no cancel or dismiss listener is attached here.
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setCanceledOnTouchOutside(true);
        alertDialogBuilder.setOnCancelListener(null);
        alertDialogBuilder.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = ((ExportFragment) this.payload).onKeyListener;
        // A key listener is attached only when the parameters carry one.
        if (onKeyListener != null) {
            alertDialogBuilder.setOnKeyListener(onKeyListener);
        }
        return alertDialogBuilder;
    }

    // Bit 7 of the mask tells whether slot 7 holds a value.
    public final int getLimit() {
        // When the bit is clear, the limit falls back to 65535: after put(7, 300) the result is
        // 300, and before that it is 65535.
        return (this.count & 128) != 0 ? ((int[]) this.payload)[7] : 65535;
    }

    // Stores the value and marks its slot in the bit mask kept in count.
    public final void put(int i, int i2) {
        // An index outside the array is ignored without error, so the mask never gains a bit for a
        // missing slot; with the ten-slot array, indices 0 to 9 are accepted.
        if (i < 0 || i >= ((int[]) payload).length) {
            return;
        }
        int[] values = (int[]) payload;
        // put(3, 9) sets bit 3 (value 8) in count and stores 9 in slot 3; a second put to the same
        // slot keeps the bit and overwrites the value.
        count |= 1 << i;
        values[i] = i2;
    }

    public final void setPlaceholder(int i, Placeholder placeholder) {
        Token[] tokens = (Token[]) payload;
        // Each slot may be set only once, and a filled slot throws IllegalStateException; count is
        // not advanced here, unlike in addToken.
        if (tokens[i] != null) {
            throw new IllegalStateException(StudentListHost.concat("Invalid placeholder index (", i, ")"));
        }
        tokens[i] = placeholder;
    }

    /**
     * Sets a custom view to be shown within the dialog content.
     *
     * @param customView the custom view to show in the content section of the dialog
     */
    public final void setCustomView(View customView) {
        // The view is stored on the parameters and reaches the dialog only when buildDialog later
        // copies it to the controller.
        ExportFragment params = (ExportFragment) this.payload;
        params.view = customView;
    }

}
