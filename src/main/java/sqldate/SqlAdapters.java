package sqldate;

import java.sql.Date;
import java.sql.Timestamp;

import factories.AdapterFactory;

public abstract class SqlAdapters {
	public static final boolean sqlAvailable;

	public static SqlTypeFactory dateTypeFactory;
	public static SqlTypeFactory timestampTypeFactory;
	public static AdapterFactory dateAdapterFactory;
	public static AdapterFactory timeAdapterFactory;
	public static AdapterFactory timestampAdapterFactory;

	static {
		boolean sqlTypesSupported;
		try {
			// Probes for java.sql, which some runtimes leave out.
			Class.forName("java.sql.Date");
			sqlTypesSupported = true;
		} catch (ClassNotFoundException e) {
			sqlTypesSupported = false;
		}
		sqlAvailable = sqlTypesSupported;

		// When java.sql is missing, every factory stays null, so callers must check sqlAvailable
		// first.
		if (sqlAvailable) {
			dateTypeFactory = new SqlTypeFactory(0, Date.class);
			timestampTypeFactory = new SqlTypeFactory(1,
					Timestamp.class);

			dateAdapterFactory = SqlDateAdapter.FACTORY;
			timeAdapterFactory = SqlTimeAdapter.FACTORY;
			timestampAdapterFactory = SqlTimestampAdapter.FACTORY;
		} else {
			dateTypeFactory = null;
			timestampTypeFactory = null;

			dateAdapterFactory = null;
			timeAdapterFactory = null;
			timestampAdapterFactory = null;
		}
	}
}
