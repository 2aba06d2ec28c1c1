package com.ibm.p8.engine.core.object;

/**
 * Marker interface for type-safe containers for custom data that extensions
 * may wish to associate with specific objects, Java classes or sets of object.
 */
public interface CustomClassData 
{

}
