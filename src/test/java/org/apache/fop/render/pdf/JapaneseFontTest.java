/*
 * Checks the MS Gothic and MS Mincho fonts in two ways: by rendering three blocks and reading the
 * page's Type 0 fonts and its text back with PDFBox, and by asking two font classes for widths
 * directly.
 */
package org.apache.fop.render.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.fop.fonts.CIDFont;
import org.apache.fop.render.pdf.fonts.MSGothic;
import org.apache.fop.render.pdf.fonts.MSMinchoBold;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.font.PDCIDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The MS Gothic and MS Mincho fonts, in FO documents and in the PDF.
 */
public class JapaneseFontTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesTheFontsThatTheDocumentUses() throws Exception {
        String text = "<fo:block font-family='MS Gothic'>ゴシック体 Gothic</fo:block>"
                + "<fo:block font-family='MS Gothic' font-weight='bold'>太字 Bold</fo:block>"
                + "<fo:block font-family='MS Mincho'>明朝体 Mincho</fo:block>";
        try (PDDocument doc = Loader.loadPDF(RenderHelper.render(folder.getRoot(), "", text))) {
            PDResources resources = doc.getPage(0).getResources();
            Map<String, PDType0Font> fonts = new HashMap<String, PDType0Font>();
            for (COSName name : resources.getFontNames()) {
                // Only Type 0 fonts are kept, keyed by base font name, so any other fonts on the
                // page don't count toward the three expected.
                if (resources.getFont(name) instanceof PDType0Font) {
                    fonts.put(resources.getFont(name).getName(),
                            (PDType0Font) resources.getFont(name));
                }
            }
            // A bold MS Gothic block resolves to the bold face through the extra family entry made
            // in setupFontInfo; unused faces must not appear, since stopRenderer writes only used
            // fonts.
            assertEquals(3, fonts.size());
            for (String name : new String[] {"MS-Gothic", "MS-Gothic,Bold", "MS-Mincho"}) {
                PDType0Font font = fonts.get(name);
                assertEquals("UniJIS-UCS2-H",
                        font.getCOSObject().getNameAsString(COSName.ENCODING));
                PDCIDFont cidFont = font.getDescendantFont();
                assertEquals("CIDFontType2", cidFont.getCOSObject().getNameAsString(COSName.SUBTYPE));
                assertEquals(1000, cidFont.getCOSObject().getInt(COSName.DW));
                // By the PDF W array format, [1 632 500] gives CIDs 1 to 632 a width of 500, and
                // every other CID falls back to the DW of 1000.
                assertEquals(Arrays.asList(1, 632, 500),
                        cidFont.getCOSObject().getCOSArray(COSName.W).toCOSNumberIntegerList());
                // PDFBox's text form of the system info joins registry, ordering and supplement
                // with hyphens.
                assertEquals("Adobe-Japan1-2", cidFont.getCIDSystemInfo().toString());
            }
            String extracted = new PDFTextStripper().getText(doc);
            assertTrue(extracted, extracted.contains("ゴシック体 Gothic"));
            assertTrue(extracted, extracted.contains("太字 Bold"));
            assertTrue(extracted, extracted.contains("明朝体 Mincho"));
        }
    }

    @Test
    public void widthsFollowTheTableWithZeroWidthSpaceAndDefault() {
        for (CIDFont font : new CIDFont[] {new MSGothic(), new MSMinchoBold()}) {
            // getWidth scales the table's thousandths by the size: at size 10 the full-width 'あ'
            // gives 1000 × 10, 'A' gives 500 × 10, and the zero-width space gives 0.
            assertEquals(0, font.getWidth(0x200B, 10));
            assertEquals(500 * 10, font.getWidth('A', 10));
            assertEquals(1000 * 10, font.getWidth('あ', 10));
        }
    }
}
