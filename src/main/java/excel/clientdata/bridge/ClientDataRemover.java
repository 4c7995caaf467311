/*
 * Removes the element at an index from one repeating element array of a CTClientDataImpl, with the
 * array picked by a kind fixed at construction. Its kind numbers name the same arrays, in the same
 * order, as ClientDataSizeSupplier, so two instances built with one kind work together: a size of
 * 3 there makes 2 the last valid index here. After a removal, the later elements take indices one
 * lower.
 */
package excel.clientdata.bridge;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

public final class ClientDataRemover implements Consumer<Object> {
   // selects which indexed remove of the client data is called
   public final int kind;
   public final CTClientDataImpl clientData;

   public ClientDataRemover(CTClientDataImpl clientData, int kind) {
      super();
      this.kind = kind;
      this.clientData = clientData;
   }

   /**
    * The Integer cast and intValue call mean a non-Integer index throws ClassCastException, and a
    * null index throws NullPointerException, before anything is removed.
    */
   public void accept(Object index) {
      switch(this.kind) {
      case 0:
         this.clientData.removeLocked(((Integer)index).intValue());
         break;
      case 1:
         this.clientData.removeUIObj(((Integer)index).intValue());
         break;
      case 2:
         this.clientData.removeVScroll(((Integer)index).intValue());
         break;
      case 3:
         this.clientData.removeMultiLine(((Integer)index).intValue());
         break;
      case 4:
         this.clientData.removeCamera(((Integer)index).intValue());
         break;
      case 5:
         this.clientData.removeInc(((Integer)index).intValue());
         break;
      case 6:
         this.clientData.removeVTEdit(((Integer)index).intValue());
         break;
      case 7:
         this.clientData.removeLCT(((Integer)index).intValue());
         break;
      case 8:
         this.clientData.removeLockText(((Integer)index).intValue());
         break;
      case 9:
         this.clientData.removeDropLines(((Integer)index).intValue());
         break;
      case 10:
         this.clientData.removeMoveWithCells(((Integer)index).intValue());
         break;
      case 11:
         this.clientData.removeAnchor(((Integer)index).intValue());
         break;
      case 12:
         this.clientData.removeRow(((Integer)index).intValue());
         break;
      // Kinds outside 0 to 12 all remove from the FmlaGroup array.
      default:
         this.clientData.removeFmlaGroup(((Integer)index).intValue());
      }

   }
}
