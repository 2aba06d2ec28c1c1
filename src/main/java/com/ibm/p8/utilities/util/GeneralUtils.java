/*
 * Resolves a bare file name against the current working directory or against each directory entry
 * of the class path, using only java.io.File checks.
 */
package com.ibm.p8.utilities.util;

import java.io.File;

/**
 * General helpers for locating files.
 */
public class GeneralUtils {

  /**
   * Every member is static, so instances are never created.
   */
  private GeneralUtils() {
  }

  /**
   * Determine whether a file of the given name exists in the current working directory.
   * 
   * @param fileName the file name
   * @return true if the file exists in the current directory
   */
  public static boolean isFileInCurrentDir(String fileName) {
    // isFile is false for a directory of that name, so only regular files count.
    return new File(System.getProperty("user.dir"), fileName).isFile();
  }

  /**
   * Search the directories on the class path, in class path order, for a file of the given name.
   * 
   * @param fileName the file name
   * @return the path of the first file found, or null if no class path directory holds it
   */
  public static String locateFileOnClassPath(String fileName) {
    // The "" default makes split return a single empty entry, which the length check below skips.
    String classPath = System.getProperty("java.class.path", "");
    for (String entry : classPath.split(File.pathSeparator)) {
      File file = new File(entry, fileName);
      // An empty entry would resolve relative to the working directory, so it is skipped. A jar
      // entry is a file rather than a directory, so a name resolved under it never passes isFile.
      if (entry.length() != 0 && file.isFile()) {
        return file.getPath();
      }
    }
    return null;
  }
}
