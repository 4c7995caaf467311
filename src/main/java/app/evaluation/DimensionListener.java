/*
 * Callback contract for handing a pair of int values to a listener.
 */
package app.evaluation;

public interface DimensionListener {
   void onChanged(int first, int second);
}
