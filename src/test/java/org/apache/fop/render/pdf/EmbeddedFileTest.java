/*
 * Runs pdf:embedded-file declarations through JapanesePDFMain by way of RenderHelper. The first
 * test reads the attached files back from the PDF's name tree with PDFBox. The second collects the
 * java.util.logging records of the "org.apache.fop" logger to find the error that an unreadable
 * source raises.
 */
package org.apache.fop.render.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The pdf:embedded-file job, through the start.
 */
public class EmbeddedFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void attachesEachFileUnderItsOwnName() throws Exception {
        RenderHelper.write(folder.newFile("a.txt"), "first file");
        RenderHelper.write(folder.newFile("b.txt"), "second file");
        File pdf = RenderHelper.render(folder.getRoot(),
                "<pdf:embedded-file name='a.txt' desc='A' src='a.txt'/>"
                + "<pdf:embedded-file name='b.txt' desc='B' src='b.txt'/>",
                "<fo:block>text</fo:block>");
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            Map<String, PDComplexFileSpecification> files
                    = doc.getDocumentCatalog().getNames().getEmbeddedFiles().getNames();
            // Two entries show that the second declaration did not replace the first.
            assertEquals(2, files.size());
            // The name tree keys the files as "Untitled Object" and "Untitled Object 2", in
            // declaration order, so the name attribute appears only as each filespec's file name.
            assertEquals("a.txt", files.get("Untitled Object").getFilename());
            assertArrayEquals("first file".getBytes("UTF-8"),
                    files.get("Untitled Object").getEmbeddedFile().toByteArray());
            assertEquals("b.txt", files.get("Untitled Object 2").getFilename());
            assertArrayEquals("second file".getBytes("UTF-8"),
                    files.get("Untitled Object 2").getEmbeddedFile().toByteArray());
        }
    }

    @Test
    public void unreadableSourceFailsTheRendering() throws Exception {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }
            public void flush() {
            }
            public void close() {
            }
        };
        // java.util.logging passes records to parent handlers by default, so records from loggers
        // below "org.apache.fop" reach this handler too.
        Logger logger = Logger.getLogger("org.apache.fop");
        logger.addHandler(handler);
        try {
            RenderHelper.render(folder.getRoot(),
                    "<pdf:embedded-file name='x.txt' src='missing.txt'/>",
                    "<fo:block>text</fo:block>");
            fail("rendering succeeded");
        } catch (IllegalStateException expected) {
            // FOP stops at the page whose objects could not be written
        } finally {
            // Removing the handler in finally keeps this JVM-wide logger from collecting records
            // in later tests, whether or not rendering threw.
            logger.removeHandler(handler);
        }
        boolean reported = false;
        for (LogRecord record : records) {
            // Only records carrying a throwable are checked, and one exact message match is enough
            // for the |= to set reported.
            reported |= record.getThrown() != null && record.getThrown().getMessage()
                    .equals("Cannot open InputStream via specified source: missing.txt");
        }
        assertTrue(reported);
    }
}
