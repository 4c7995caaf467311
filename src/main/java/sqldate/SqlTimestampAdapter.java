package sqldate;

import java.sql.Timestamp;

import factories.AdapterFactory;
import json.TypeAdapter;
import stream.JsonReader;
import stream.JsonWriter;

/**
 * Reads and writes through the date delegate. A Timestamp is passed as its java.util.Date
 * superclass.
 */
public final class SqlTimestampAdapter extends TypeAdapter {
	public static final AdapterFactory FACTORY = new AdapterFactory(5);

	public final TypeAdapter delegate;

	public SqlTimestampAdapter(TypeAdapter dateTypeAdapter) {
		this.delegate = dateTypeAdapter;
	}

	@Override public Timestamp read(JsonReader in) {
		java.util.Date date = (java.util.Date) delegate.read(in);
		// Only millisecond time survives. A null from the delegate stays null.
		return date != null ? new Timestamp(date.getTime()) : null;
	}

	@Override public void write(JsonWriter out, Object o) {
		Timestamp value = (Timestamp) o;
		delegate.write(out, value);
	}
}
