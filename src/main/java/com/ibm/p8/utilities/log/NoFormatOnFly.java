package com.ibm.p8.utilities.log;

/**
 * Marker interface for java.util.logging.Handler implementers.
 * Handlers implementing it are added by P8LogManager.addHandler(Handler) without being wrapped
 * in a FormatOnFlyHandlerWrapper.
 */
public interface NoFormatOnFly 
{}
