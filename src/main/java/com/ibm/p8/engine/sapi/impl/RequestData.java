package com.ibm.p8.engine.sapi.impl;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.sapi.UploadedFile;
import com.ibm.phpj.xapi.LifeCycleListenerBaseImpl;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.array.XAPIArray;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * This class tracks events relating to file uploading, for the SAPI.
 */
public final class RequestData extends LifeCycleListenerBaseImpl {

  private RuntimeManager runtimeManager;
  /**
   * Filled by setUploadedFile, read into $_FILES at request start and emptied at request end.
   * Files added after the start are not in $_FILES.
   */
  private ArrayList<UploadedFile> uploadedFileList = new ArrayList<UploadedFile>();

  private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.SAPI);

  public RequestData(RuntimeManager inRuntimeManager) {
    this.runtimeManager = inRuntimeManager;
  }

  /**
   * Create the $_FILES superglobal at the start of a request.
   */
  @Override
  public void onStartRequest() {
    createFilesSuperglobal();
  }

  /**
   * Create the $_FILES superglobal.
   */
  private void createFilesSuperglobal() {
    // With no uploads, $_FILES is left untouched here.
    if (uploadedFileList.size() == 0) {
      return;
    }
    VariableService variableService = this.runtimeManager.getRuntimeServices().getVariableService();
    XAPIArray filesArray = variableService.createArray();
    for (UploadedFile file : uploadedFileList) {
      XAPIArray filesArrayEntry = variableService.createArray();
      String originalName = file.getOriginalName();
      if (originalName == null) {
        originalName = "";
      }
      filesArrayEntry.put("name", originalName);
      String contentType = file.getContentType();
      if (contentType == null) {
        // A missing content type becomes text/plain, and a missing original name becomes an empty
        // string.
        contentType = "text/plain";
      }
      filesArrayEntry.put("type", contentType);
      String tempPathname = file.getTempPathname();
      if (tempPathname == null) {
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
          LOGGER.log(P8Level.DEBUG, "2561");
        }
        // An upload without a temporary path is left out of $_FILES entirely, even though its name
        // and type were already filled in.
        continue;
      }

      filesArrayEntry.put("tmp_name", tempPathname);
      // The error code is always 0 here.
      filesArrayEntry.put("error", Integer.valueOf(0));
      File fileInstance = new File(file.getTempPathname());
      // The size is the temporary file's current length narrowed to int; a missing file gives 0.
      filesArrayEntry.put("size", Integer.valueOf((int) fileInstance.length()));
      String formElementName = file.getFormElementName();
      // Uploads without a form element name are appended at the tail rather than keyed by name.
      if (formElementName == null) {
        filesArray.putAtTail(filesArrayEntry);
      } else {
        filesArray.put(formElementName, filesArrayEntry);
      }
    }
    variableService.set(VariableScope.SuperGlobal, "_FILES", filesArray, 0);
  }

  /**
   * Get the list of uploaded file names. These names are only valid at the start of request, after
   * the onStartRequest event.
   * 
   * @return the list of file names.
   */
  public ArrayList<String> getUploadedFileList() {
    ArrayList<String> returnList = new ArrayList<String>();
    for (UploadedFile file : uploadedFileList) {
      // Entries keep the order of setUploadedFile and may be null when an upload had no temporary
      // path.
      returnList.add(file.getTempPathname());
    }
    return returnList;
  }

  /**
   * Clear the uploaded files at the end of a request.
   */
  @Override
  public void onEndRequest() {
    uploadedFileList.clear();
  }

  /**
   * Call from the SAPI to add an uploaded file to the uploadedFileList
   * 
   * @param uploadedFile
   *          the uploaded file
   */
  public void setUploadedFile(UploadedFile uploadedFile) {
    if (LOGGER.isLoggable(P8Level.DEBUG)) {
      String tempPathname = uploadedFile.getTempPathname();
      if (tempPathname == null) {
        // Placeholder text for the log message only; the stored upload is not changed.
        tempPathname = "null";
      }
      String originalName = uploadedFile.getOriginalName();
      if (originalName == null) {
        originalName = "null";
      }
      Object[] inserts = {tempPathname, originalName};
      LOGGER.log(P8Level.DEBUG, "2559", inserts);
    }

    uploadedFileList.add(uploadedFile);
  }
}
