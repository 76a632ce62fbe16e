package org.apache.fop.render.pdf;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.MimeConstants;
import org.apache.fop.layoutmgr.inline.JapaneseLayoutManagerMapping;

/**
 * Renders an FO file to PDF with the project's renderer and Japanese text layout.
 */
public class JapanesePDFMain {

    /**
     * Renders an FO file to PDF.
     * @param args the FO file and the PDF file to write
     * @throws Exception if the rendering fails
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: JapanesePDFMain <input.fo> <output.pdf>");
            System.exit(2);
        }
        File fo = new File(args[0]).getAbsoluteFile();
        FopFactory fopFactory = FopFactory.newInstance();
        fopFactory.setLayoutManagerMakerOverride(new JapaneseLayoutManagerMapping());
        FOUserAgent userAgent = fopFactory.newFOUserAgent();
        userAgent.setBaseURL(fo.getParentFile().toURI().toString());
        PDFRenderer renderer = new JapanesePDFRenderer();
        renderer.setUserAgent(userAgent);
        userAgent.setRendererOverride(renderer);
        OutputStream out = new BufferedOutputStream(new FileOutputStream(args[1]));
        try {
            Fop fop = fopFactory.newFop(MimeConstants.MIME_PDF, userAgent, out);
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XMLReader reader = parserFactory.newSAXParser().getXMLReader();
            reader.setContentHandler(fop.getDefaultHandler());
            reader.parse(fo.toURI().toString());
        } finally {
            out.close();
        }
    }
}
