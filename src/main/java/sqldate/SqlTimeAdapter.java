/*
 * Converts java.sql.Time to and from JSON strings on a 12-hour clock with seconds and an AM/PM
 * marker. It uses one formatter per adapter, guarded by the adapter's lock, and maps JSON null to
 * Java null in both directions.
 */
package sqldate;

import java.sql.Time;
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

public final class SqlTimeAdapter extends TypeAdapter {
	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() { @SuppressWarnings("unchecked") @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) { return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null; } };
	/**
	 * The AM/PM marker text follows the JVM default locale, so a string written under one locale
	 * may fail to parse under another.
	 */
	public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

	@Override public Time read(JsonReader in) throws IOException {
		// 9 marks a null value
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}

		String s = in.nextString();
		try {
			synchronized (this) {
				java.util.Date date = timeFormat.parse(s);
				return new Time(date.getTime());
			}
		} catch (ParseException e) {
			// A malformed string becomes a JsonSyntaxException that carries the text and the JSON
			// path, with the ParseException kept as its cause.
			throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
		}
	}

	@Override
	public void write(JsonWriter out, Object o) throws IOException {
		Time value = (Time) o;
		if (value == null) {
			out.nullValue();
			return;
		}
		String timeFormatAsString;
		synchronized (this) {
			timeFormatAsString = timeFormat.format(value);
		}
		out.value(timeFormatAsString);
	}
}
