/*
 * Maps the "embedded-file" element of the PDF extension namespace to a maker that builds a
 * PDFEmbeddedFileElement under the given parent; the constructor sets the namespace, and
 * initialize fills the map lazily.
 */
package org.apache.fop.render.pdf.extensions;

import java.util.HashMap;

import org.apache.fop.fo.ElementMapping;
import org.apache.fop.fo.FONode;

public class PDFExtensionElementMapping extends ElementMapping {
    /** Namespace URI */
    public static final String NAMESPACE = "http://xmlgraphics.apache.org/fop/pdf";

    static class PDFEmbeddedFileMaker extends Maker {
        public FONode make(FONode parent) {
            return new PDFEmbeddedFileElement(parent);
        }
    }

    /** Main constructor */
    public PDFExtensionElementMapping() {
        this.namespaceURI = NAMESPACE;
    }

    /** {@inheritDoc} */
    protected void initialize() {
        // The null check makes repeated calls keep the first map instead of rebuilding it.
        if (foObjs == null) {
            foObjs = new HashMap<String, Maker>();
            foObjs.put("embedded-file",
                       new PDFEmbeddedFileMaker());
        }
    }
}
