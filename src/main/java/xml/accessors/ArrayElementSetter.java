/*
 * Writes a value into one position of a list held by an XML bean, with the list and its element
 * type picked by an integer code fixed at construction, so one BiConsumer can replace many typed
 * setter calls. The first argument is an Integer index and the second is the new element, cast to
 * the type the chosen list holds. The setter replaces the element already at that index rather
 * than adding one. One code breaks the pattern and puts an entry into a plain Map under a String
 * key. Targets include alternate-content choices, diagram parts, formulas and handles, XMLBeans
 * schema and config types, chart series and points, and DrawingML lists.
 */
package xml.accessors;

import com.microsoft.schemas.compatibility.AlternateContentDocument;
import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;
import com.microsoft.schemas.office.visio.x2012.main.ConnectType;
import com.microsoft.schemas.office.visio.x2012.main.MasterType;
import com.microsoft.schemas.office.visio.x2012.main.PageType;
import com.microsoft.schemas.office.visio.x2012.main.ShapeSheetType;
import com.microsoft.schemas.office.visio.x2012.main.StyleSheetType;
import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.MastersTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.PagesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ShapesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.StyleSheetsTypeImpl;
import com.microsoft.schemas.vml.CTF;
import com.microsoft.schemas.vml.CTH;
import com.microsoft.schemas.vml.impl.CTFormulasImpl;
import com.microsoft.schemas.vml.impl.CTHandlesImpl;

import java.util.Map;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.ltgfmt.FileDesc;
import org.apache.xmlbeans.impl.xb.ltgfmt.TestCase;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.Extensionconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.DownloadedSchemaEntry;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.FieldDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.LocalSimpleType;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTDPt;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLegendEntry;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumVal;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPieSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTStrVal;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTConnectionSite;
import org.openxmlformats.schemas.drawingml.x2006.main.CTDashStop;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectStyleItem;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGeomGuide;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGeomGuideListImpl;

import uf.CallResult;

/**
 * Codes belong to this class alone: 2 names a masters list here but a connects list in
 * ArrayElementRemover, and 8 is a map put here but a zip call there, so a code cannot be carried
 * over between the accessors unchecked. Code 3 happens to mean pages in both.
 */
public final class ArrayElementSetter implements BiConsumer
{
    // Selects the target type and the array setter that is called on it
    public final int operation;
    /**
     * Receives the setter call; if its runtime class disagrees with the code, accept throws
     * ClassCastException before anything is written.
     */
    public final Object target;
    
    /**
     * No check is made here; a wrong pairing only shows on the first accept.
     */
    public ArrayElementSetter(final Object target, final int operation)
    {
        this.operation = operation;
        this.target = target;
    }
    
    /**
     * Both arguments arrive untyped. The index is unboxed with intValue, so a null index throws
     * NullPointerException. The value is cast to the element type of the chosen list, so a value
     * of the wrong type fails before the setter runs.
     */
    @Override
    public void accept(final Object index, final Object value)
    {
        switch (operation)
        {
            // Replaces the choice already at that position, so the index must lie within the
            // current count; creating a new slot goes through ChoiceAccessor's insert path
            // instead.
            case 0:
                ((AlternateContentDocumentImpl.AlternateContentImpl) target)
                        .setChoiceArray(((Integer) index).intValue(), (AlternateContentDocument.AlternateContent.Choice) value);
                return;
            case 1:
                ((ConnectsTypeImpl) target).setConnectArray(((Integer) index).intValue(), (ConnectType) value);
                return;
            // Masters have no counterpart in ArrayElementRemover or ValueSupplier, which both use
            // code 2 for connects.
            case 2:
                ((MastersTypeImpl) target).setMasterArray(((Integer) index).intValue(), (MasterType) value);
                return;
            case 3:
                ((PagesTypeImpl) target).setPageArray(((Integer) index).intValue(), (PageType) value);
                return;
            case 4:
                ((ShapesTypeImpl) target).setShapeArray(((Integer) index).intValue(), (ShapeSheetType) value);
                return;
            case 5:
                ((StyleSheetsTypeImpl) target).setStyleSheetArray(((Integer) index).intValue(), (StyleSheetType) value);
                return;
            case 6:
                ((CTFormulasImpl) target).setFArray(((Integer) index).intValue(), (CTF) value);
                return;
            case 7:
                ((CTHandlesImpl) target).setHArray(((Integer) index).intValue(), (CTH) value);
                return;
            // The stored value is the entry reached through the result's payload, not the
            // CallResult itself. Any mapping already held under the same key is overwritten, and a
            // null payload makes the call chain throw.
            case 8:
                // Here the first argument is a map key rather than an index
                ((Map) target).put((String) index, ((CallResult) value).getPayload().getEntry());
                return;
            // Codes 9 to 14 fill XMLBeans' own test, configuration, download and schema documents.
            case 9:
                ((TestCaseImpl.FilesImpl) target).setFileArray(((Integer) index).intValue(), (FileDesc) value);
                return;
            case 10:
                ((TestsDocumentImpl.TestsImpl) target).setTestArray(((Integer) index).intValue(), (TestCase) value);
                return;
            case 11:
                ((ExtensionconfigImpl) target).setInterfaceArray(((Integer) index).intValue(), (Extensionconfig.Interface) value);
                return;
            case 12:
                ((DownloadedSchemasDocumentImpl.DownloadedSchemasImpl) target)
                        .setEntryArray(((Integer) index).intValue(), (DownloadedSchemaEntry) value);
                return;
            case 13:
                ((KeybaseImpl) target).setFieldArray(((Integer) index).intValue(), (FieldDocument.Field) value);
                return;
            case 14:
                ((UnionDocumentImpl.UnionImpl) target).setSimpleTypeArray(((Integer) index).intValue(), (LocalSimpleType) value);
                return;
            // Data-point setters exist for bar (15), line (19), pie (23) and radar (24) series,
            // each taking a CTDPt; only pie and radar points have removers, at codes 26 and 27 of
            // ArrayElementRemover.
            case 15:
                ((CTBarSerImpl) target).setDPtArray(((Integer) index).intValue(), (CTDPt) value);
                return;
            case 16:
                ((CTCustSplitImpl) target).setSecondPiePtArray(((Integer) index).intValue(), (CTUnsignedInt) value);
                return;
            // Codes 17, 21 and 22 all store a CTPieSer, into doughnut, 3D pie and pie charts
            // respectively.
            case 17:
                ((CTDoughnutChartImpl) target).setSerArray(((Integer) index).intValue(), (CTPieSer) value);
                return;
            case 18:
                ((CTLegendImpl) target).setLegendEntryArray(((Integer) index).intValue(), (CTLegendEntry) value);
                return;
            case 19:
                ((CTLineSerImpl) target).setDPtArray(((Integer) index).intValue(), (CTDPt) value);
                return;
            case 20:
                ((CTNumDataImpl) target).setPtArray(((Integer) index).intValue(), (CTNumVal) value);
                return;
            case 21:
                ((CTPie3DChartImpl) target).setSerArray(((Integer) index).intValue(), (CTPieSer) value);
                return;
            case 22:
                ((CTPieChartImpl) target).setSerArray(((Integer) index).intValue(), (CTPieSer) value);
                return;
            case 23:
                ((CTPieSerImpl) target).setDPtArray(((Integer) index).intValue(), (CTDPt) value);
                return;
            case 24:
                ((CTRadarSerImpl) target).setDPtArray(((Integer) index).intValue(), (CTDPt) value);
                return;
            case 25:
                ((CTStrDataImpl) target).setPtArray(((Integer) index).intValue(), (CTStrVal) value);
                return;
            // Codes 26 and up fill DrawingML main lists: connection sites, dash stops, effect
            // styles and, through the default branch, geometry guides.
            case 26:
                ((CTConnectionSiteListImpl) target).setCxnArray(((Integer) index).intValue(), (CTConnectionSite) value);
                return;
            case 27:
                ((CTDashStopListImpl) target).setDsArray(((Integer) index).intValue(), (CTDashStop) value);
                return;
            case 28:
                ((CTEffectStyleListImpl) target).setEffectStyleArray(((Integer) index).intValue(), (CTEffectStyleItem) value);
                return;
            // Every code not matched above, including negatives and anything past 28, sets a
            // geometry guide; code 29 and code -1 both cast the target to CTGeomGuideListImpl.
            default:
                ((CTGeomGuideListImpl) target).setGdArray(((Integer) index).intValue(), (CTGeomGuide) value);
                return;
        }
    }
}
