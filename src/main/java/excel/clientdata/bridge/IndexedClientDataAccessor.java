/*
 * Returns one indexed element of a CTClientDataImpl, or creates one, with the call picked by a
 * kind fixed at construction. The index is passed as an Object that must unbox to an Integer. An
 * xget kind is usually followed by the insertNew kind for the same array, as 0 and 1 are for
 * JustLastX. Kinds 14, 15, 18, 19, 20 and 23 instead return plain Java values through get calls.
 * It covers mostly different arrays than ClientDataGetter and uses its own numbering, so a kind
 * number carries no meaning across the two classes.
 */
package excel.clientdata.bridge;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

public final class IndexedClientDataAccessor implements Function<Object, Object> {
   // selects which indexed getter or insert of the client data is called
   public final int kind;
   public final CTClientDataImpl clientData;

   public IndexedClientDataAccessor(CTClientDataImpl clientData, int kind) {
      super();
      this.kind = kind;
      this.clientData = clientData;
   }

   /**
    * An insertNew call adds an empty element at the index and returns that new element, not what
    * was stored there before. Inserting at index 0 puts the new element first and moves the old
    * first element to index 1.
    */
   public Object apply(Object index) {
      switch(this.kind) {
      case 0:
         return this.clientData.xgetJustLastXArray((Integer)index);
      case 1:
         return this.clientData.insertNewJustLastX((Integer)index);
      case 2:
         return this.clientData.xgetListItemArray((Integer)index);
      case 3:
         return this.clientData.insertNewListItem((Integer)index);
      case 4:
         return this.clientData.xgetDisabledArray((Integer)index);
      case 5:
         return this.clientData.insertNewDisabled((Integer)index);
      case 6:
         return this.clientData.xgetMoveWithCellsArray((Integer)index);
      case 7:
         return this.clientData.insertNewMoveWithCells((Integer)index);
      case 8:
         return this.clientData.xgetAutoPictArray((Integer)index);
      case 9:
         return this.clientData.insertNewAutoPict((Integer)index);
      case 10:
         return this.clientData.xgetHelpArray((Integer)index);
      case 11:
         return this.clientData.insertNewHelp((Integer)index);
      case 12:
         return this.clientData.xgetDropStyleArray((Integer)index);
      case 13:
         return this.clientData.insertNewDropStyle((Integer)index);
      case 14:
         return this.clientData.getSizeWithCellsArray((Integer)index);
      case 15:
         return this.clientData.getFmlaRangeArray((Integer)index);
      case 16:
         return this.clientData.xgetMultiSelArray((Integer)index);
      case 17:
         return this.clientData.insertNewMultiSel((Integer)index);
      case 18:
         return this.clientData.getFmlaPictArray((Integer)index);
      case 19:
         return this.clientData.getCheckedArray((Integer)index);
      case 20:
         return this.clientData.getScriptLanguageArray((Integer)index);
      case 21:
         return this.clientData.xgetDefaultSizeArray((Integer)index);
      case 22:
         return this.clientData.insertNewDefaultSize((Integer)index);
      case 23:
         return this.clientData.getWidthMinArray((Integer)index);
      case 24:
         return this.clientData.xgetFmlaPictArray((Integer)index);
      case 25:
         return this.clientData.insertNewFmlaPict((Integer)index);
      case 26:
         return this.clientData.xgetValArray((Integer)index);
      case 27:
         return this.clientData.insertNewVal((Integer)index);
      case 28:
         return this.clientData.xgetSelArray((Integer)index);
      // Kinds outside 0 to 28 land here and insert a new Sel element rather than reading one, so a
      // wrong kind changes the document.
      default:
         return this.clientData.insertNewSel((Integer)index);
      }
   }
}
