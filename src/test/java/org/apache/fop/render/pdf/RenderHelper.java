package org.apache.fop.render.pdf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes an FO file into a folder and renders it through the start.
 */
public final class RenderHelper {

    private RenderHelper() {
    }

    /**
     * Renders an FO document.
     * @param dir the folder for doc.fo and doc.pdf
     * @param declarations the content of fo:declarations
     * @param flow the content of the flow
     * @return the PDF file
     * @throws Exception if the rendering fails
     */
    public static File render(File dir, String declarations, String flow) throws Exception {
        String fo = "<fo:root xmlns:fo='http://www.w3.org/1999/XSL/Format'"
                + " xmlns:pdf='http://xmlgraphics.apache.org/fop/pdf'>"
                + "<fo:layout-master-set><fo:simple-page-master master-name='p'"
                + " page-width='210mm' page-height='297mm' margin='10mm'><fo:region-body/>"
                + "</fo:simple-page-master></fo:layout-master-set>"
                + "<fo:declarations>" + declarations + "</fo:declarations>"
                + "<fo:page-sequence master-reference='p'><fo:flow flow-name='xsl-region-body'>"
                + flow + "</fo:flow></fo:page-sequence></fo:root>";
        write(new File(dir, "doc.fo"), fo);
        File pdf = new File(dir, "doc.pdf");
        JapanesePDFMain.main(new String[] {new File(dir, "doc.fo").getPath(), pdf.getPath()});
        return pdf;
    }

    /**
     * Writes a file in UTF-8.
     * @param file the file
     * @param text its content
     * @throws IOException if it cannot be written
     */
    public static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
