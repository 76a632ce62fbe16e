package org.apache.fop.render.pdf.extensions;

import org.apache.fop.fo.extensions.ExtensionAttachment;
import org.apache.fop.pdf.PDFDictionary;
import org.apache.fop.pdf.PDFName;

/**
 * A file to attach to the PDF, as given by a pdf:embedded-file element.
 */
public class PDFEmbeddedFile implements ExtensionAttachment {

    private String name;
    private String desc;
    private String src;

    /**
     * Creates the attachment.
     * @param name the file name
     * @param desc the description
     * @param src the URI of the file's content
     */
    public PDFEmbeddedFile(String name, String desc, String src) {
        this.name = name;
        this.desc = desc;
        this.src = src;
    }

    /** {@inheritDoc} */
    public String getCategory() {
        return PDFExtensionElementMapping.NAMESPACE;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getSrc() {
        return src;
    }

    /**
     * Fills the dictionary of the stream that holds the file's bytes.
     * @param dict the stream's dictionary
     */
    public void populateXObjectDictionary(PDFDictionary dict) {
        dict.put("Type", new PDFName("EmbeddedFile"));
    }
}
