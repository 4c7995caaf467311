/*
 * Decides once, when the class loads, whether the java.sql types exist, and fills the shared
 * static Gson hooks to match. These are two DateType instances that turn a java.util.Date into a
 * java.sql.Date or Timestamp through its millisecond value, plus the three adapter factories.
 */
package sqldate;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;

public abstract class SqlAdapters {
	public static final boolean sqlAvailable;

	public static DateType dateTypeFactory;
	public static DateType timestampTypeFactory;
	public static TypeAdapterFactory dateAdapterFactory;
	public static TypeAdapterFactory timeAdapterFactory;
	public static TypeAdapterFactory timestampAdapterFactory;

	static {
		boolean sqlTypesSupported;
		// Class.forName probes for java.sql.Date, and a ClassNotFoundException marks the SQL types
		// as absent.
		try {
			Class.forName("java.sql.Date");
			sqlTypesSupported = true;
		} catch (ClassNotFoundException e) {
			sqlTypesSupported = false;
		}
		sqlAvailable = sqlTypesSupported;

		if (sqlAvailable) {
			dateTypeFactory = new DateType<Date>(Date.class) { @Override protected Date deserialize(java.util.Date date) { return new Date(date.getTime()); } };
			timestampTypeFactory = new DateType<Timestamp>(
					Timestamp.class) { @Override protected Timestamp deserialize(java.util.Date date) { return new Timestamp(date.getTime()); } };

			dateAdapterFactory = SqlDateAdapter.FACTORY;
			timeAdapterFactory = SqlTimeAdapter.FACTORY;
			timestampAdapterFactory = SqlTimestampAdapter.FACTORY;
		} else {
			// Without SQL support every hook is null, so callers must check sqlAvailable or test
			// for null before using one.
			dateTypeFactory = null;
			timestampTypeFactory = null;

			dateAdapterFactory = null;
			timeAdapterFactory = null;
			timestampAdapterFactory = null;
		}
	}
}
