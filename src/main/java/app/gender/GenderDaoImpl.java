/*
 * Reads every row of the tGender table into Gender objects and also serves as a builder for
 * EventRecord, keeping builder values in the same untyped fields. The RoomDb constructor fills
 * those fields with statement adapters, while the setters and build treat them as transport name,
 * payload, timestamps and metadata; build checks that the required ones are present before
 * creating the record.
 */
package app.gender;

import android.database.Cursor;

import app.base.BaseDao;
import app.cast.StatementAdapter;
import app.cursor.CursorUtil;
import app.dispatch.StringUtils;
import app.evaluation.DbUtil;
import app.model.Gender;
import app.room.RoomDb;
import app.room.SqlQuery;
import app.transport.EncodedPayload;
import app.transport.EventRecord;

import java.util.ArrayList;
import java.util.Map;

/**
 * Gender DAO. The event builder methods (setTransportName, build, ...) reuse the same fields.
 */
public final class GenderDaoImpl implements BaseDao {
    public Object database;
    public Object autoMetadata;
    public Object eventMillis;
    public Object code;
    public Object uptimeMillis;
    public Object encodedPayload;

    public GenderDaoImpl() {
    }

    public GenderDaoImpl(RoomDb database) {
        this.database = database;
        this.code = new GenderInsertAdapter(database, 0);
        this.encodedPayload = new GenderInsertAdapter(database, 1);
        this.eventMillis = new GenderDeleteUpdateAdapter(database, 0);
        this.uptimeMillis = new GenderDeleteUpdateAdapter(database, 1);
        this.autoMetadata = new StatementAdapter(database, 2);
    }

    public final ArrayList<Gender> getGenders() {
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM tGender");
        ((RoomDb) this.database).assertNotSuspendingTransaction();
        Cursor tabGender = DbUtil.query((RoomDb) this.database, query);
        try {
            // Column indexes are looked up by name once, before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(tabGender, "id");
            int code = CursorUtil.getColumnIndexOrThrow(tabGender, "code");
            int label = CursorUtil.getColumnIndexOrThrow(tabGender, "label");
            ArrayList<Gender> result = new ArrayList<>(tabGender.getCount());
            while (tabGender.moveToNext()) {
                int genderId = tabGender.getInt(id);
                // Null code or label columns stay null in the Gender rather than becoming empty
                // strings.
                String text = tabGender.isNull(code) ? null : tabGender.getString(code);
                result.add(new Gender(genderId, text, tabGender.isNull(label) ? null : tabGender.getString(label)));
            }
            return result;
        } finally {
            tabGender.close();
            query.release();
        }
    }

    /**
     * Stores the name in the database field, which build reads back as the transport name.
     */
    public final void setTransportName(String transportName) {
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        this.database = transportName;
    }

    public final Map getAutoMetadata() {
        Object obj = this.autoMetadata;
        // Throws instead of returning null, so putMetadata fails with IllegalStateException until
        // autoMetadata holds a Map.
        if ((Map) obj != null) {
            return (Map) obj;
        }
        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }

    public final void setEncodedPayload(EncodedPayload encodedPayload) {
        if (encodedPayload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.encodedPayload = encodedPayload;
    }

    public final EventRecord build() {
        // Collects the name of each missing required property. Example: with only encodedPayload
        // unset, the message is "Missing required properties: encodedPayload". code is not checked
        // and may be null.
        String str = (String) this.database == null ? " transportName" : "";
        if ((EncodedPayload) this.encodedPayload == null) {
            str = str.concat(" encodedPayload");
        }
        if ((Long) this.eventMillis == null) {
            str = StringUtils.concat(str, " eventMillis");
        }
        if ((Long) this.uptimeMillis == null) {
            str = StringUtils.concat(str, " uptimeMillis");
        }
        if ((Map) this.autoMetadata == null) {
            str = StringUtils.concat(str, " autoMetadata");
        }
        if (str.isEmpty()) {
            return new EventRecord((String) this.database, (Integer) this.code, (EncodedPayload) this.encodedPayload, (Long) this.eventMillis, (Long) this.uptimeMillis, (Map) this.autoMetadata);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final void putMetadata(String key, String value) {
        getAutoMetadata().put(key, value);
    }
}
