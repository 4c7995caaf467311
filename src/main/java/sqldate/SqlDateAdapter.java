/*
 * Converts java.sql.Date to and from JSON strings made of an abbreviated month, the day and a
 * four-digit year. JSON null maps to Java null in both directions, and the factory builds a new
 * adapter, with its own formatter, each time it matches.
 */
package sqldate;

import java.sql.Date;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlDateAdapter extends TypeAdapter {
	/**
	 * Matches only the exact raw type java.sql.Date and not its subclasses; returning null lets
	 * Gson try its other factories.
	 */
	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() { @SuppressWarnings("unchecked") @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) { return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null; } };

	/**
	 * Month abbreviations follow the JVM default locale, so text written under one locale may fail
	 * to parse under another.
	 */
	public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

	@Override public Date read(JsonReader in) throws IOException {
		// 9 marks a null value
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		String s = in.nextString();
		try {
			// SimpleDateFormat keeps mutable state, so parse and format both lock on the adapter
			// to share the single instance between threads.
			synchronized (this) {
				java.util.Date utilDate = dateFormat.parse(s);
				return new Date(utilDate.getTime());
			}
		} catch (ParseException e) {
			throw new JsonSyntaxException(
					"Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
		}
	}

	@Override public void write(JsonWriter out, Object o) throws IOException {
		Date value = (Date) o;
		if (value == null) {
			out.nullValue();
			return;
		}
		String dateFormatAsString;
		synchronized (this) {
			dateFormatAsString = dateFormat.format(value);
		}
		out.value(dateFormatAsString);
	}
}
