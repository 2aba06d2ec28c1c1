package com.ibm.p8.engine.xapi.configuration.impl;

import com.ibm.phpj.xapi.ConfigurationDisplayHandler;
import com.ibm.phpj.xapi.ConfigurationService;

/**
 * Returns "Unlimited" if the property is set to -1 or is not a number,
 * otherwise the property value itself.
 * 
 */
public class ConfigurationDisplayLinksHandler implements ConfigurationDisplayHandler {

	@Override
	public String onDisplay(ConfigurationService cs, String sectionName,
			String propertyName, Object userData, boolean original) {
		
		
	   String value = null;
	   if( original ) {
		   value = cs.getOriginalStringProperty(sectionName, propertyName);
	   }
	   else {
		   value = cs.getStringProperty(sectionName, propertyName);
	   }
	   
	   try {
		   // A null value also makes parseInt throw NumberFormatException, so an unset property
		   // shows as "Unlimited". Other numbers, including 0, are shown as they stand.
		   if( Integer.parseInt(value) == -1 ) {
			   return "Unlimited";
		   }
		   else {
			   return value;
		   }
	   }
	   catch( NumberFormatException ne ) {
	   }
 	   return "Unlimited";

	}

}
