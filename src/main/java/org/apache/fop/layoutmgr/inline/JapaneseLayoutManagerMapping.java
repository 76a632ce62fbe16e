package org.apache.fop.layoutmgr.inline;

import java.util.List;

import org.apache.fop.fo.FONode;
import org.apache.fop.fo.FOText;
import org.apache.fop.layoutmgr.LayoutManagerMapping;

/**
 * FOP's layout manager mapping, with Japanese line breaking for fo text.
 */
public class JapaneseLayoutManagerMapping extends LayoutManagerMapping {

    /**
     * Makes FOP's layout managers for a node; the one that FOP makes for text is replaced by a
     * JapaneseTextLayoutManager.
     * @param node the node
     * @param lms the list to add them to
     */
    public void makeLayoutManagers(FONode node, List lms) {
        int start = lms.size();
        super.makeLayoutManagers(node, lms);
        if (node instanceof FOText && lms.size() > start) {
            lms.set(start, new JapaneseTextLayoutManager((FOText) node));
        }
    }
}
