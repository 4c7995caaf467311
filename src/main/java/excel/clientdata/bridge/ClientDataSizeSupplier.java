/*
 * Reports how many elements one repeating array of a CTClientDataImpl holds, with the array picked
 * by a kind fixed at construction. The count is returned boxed because Supplier<Object> has no
 * primitive form. The numbering matches ClientDataRemover, so a loop can read the size with one
 * kind and then remove indices from size minus 1 down to 0 using the same kind.
 */
package excel.clientdata.bridge;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

public final class ClientDataSizeSupplier implements Supplier<Object> {
   // selects which array size of the client data is returned
   public final int kind;
   public final CTClientDataImpl clientData;

   public ClientDataSizeSupplier(CTClientDataImpl clientData, int kind) {
      super();
      this.kind = kind;
      this.clientData = clientData;
   }

   public Object get() {
      switch(this.kind) {
      case 0:
         return Integer.valueOf(this.clientData.sizeOfLockedArray());
      case 1:
         return Integer.valueOf(this.clientData.sizeOfUIObjArray());
      case 2:
         return Integer.valueOf(this.clientData.sizeOfVScrollArray());
      case 3:
         return Integer.valueOf(this.clientData.sizeOfMultiLineArray());
      case 4:
         return Integer.valueOf(this.clientData.sizeOfCameraArray());
      case 5:
         return Integer.valueOf(this.clientData.sizeOfIncArray());
      case 6:
         return Integer.valueOf(this.clientData.sizeOfVTEditArray());
      case 7:
         return Integer.valueOf(this.clientData.sizeOfLCTArray());
      case 8:
         return Integer.valueOf(this.clientData.sizeOfLockTextArray());
      case 9:
         return Integer.valueOf(this.clientData.sizeOfDropLinesArray());
      case 10:
         return Integer.valueOf(this.clientData.sizeOfMoveWithCellsArray());
      case 11:
         return Integer.valueOf(this.clientData.sizeOfAnchorArray());
      case 12:
         return Integer.valueOf(this.clientData.sizeOfRowArray());
      // Kinds outside 0 to 12 all report the size of the FmlaGroup array.
      default:
         return Integer.valueOf(this.clientData.sizeOfFmlaGroupArray());
      }
   }
}
