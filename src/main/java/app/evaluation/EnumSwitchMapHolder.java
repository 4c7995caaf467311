/*
 * Holds a lookup table indexed by LoadState ordinal that turns enum constants into switch case
 * numbers; any ordinal the static block does not set reads 0.
 */
package app.evaluation;

import app.state.LoadState;

public abstract class EnumSwitchMapHolder {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Maps the ordinals 2 and 1 to switch cases 1 and 2
      int[] $EnumSwitchMapping = new int[LoadState.values().length];
      try {
         $EnumSwitchMapping[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = $EnumSwitchMapping;
   }
}
