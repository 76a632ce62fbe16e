package org.apache.fop.pdf;

import java.util.ArrayList;
import java.util.List;

/**
 * A PDF /W array that also answers the width given to a code, for fonts whose static width
 * table serves both the layout and the PDF output.
 */
public class PDFWidthArray extends PDFWArray {

    /** The {first, last, width} ranges given to addEntry, in order. */
    private List<int[]> ranges = new ArrayList<int[]>();

    /** {@inheritDoc} */
    public void addEntry(int first, int last, int width) {
        super.addEntry(first, last, width);
        ranges.add(new int[] {first, last, width});
    }

    /**
     * Returns the width of a code.
     * @param code the code
     * @return the width of the first range holding the code, or 0 if none does
     */
    public int getWidth(int code) {
        for (int[] range : ranges) {
            if (code >= range[0] && code <= range[1]) {
                return range[2];
            }
        }
        return 0;
    }
}
