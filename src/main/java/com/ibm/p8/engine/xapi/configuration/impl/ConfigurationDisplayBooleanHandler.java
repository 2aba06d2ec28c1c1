package com.ibm.p8.engine.xapi.configuration.impl;

import com.ibm.phpj.xapi.ConfigurationDisplayHandler;
import com.ibm.phpj.xapi.ConfigurationService;

/**
 * Default display handler for a boolean property
 * 
 * Returns "On" if the property is set to "true", "yes", "on"
 * or a positive integer, otherwise "Off".
 * 
 */
public class ConfigurationDisplayBooleanHandler implements ConfigurationDisplayHandler {

	@Override
	public String onDisplay(ConfigurationService cs, String sectionName,
			String propertyName, Object userData, boolean original) {
		
		
	   String value = null;
	   boolean optionOn = false;
	   
	   if( original ) {
		   value = cs.getOriginalStringProperty(sectionName, propertyName);
	   }
	   else {
		   value = cs.getStringProperty(sectionName, propertyName);
	   }
	   
	   if( value != null && value.length() > 0) {
		   if( value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on") ) {
			   optionOn = true;
		   }
		   else {
			   // A value that is neither a keyword nor an integer makes parseInt throw
			   // NumberFormatException, which is caught and shows "Off". "0" and negative numbers
			   // show "Off".
			   try {
				   if( Integer.parseInt(value) > 0 ) {
					   optionOn = true;
				   }
			   }
			   catch( NumberFormatException e ) {
				   optionOn = false;
			   }
		   }
	   }
	   
	   if( optionOn ) {
		   return "On";
	   }
	   else {
		   return "Off";
	   }
	   
	}

}
