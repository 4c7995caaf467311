/*
 * Reads or inserts one indexed element of a CTClientDataImpl, using a call chosen by a kind fixed
 * at construction, behind the Function interface so the operation can be passed around as a value.
 * The index arrives as an Object and must be an Integer: anything else raises ClassCastException,
 * and null fails when it is unboxed. xget calls return the XMLBeans typed element and get calls
 * return its plain Java value. insertNew calls add a new empty element at the index and return it.
 */
package excel.clientdata.bridge;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

public final class ClientDataGetter implements Function<Object, Object> {
   // selects which indexed getter or insert of the client data is called
   public final int kind;
   public final CTClientDataImpl clientData;

   /**
    * The client data is held by reference, so every call acts on the same live XML object.
    */
   public ClientDataGetter(CTClientDataImpl clientData, int kind) {
      super();
      this.kind = kind;
      this.clientData = clientData;
   }

   public Object apply(Object index) {
      switch(this.kind) {
      case 0:
         return this.clientData.xgetNoThreeDArray((Integer)index);
      case 1:
         return this.clientData.insertNewNoThreeD((Integer)index);
      case 2:
         return this.clientData.xgetLockedArray((Integer)index);
      case 3:
         return this.clientData.insertNewLocked((Integer)index);
      case 4:
         return this.clientData.getUIObjArray((Integer)index);
      case 5:
         return this.clientData.getVScrollArray((Integer)index);
      case 6:
         return this.clientData.getMultiLineArray((Integer)index);
      case 7:
         return this.clientData.xgetCameraArray((Integer)index);
      case 8:
         return this.clientData.insertNewCamera((Integer)index);
      case 9:
         return this.clientData.xgetIncArray((Integer)index);
      case 10:
         return this.clientData.insertNewInc((Integer)index);
      case 11:
         return this.clientData.getVTEditArray((Integer)index);
      case 12:
         return this.clientData.getLCTArray((Integer)index);
      case 13:
         return this.clientData.xgetLockTextArray((Integer)index);
      case 14:
         return this.clientData.insertNewLockText((Integer)index);
      case 15:
         return this.clientData.getDropLinesArray((Integer)index);
      case 16:
         return this.clientData.getMoveWithCellsArray((Integer)index);
      case 17:
         return this.clientData.getAnchorArray((Integer)index);
      case 18:
         return this.clientData.xgetRowArray((Integer)index);
      case 19:
         return this.clientData.insertNewRow((Integer)index);
      // Any kind above 19 or below 0 reads the FmlaGroup array.
      default:
         return this.clientData.getFmlaGroupArray((Integer)index);
      }
   }
}
