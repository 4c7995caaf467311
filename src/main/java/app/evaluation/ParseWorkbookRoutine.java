/*
 * Imports evaluations from a spreadsheet read from the InputStream in the shared input Ref. The
 * first sheet's first row names the columns, and each later row becomes a map from header name to
 * cell text. Those maps are then projected onto the fragment's header list, parsed into Evaluation
 * objects, stored in the result Ref and passed to ImportEvaluationsRoutine, started on the
 * fragment's lifecycle scope. A row whose key fields fail to parse is skipped, and an IOException
 * while reading leaves only the rows gathered before it.
 */
package app.evaluation;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import app.model.Evaluation;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.LifecycleOwnerKt;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ParseWorkbookRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Ref.ObjectRef result;
   public final EvaluationFragment fragment;
   public final Ref.ObjectRef input;

   public ParseWorkbookRoutine(Ref.ObjectRef result, EvaluationFragment fragment, Ref.ObjectRef input, Continuation completion) {
      super(2, completion);
      this.result = result;
      this.fragment = fragment;
      this.input = input;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ParseWorkbookRoutine(this.result, this.fragment, this.input, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // invoke runs the body at once and reports Unit regardless of what the body returns.
      ParseWorkbookRoutine routine = (ParseWorkbookRoutine)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      routine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppUtils.throwOnFailure(outcome);
         InputStream stream = (InputStream)this.input.element;
         EvaluationFragment ctx = this.fragment;
         // The fragment's header list is read now and used later to choose and order the fields
         // for each Evaluation.
         List columns = ctx.headers;
         ArrayList evaluations = new ArrayList<>();
         ArrayList rows = new ArrayList<>();
         try {
            // the stream is closed once the workbook has been read, also on failure
            try {
               // WorkbookFactory detects the file format from the stream itself, so both .xls and
               // .xlsx input are accepted.
               Workbook workbook = WorkbookFactory.create(stream);
               Iterator rowIterator = workbook.getSheetAt(0).rowIterator();
               Intrinsics.checkNotNullExpressionValue(rowIterator, "sheet.iterator()");
               // A sheet with no rows makes next throw NoSuchElementException; it is not an
               // IOException, so it leaves the routine after the stream is closed.
               Row headerRow = (Row)rowIterator.next();
               ArrayList headers = new ArrayList<>();
               Intrinsics.checkNotNullExpressionValue(headerRow, "headerRow");
               Iterator cellIterator = headerRow.cellIterator();

               while(cellIterator.hasNext()) {
                  Cell headerCell = (Cell)cellIterator.next();
                  // Padding keeps list positions equal to column indexes, so header cells a at
                  // column 0 and c at column 2 give [a, "", c]. A non-text header cell makes
                  // getStringCellValue throw.
                  while(headers.size() < headerCell.getColumnIndex()) {
                     headers.add("");
                  }
                  headers.add(headerCell.getStringCellValue());
               }

               while(rowIterator.hasNext()) {
                  Row row = (Row)rowIterator.next();
                  Map rowData = new LinkedHashMap<>();
                  // Only as many columns as there are headers are read, and cells to the right are
                  // ignored. Keys repeat when headers repeat, and then the later column wins in
                  // the map.
                  int size = headers.size();

                  for(int idx = 0; idx < size; ++idx) {
                     Cell cell = row.getCell(idx);
                     if (cell != null) {
                        if (cell.getCellType() == CellType.FORMULA) {
                           // formula cells are read through their evaluated value
                           CellValue cellValue = workbook.getCreationHelper().createFormulaEvaluator().evaluate(cell);
                           CellType kind = cellValue.getCellType();
                           if (kind == CellType.STRING) {
                              Object header = headers.get(idx);
                              Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                              String text = cellValue.getStringValue();
                              Intrinsics.checkNotNullExpressionValue(text, "cellValue.stringValue");
                              rowData.put(header, text);
                           } else if (kind == CellType.NUMERIC) {
                              Object header = headers.get(idx);
                              Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                              String text;
                              // Date-formatted numbers become dd-MM-yyyy text; others are rounded
                              // to a whole number by DecimalFormat, so 7.6 becomes 8 and 12.0
                              // becomes 12.
                              if (DateUtil.isCellDateFormatted(cell)) {
                                 text = (new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)).format(DateUtil.getJavaDate(cellValue.getNumberValue()));
                              } else {
                                 text = (new DecimalFormat("#")).format(cellValue.getNumberValue());
                              }

                              Intrinsics.checkNotNullExpressionValue(text, "if (DateUtil.isCellDateF\u2026                        }");
                              rowData.put(header, text);
                           } else {
                              // Boolean, error and other evaluated types are stored as empty text.
                              Object header = headers.get(idx);
                              Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                              rowData.put(header, "");
                           }
                        } else {
                           Object header = headers.get(idx);
                           Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                           CellType kind = cell.getCellType();
                           String date;
                           if (kind == CellType.STRING) {
                              date = cell.getStringCellValue();
                           } else if (kind == CellType.NUMERIC) {
                              if (DateUtil.isCellDateFormatted(cell)) {
                                 date = (new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)).format(DateUtil.getJavaDate(cell.getNumericCellValue()));
                              } else {
                                 date = (new DecimalFormat("#")).format(cell.getNumericCellValue());
                              }
                           } else {
                              // Blank, boolean and error cells also become empty text, as do
                              // absent cells below.
                              date = "";
                           }

                           Intrinsics.checkNotNullExpressionValue(date, "when (cell.cellType) {\n \u2026                        }");
                           rowData.put(header, date);
                        }
                     } else {
                        Object header = headers.get(idx);
                        Intrinsics.checkNotNullExpressionValue(header, "headers[i]");
                        rowData.put(header, "");
                     }
                  }

                  rows.add(rowData);
               }

               // Prints all parsed rows to standard output, then the first row's name value, or
               // null when there are no data rows.
               String evaluationString = "this is good--->data " + rows;
               System.out.println(evaluationString);
               evaluationString = "this is good--->name=>" + (rows.isEmpty() ? null : ((Map)rows.get(0)).get("name")) + "=";
               System.out.println(evaluationString);
               workbook.close();
            } catch (Throwable failure) {
               // closeFinally receives the failure so the stream is closed before the failure is
               // rethrown; the success path calls it with null after the workbook is closed.
               AppUtils.closeFinally(stream, failure);
               throw failure;
            }

            AppUtils.closeFinally(stream, null);
         } catch (IOException e) {
            // An IOException is printed and swallowed; the rows parsed so far, possibly none,
            // still go through the conversion below.
            e.printStackTrace();
         }

         for (Object item : rows) {
            Map row = (Map)item;
            LinkedHashMap values = new LinkedHashMap<>();

            try {
               // Keys come from the fragment's headers, not the sheet's, so a header missing from
               // the sheet yields empty text and extra sheet columns are dropped.
               int size = columns.size();

               for(int idx = 0; idx < size; ++idx) {
                  String key = (String)columns.get(idx);
                  String value = (String)row.get(key);
                  values.put(key, value == null ? "" : value);
                  System.out.println("this is good--->cell value " + value);
               }

               // An id absent from the fragment's headers becomes the text null here rather than
               // failing.
               String id = String.valueOf(values.get("id"));
               Object yearValue = values.get("year");
               Intrinsics.checkNotNull(yearValue);
               // Byte.parseByte throws NumberFormatException on empty text or on values outside
               // -128 to 127, such as 200; checkNotNull throws when the key is not among the
               // fragment's headers. Either way the catch below skips just this row.
               byte year = Byte.parseByte((String)yearValue);
               Object semValue = values.get("sem");
               Intrinsics.checkNotNull(semValue);
               byte sem = Byte.parseByte((String)semValue);
               Object stdValue = values.get("std");
               Intrinsics.checkNotNull(stdValue);
               byte std = Byte.parseByte((String)stdValue);
               Object divValue = values.get("div");
               Intrinsics.checkNotNull(divValue);
               byte division = Byte.parseByte((String)divValue);
               Object subValue = values.get("sub");
               Intrinsics.checkNotNull(subValue);
               byte sub = Byte.parseByte((String)subValue);
               String studentId = String.valueOf(values.get("studentId"));
               // Marks are optional: toByteOrNull gives null for text that, after
               // AppUtils.normalize, is not a whole number in byte range, so an empty or
               // non-numeric mark is stored as null instead of dropping the row.
               Byte fe1 = values.get("fe1") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("fe1"))) : null;
               Byte fe2 = values.get("fe2") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("fe2"))) : null;
               Byte fe3 = values.get("fe3") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("fe3"))) : null;
               Byte fe4 = values.get("fe4") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("fe4"))) : null;
               Byte fe5 = values.get("fe5") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("fe5"))) : null;
               Byte fe6 = values.get("fe6") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("fe6"))) : null;
               Byte fe7 = values.get("fe7") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("fe7"))) : null;
               Byte fe8 = values.get("fe8") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("fe8"))) : null;
               Byte se1 = values.get("se1") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("se1"))) : null;
               Byte se2 = values.get("se2") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("se2"))) : null;
               Byte se3 = values.get("se3") != null ? StringsKt.toByteOrNull(AppUtils.normalize((String)values.get("se3"))) : null;
               Evaluation evaluation = new Evaluation(
                     id,
                     year,
                     sem,
                     std,
                     division,
                     sub,
                     studentId,
                     fe1, fe2,
                     fe3, fe4,
                     fe5, fe6,
                     fe7, fe8,
                     se1, se2,
                     se3);
               evaluations.add(evaluation);
            } catch (Exception e) {
               // A bad row is printed and skipped, so the imported list can be shorter than the
               // sheet.
               e.printStackTrace();
            }
         }

         // The list is placed in the shared result Ref before the import starts, so every holder
         // of that Ref sees the same list.
         this.result.element = evaluations;
         String evaluationString = "excel data is ---> " + evaluations;
         System.out.println(evaluationString);
         List imported = (List)this.result.element;
         // ImportEvaluationsRoutine is given the list and the fragment and started through
         // AppUtils.launch on the fragment's lifecycle scope; it is not awaited here.
         AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(ctx), null, 0, new ImportEvaluationsRoutine(imported, ctx, null), 3);
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Rethrows any Throwable unchecked through an erased generic cast, so checked exceptions leave
    * invokeSuspend unchanged.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
