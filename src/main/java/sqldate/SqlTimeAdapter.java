package sqldate;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import factories.AdapterFactory;
import json.JsonSyntaxException;
import json.TypeAdapter;
import stream.JsonReader;
import stream.JsonWriter;

public final class SqlTimeAdapter extends TypeAdapter {
	public static final AdapterFactory FACTORY = new AdapterFactory(4);
	/**
	 * This is a 12-hour pattern with an AM/PM marker from the default locale. Parsing yields only
	 * a time of day; the date part is the format's default epoch day.
	 */
	public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

	@Override public Time read(JsonReader in) {
		// 9 marks a null value
		if (in.peek() == 9) {
			in.nextNull();
			return null;
		}

		String s = in.nextString();
		try {
			// SimpleDateFormat keeps mutable state, so parse and format share one lock on this
			// adapter.
			synchronized (this) {
				java.util.Date date = timeFormat.parse(s);
				return new Time(date.getTime());
			}
		} catch (ParseException e) {
			throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(true), e);
		}
	}

	@Override
	public void write(JsonWriter out, Object o) {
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
