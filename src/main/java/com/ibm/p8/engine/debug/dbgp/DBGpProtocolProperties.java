/*
 * Lists the keys describing a debug session and its connection, such as IDE key and host.
 */
package com.ibm.p8.engine.debug.dbgp;

public enum DBGpProtocolProperties
{
    idekey,
    session,
    remoteHost,
    remotePort,
    language,
    threadId,
    applId,
    parentId
}
