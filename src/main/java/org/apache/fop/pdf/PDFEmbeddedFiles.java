package org.apache.fop.pdf;

/**
 * The dictionary that the root's /Names entry holds for embedded files: its /EmbeddedFiles
 * entry refers to the "names" dictionary that maps names to filespecs.
 */
public class PDFEmbeddedFiles extends PDFDictionary {

    /**
     * Creates the dictionary.
     * @param names reference to the "names" dictionary
     */
    public PDFEmbeddedFiles(PDFReference names) {
        put("EmbeddedFiles", names);
    }
}
