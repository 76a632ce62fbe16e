package org.apache.fop.pdf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.render.pdf.extensions.PDFEmbeddedFile;

/**
 * Stream object holding an embedded file's bytes; filling its dictionary also registers the
 * filespec and the document's embedded-file name entries.
 */
public class PDFEmbeddedFileXObject extends PDFXObject {

    private PDFEmbeddedFile embeddedFile;
    private int xnumber;
    private FOUserAgent userAgent;

    public PDFEmbeddedFileXObject(int xnumber, PDFEmbeddedFile embeddedFile,
                                  FOUserAgent userAgent) {
        this.xnumber = xnumber;
        this.embeddedFile = embeddedFile;
        this.userAgent = userAgent;
    }

    /** {@inheritDoc} */
    protected int output(OutputStream stream) throws IOException {
        int length = super.output(stream);
        // Drops the embedded file once written, so this object must not be output again or have
        // its dictionary filled afterwards.
        embeddedFile = null;
        return length;
    }

    protected void populateStreamDict(Object lengthEntry) {
        this.put("Length", lengthEntry);
        // Filter entries are only added when filtering is on, so the dictionary describes the
        // bytes as actually written.
        if (!getFilterList().isDisableAllFilters()) {
            this.getFilterList().putFilterDictEntries(this);
        }
        populateDictionaryFromEmbeddedFile();
    }

    private void populateDictionaryFromEmbeddedFile() {

        //
        // The program flow becomes quite complicated here, but it's
        // necessary to ensure that the right objects are present
        // in the right places.
        //
        // (1) The root object's "Names" dictionary must contain an
        // entry "EmbeddedFiles". The "EmbeddedFiles" entry contains
        // a PDFEmbeddedFiles object that is a mapping between
        // "names" and references to filespecs using a NameArray.
        // Call this object the "names" object.
        //
        // (2) The first entry in the NameArray is the name of the
        // file object; here that is a generated "Untitled Object"
        // name.
        //
        // (3) The second entry in the NameArray is a reference to
        // the actual filespec. In this case, the reference actually
        // points to the filespec dictionary that will be associated
        // with the instance of PDFEmbeddedFileXObject that is running
        // this method.
        //
        // So, to begin with, we need to have a filespec dictionary that
        // points to the current PDFEmbeddedFileXObject object as its
        // filespec (an EF object). Call this dictionary the
        // "filespec" object.
        //

        PDFDictionary filespec = new PDFDictionary();
        filespec.setDocument(getDocument());
        filespec.put("Type", new PDFName("Filespec"));
        filespec.put("F", embeddedFile.getName());
        filespec.put("UF", embeddedFile.getName());
        filespec.put("Desc", embeddedFile.getDesc());
        PDFDictionary fileMap = new PDFDictionary();
        fileMap.setDocument(getDocument());
        // The filespec's EF entry points back to this stream, so the two objects reference each
        // other.
        fileMap.put("F", new PDFReference(this));
        filespec.put("EF", fileMap);
        // Must be registered before referencePDF() is taken below, which needs its object number.
        getDocument().registerObject(filespec); // "filespec" object

        //
        // Now we set up the document fields by which we can get a
        // PDF viewer to allow the user to view this file.
        //

        this.put("Subtype", new PDFName("text#2fplain"));
        PDFDictionary params = new PDFDictionary();
        params.setDocument(getDocument());
        // Both dates record when the dictionary is built, not when the source file was made.
        params.put("ModDate", params.formatDateTime(new Date()));
        params.put("CreationDate", params.formatDateTime(new Date()));
        this.put("Params", params);

        //
        // Here we try to get an existing "names" object.  If none
        // exists, we create a new one.  Once we have a "names"
        // object, we create a new name/reference pair for the
        // current PDFEmbeddedFileXObject object, and then stuff it
        // into the "names" object.
        //
        // Note that there can be more than one EmbeddedFile object;
        // consequently, those object must all have different names
        // (of course). In the following code, we give the entry
        // we're stuffing into the "names" object an initial name of
        // "Untitled Object" (followed by a number if there are
        // already untitled objects).
        //

        Object rootNames = getDocument().getRoot().get("Names");
        PDFDictionary names = rootNames instanceof PDFEmbeddedFiles
                ? (PDFDictionary) ((PDFReference) ((PDFEmbeddedFiles) rootNames)
                        .get("EmbeddedFiles")).getObject()
                : null;
        PDFArray namesArray = null;
        if (names == null) {
            names = new PDFDictionary();
            names.setDocument(getDocument());
            namesArray = new PDFArray();
            namesArray.setDocument(getDocument());
        } else {
            namesArray = (PDFArray) names.get("Names");
        }
        // The array holds name/reference pairs, so half its length counts the entries; with 4
        // elements num is 2 and the new name is "Untitled Object 3", while the first entry gets no
        // number.
        int num = namesArray.length() / 2;
        namesArray.add("Untitled Object"
                + (num > 0 ? (" "
                + (num + 1)) : ""));
        namesArray.add(new PDFReference(filespec.referencePDF()));
        names.put("Names", namesArray);
        // A reused names dictionary already has a number; registering it again would duplicate it.
        if (!names.hasObjectNumber()) {
            getDocument().registerObject(names);
        }

        //
        // At this point we have to add a PDFEmbeddedFiles object
        // if the root has no "Names" entry yet, hook the "names"
        // object into it, and make the root's "Names" entry point
        // to it.
        //

        if (getDocument().getRoot().get("Names") == null) {
            PDFEmbeddedFiles embeddedFiles
                    = new PDFEmbeddedFiles(new PDFReference(names));
            embeddedFiles.setDocument(getDocument());
            getDocument().registerObject(embeddedFiles);
            getDocument().getRoot().put("Names", embeddedFiles);
        }

        //
        // Finally, we call back into the embedded file, telling it to
        // stuff whatever data it has into the XObject dictionary
        // we're building.
        //

        embeddedFile.populateXObjectDictionary(this);
    }

    /** {@inheritDoc} */
    protected void outputRawStreamData(OutputStream out) throws IOException {
        String embeddedFileSrc = embeddedFile.getSrc();
        if (log.isDebugEnabled()) {
            log.info("embeddedFileSrc: " + embeddedFileSrc);
        }
        // A null or empty source writes no data.
        if (embeddedFileSrc != null && embeddedFileSrc.length() > 0) {
            Source src = userAgent.resolveURI(embeddedFile.getSrc());
            if (src == null) {
                // An unresolvable source makes the whole output fail.
                throw new IOException(
                        "Cannot open InputStream via specified source: "
                                + embeddedFile.getSrc());
            }
            if (src instanceof StreamSource) {
                InputStream in = ((StreamSource) src).getInputStream();
                try {
                    byte[] buffer = new byte[8192];
                    int bytesread = 0;
                    // Copies in 8192-byte chunks until read() returns -1 at end of stream.
                    while ((bytesread = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, bytesread);
                    }
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        }
    }

    /** Logging instance */
    protected static Log log = LogFactory.getLog(PDFEmbeddedFileXObject.class.getName());

}
