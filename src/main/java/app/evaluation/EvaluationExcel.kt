package app.evaluation

import app.model.Evaluation
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.DateUtil
import org.apache.poi.ss.usermodel.WorkbookFactory
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/*
 * The Excel import of the evaluation screen (J22), in compact form: the R8 coroutine body
 * ParseWorkbookRoutine stays out of the build; this does what it did. (The export is
 * ExportEvaluationsRoutine, run by writePdfToStream.)
 */

/** The text of a cell as the import reads it: dates as dd-MM-yyyy, numbers without decimals. */
private fun cellText(cell: Cell?, evaluate: (Cell) -> org.apache.poi.ss.usermodel.CellValue): String {
    if (cell == null) return ""
    fun number(value: Double): String =
        if (DateUtil.isCellDateFormatted(cell)) SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(DateUtil.getJavaDate(value))
        else DecimalFormat("#").format(value)
    return when (cell.cellType) {
        CellType.FORMULA -> {
            val value = evaluate(cell)
            when (value.cellType) {
                CellType.STRING -> value.stringValue
                CellType.NUMERIC -> number(cell.numericCellValue)
                else -> ""
            }
        }
        CellType.STRING -> cell.stringCellValue
        CellType.NUMERIC -> number(cell.numericCellValue)
        else -> ""
    }
}

/**
 * Reads the first sheet: the first row names the columns, every other row becomes an Evaluation
 * from the fragment's header columns (a row that does not parse is skipped). The stream is closed.
 */
fun EvaluationFragment.parseEvaluationWorkbook(stream: InputStream): List<Evaluation> {
    val rows = ArrayList<Map<String, String>>()
    try {
        stream.use {
            val workbook = WorkbookFactory.create(it)
            val evaluator = workbook.creationHelper.createFormulaEvaluator()
            val rowIterator = workbook.getSheetAt(0).rowIterator()
            val names = ArrayList<String>()
            if (rowIterator.hasNext()) rowIterator.next().cellIterator().forEach { cell -> names.add(cell.stringCellValue) }
            while (rowIterator.hasNext()) {
                val row = rowIterator.next()
                val data = LinkedHashMap<String, String>()
                for (i in names.indices) data[names[i]] = cellText(row.getCell(i)) { cell -> evaluator.evaluate(cell) }
                rows.add(data)
            }
            workbook.close()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    val evaluations = ArrayList<Evaluation>()
    for (row in rows) {
        try {
            fun mark(column: String): Byte? = row[column]?.let { AppUtils.normalize(it)?.toByteOrNull() }
            evaluations.add(
                Evaluation(
                    row["id"].toString(), row["year"]!!.toByte(), row["sem"]!!.toByte(), row["std"]!!.toByte(),
                    row["div"]!!.toByte(), row["sub"]!!.toByte(), row["studentId"].toString(),
                    mark("fe1"), mark("fe2"), mark("fe3"), mark("fe4"), mark("fe5"), mark("fe6"), mark("fe7"), mark("fe8"),
                    mark("se1"), mark("se2"), mark("se3")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return evaluations
}

/**
 * Coroutine block of the import (EvaluationResultCallback kind 1): the picked workbook is parsed
 * on the IO dispatcher, the preview (ImportEvaluationsRoutine) opens on the main thread, and
 * DismissProgressRoutine closes the stream and dismisses the progress dialog the launcher showed.
 */
class RetryWithFallbackContinuation(
    val fragment: EvaluationFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val input: Ref.ObjectRef<*>
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val stream = input.element as InputStream
        try {
            val evaluations = withContext(Dispatchers.IO) { fragment.parseEvaluationWorkbook(stream) }
            withContext(Dispatchers.Main) {
                ImportEvaluationsRoutine(evaluations, fragment, null).invokeSuspend(Unit)
            }
        } finally {
            // DismissProgressRoutine closes the stream and dismisses the launcher's progress dialog.
            withContext(Dispatchers.Main) {
                (DismissProgressRoutine(fragment, null, input) as suspend CoroutineScope.() -> Any?)()
            }
        }
    }
}
