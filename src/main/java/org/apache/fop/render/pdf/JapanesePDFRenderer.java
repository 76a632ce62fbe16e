package org.apache.fop.render.pdf;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.apache.fop.area.OffDocumentExtensionAttachment;
import org.apache.fop.area.OffDocumentItem;
import org.apache.fop.fo.extensions.ExtensionAttachment;
import org.apache.fop.fonts.CIDFont;
import org.apache.fop.fonts.CustomCIDFont;
import org.apache.fop.fonts.Font;
import org.apache.fop.fonts.FontInfo;
import org.apache.fop.pdf.PDFCIDFont;
import org.apache.fop.pdf.PDFCIDFontDescriptor;
import org.apache.fop.pdf.PDFCIDSystemInfo;
import org.apache.fop.pdf.PDFEmbeddedFileXObject;
import org.apache.fop.pdf.PDFFont;
import org.apache.fop.pdf.PDFFontType0;
import org.apache.fop.render.pdf.extensions.PDFEmbeddedFile;
import org.apache.fop.render.pdf.fonts.MSGothic;
import org.apache.fop.render.pdf.fonts.MSGothicBold;
import org.apache.fop.render.pdf.fonts.MSGothicBoldItalic;
import org.apache.fop.render.pdf.fonts.MSGothicItalic;
import org.apache.fop.render.pdf.fonts.MSMincho;
import org.apache.fop.render.pdf.fonts.MSMinchoBold;
import org.apache.fop.render.pdf.fonts.MSMinchoBoldItalic;
import org.apache.fop.render.pdf.fonts.MSMinchoItalic;

/**
 * The PDF renderer that attaches the files of pdf:embedded-file elements and writes the
 * non-embedded MS Gothic and MS Mincho CID fonts.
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

    /**
     * Adds FOP's fonts, then the MS fonts: each under its own family, and the styled faces also
     * under their regular face's family with their weight and style.
     * @param inFontInfo the font info to fill
     */
    public void setupFontInfo(FontInfo inFontInfo) {
        super.setupFontInfo(inFontInfo);
        // each regular face is followed by its bold, italic and bold-italic faces
        CIDFont[] fonts = {new MSGothic(), new MSGothicBold(), new MSGothicItalic(),
            new MSGothicBoldItalic(), new MSMincho(), new MSMinchoBold(), new MSMinchoItalic(),
            new MSMinchoBoldItalic()};
        for (int i = 0; i < fonts.length; i++) {
            String key = fonts[i].getClass().getSimpleName();
            String name = fonts[i].getFontName();
            inFontInfo.addMetrics(key, fonts[i]);
            inFontInfo.addFontProperties(key, ((CustomCIDFont) fonts[i]).getFontFamily(),
                    Font.STYLE_NORMAL, Font.WEIGHT_NORMAL);
            if (i % 4 != 0) {
                inFontInfo.addFontProperties(key,
                        ((CustomCIDFont) fonts[i - i % 4]).getFontFamily(),
                        name.endsWith("Italic") ? Font.STYLE_ITALIC : Font.STYLE_NORMAL,
                        name.contains("Bold") ? Font.WEIGHT_BOLD : Font.WEIGHT_NORMAL);
            }
        }
    }

    /**
     * Writes each MS font that the document used as a non-embedded Type 0 font, then lets FOP
     * finish the document.
     * @throws IOException if the document cannot be written
     */
    public void stopRenderer() throws IOException {
        for (Iterator iter = fontInfo.getUsedFonts().entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            if (entry.getValue() instanceof CustomCIDFont) {
                CIDFont font = (CIDFont) entry.getValue();
                PDFCIDFontDescriptor descriptor = new PDFCIDFontDescriptor(font.getFontName(),
                        font.getFontBBox(), font.getCapHeight(), font.getFlags(),
                        font.getItalicAngle(), font.getStemV(), null);
                pdfDoc.registerObject(descriptor);
                PDFCIDFont cidFont = new PDFCIDFont(font.getFontName(), font.getCIDType(),
                        font.getDefaultWidth(), ((CustomCIDFont) font).getSubsetWidths(),
                        new PDFCIDSystemInfo(font.getRegistry(), font.getOrdering(),
                                font.getSupplement()), descriptor);
                pdfDoc.registerObject(cidFont);
                pdfDoc.getResources().addFont((PDFFont) pdfDoc.registerObject(new PDFFontType0(
                        (String) entry.getKey(), font.getFontName(), font.getEncoding(), cidFont)));
            }
        }
        super.stopRenderer();
    }
}
