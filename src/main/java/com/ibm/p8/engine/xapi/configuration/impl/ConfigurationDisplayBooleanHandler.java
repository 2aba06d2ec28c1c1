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
		   // The keywords are matched case-sensitively. "On" or "TRUE" fall through to the integer
		   // parse.
		   if( value.equals("true") || value.equals("yes") || value.equals("on") ) {
			   optionOn = true;
		   }
		   else {
			   // A value that is neither a keyword nor an integer makes parseInt throw
			   // NumberFormatException, which this method does not catch. "0" and negative numbers
			   // show "Off".
			   if( Integer.parseInt(value) > 0 ) {
				   optionOn = true;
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
