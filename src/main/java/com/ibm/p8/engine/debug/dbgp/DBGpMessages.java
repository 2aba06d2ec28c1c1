/*
 * Reads message text from the DBGpMessages resource bundle by code, so code 205 is read under the
 * key "205".
 */
package com.ibm.p8.engine.debug.dbgp;

import java.util.ResourceBundle;

public class DBGpMessages
{
    private static ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.p8.engine.debug.dbgp.DBGpMessages");

    public static String getMessage(int msgCode)
    {
        return bundle.getString(Integer.toString(msgCode));
    }

    public static String getMessage(String msgCode)
    {
        return bundle.getString(msgCode);
    }
}
