/*
 * Implements the MessageStream side of a client transport on top of two objects that subclasses
 * supply: the ClientTransportState from onModeChanged, which owns the deframer, the locks and the
 * readiness counters, and the Framer from drawOverlayIfNeeded, which takes outgoing payloads.
 * Inbound flow control goes through request under the state's lock, outbound data goes through
 * writeMessage, flush and setCompressor, and flushBuffer swaps in the raw deframer. The companion
 * object holds standalone helpers: a tagged little-endian value codec (writeValues, readValues,
 * estimateSize), date, hex and sheet-name parsing and formatting, Material theme checks, and
 * drawable-to-bitmap conversion. It also holds coroutine thread-context folding and a lazily found
 * loader thread whose context class loader is cached in shared volatile fields.
 */
package transport.support

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.emoji2.text.u_2
import binary.LittleEndianInput
import binary.LittleEndianOutput
import binary.LocaleUtil
import binary.StringUtil
import bitmap.BitmapLocks
import bitmap.BitmapResource
import bitmap.NoRecycleBitmapPool
import client.ClientTransportState
import codec.Compressor
import com.dravivik.cce.R
import common.Checks
import coroutinecontext.ExecutionContext
import dates.DatePattern
import eval.ErrorValue
import formula.SheetNameFormatter
import http.RequestUrl
import material.Styleables
import parsing.ParsingError
import parsing.ParsingException
import pool.BitmapPool
import shared.Outlines
import status.StatusException
import stream.Call
import stream.Framer
import stream.MessageDeframer
import stream.MessageStream
import stream.StreamUtils
import stream.TransportState
import threadcontext.ThreadState
import tracing.Tracing
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormatSymbols
import java.time.DateTimeException
import java.time.LocalDate
import java.util.ArrayList
import java.util.Collections

abstract class AbstractStreamSupport(cameraId: Int) : MessageStream {

    abstract fun isRequestAllowed(statusExc: StatusException): Boolean

    /**
     * Asks the deframer for more inbound messages while holding state.lock, so the request cannot
     * interleave with other work guarded by that lock. A throwable from the deframer goes to
     * state.deframeFailed and does not reach the caller. The tracing task is stopped in the
     * finally block while the lock is still held.
     */
    override fun request(maxInputSequenceNumber: Int) {
        val state = onModeChanged()
        Tracing.startTask()
        synchronized(state.lock) {
            Tracing.attachTag()
            Tracing.linkIn()
            try {
                try {
                    // The deframer used here is whichever one state.deframer currently points at,
                    // so after flushBuffer this goes to the raw deframer.
                    state.deframer.request(maxInputSequenceNumber)
                } catch (e: Throwable) {
                    state.deframeFailed(e)
                }
            } finally {
                Tracing.stopTask()
            }
        }
    }

    abstract fun onModeChanged(): ClientTransportState

    abstract fun drawOverlayIfNeeded(): Framer

    /**
     * Flushing a closed framer is skipped rather than treated as an error.
     */
    override fun flush() {
        if (!drawOverlayIfNeeded().isClosed()) {
            drawOverlayIfNeeded().flush()
        }
    }

    override fun setCompressor(compressor: Compressor?) {
        // The framer is fetched before the null check, so a null compressor still fails with the
        // "compressor" message and reaches the framer only when it is non-null.
        val framer: Framer = drawOverlayIfNeeded()
        Checks.checkNotNull(compressor, "compressor")
        framer.setCompressor(compressor)
    }

    /**
     * The payload is dropped without error when the framer is closed. In every case the stream is
     * closed afterwards, even if writePayload throws, so callers must not reuse the stream after
     * this call.
     */
    override fun writeMessage(message: InputStream?) {
        Checks.checkNotNull(message, "message")
        try {
            if (!drawOverlayIfNeeded().isClosed()) {
                drawOverlayIfNeeded().writePayload(message)
            }
        } finally {
            StreamUtils.closeQuietly(message)
        }
    }

    /**
     * Sets the listener on the raw deframer first and only then installs it as state.deframer.
     * Later request calls go to it, and its output is delivered straight to the state.
     */
    override fun flushBuffer() {
        val state: TransportState = onModeChanged()
        val rawDeframer: MessageDeframer = state.rawDeframer
        rawDeframer.listener = state
        state.deframer = rawDeframer
    }

    /**
     * The stream is ready only after allocation, before deallocation, and while fewer than 32768
     * bytes are queued. For example, 32767 queued bytes give true and 32768 give false. The fields
     * are read under onReadyLock so all three are seen together.
     */
    override fun isReady(): Boolean {
        val state: TransportState = onModeChanged()
        synchronized(state.onReadyLock) {
            return state.allocated && state.numSentBytesQueued < 32768 && !state.deallocated
        }
    }

    companion object {
        /**
         * In UTF-8, continuation bytes are 0x80..0xBF, which as signed bytes is -128..-65. Every
         * other byte (ASCII or a lead byte) is greater than -65 and starts a character.
         */
        fun isUtf8CharStart(i: Byte): Boolean {
            return i > -65
        }

        /**
         * Runs both theme checks before the attributes are read, so a misconfigured theme fails
         * with an IllegalArgumentException instead of returning an array with missing values. The
         * caller owns the returned TypedArray and must recycle it.
         */
        fun obtainMaterialStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
            vararg textAppearanceResIndices: Int
        ): TypedArray {
            checkMaterialTheme(context, set, defStyleAttr, defStyleRes)
            checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, *textAppearanceResIndices)
            return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
        }


        /**
         * Decodes numValues entries, each a one-byte type tag followed by its payload, mirroring
         * writeValues. For example, tag 4 followed by the long 1 gives Boolean.TRUE. A zero count
         * returns an empty array. An unknown tag or a boolean payload other than 0 or 1 throws
         * IllegalArgumentException and ends decoding partway.
         */
        fun readValues(
            numValues: Int,
            input: LittleEndianInput
        ): Array<Any?> {
            if (numValues < 0) {
                throw IllegalArgumentException("Invalid number of values to parse: $numValues")
            }
            val parsed = arrayOfNulls<Any>(numValues)
            for (i in parsed.indices) {
                val typeTag = input.readByte()
                parsed[i] = if (typeTag == 0.toByte()) {
                    // Null entries still carry 8 payload bytes, which are read and discarded to
                    // stay aligned with the next tag.
                    input.readLong()
                    null
                } else if (typeTag == 1.toByte()) {
                    input.readDouble()
                } else if (typeTag == 2.toByte()) {
                    StringUtil.readUnicodeString(input)
                } else if (typeTag == 4.toByte()) {
                    // Only the low byte of the 8-byte payload decides the boolean. A payload of
                    // 256 would decode as 0 and give FALSE.
                    val value = input.readLong().toInt().toByte()
                    if (value == 0.toByte()) {
                        java.lang.Boolean.FALSE
                    } else if (value == 1.toByte()) {
                        java.lang.Boolean.TRUE
                    } else {
                        throw IllegalArgumentException("unexpected boolean encoding ($value)")
                    }
                } else if (typeTag == 16.toByte()) {
                    // The error code is the first unsigned short of the 8 payload bytes. The
                    // remaining 2 and 4 bytes are skipped, which matches writeValues writing the
                    // code as a little-endian long.
                    val errorCode = input.readUShort()
                    input.readUShort()
                    input.readInt()
                    ErrorValue.valueOf(errorCode)
                } else {
                    throw IllegalArgumentException("Unknown grbit value ($typeTag)")
                }
            }
            return parsed
        }

        @Throws(ParsingException::class)
        fun parseDate(
            value: String
        ): LocalDate {
            // Patterns are tried in declaration order, and the first whose regex finds a match
            // anywhere in the string wins. No further patterns are tried after that, even if
            // building the date then fails.
            for (pattern in DatePattern.values()) {
                val matcher = pattern.regex.matcher(value)
                if (matcher.find()) {
                    val result = matcher.toMatchResult()
                    // data[0] holds regex group 1, so the pattern's group indices are zero-based
                    // into this list.
                    val data = ArrayList<String?>()
                    for (group in 1..result.groupCount()) {
                        data.add(result.group(group))
                    }
                    val year = if (pattern.hasYear) {
                        Integer.parseInt(data[pattern.yearGroup])
                    } else {
                        // A pattern without a year takes the current year in the user's time zone,
                        // so the same input can give different dates in different years.
                        LocalDate.now(LocaleUtil.getUserTimeZone().toZoneId()).year
                    }
                    val monthStr = data[pattern.monthGroup]!!
                    // A numeric month is used as is. Otherwise the text is matched as a prefix of
                    // the month names in the user locale, taking the first in calendar order. For
                    // example, "Mar" gives 3 and "Ju" gives 6 (June before July). When nothing
                    // matches, the month stays -1, and LocalDate.of then rejects it.
                    val month = try {
                        monthStr.toInt()
                    } catch (e: NumberFormatException) {
                        var monthNumber = -1
                        for ((index, name) in DateFormatSymbols.getInstance(LocaleUtil.getUserLocale()).months.withIndex()) {
                            if (name.lowercase(LocaleUtil.getUserLocale())
                                    .startsWith(monthStr.lowercase(LocaleUtil.getUserLocale()))
                            ) {
                                monthNumber = index + 1
                                break
                            }
                        }
                        monthNumber
                    }
                    val day = Integer.parseInt(data[pattern.dayGroup])
                    return try {
                        LocalDate.of(year, month, day)
                    } catch (e: DateTimeException) {
                        throw DateTimeException("Failed to parse date-string $value")
                    }
                }
            }
            throw ParsingException(ParsingError.INVALID_DATE)
        }

        @Throws(IOException::class)
        fun readHexBytes(inputStream: ByteArrayInputStream): ByteArray {
            var current: Byte = 0
            var digitCount = 0
            val list = ArrayList<Byte>()
            while (true) {
                val data = inputStream.read()
                val digit = when (data) {
                    in 48..57 -> data - 48
                    in 65..70 -> data - 65 + 10
                    in 97..102 -> data - 97 + 10
                    35 -> {
                        // A '#' starts a comment that runs to the end of the line
                        var commentChar = inputStream.read()
                        while (true) {
                            when {
                                commentChar != -1 -> when (commentChar) {
                                    10, 13 -> break
                                    else -> commentChar = inputStream.read()
                                }
                                else -> break
                            }
                        }
                        -1
                    }
                    -1 -> {
                        val result = list.toTypedArray()
                        val output = ByteArray(result.size)
                        var i = 0
                        while (i < result.size) {
                            output[i] = result[i]
                            i++
                        }
                        return output
                    }
                    else -> -1
                }
                if (digit != -1) {
                    // Shifts the previous nibble up and adds the new one. For "ff", the first 'f'
                    // leaves current at 15, and then 15 shl 4 is 240, which becomes -16 as a byte,
                    // plus 15 gives -1 (0xFF).
                    current = ((current.toInt() shl 4).toByte() + digit.toByte()).toByte()
                    digitCount++
                    if (digitCount == 2) {
                        list.add(current)
                        current = 0
                        digitCount = 0
                    }
                }
            }
        }

        /**
         * Joins the encoded path and query with '?', for example "/a" and "x=1" give "/a?x=1". A
         * null query gives the path alone, with no trailing '?'.
         */
        fun toQualifiedName(url: RequestUrl): String {
            val path = url.encodedPath()
            val query = url.encodedQuery()
            return if (query != null) "$path?$query" else path
        }

        fun restoreThreadContext(context: ExecutionContext, oldState: Any?) {
            // The sentinel comes from foldThreadContext when the context folded to a count of
            // zero, so there is nothing to restore.
            if (oldState === noThreadElements) {
                return
            }
            if (oldState !is ThreadState) {
                val element = context.fold(null, androidx.compose.ui.platform.l_2.A)
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
                // Restoring a single context element always ends in an exception
                Outlines.checkCast(element)
                throw NullPointerException()
            }
            val elements = oldState.elements
            val last = elements.size - 1
            if (last >= 0) {
                throw NullPointerException()
            }
        }

        /**
         * Folds the context starting from 0 to get the initial value passed on by
         * foldThreadContext. The non-null assertion throws if the fold yields null.
         */
        fun initialThreadContext(context: ExecutionContext): Any {
            return context.fold(
                0,
                androidx.compose.ui.platform.l_2.z
            )!!
        }

        /**
         * A null argument is replaced by the folded initial value. A result of 0 returns the
         * shared sentinel that restoreThreadContext recognizes by identity. Any other non-Int
         * throws. An Int n folds the context into a new ThreadState built with n.
         */
        fun foldThreadContext(context: ExecutionContext, countOrElement: Any?): Any? {
            val countOrElement2 = countOrElement ?: initialThreadContext(context)
            return if (countOrElement2 === 0) {
                noThreadElements
            } else {
                if (countOrElement2 !is Int) {
                    Outlines.checkCast(countOrElement2)
                    throw NullPointerException()
                }
                context.fold(ThreadState(context, countOrElement2), androidx.compose.ui.platform.l_2.C)
            }
        }

        /**
         * Checks run in a fixed order: null, then length 1 to 31, then forbidden characters, then
         * apostrophes. The length check comes first so that sheetName[0] and sheetName[first - 1]
         * are valid indices. For example, "Q1'" passes the first three checks and fails on the
         * trailing apostrophe, while "a:b" fails at index 1.
         */
        fun validateSheetName(sheetName: String?) {
            requireNotNull(sheetName) { "sheetName must not be null" }
            val first = sheetName.length

            require(first >= 1 && first <= 31) {
                "sheetName '$sheetName' is invalid - character count MUST be greater than or equal to 1 and less than or equal to 31"
            }
            for (second in sheetName.indices) {
                when (sheetName[second]) {
                    '*', '/', ':', '?', '[', '\\', ']' -> throw IllegalArgumentException("Invalid char (${sheetName[second]}) found at index ($second) in sheet name '$sheetName'")
                }
            }
            if (sheetName[0] == '\'' || sheetName[first - 1] == '\'') {
                throw IllegalArgumentException("Invalid sheet name '$sheetName'. Sheet names must not begin or end with (\').")
            }
        }

        /**
         * Caches the resolved loader in the volatile field. A null result is not cached, so each
         * access retries resolution until a loader is found.
         */
        @get:Synchronized
        val dynamiteClassLoader: ClassLoader?
            get() {
                if (loader == null) {
                    loader = resolveClassLoader()
                }
                return loader
            }

        /**
         * Remembers the loader thread after the first successful lookup and returns its context
         * class loader. A thread started by dynamiteThread has that loader cleared before
         * starting, so the result stays null unless something sets it later. A SecurityException
         * is logged and gives null.
         */
        @Synchronized
        fun resolveClassLoader(): ClassLoader? {
            if (loaderThread == null) {
                loaderThread = dynamiteThread
                if (loaderThread == null) {
                    return null
                }
            }
            synchronized(loaderThread!!) {
                return try {
                    loaderThread!!.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                    null
                }
            }
        }

        /**
         * Searches the main looper thread's group for a child group named "dynamiteLoader",
         * creating one under it if none is found. It then looks in that group for a thread named
         * "GmsDynamite". If none exists, it starts a new DynamiteLoaderThread in the group.
         * Locking on Void::class.java makes this search-and-create step exclusive across every
         * caller that uses the same lock.
         */
        @get:Synchronized
        val dynamiteThread: Thread?
            get() {
                val threadGroup = Looper.getMainLooper().thread.threadGroup
                if (threadGroup == null) {
                    return null
                }
                synchronized(Void::class.java) {
                    try {
                        val activeGroupCount = threadGroup.activeGroupCount()
                        val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                        threadGroup.enumerate(groups)
                        var foundGroup: ThreadGroup? = null
                        var i = 0
                        while (true) {
                            if (i >= activeGroupCount) {
                                break
                            }
                            // Groups are compared by exact name, so only the first group named
                            // "dynamiteLoader" is used even if several exist.
                            if ("dynamiteLoader" == groups[i]!!.name) {
                                foundGroup = groups[i]
                                break
                            }
                            i++
                        }
                        val loaderGroup = foundGroup ?: ThreadGroup(threadGroup, "dynamiteLoader")
                        val activeCount = loaderGroup.activeCount()
                        val threads = arrayOfNulls<Thread>(activeCount)
                        loaderGroup.enumerate(threads)
                        var thread: Thread? = null
                        var threadIndex = 0
                        while (true) {
                            if (threadIndex >= activeCount) {
                                break
                            }
                            if ("GmsDynamite" == threads[threadIndex]!!.name) {
                                thread = threads[threadIndex]
                                break
                            }
                            threadIndex++
                        }
                        if (thread != null) {
                            return thread
                        }
                        val newThread = DynamiteLoaderThread(loaderGroup)
                        try {
                            // The context class loader is cleared before start. A
                            // SecurityException here is only logged, and the unstarted thread is
                            // still returned.
                            newThread.contextClassLoader = null
                            newThread.start()
                        } catch (e: SecurityException) {
                            Log.w(
                                "DynamiteLoaderV2CL",
                                "Failed to enumerate thread/threadgroup " + e.message
                            )
                        }
                        return newThread
                    } catch (e: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to enumerate thread/threadgroup " + e.message
                        )
                        return null
                    }
                }
            }

        /**
         * Tag bytes written by writeValues. readValues compares against the same numbers written
         * as literals, so the two must change together. The tag 16 constant marks ErrorValue
         * entries.
         */
        const val FLAG_NULL = 0
        const val FLAG_DOUBLE = 1
        const val FLAG_STRING = 2
        const val FLAG_BOOLEAN = 4
        const val FLAG_BIGDECIMAL = 16

        /**
         * Shared by the dynamiteClassLoader getter and resolveClassLoader. Volatile makes a value
         * written under one lock visible to other threads.
         */
        @Volatile
        var loader: ClassLoader? = null
        @Volatile
        var loaderThread: Thread? = null

        fun hexValue(
            c: Char
        ): Int {
            // Maps one hex character of either case to 0..15, for example 'C' gives 67 + 10 - 65 =
            // 12. Any other character throws.
            return when (c) {
                in '0'..'9' -> c.code - 48
                in 'a'..'f' -> c.code + 10 - 97
                in 'A'..'F' -> c.code + 10 - 65
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }

        /**
         * Compares byteCount bytes starting at the two offsets and stops at the first difference.
         * A count of 0 returns true. Offsets are not checked, so the caller must keep both regions
         * inside their arrays.
         */
        fun bytesRegionEqual(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            for (index in 0 until byteCount) {
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
            }
            return true
        }

        /**
         * Index 1 of the ThemeEnforcement array is the enforce flag. When it is set and
         * isMaterialTheme is unresolved or a boolean false (type 18 is
         * TypedValue.TYPE_INT_BOOLEAN), colorPrimaryVariant must be present. colorPrimary is
         * required whether or not the flag is set.
         */
        fun checkMaterialTheme(context: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
            val array = context.obtainStyledAttributes(set, Styleables.ThemeEnforcement, defStyleAttr, defStyleRes)
            val enforceMaterialTheme = array.getBoolean(1, false)
            // The array is recycled before the theme lookups, since only the flag value is needed
            // from it.
            array.recycle()
            if (enforceMaterialTheme) {
                val typedValue = TypedValue()
                if (!context.theme.resolveAttribute(R.attr.isMaterialTheme, typedValue, true) || (typedValue.type == 18 && typedValue.data == 0)) {
                    checkThemeAttributes(context, colorPrimaryVariantAttrs, "Theme.MaterialComponents")
                }
            }
            checkThemeAttributes(context, colorPrimaryAttrs, "Theme.AppCompat")
        }

        /**
         * OR-ing offset and byteCount sets the sign bit if either is negative, so one compare
         * rejects both. Comparing size - offset with byteCount avoids overflow in offset +
         * byteCount. For example, size 10, offset 4 and byteCount 7 throw because 6 < 7.
         */
        fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * Runs only when index 2 of ThemeEnforcement is true. With indices given, every listed
         * index of attrs must resolve to a resource id. Without them, index 0 of ThemeEnforcement
         * must do so. Both arrays are recycled before any exception is thrown.
         */
        fun checkTextAppearance(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
            vararg textAppearanceResIndices: Int
        ) {
            var valid: Boolean
            val array = context.obtainStyledAttributes(set, Styleables.ThemeEnforcement, defStyleAttr, defStyleRes)
            if (!array.getBoolean(2, false)) {
                array.recycle()
                return
            }
            if (textAppearanceResIndices.isNotEmpty()) {
                val themeArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
                valid = true
                var index = 0
                while (true) {
                    if (index >= textAppearanceResIndices.size) {
                        break
                    }
                    if (themeArray.getResourceId(textAppearanceResIndices[index], -1) == -1) {
                        valid = false
                        break
                    }
                    index++
                }
                themeArray.recycle()
            } else {
                valid = array.getResourceId(0, -1) != -1
            }
            array.recycle()
            if (!valid) {
                throw IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).")
            }
        }

        /**
         * Passes only if the theme has a value for every attribute, and an empty array passes. The
         * typed array is recycled on both the success and the failure path before the exception is
         * thrown.
         */
        fun checkThemeAttributes(
            context: Context,
            attrs: IntArray,
            themeName: String
        ) {
            var hasAllValues = false
            val array = context.obtainStyledAttributes(attrs)
            var i = 0
            while (true) {
                if (i >= attrs.size) {
                    array.recycle()
                    hasAllValues = true
                    break
                }
                if (!array.hasValue(i)) {
                    array.recycle()
                    break
                }
                i++
            }
            if (!hasAllValues) {
                throw IllegalArgumentException("The style on this component requires your app theme to be $themeName (or a descendant).")
            }
        }

        /**
         * Works on drawable.current, so a state-list or level drawable is converted in its current
         * state. A BitmapDrawable's own bitmap is returned without drawing, Animatable drawables
         * give null, and any other drawable is drawn into a pool bitmap. Int.MIN_VALUE in a
         * requested dimension means original size, which needs a positive intrinsic size in that
         * dimension.
         */
        fun drawableToBitmap(pool: BitmapPool, drawable: Drawable, requestedWidth: Int, requestedHeight: Int): BitmapResource? {
            var width: Int = requestedWidth
            var height: Int = requestedHeight
            val current = drawable.current
            val asBitmapDrawable: Bitmap?
            var drawn = false
            if (current is BitmapDrawable) {
                asBitmapDrawable = current.bitmap
            } else if (current !is Animatable) {
                if (width == Int.MIN_VALUE && current.intrinsicWidth <= 0) {
                    if (Log.isLoggable("DrawableToBitmap", 5)) {
                        Log.w(
                            "DrawableToBitmap",
                            "Unable to draw $current to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width"
                        )
                    }
                    asBitmapDrawable = null
                } else if (height != Int.MIN_VALUE || current.intrinsicHeight > 0) {
                    // A positive intrinsic size overrides the requested one in that dimension. For
                    // example, a request of 100x100 with intrinsic size 48 by -1 produces a 48x100
                    // bitmap.
                    if (current.intrinsicWidth > 0) {
                        width = current.intrinsicWidth
                    }
                    if (current.intrinsicHeight > 0) {
                        height = current.intrinsicHeight
                    }
                    // Drawing is done while holding the shared draw lock. The bitmap is detached
                    // from the canvas before the lock is released.
                    val lock = BitmapLocks.drawLock
                    lock.lock()
                    val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
                    asBitmapDrawable = bitmap
                    try {
                        val canvas = Canvas(bitmap)
                        current.setBounds(0, 0, width, height)
                        current.draw(canvas)
                        canvas.setBitmap(null)
                    } finally {
                        lock.unlock()
                    }
                } else {
                    if (Log.isLoggable("DrawableToBitmap", 5)) {
                        Log.w(
                            "DrawableToBitmap",
                            "Unable to draw $current to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height"
                        )
                    }
                    asBitmapDrawable = null
                }
                drawn = true
            } else {
                asBitmapDrawable = null
            }
            // Only a bitmap drawn here belongs to the given pool
            val resourcePool = if (!drawn) nullPool else pool
            return if (asBitmapDrawable != null) BitmapResource(asBitmapDrawable, resourcePool) else null
        }

        fun <T> nonNullList(
            list: List<T>?
        ): List<T> {
            // A null list becomes the shared immutable empty list, so callers must not try to add
            // to the result.
            return list ?: Collections.emptyList<T>()
        }

        /**
         * Writes each value as a one-byte tag followed by an 8-byte little-endian payload, or for
         * strings the Unicode string encoding, in the layout that readValues decodes. An
         * unsupported type throws IllegalStateException after the earlier values have already been
         * written to the output.
         */
        fun writeValues(output: LittleEndianOutput, values: Array<Any?>) {
            for (value in values) {
                when (value) {
                    null -> {
                        output.writeByte(FLAG_NULL)
                        output.writeLong(0)
                    }
                    is Boolean -> {
                        output.writeByte(FLAG_BOOLEAN)
                        output.writeLong(if (value) 1L else 0L)
                    }
                    is Double -> {
                        output.writeByte(FLAG_DOUBLE)
                        // Only boxed Double values reach this branch. A Float or Integer falls to
                        // the else branch and throws.
                        output.writeDouble(value.toDouble())
                    }
                    is String -> {
                        output.writeByte(FLAG_STRING)
                        StringUtil.writeUnicodeString(value, output)
                    }
                    is ErrorValue -> {
                        output.writeByte(FLAG_BIGDECIMAL)
                        output.writeLong(value.errorCode.toLong())
                    }
                    else -> throw IllegalStateException("Unexpected value type (" + value.javaClass.name + "'")
                }
            }
        }


        /**
         * Produces a C-style escaped string: quote, apostrophe, backslash and the seven control
         * characters get named escapes, bytes 32..126 are copied, and everything else becomes a
         * backslash and three octal digits. Bytes from 128 upward are negative as Kotlin bytes, so
         * they fail the printable range check and use the octal form.
         */
        fun escapeBytes(
            byteString: com.google.protobuf.h_2
        ): String {
            val sb = StringBuilder(byteString.size())
            for (i in 0 until byteString.size()) {
                when (val b = byteString.b(i)) {
                    34.toByte() -> sb.append("\\\"")
                    39.toByte() -> sb.append("\\\'")
                    92.toByte() -> sb.append("\\\\")
                    7.toByte() -> sb.append("\\a")
                    8.toByte() -> sb.append("\\b")
                    12.toByte() -> sb.append("\\f")
                    10.toByte() -> sb.append("\\n")
                    13.toByte() -> sb.append("\\r")
                    9.toByte() -> sb.append("\\t")
                    11.toByte() -> sb.append("\\v")
                    else -> if (b >= 32.toByte() && b <= 126.toByte()) {
                        sb.append(b.toInt().toChar())
                    } else {
                        // Non-printable bytes are written as three octal digits
                        sb.append('\\')
                        // The masks keep only the low 8 bits of the sign-extended int. For byte -1
                        // (0xFF), the digits are 3, 7 and 7, giving "\377", and byte 0 gives
                        // "\000".
                        sb.append((48 + (b.toInt() ushr 6 and 3)).toChar())
                        sb.append((48 + (b.toInt() ushr 3 and 7)).toChar())
                        sb.append((48 + (b.toInt() and 7)).toChar())
                    }
                }
            }
            return sb.toString()
        }

        /**
         * If either name or qualifier needs delimiting, the whole reference is wrapped in one pair
         * of apostrophes, with the index prefix inside and both parts written through
         * appendQuoted. Otherwise the parts are appended as they are. For example, index 1, name
         * "A" and qualifier "B" without delimiting give "[1]A:B". A negative index omits the
         * bracket prefix.
         */
        fun appendNameWithIndex(
            sb: StringBuilder,
            index: Int,
            name: String?,
            qualifier: String?
        ) {
            // The non-short-circuit or evaluates needsDelimiting for both arguments.
            if (SheetNameFormatter.needsDelimiting(name) or SheetNameFormatter.needsDelimiting(qualifier)) {
                sb.append('\'')
                if (index >= 0) {
                    sb.append('[').append(index).append(']')
                }
                SheetNameFormatter.appendQuoted(sb, name)
                if (qualifier != null) {
                    sb.append(':')
                    SheetNameFormatter.appendQuoted(sb, qualifier)
                }
                sb.append('\'')
                return
            }
            if (index >= 0) {
                sb.append('[').append(index).append(']')
            }
            sb.append(name)
            if (qualifier != null) {
                sb.append(':')
                sb.append(qualifier)
            }
        }

        /**
         * Counts one tag byte per value plus 8 bytes for null, Boolean, Double and ErrorValue, or
         * the encoded string size otherwise. Any other type is cast to String, so values must be
         * limited to the types writeValues accepts. For example, {null, true} gives 2 + 8 + 8 =
         * 18.
         */
        fun estimateSize(
            values: Array<Any?>
        ): Int {
            var size = values.size
            values.forEach { value ->
                var itemSize = 8
                if (value != null) {
                    val type: Class<out Any> = value.javaClass
                    if (type != Boolean::class.javaObjectType && type != Double::class.javaObjectType && type != ErrorValue::class.java) {
                        itemSize = StringUtil.getEncodedSize(value as String)
                    }
                }
                size += itemSize
            }
            return size
        }

        /**
         * Single-attribute arrays for checkThemeAttributes. colorPrimary is always required, and
         * colorPrimaryVariant only when the Material check applies.
         */
        val colorPrimaryAttrs = intArrayOf(R.attr.colorPrimary)
        val colorPrimaryVariantAttrs = intArrayOf(R.attr.colorPrimaryVariant)

        /**
         * The names and suffixes arrays each hold 15 entries and line up by index, so an entry at
         * one position pairs with the entry at the same position in the other.
         */
        val reservedEventNames = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number",
            "session_id",
        )
        val reservedEventSuffixes = arrayOf("_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid")

        /**
         * Matched only by identity, never by content, so it must stay a single shared instance.
         */
        val noThreadElements: u_2 = u_2("NO_THREAD_ELEMENTS", 3)
        /**
         * Used as the pool for bitmaps that were not drawn into a bitmap taken from the caller's
         * pool.
         */
        val nullPool = NoRecycleBitmapPool()
        /**
         * Lower-case hex characters indexed by nibble value, for example index 11 gives 'b'.
         */
        val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    }

    abstract fun startCall(innerCall: Call): Boolean

    abstract fun writeCall(innerCall: Call)
}
