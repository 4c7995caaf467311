/*
 * Reads and writes java.sql.Timestamp by delegating to Gson's own java.util.Date adapter, which is
 * fetched when the factory matches. The text format is therefore whatever that Gson instance uses
 * for dates.
 */
package sqldate;

import java.sql.Timestamp;
import java.io.IOException;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlTimestampAdapter extends TypeAdapter {
	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() { @SuppressWarnings("unchecked") @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) { return typeToken.getRawType() == Timestamp.class ? (TypeAdapter<T>) new SqlTimestampAdapter(gson.getAdapter(java.util.Date.class)) : null; } };

	public final TypeAdapter delegate;

	public SqlTimestampAdapter(TypeAdapter dateTypeAdapter) {
		this.delegate = dateTypeAdapter;
	}

	@Override public Timestamp read(JsonReader in) throws IOException {
		java.util.Date date = (java.util.Date) delegate.read(in);
		// A null from the delegate stays null; any other date has its millisecond value wrapped in
		// a new Timestamp.
		return date != null ? new Timestamp(date.getTime()) : null;
	}

	@Override public void write(JsonWriter out, Object o) throws IOException {
		Timestamp value = (Timestamp) o;
		// Timestamp extends java.util.Date, so the value is handed to the delegate unchanged.
		delegate.write(out, value);
	}
}
