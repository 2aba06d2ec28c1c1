package com.ibm.p8.library.standard.xapic;

import java.util.ArrayList;

/**
 * Class to encapsulate search results from a glob() call for transfer
 * across the XAPIC.
 */
public class XAPICGlobResults {
    
    /**
     * Results from a search.
     */
    private ArrayList<String> results;
    
    /**
     * Constructor that instantiates the class' results object.
     */
    public XAPICGlobResults() {
        this.results = new ArrayList<String>();
    }
    
    /**
     * Method to add a filename match to the results.
     * @param fileNameBytes The file name in the file system encoding.
     */
    public void addFilename(byte[] fileNameBytes) {
        // File names are decoded with the file system encoding, not the locale encoding used for
        // error text.
        String fileName = XAPICLibrary.decodeFromFileSystem(fileNameBytes);
        results.add(fileName);
    }
    
    /**
     * Method to get the results.
     * @return The file names found.
     */
    public ArrayList<String> getResults() {
        // The list field itself is returned, so changes made by the caller alter these results.
        return results;
    }
}
