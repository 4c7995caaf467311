/*
 * Reads rows of the tWorkingDays table into WorkingDay objects, either the single row with a given
 * id or every row. Both readers look up each column index by name once, then walk the cursor and
 * turn each row into a WorkingDay holding the year, twelve monthly values and four text fields. A
 * finally block closes the cursor whether reading succeeds or throws. The database object given to
 * the constructor is kept in an Object field that WorkingDayRepository and WorkingDaysViewModel
 * read directly and cast to RoomDatabase, so it must be usable both as y_2 and as RoomDatabase.
 */
package app.workingday;

import app.dao.BaseDao;
import app.model.WorkingDay;

import android.database.Cursor;

import java.util.ArrayList;

import da.h_2;
import app.evaluation.l_2;
import z1.b0_2;
import z1.y_2;

public final class WorkingDayDao implements BaseDao {

	/**
	 * Builds four adapters over the same database: two kinds, each made once with selector 0 and
	 * once with selector 1.
	 */
	public WorkingDayDao(y_2 database) {
		this.database = database;
		this.insertionAdapter = new WorkingDayInsertAdapter(database, 0);
		this.deletionAdapter = new WorkingDayInsertAdapter(database, 1);
		this.updateAdapter = new WorkingDayDeleteUpdateAdapter(database, 0);
		this.invalidationAdapter = new WorkingDayDeleteUpdateAdapter(database, 1);
	}

	/**
	 * Returns the first row whose id equals the argument, or null when no row matches; a null
	 * argument takes its own binding branch instead of being bound as a string.
	 */
	public final WorkingDay findById(String year) {
		b0_2 statement =  b0_2.e(1, "SELECT * FROM tWorkingDays WHERE id=?");
		if(year == null)
			statement.G(1);
		else
			statement.x(1, year);
		y_2 database = (y_2) this.database;
		database.b();
		Cursor cursor = l_2.Z(database, statement);
		try {
			// Column indexes are resolved once, by name, so the reads below do not depend on the
			// order of the table's columns.
			int col = h_2.j(cursor, "id");
			int yearCol = h_2.j(cursor, "year");
			int jun = h_2.j(cursor, "jun");
			int jul = h_2.j(cursor, "jul");
			int aug = h_2.j(cursor, "aug");
			int sep = h_2.j(cursor, "sep");
			int oct = h_2.j(cursor, "oct");
			int nov = h_2.j(cursor, "nov");
			int dec = h_2.j(cursor, "dec");
			int jan = h_2.j(cursor, "jan");
			int feb = h_2.j(cursor, "feb");
			int mar = h_2.j(cursor, "mar");
			int apr = h_2.j(cursor, "apr");
			int may = h_2.j(cursor, "may");
			int diwaliDate = h_2.j(cursor, "diwaliDate");
			int cardMsg = h_2.j(cursor, "cardMsg");
			int resultDate = h_2.j(cursor, "resultDate");
			int cardDate = h_2.j(cursor, "cardDate");
			WorkingDay workingDay = null;
			// Only the first row is read; any further rows the query returns are ignored.
			if (cursor.moveToFirst()) {
				String idValue = cursor.isNull(col) ? null : cursor.getString(col);
				// The year is read without a null check and narrowed to a byte, so stored values
				// outside -128..127 wrap; for example, 300 becomes 44.
				byte yearValue = (byte) cursor.getShort(yearCol);
				// Each month keeps SQL NULL as a null Double rather than 0.0, so an unset month
				// stays distinct from a month with zero days.
				Double junValue = cursor.isNull(jun) ? null : Double.valueOf(cursor.getDouble(jun));
				Double julValue = cursor.isNull(jul) ? null : Double.valueOf(cursor.getDouble(jul));
				Double augValue  = cursor.isNull(aug) ? null : Double.valueOf(cursor.getDouble(aug));
				Double sepValue = cursor.isNull(sep) ? null : Double.valueOf(cursor.getDouble(sep));
				Double octValue = cursor.isNull(oct) ? null : Double.valueOf(cursor.getDouble(oct));
				Double novValue = cursor.isNull(nov) ? null : Double.valueOf(cursor.getDouble(nov));
				Double decValue = cursor.isNull(dec) ? null : Double.valueOf(cursor.getDouble(dec));
				Double janValue = cursor.isNull(jan) ? null : Double.valueOf(cursor.getDouble(jan));
				Double febValue = cursor.isNull(feb) ? null : Double.valueOf(cursor.getDouble(feb));
				Double marValue = cursor.isNull(mar) ? null : Double.valueOf(cursor.getDouble(mar));
				Double aprValue = cursor.isNull(apr) ? null : Double.valueOf(cursor.getDouble(apr));
				Double mayValue = cursor.isNull(may) ? null : Double.valueOf(cursor.getDouble(may));
				String diwaliDateString =   cursor.isNull(diwaliDate) ? null : cursor.getString(diwaliDate);
				String cardMessage   =   cursor.isNull(cardMsg) ? null : cursor.getString(cardMsg);
				String resultDateString   =  cursor.isNull(resultDate) ? null : cursor.getString(resultDate);
				String cardDateString = cursor.isNull(cardDate) ? null : cursor.getString(cardDate);
				workingDay = new WorkingDay(idValue, yearValue, junValue, julValue, augValue, sepValue, octValue, novValue, decValue, janValue, febValue, marValue, aprValue, mayValue, diwaliDateString, cardMessage, resultDateString, cardDateString);
			}
			return workingDay;
		} finally {
			cursor.close();
			statement.n();
		}
	}

	/**
	 * Returns every row of the table in cursor order as a raw ArrayList of WorkingDay; an empty
	 * table gives an empty list, not null.
	 */
	public final ArrayList findAll() {
		b0_2 statement =  b0_2.e(0, "SELECT * FROM tWorkingDays");

		y_2 database = (y_2) this.database;
		database.b();
		Cursor cursor = l_2.Z(database, statement);
		try {
			int col = h_2.j(cursor, "id");
			int yearCol = h_2.j(cursor, "year");
			int jun = h_2.j(cursor, "jun");
			int jul = h_2.j(cursor, "jul");
			int aug = h_2.j(cursor, "aug");
			int sep = h_2.j(cursor, "sep");
			int oct = h_2.j(cursor, "oct");
			int nov = h_2.j(cursor, "nov");
			int dec = h_2.j(cursor, "dec");
			int jan = h_2.j(cursor, "jan");
			int feb = h_2.j(cursor, "feb");
			int mar = h_2.j(cursor, "mar");
			int apr = h_2.j(cursor, "apr");
			int may = h_2.j(cursor, "may");
			int diwaliDate = h_2.j(cursor, "diwaliDate");
			int cardMsg = h_2.j(cursor, "cardMsg");
			int resultDate = h_2.j(cursor, "resultDate");
			int cardDate = h_2.j(cursor, "cardDate");
			// Sized to the row count up front so the list does not have to regrow while rows are
			// added.
			ArrayList result = new ArrayList(cursor.getCount());
			// The cursor starts before the first row, so the first moveToNext lands on row one and
			// the loop ends after the last row.
			while (cursor.moveToNext()) {
				String idValue = cursor.isNull(col) ? null : cursor.getString(col);
				// The same byte narrowing as in findById applies here, with the same wrap outside
				// -128..127.
				byte yearValue = (byte) cursor.getShort(yearCol);
				Double junValue = cursor.isNull(jun) ? null : Double.valueOf(cursor.getDouble(jun));
				Double julValue = cursor.isNull(jul) ? null : Double.valueOf(cursor.getDouble(jul));
				Double augValue  = cursor.isNull(aug) ? null : Double.valueOf(cursor.getDouble(aug));
				Double sepValue = cursor.isNull(sep) ? null : Double.valueOf(cursor.getDouble(sep));
				Double octValue = cursor.isNull(oct) ? null : Double.valueOf(cursor.getDouble(oct));
				Double novValue = cursor.isNull(nov) ? null : Double.valueOf(cursor.getDouble(nov));
				Double decValue = cursor.isNull(dec) ? null : Double.valueOf(cursor.getDouble(dec));
				Double janValue = cursor.isNull(jan) ? null : Double.valueOf(cursor.getDouble(jan));
				Double febValue = cursor.isNull(feb) ? null : Double.valueOf(cursor.getDouble(feb));
				Double marValue = cursor.isNull(mar) ? null : Double.valueOf(cursor.getDouble(mar));
				Double aprValue = cursor.isNull(apr) ? null : Double.valueOf(cursor.getDouble(apr));
				Double mayValue = cursor.isNull(may) ? null : Double.valueOf(cursor.getDouble(may));
				String diwaliDateString =   cursor.isNull(diwaliDate) ? null : cursor.getString(diwaliDate);
				String cardMessage   =   cursor.isNull(cardMsg) ? null : cursor.getString(cardMsg);
				String resultDateString   =  cursor.isNull(resultDate) ? null : cursor.getString(resultDate);
				String cardDateString = cursor.isNull(cardDate) ? null : cursor.getString(cardDate);
				WorkingDay workingDay = new WorkingDay(idValue, yearValue, junValue, julValue, augValue, sepValue, octValue, novValue, decValue, janValue, febValue, marValue, aprValue, mayValue, diwaliDateString, cardMessage, resultDateString, cardDateString);
				result.add(workingDay);
			}
			return result;
		} finally {
			cursor.close();
			statement.n();
		}
	}

	/**
	 * Kept as Object; the repository and the view model cast it to RoomDatabase to reach its
	 * invalidation tracker.
	 */
	public Object database;
	public Object deletionAdapter;
	public Object insertionAdapter;
	public Object invalidationAdapter;
	public Object updateAdapter;
}
