package org.apache.fop.render.pdf;

import org.apache.fop.area.OffDocumentExtensionAttachment;
import org.apache.fop.area.OffDocumentItem;
import org.apache.fop.fo.extensions.ExtensionAttachment;
import org.apache.fop.pdf.PDFEmbeddedFileXObject;
import org.apache.fop.render.pdf.extensions.PDFEmbeddedFile;

/**
 * The PDF renderer that attaches the files of pdf:embedded-file elements.
 */
public class JapanesePDFRenderer extends PDFRenderer {

    /** The number of files attached so far. */
    private int embeddedFileCount = 0;

    /** {@inheritDoc} */
    public void processOffDocumentItem(OffDocumentItem odi) {
        if (odi instanceof OffDocumentExtensionAttachment) {
            ExtensionAttachment attachment = ((OffDocumentExtensionAttachment) odi).getAttachment();
            if (attachment instanceof PDFEmbeddedFile) {
                pdfDoc.registerObject(new PDFEmbeddedFileXObject(++embeddedFileCount,
                        (PDFEmbeddedFile) attachment, userAgent));
                return;
            }
        }
        super.processOffDocumentItem(odi);
    }
}
