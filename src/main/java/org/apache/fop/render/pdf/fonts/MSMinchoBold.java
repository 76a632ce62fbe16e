/*
 * Presents MS Mincho under a bold name. It overrides the font name, family and base-font getters
 * and restates the Type 0, not-embedded, identity-mapping answers, while widths, encoding,
 * character collection and metrics come from the getters inherited from MSMincho.
 */
package org.apache.fop.render.pdf.fonts;

public class MSMinchoBold
			extends MSMincho
			implements org.apache.fop.fonts.CustomCIDFont { 

	private static final String fontName = "MS-Mincho,Bold";

	/**
	 * The base font stays the regular MS-Mincho name; the bold style shows in fontName and
	 * fontFamily.
	 */
	private static final String cidBaseFont = "MS-Mincho";

	private static final int flags = 16391;
	private static final int stemV = 159;
	private static final int stemH = 159;
	private static final String fontFamily = "MS-Mincho,Bold";

	private String namePrefix = null;
	private static int uniqueCounter = 1;

	/**
	 * The MSMincho constructor runs first and advances its own counter; this body then draws from
	 * this class's separate counter, which starts at 1.
	 */
	public MSMinchoBold() { 

		// generate namePrefix
		int cnt = 0;
		synchronized(getClass()) {
			cnt = uniqueCounter++;
		}
		int ctm = (int)(System.currentTimeMillis() & 0xFFFFL);
		namePrefix = cnt + "E" + Integer.toHexString(ctm);
	}

	public String getFontName() { 
		return fontName;
	}

	/** @see org.apache.fop.fonts.CustomCIDFont#getFontFamily() */
	public String getFontFamily() { 
		return fontFamily;
	}

	/** @see org.apache.fop.fonts.CIDFont#getCidBaseFont() */
	public String getCidBaseFont() { 
		return cidBaseFont;
	}

	public org.apache.fop.fonts.FontType getFontType() { 
		return org.apache.fop.fonts.FontType.TYPE0;
	}

    public boolean hasChar(char c) {
    	return true;
    }

	public boolean isMultiByte() { 
		return true;
	}

	public boolean isKerningEnabled() { 
		return true;
	}

	public boolean isEmbeddable() { 
		return false;
	}

	public org.apache.fop.pdf.PDFStream getFontFile(int subsetNum)
	{
		return null;
	}

	public char mapChar(char c) {
		return c;
	}

}
