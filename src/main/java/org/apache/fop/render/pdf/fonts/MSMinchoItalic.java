package org.apache.fop.render.pdf.fonts;

import org.apache.fop.fonts.CustomCIDFont;
import org.apache.fop.fonts.FontType;
import org.apache.fop.pdf.PDFStream;

public class MSMinchoItalic extends MSMincho implements CustomCIDFont {

    private static final String  fontName = "MS-Mincho,Italic";
    /**
     * The italic face resolves to the plain MS-Mincho base font, with the slant supplied by
     * italicAngle.
     */
    private static final String  cidBaseFont = "MS-Mincho";

    //Flags
    private static final int FONTFLAGS = 71;

    private static final int italicAngle = -11;
    private static final String fontFamily = "MS-Mincho,Italic";

    private static int uniqueCounter = 1;
    private String namePrefix = null;

    /**
     * main constructor; builds a unique name prefix from a counter and the current time
     */
    public MSMinchoItalic() {
        int cnt = 0;

        // The increment runs under a lock so that two constructors running at once never take the
        // same counter value.
        synchronized (getClass()) {
            cnt = uniqueCounter++;
        }

        // Only the low 16 bits of the clock are kept, and the hex is not zero-padded, so the
        // suffix is 1 to 4 digits; for example, cnt 3 and ctm 0x1a2b give "3E1a2b".
        int ctm = (int)(System.currentTimeMillis() & 0xffffL);
        namePrefix = cnt + "E" + Integer.toHexString(ctm);
    }

    /**
     * @return name of the font
     */
    public String getFontName() {
        return fontName;
    }

    /**
     * Function to get the font family
     * @return the fontFamily
     */
    public String getFontFamily() {
        return fontFamily;
    }

    /**
    * Function to get the cidBaseFont name
    * @return the cidBaseFont
     */
    public String getCidBaseFont() {
        return cidBaseFont;
    }

    /**
     * @return true as this font is multi-byte
     */
    public boolean isMultiByte() {
        return true;
    }

    /**
     * @return FontType.TYPE0 for CID-keyed fonts
     */
    public FontType getFontType() {
        return FontType.TYPE0;
    }

    /**
     * @return true as this font supports kerning
     */
    public boolean isKerningEnabled() {
        return true;
    }

     /**
     * @return false as this font is not embeddable
     */
    public boolean isEmbeddable() {
        return false;
    }

    /**
    * returns the PDFStream of the embedded font
    * @param objNum the object number
    * @return null as this font is not embedded
     */
    public PDFStream getFontFile(int objNum) {
        return null;
    }

    /**
     * @param c character to check
     * @return true since we assume we support all unicode characters
     */
    public boolean hasChar(char c) {
        // This always returns true, so no character is ever reported as missing from this font.
        return true;
    }

    /**
     * @param c character to map
     * @return mapped character
     */
    public char mapChar(char c) {
        // No mapping necessary for Unicode
        return c;
    }

}
