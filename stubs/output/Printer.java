// Stand-in for RxJava 2's io.reactivex.exceptions.CompositeException.PrintStreamOrWriter (package-private there): the base of the PrintStream/PrintWriter sink.
package output;

public abstract class Printer {
}
