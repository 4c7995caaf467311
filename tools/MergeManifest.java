/*
 * Reads the app manifest with a namespace-aware DOM parser and records every declared android:name
 * as a "tag:name" key in one shared set. It then walks the library manifests in argument order,
 * importing their top-level uses-permission elements and chosen application children into the app
 * document. Because each import adds its key to that set, the first declaration of a name wins,
 * and later ones are dropped or only lend new meta-data children. Whitespace is stripped once,
 * after all imports, and the document is written with indentation.
 */
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Minimal manifest merger (run as `java MergeManifest.java OUT APP_MANIFEST PKG LIB_MANIFEST...`).
 * Copies the application components (activity, service, receiver, provider), uses-permission and
 * meta-data of library manifests into the app manifest, skipping names the app already declares,
 * and replaces ${applicationId}. Enough for Robolectric; not a full AGP manifest merger.
 */
public class MergeManifest {
  /**
   * Matched through getAttributeNS and hasAttributeNS, which only see namespace URIs because of
   * the setting below.
   */
  static final String ANDROID = "http://schemas.android.com/apk/res/android";

  public static void main(String[] args) throws Exception {
    File out = new File(args[0]);
    String pkg = args[2];
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Without this the parser records no namespace URIs, so the android:name lookups and the
    // tools-namespace check in replace find nothing.
    f.setNamespaceAware(true);
    DocumentBuilder b = f.newDocumentBuilder();
    Document app = b.parse(new File(args[1]));
    Element root = app.getDocumentElement();
    // pkg only fills a missing package attribute, but it is still what replaces ${applicationId}
    // in copied elements.
    if (!root.hasAttribute("package")) root.setAttribute("package", pkg);
    Element application = first(root, "application");
    if (application == null) {
      application = app.createElement("application");
      root.appendChild(application);
    }
    Set<String> seen = new HashSet<>();
    // collect recurses, so names of nested elements count too: a meta-data inside an app activity
    // makes an application-level meta-data of that name a duplicate.
    collect(root, seen);
    // Libraries are read in argument order, so for a name declared by several, the earliest one's
    // element is the one kept.
    for (int i = 3; i < args.length; i++) {
      Document lib = b.parse(new File(args[i]));
      Element lroot = lib.getDocumentElement();
      for (Node n = lroot.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element && ((Element) n).getTagName().equals("uses-permission")) {
          copy(app, root, (Element) n, seen, pkg, null);
        }
      }
      Element lapp = first(lroot, "application");
      if (lapp == null) continue;
      for (Node n = lapp.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!(n instanceof Element)) continue;
        String tag = ((Element) n).getTagName();
        if (tag.equals("activity") || tag.equals("service") || tag.equals("receiver")
            || tag.equals("provider") || tag.equals("meta-data")) {
          // For example, a provider named X in two libraries is copied from the first, and the
          // second only adds its meta-data children whose names are new.
          copy(app, application, (Element) n, seen, pkg, application);
        }
      }
    }
    // Runs after every import, so whitespace from library manifests is removed as well as the
    // app's.
    strip(root);
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    out.getParentFile().mkdirs();
    t.transform(new DOMSource(app), new StreamResult(out));
  }

  /**
   * An element without android:name gets the key "tag:", so only the first nameless element of
   * each tag is copied.
   */
  static void copy(Document app, Element parent, Element e, Set<String> seen, String pkg, Element ignored) {
    String name = e.getAttributeNS(ANDROID, "name");
    String key = e.getTagName() + ":" + name;
    if (!seen.add(key)) {
      // same component declared by several libraries (androidx.startup's InitializationProvider):
      // merge the <meta-data> children into the one already there
      Element existing = null;
      // Only direct children of parent are searched and the last match is kept; a key recorded
      // from deeper in the tree leaves existing null, so the element is skipped.
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element && ((Element) n).getTagName().equals(e.getTagName())
            && name.equals(((Element) n).getAttributeNS(ANDROID, "name"))) existing = (Element) n;
      }
      if (existing == null) return;
      Set<String> have = new HashSet<>();
      // With meta-data A already present and a library bringing A and B, have already holds A, so
      // only B is appended.
      collect(existing, have);
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element && ((Element) n).getTagName().equals("meta-data")
            && have.add("meta-data:" + ((Element) n).getAttributeNS(ANDROID, "name"))) {
          Element c = (Element) app.importNode(n, true);
          replace(c, pkg);
          existing.appendChild(c);
        }
      }
      return;
    }
    // Nodes from another Document cannot be appended directly; importNode makes a deep copy owned
    // by the app document.
    Element c = (Element) app.importNode(e, true);
    replace(c, pkg);
    parent.appendChild(c);
  }

  /**
   * Works on attribute values only, recursively: with pkg com.x, "${applicationId}.provider"
   * becomes "com.x.provider", while text content is left unchanged.
   */
  static void replace(Element e, String pkg) {
    var attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Node a = attrs.item(i);
      if (a.getNodeValue().contains("${applicationId}")) {
        a.setNodeValue(a.getNodeValue().replace("${applicationId}", pkg));
      }
    }
    // tools:* attributes are meaningless here; drop them
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      // The loop counts down because removing an attribute shrinks the live map; counting up would
      // skip the attribute after each removed one.
      Node a = attrs.item(i);
      if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) {
        e.removeAttributeNode((org.w3c.dom.Attr) a);
      }
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) replace((Element) n, pkg);
    }
  }

  /** drop whitespace-only text so that INDENT gives tidy output */
  static void strip(Element e) {
    for (Node n = e.getFirstChild(); n != null; ) {
      // The next sibling is read before removal because a removed node no longer links to its
      // former sibling.
      Node next = n.getNextSibling();
      if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().isEmpty()) e.removeChild(n);
      else if (n instanceof Element) strip((Element) n);
      n = next;
    }
  }

  static void collect(Element e, Set<String> seen) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        Element c = (Element) n;
        if (c.hasAttributeNS(ANDROID, "name")) seen.add(c.getTagName() + ":" + c.getAttributeNS(ANDROID, "name"));
        collect(c, seen);
      }
    }
  }

  /**
   * getElementsByTagName searches all descendants in document order, so this returns the first
   * match at any depth, or null when there is none.
   */
  static Element first(Element e, String tag) {
    NodeList l = e.getElementsByTagName(tag);
    return l.getLength() == 0 ? null : (Element) l.item(0);
  }
}
