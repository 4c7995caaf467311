/*
 * Adapts Printer to write whole lines to either a PrintStream or a PrintWriter, held as a plain
 * Object.
 */
package app.print;

import output.Printer;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class PrintSink extends Printer {
    public final int kind;
    public final Object sink;

    public PrintSink(Object sink, int kind) {
        super();
        this.kind = kind;
        this.sink = sink;
    }

    // kind 0 writes to a PrintStream, any other kind to a PrintWriter
    public final void printLine(String line) {
        // The sink must match kind; a mismatch throws ClassCastException on the first printLine
        // call.
        switch (kind) {
            case 0:
                ((PrintStream) sink).println(line);
                return;
            default:
                ((PrintWriter) sink).println(line);
                return;
        }
    }

}
