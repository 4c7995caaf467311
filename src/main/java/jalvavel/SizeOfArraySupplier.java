/*
 * Returns, as a boxed Integer, the current length of one repeated child list of a wrapped XMLBeans
 * element, and covers chart, DrawingML, custom-properties and math types in a single class. The
 * target is held as the common base type XmlComplexContentImpl. The selector fixed at construction
 * picks both the concrete type to cast to and the size method to call. Nothing is checked when the
 * object is built, so a target whose class does not match its selector fails with
 * ClassCastException only when get is called.
 */
package jalvavel;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFontCollectionImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGeomGuideListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGradientStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTLineStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTOfficeArtExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DCubicBezierToImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableGridImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextBodyImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl;

public final class SizeOfArraySupplier implements Supplier {

    public final int selector;

    /**
     * Typed as the shared base so that any of the listed element types can be stored; the real
     * type is recovered only by the cast in get.
     */
    public final XmlComplexContentImpl target;

    /**
     * The target and the selector must pair up as in the table in get, because the constructor
     * does not validate them.
     */
    public SizeOfArraySupplier(XmlComplexContentImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Each call asks the target anew, so the count reflects insertions and removals made after the
     * supplier was built.
     */
    @Override
    public final Object get() {
        // Selectors 0 through 28 each name one type and list; any other value, negatives included,
        // falls to the default branch and is cast to CTOMathParaImpl.
        switch (selector) {
            // Cases 0 to 7 use types from the chart package, and cases 8 to 23 use types from the
            // main DrawingML package.
            case 0: return ((CTExtensionListImpl)target).sizeOfExtArray();
            case 1: return ((CTLegendImpl)target).sizeOfLegendEntryArray();
            case 2: return ((CTNumDataImpl)target).sizeOfPtArray();
            case 3: return ((CTPie3DChartImpl)target).sizeOfSerArray();
            case 4: return ((CTPieChartImpl)target).sizeOfSerArray();
            case 5: return ((CTPieSerImpl)target).sizeOfDPtArray();
            // Pie series and radar series use the same data-point size call but need separate
            // casts, because they are distinct classes.
            case 6: return ((CTRadarSerImpl)target).sizeOfDPtArray();
            case 7: return ((CTStrDataImpl)target).sizeOfPtArray();
            case 8: return ((CTConnectionSiteListImpl)target).sizeOfCxnArray();
            case 9: return ((CTDashStopListImpl)target).sizeOfDsArray();
            case 10: return ((CTEffectStyleListImpl)target).sizeOfEffectStyleArray();
            case 11: return ((CTFontCollectionImpl)target).sizeOfFontArray();
            case 12: return ((CTGeomGuideListImpl)target).sizeOfGdArray();
            case 13: return ((CTGradientStopListImpl)target).sizeOfGsArray();
            case 14: return ((CTLineStyleListImpl)target).sizeOfLnArray();
            case 15: return ((CTOfficeArtExtensionListImpl)target).sizeOfExtArray();
            case 16: return ((CTPath2DCubicBezierToImpl)target).sizeOfPtArray();
            case 17: return ((CTPath2DListImpl)target).sizeOfPathArray();
            case 18: return ((CTTableGridImpl)target).sizeOfGridColArray();
            case 19: return ((CTTableImpl)target).sizeOfTrArray();
            case 20: return ((CTTableRowImpl)target).sizeOfTcArray();
            case 21: return ((CTTableStyleListImpl)target).sizeOfTblStyleArray();
            case 22: return ((CTTextBodyImpl)target).sizeOfPArray();
            case 23: return ((CTTextTabStopListImpl)target).sizeOfTabArray();
            // Case 24 is the custom-properties type; case 25 and everything after it use math
            // types.
            case 24: return ((CTPropertiesImpl)target).sizeOfPropertyArray();
            case 25: return ((CTDImpl)target).sizeOfEArray();
            case 26: return ((CTMCSImpl)target).sizeOfMcArray();
            case 27: return ((CTMImpl)target).sizeOfMrArray();
            case 28: return ((CTMRImpl)target).sizeOfEArray();
            default: return ((CTOMathParaImpl)target).sizeOfOMathArray();
        }
    }

}
