package org.apache.fop.layoutmgr.inline;

import java.util.LinkedList;
import java.util.List;

import org.apache.fop.area.inline.TextArea;
import org.apache.fop.area.inline.WordArea;
import org.apache.fop.area.inline.ZeroWidthSpaceArea;
import org.apache.fop.fo.FOText;
import org.apache.fop.fonts.Font;
import org.apache.fop.fonts.FontInfo;
import org.apache.fop.layoutmgr.KnuthElement;
import org.apache.fop.layoutmgr.KnuthPenalty;
import org.apache.fop.layoutmgr.LayoutContext;
import org.apache.fop.layoutmgr.LeafPosition;
import org.apache.fop.traits.MinOptMax;

/**
 * FOP's text layout with Japanese line-breaking rules (kinsoku) at the breaks between
 * characters, and zero-width spaces kept in the text areas.
 */
public class JapaneseTextLayoutManager extends TextLayoutManager {

    private FOText foText;

    /** The font of the text, for the width of a shrinkable character. */
    private Font font;

    /**
     * Creates a new layout manager.
     * @param node the text node
     */
    public JapaneseTextLayoutManager(FOText node) {
        super(node);
        foText = node;
    }

    /** {@inheritDoc} */
    public void initialize() {
        super.initialize();
        FontInfo fontInfo = foText.getFOEventHandler().getFontInfo();
        font = fontInfo.getFontInstance(foText.getCommonFont().getFontState(fontInfo)[0],
                foText.getCommonFont().fontSize.getValue(this));
    }

    /** {@inheritDoc} */
    public LinkedList getNextKnuthElements(LayoutContext context, int alignment) {
        LinkedList sequences = super.getNextKnuthElements(context, alignment);
        if (sequences != null) {
            for (Object sequence : sequences) {
                applyKinsoku((List) sequence);
            }
        }
        return sequences;
    }

    /**
     * Applies the kinsoku rules at each break between two pieces of text with no space between
     * them, where the character before or after the break is Japanese.
     * @param elements the Knuth elements of one sequence
     */
    private void applyKinsoku(List elements) {
        char before = 0;
        int previousBox = -1;
        for (int i = 0; i < elements.size(); i++) {
            KnuthElement element = (KnuthElement) elements.get(i);
            StringBuffer chars = new StringBuffer();
            if (element.getLayoutManager() == this) {
                getWordChars(chars, element.getPosition());
            }
            if (chars.length() == 0) {
                continue;
            } else if (!element.isBox()) {
                // a space lies between the two pieces of text
                previousBox = -1;
                continue;
            }
            char after = chars.charAt(0);
            if (previousBox >= 0 && (JapaneseKinsokuProcessor.isJapaneseChar(before)
                    || JapaneseKinsokuProcessor.isJapaneseChar(after))) {
                for (int j = previousBox + 1; j < i; j++) {
                    KnuthElement between = (KnuthElement) elements.get(j);
                    if (!between.isPenalty() || between.getP() >= KnuthElement.INFINITE) {
                        continue;
                    }
                    if (JapaneseKinsokuProcessor.isBurasageKinsokuChar(after)
                            || JapaneseKinsokuProcessor.isOidashiKinsokuChar(before)) {
                        ((KnuthPenalty) between).setP(KnuthElement.INFINITE);
                    } else if (JapaneseKinsokuProcessor.isShrinkableChar(before)) {
                        // 1/2圧縮: a line that ends here counts half of the character's width
                        elements.set(j, new KnuthPenalty(-font.getCharWidth(before) / 2,
                                between.getP(), ((KnuthPenalty) between).isFlagged(),
                                between.getPosition(), between.isAuxiliary()));
                    }
                }
            }
            before = chars.charAt(chars.length() - 1);
            previousBox = i;
        }
    }

    /**
     * Creates the text area as FOP does, then puts a ZeroWidthSpaceArea where the text holds a
     * zero-width space.
     * {@inheritDoc}
     */
    protected TextArea createTextArea(MinOptMax width, int adjust, LayoutContext context,
                                      int spaceDiff, int firstIndex, int lastIndex,
                                      boolean isLastArea) {
        TextArea textArea = super.createTextArea(width, adjust, context, spaceDiff,
                firstIndex, lastIndex, isLastArea);
        StringBuffer text = new StringBuffer();
        for (int i = firstIndex; i <= lastIndex; i++) {
            getWordChars(text, new LeafPosition(this, i));
        }
        List inlines = textArea.getChildAreas();
        // each word area stands for its characters, each space area for one character
        for (int i = 0, child = 0; i < text.length(); child++) {
            if (text.charAt(i) == '\u200B') {
                ZeroWidthSpaceArea space = new ZeroWidthSpaceArea(false);
                space.setParentArea(textArea);
                inlines.add(child, space);
                i++;
            } else if (child < inlines.size() && inlines.get(child) instanceof WordArea) {
                i += ((WordArea) inlines.get(child)).getWord().length();
            } else {
                i++;
            }
        }
        return textArea;
    }
}
