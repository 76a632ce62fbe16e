/*
 * Checks the Japanese layout through its output: lines renders one MS Gothic 10pt block into a PDF
 * through RenderHelper and reads the lines back with PDFBox, while the last test renders straight
 * to FOP's area tree XML to find the zero-width space area.
 */
package org.apache.fop.layoutmgr.inline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.MimeConstants;
import org.apache.fop.render.pdf.RenderHelper;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Japanese line breaking and zero-width space areas in the text layout.
 */
public class KinsokuTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Renders the text in MS Gothic 10pt in a block of the given width; returns its lines. */
    private String lines(String width, String text) throws Exception {
        try (PDDocument doc = Loader.loadPDF(RenderHelper.render(folder.getRoot(), "",
                "<fo:block-container width='" + width + "'><fo:block font-family='MS Gothic'"
                + " font-size='10pt'>" + text + "</fo:block></fo:block-container>"))) {
            // trim drops the trailing line break and removing carriage returns leaves "\n" as the
            // only separator, so the expected strings don't depend on the platform.
            return new PDFTextStripper().getText(doc).trim().replace("\r", "");
        }
    }

    @Test
    public void burasageCharacterStaysOnTheLineBefore() throws Exception {
        // The break after "あいうえ" would be taken if its penalty were left alone; the expected split
        // breaks earlier, so "え" moves down with "」…", while with digits after the kana the line
        // still ends after four kana.
        assertEquals("あいう\nえ」…かき", lines("50pt", "あいうえ」…かき"));
        assertEquals("あいうえ\n1234", lines("50pt", "あいうえ1234"));
    }

    @Test
    public void shrinkableCharacterHangsHalfOutOfTheLine() throws Exception {
        // Ten characters at 10pt would need 100pt, yet the first line keeps all ten in 95pt,
        // because the break after "、" counts only half of that character's width.
        assertEquals("あいうえおかきくけ、\nこさしす", lines("95pt", "あいうえおかきくけ、こさしす"));
    }

    @Test
    public void zeroWidthSpaceStandsInTheAreaTree() throws Exception {
        FopFactory fopFactory = FopFactory.newInstance();
        // Without this override FOP's own text layout runs and no ZeroWidthSpaceArea is inserted.
        fopFactory.setLayoutManagerMakerOverride(new JapaneseLayoutManagerMapping());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Fop fop = fopFactory.newFop(MimeConstants.MIME_FOP_AREA_TREE, out);
        String fo = "<fo:root xmlns:fo='http://www.w3.org/1999/XSL/Format'><fo:layout-master-set>"
                + "<fo:simple-page-master master-name='p'><fo:region-body/>"
                + "</fo:simple-page-master></fo:layout-master-set>"
                + "<fo:page-sequence master-reference='p'><fo:flow flow-name='xsl-region-body'>"
                + "<fo:block>cd&#x200B;ef</fo:block></fo:flow></fo:page-sequence></fo:root>";
        TransformerFactory.newInstance().newTransformer().transform(
                new StreamSource(new StringReader(fo)), new SAXResult(fop.getDefaultHandler()));
        String areaTree = out.toString("UTF-8");
        // createTextArea puts the space area between the word areas "cd" and "ef"; the false
        // passed to ZeroWidthSpaceArea shows up as adj="false".
        assertTrue(areaTree, areaTree.contains(
                ">cd</word><space offset=\"0\" adj=\"false\"/><word offset=\"0\">ef</word>"));
    }
}
