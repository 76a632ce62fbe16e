/*
 * Lets renderers fetch a CID font's width array and family name.
 */
package org.apache.fop.fonts;

import org.apache.fop.pdf.PDFWArray;

public interface CustomCIDFont {

    PDFWArray getSubsetWidths();
    String getFontFamily();

}
