/*
 * Builds a DataSource by creating an instance of a class named at runtime through its no-argument
 * constructor, then setting each map entry as a bean property through its set accessor. The
 * accessor name is built from the key, and the bean introspector is asked to resolve it. If an
 * accessor cannot be found or called, the failure is swallowed.
 */
package com.ibm.p8.library.db;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

public class DataSourceFactory {

	private DataSourceFactory() {}

	
	static public DataSource getDatasource(final Map<String, Object> keys, final String clazz) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
		DataSource ds = null;
		
		ds = (DataSource) Class.forName(clazz).newInstance();
		
		if (ds == null) return null;
		
		Set<String> keykeys = keys.keySet();
		
		// Keys with no matching setter are skipped silently by setValue.
		for(String paramName : keykeys) {
			setValue(ds, paramName, keys.get(paramName));
		}
		
		return ds;

	}

	
	public static void setValue(Object object, String fieldName, Object fieldValue) {
		Method method = null;
		Object[] args = new Object[] {fieldValue};
		PropertyDescriptor propertyDescriptor = getPropertyDescriptor(object, fieldName, "set");
		if (propertyDescriptor != null) {
			method = propertyDescriptor.getWriteMethod();
			if (method == null) return;
			try {
				Class<?>[] parameters = method.getParameterTypes();
				// Only a primitive int parameter passes this test; the value's string form is
				// parsed, so the entry "3306" becomes Integer 3306.
				if ((parameters.length == 1) && (parameters[0].isAssignableFrom(int.class))) {
					args[0] = Integer.valueOf(args[0].toString());
				}
				method.invoke(object, args);
			} catch(Exception e){
				System.out.println("ERROR IN SETVALUE IN DATASOURCEFATORY " + e.getMessage());
			}
		}
	}


	public static Object getValue(Object object, String fieldName) {
		Method method = null;
		PropertyDescriptor propertyDescriptor = getPropertyDescriptor(object, fieldName, "get");

		if (propertyDescriptor != null) {
			method = propertyDescriptor.getReadMethod();
			if (method == null) return null;
			try {
				return method.invoke(object);
			} catch (Exception e){}
		}
		return null;

	}
	
	
	public static PropertyDescriptor getPropertyDescriptor(Object object, String paramName, String prefix) {
		// Capitalizes the first letter, so the prefix set with serverName gives setServerName.
		String method = prefix + paramName.substring(0, 1).toUpperCase() + paramName.substring(1);
		try{
			// a "get" accessor is the read method, anything else the write method
			if ("get".equals(prefix)) {
				return new PropertyDescriptor(paramName, object.getClass(), method, null);
			}
			return new PropertyDescriptor(paramName, object.getClass(), null, method);
		} catch (IntrospectionException e) {}
		return null;
	}

}
