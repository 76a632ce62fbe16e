package org.apache.fop.area.inline;

/**
 * A space area is an inline area that represents a space.
 */
public class ZeroWidthSpaceArea extends SpaceArea {
    /**
     * Create a new space area.
     *
     */
    public ZeroWidthSpaceArea(boolean adjustable) {
        // Passes offset 0 to the superclass; the single-argument form always builds an area with
        // empty text and zero offset.
        super(' ', 0, adjustable);
        // 幅ゼロで表示するので、スペースを空文字列で置き換える。
        space = "";
    }

    /**
     * Create a new space area.
     *
     * @param sp the space character
     * @param offset the baseline offset of the space
     * @param adjustable indicates whether the space is adjustable
     */
    public ZeroWidthSpaceArea(char sp, int offset, boolean adjustable) {
        // Unlike the single-argument constructor, this keeps the given character as the area text
        // instead of an empty string.
        super(sp, offset, adjustable);
    }

}
