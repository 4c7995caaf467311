/*
 * Applies one of thirty fixed actions to an argument, picked by an integer code stored with a
 * target object, so that one Consumer can stand in for many typed calls. Most codes remove the
 * element at an Integer position from a list inside an XML bean, such as pages, shapes, formulas,
 * schema fields or chart series. A few codes do something else with the argument: pass a zip entry
 * or a string to a static helper along with the target, register an element by id, or add an item
 * to a list model. The code and target are final, so each instance keeps performing the same
 * action.
 */
package xml.accessors;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.CellTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.PagesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ShapesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.StyleSheetsTypeImpl;
import com.microsoft.schemas.vml.impl.CTFormulasImpl;
import com.microsoft.schemas.vml.impl.CTHandlesImpl;

import he.Element2;
import he.ElementMap;

import java.util.function.Consumer;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.xmlbeans.impl.tool.CodeGenUtil;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDLblsImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;

import wf.ListModel;

public final class ArrayElementRemover implements Consumer
{
    // Selects the target type and the action applied to the argument
    public final int operation;
    /**
     * Object the action runs on; its runtime class must match the cast in the chosen case, or
     * accept throws ClassCastException.
     */
    public final Object target;
    
    /**
     * Nothing is checked here, so a wrong pairing of target and code only fails when accept first
     * runs.
     */
    public ArrayElementRemover(final Object target, final int operation)
    {
        this.operation = operation;
        this.target = target;
    }
    
    /**
     * For most codes the argument is an Integer position, unboxed on the call, so a null index
     * throws NullPointerException before anything is removed.
     */
    @Override
    public void accept(final Object index)
    {
        switch (operation)
        {
            // Removes the choice at that position, and each later choice moves down one place:
            // removing index 1 from three choices leaves two, with the old third now at index 1.
            case 0:
                ((AlternateContentDocumentImpl.AlternateContentImpl) target).removeChoice((Integer) index);
                return;
            case 1:
                ((CellTypeImpl) target).removeRefBy((Integer) index);
                return;
            case 2:
                ((ConnectsTypeImpl) target).removeConnect((Integer) index);
                return;
            case 3:
                ((PagesTypeImpl) target).removePage((Integer) index);
                return;
            case 4:
                ((ShapesTypeImpl) target).removeShape((Integer) index);
                return;
            case 5:
                ((StyleSheetsTypeImpl) target).removeStyleSheet((Integer) index);
                return;
            case 6:
                ((CTFormulasImpl) target).removeF((Integer) index);
                return;
            case 7:
                ((CTHandlesImpl) target).removeH((Integer) index);
                return;
            case 8:
                // Unlike the index cases, the target is a ZipFile and the argument a
                // ZipArchiveEntry, both handed to the static helper as they are.
                ZipFile.a((ZipFile) target, (ZipArchiveEntry) index);
                return;
            case 9:
            {
                // Registers the element under its id
                final ElementMap elementMap = (ElementMap) target;
                final Element2 element = (Element2) index;
                elementMap.elements.put(element.id, element);
                return;
            }
            case 10:
            {
                // The count field is raised after addItem returns, once for each accepted item,
                // and addItem gets null as its second argument.
                final ListModel listModel = (ListModel) target;
                listModel.addItem(index, null);
                listModel.count++;
                return;
            }
            case 11:
                // Here the target is a StringBuilder and the argument a String, both passed to the
                // CodeGenUtil helper unchanged.
                CodeGenUtil.a((StringBuilder) target, (String) index);
                return;
            // Codes 12 to 17 remove by index from XMLBeans' own test, configuration, download and
            // schema types.
            case 12:
                ((TestCaseImpl.FilesImpl) target).removeFile((Integer) index);
                return;
            case 13:
                ((TestsDocumentImpl.TestsImpl) target).removeTest((Integer) index);
                return;
            case 14:
                ((ExtensionconfigImpl) target).removeInterface((Integer) index);
                return;
            case 15:
                ((DownloadedSchemasDocumentImpl.DownloadedSchemasImpl) target).removeEntry((Integer) index);
                return;
            case 16:
                ((KeybaseImpl) target).removeField((Integer) index);
                return;
            case 17:
                ((UnionDocumentImpl.UnionImpl) target).removeSimpleType((Integer) index);
                return;
            // Codes 18 to 28 act on chart parts; 20, 24 and 25 all remove a series, but from
            // doughnut, 3D pie and pie charts respectively.
            case 18:
                ((CTCustSplitImpl) target).removeSecondPiePt((Integer) index);
                return;
            case 19:
                ((CTDLblsImpl) target).removeDLbl((Integer) index);
                return;
            case 20:
                ((CTDoughnutChartImpl) target).removeSer((Integer) index);
                return;
            case 21:
                ((CTExtensionListImpl) target).removeExt((Integer) index);
                return;
            case 22:
                ((CTLegendImpl) target).removeLegendEntry((Integer) index);
                return;
            case 23:
                ((CTNumDataImpl) target).removePt((Integer) index);
                return;
            case 24:
                ((CTPie3DChartImpl) target).removeSer((Integer) index);
                return;
            case 25:
                ((CTPieChartImpl) target).removeSer((Integer) index);
                return;
            case 26:
                ((CTPieSerImpl) target).removeDPt((Integer) index);
                return;
            case 27:
                ((CTRadarSerImpl) target).removeDPt((Integer) index);
                return;
            case 28:
                ((CTStrDataImpl) target).removePt((Integer) index);
                return;
            // Any code outside 0 to 28, negatives included, lands here, so an unknown code still
            // casts the target to a connection-site list.
            default:
                ((CTConnectionSiteListImpl) target).removeCxn((Integer) index);
                return;
        }
    }
}
