/*
 * Turns a pdf:embedded-file element into a PDFEmbeddedFile attachment: processNode builds it from
 * the element's attributes and getExtensionAttachment hands it on, so that method returns null
 * until processNode has run.
 */
package org.apache.fop.render.pdf.extensions;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;

import org.apache.fop.apps.FOPException;
import org.apache.fop.fo.FONode;
import org.apache.fop.fo.PropertyList;
import org.apache.fop.fo.extensions.ExtensionAttachment;

/**
 * The pdf:embedded-file element: its name, desc and src attributes make a PDFEmbeddedFile.
 */
public class PDFEmbeddedFileElement extends FONode {

    private PDFEmbeddedFile embeddedFile;

    /**
     * Main constructor
     * @param parent the parent node
     */
    public PDFEmbeddedFileElement(FONode parent) {
        super(parent);
    }

    /** {@inheritDoc} */
    public void processNode(String elementName, Locator locator, Attributes attlist,
                            PropertyList propertyList) throws FOPException {
        // SAX's getValue returns null for an absent attribute, so a missing desc or src leaves
        // null in the attachment; EmbeddedFileTest declares an element with no desc.
        embeddedFile = new PDFEmbeddedFile(attlist.getValue("name"),
                attlist.getValue("desc"), attlist.getValue("src"));
    }

    /** {@inheritDoc} */
    public ExtensionAttachment getExtensionAttachment() {
        return embeddedFile;
    }

    /** {@inheritDoc} */
    public String getNamespaceURI() {
        return PDFExtensionElementMapping.NAMESPACE;
    }

    /** {@inheritDoc} */
    public String getNormalNamespacePrefix() {
        return "pdf";
    }

    /** {@inheritDoc} */
    public String getLocalName() {
        return "embedded-file";
    }
}
