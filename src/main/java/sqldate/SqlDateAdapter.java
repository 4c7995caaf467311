package sqldate;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import factories.AdapterFactory;
import json.JsonSyntaxException;
import json.TypeAdapter;
import stream.JsonReader;
import stream.JsonWriter;

public final class SqlDateAdapter extends TypeAdapter {
	public static final AdapterFactory FACTORY = new AdapterFactory(3);

	/**
	 * The pattern uses the default locale, so month names depend on the device. Parsed values fall
	 * at local midnight.
	 */
	public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

	@Override public Date read(JsonReader in) {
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
				java.util.Date utilDate = dateFormat.parse(s);
				return new Date(utilDate.getTime());
			}
		} catch (ParseException e) {
			throw new JsonSyntaxException(
					"Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(true), e);
		}
	}

	@Override public void write(JsonWriter out, Object o) {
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
