/*
 * Describes MS Gothic to the PDF renderer as a Type 0 CID font that is not embedded. Constant
 * fields hold the CMap name, the Adobe-Japan1-2 character collection, the descriptor values and
 * the metrics, and getters return them directly or multiplied by a size. One static width array is
 * shared by every instance and by the subclasses; it backs both getWidth, which falls back to dw,
 * and getSubsetWidths. Each constructor call takes a number from a class-wide counter to build a
 * per-instance name prefix.
 */
package org.apache.fop.render.pdf.fonts;

public class MSGothic
            extends org.apache.fop.fonts.CIDFont
            implements org.apache.fop.fonts.CustomCIDFont {

    private static final String fontName = "MS-Gothic";

    /**
     * Predefined CMap that takes UCS-2 codes, which fits mapChar returning each char unchanged.
     */
    private static final String encoding = "UniJIS-UCS2-H";
    private static final String cidBaseFont = "MS-Gothic";
    /**
     * CIDFontType2, the TrueType-based kind of CID font.
     */
    private static final org.apache.fop.fonts.CIDFontType cidtype = org.apache.fop.fonts.CIDFontType.CIDTYPE2;
    /**
     * Registry, ordering and supplement together name the character collection Adobe-Japan1-2.
     */
    private static final String registry = "Adobe";
    private static final String ordering = "Japan1";
    private static final int supplement = 2;

    /**
     * Default glyph width, used by getWidth whenever the array lookup gives nothing positive.
     */
    private static final int dw = 1000;
    /**
     * Filled once by the static block below; getWidth looks codes up here and getSubsetWidths
     * hands out this same object.
     */
    private static final org.apache.fop.pdf.PDFWidthArray widths = new org.apache.fop.pdf.PDFWidthArray();
    static {
        // The only entry added, so any code it gives no positive width for ends up with dw in
        // getWidth.
        widths.addEntry(1, 632, 500);
    }

    private static final int firstChar = 32;
    private static final int lastChar = 255;

    private static final int flags = 7;
    /**
     * Four values in font units, returned as the same array object by getFontBBox.
     */
    private static final int[] fontBBox
        = new int[] {0, -136, 1000, 859};
    private static final int stemV = 91;
    private static final int italicAngle = 0;
    /**
     * These metrics are unscaled; the getters taking a size multiply them, e.g. getAscender(12000)
     * gives 859 * 12000 = 10,308,000.
     */
    private static final int capHeight = 859;
    private static final int ascender = 859;
    private static final int descender = -141;
    private static final int missingWidth = 500;
    private static final int xHeight = 430;
    private static final String fontFamily = "MS Gothic";

    private String namePrefix = null;
    /**
     * Class-wide counter starting at 1; subclass instances also advance it, because their
     * constructors first run this one.
     */
    private static int uniqueCounter = 1;

    public MSGothic() {

        // generate namePrefix
        int cnt = 0;
        // Locking on the class object makes the read-and-increment atomic, so concurrent
        // constructions never share a count.
        synchronized(MSGothic.class) {
            cnt = uniqueCounter++;
        }
        // Keeps only the low 16 bits of the current time, a value from 0 to 0xFFFF.
        int ctm = (int)(System.currentTimeMillis() & 0xFFFFL);
        // Example: count 3 with low time bits 0x1A2B gives "3E1a2b"; toHexString writes lowercase
        // and drops leading zeros.
        namePrefix = cnt + "E" + Integer.toHexString(ctm);
    }

    public String getFontName() {
        return fontName;
    }

    /** @see org.apache.fop.fonts.CustomCIDFont#getFontFamily() */
    public String getFontFamily() {
        return fontFamily;
    }

    /** @see org.apache.fop.fonts.CIDFont#getEncoding() */
    public String getEncoding() {
        return encoding;
    }

    /** @see org.apache.fop.fonts.CIDFont#getCidBaseFont() */
    public String getCidBaseFont() {
        return cidBaseFont;
    }

    /** @see org.apache.fop.fonts.CIDFont#getCIDType() */
    public org.apache.fop.fonts.CIDFontType getCIDType() {
        return cidtype;
    }

    /** @see org.apache.fop.fonts.CIDFont#getRegistry() */
    public String getRegistry() {
        return registry;
    }

    /** @see org.apache.fop.fonts.CIDFont#getOrdering() */
    public String getOrdering() {
        return ordering;
    }

    /** @see org.apache.fop.fonts.CIDFont#getSupplement() */
    public int getSupplement() {
        return supplement;
    }

    /** @see org.apache.fop.fonts.CIDFont#getDefaultWidth() */
    public int getDefaultWidth() {
        return dw;
    }

    /** @see org.apache.fop.fonts.CIDFont#getWidth(int, int) */
    public int getWidth(int i, int size) {
        // U+200B (zero width space) has no width
        if (i == 0x200B) {
            return 0;
        }
        // A lookup result of zero or less counts as no width and is replaced by dw.
        int w = widths.getWidth(i);
        if (w <= 0) {
            w = dw;
        }
        // Example: width 500 at size 10000 gives 5,000,000; a code with no positive width gives
        // 1000 * 10000 = 10,000,000.
        return w * size;
    }

    /** @see org.apache.fop.fonts.CIDFont#getWidths() */
    public int[] getWidths() {
        // No plain width array is offered; widths are exposed through getSubsetWidths instead.
        return null;
    }

    /** This font is never embedded or subset, so it reports no characters. */
    public char[] getCharsUsed() {
        return new char[0];
    }

    /** @see org.apache.fop.fonts.CustomCIDFont#getSubsetWidths() */
    public org.apache.fop.pdf.PDFWArray getSubsetWidths() {
        // Returns the shared static array itself, the one getWidth reads.
        return widths;
    }

    public int getFirstChar() {
        return firstChar;
    }

    public int getLastChar() {
        return lastChar;
    }

    public int getFlags() {
        return flags;
    }

    public int[] getFontBBox() {
        return fontBBox;
    }

    public int getStemV() {
        return stemV;
    }

    public int getItalicAngle() {
        return italicAngle;
    }

    public int getCapHeight(int size) {
        return capHeight * size;
    }

    public int getCapHeight() {
        return capHeight;
    }

    public int getAscender(int size) {
        return ascender * size;
    }

    public int getAscender() {
        return ascender;
    }

    public int getDescender(int size) {
        return descender * size;
    }

    public int getDescender() {
        return descender;
    }

    public int getMissingWidth() {
        return missingWidth;
    }

    public int getXHeight(int size) {
        return xHeight * size;
    }

    public org.apache.fop.fonts.FontType getFontType() {
        // Type 0 is the PDF composite font type that wraps a CID font.
        return org.apache.fop.fonts.FontType.TYPE0;
    }

    /**
     * Every char is reported present, so this font never rejects one.
     */
    public boolean hasChar(char c) {
        return true;
    }

    /**
     * Identity mapping: the char code passes through unchanged, matching the UCS-2 based CMap.
     */
    public char mapChar(char c) {
        return c;
    }

    /** @see org.apache.fop.fonts.CIDFont#isMultiByte() */
    public boolean isMultiByte() {
        // Codes are two bytes wide, as a UCS-2 CMap expects.
        return true;
    }

    /** @see org.apache.fop.fonts.CIDFont#isKerningEnabled() */
    public boolean isKerningEnabled() {
        return true;
    }

    /** @see org.apache.fop.fonts.CIDFont#isEmbeddable() */
    public boolean isEmbeddable() {
        return false;
    }

    /**
     * No font program stream is supplied, which matches isEmbeddable returning false.
     */
    public org.apache.fop.pdf.PDFStream getFontFile(int subsetNum)
    {
        return null;
    }

}
