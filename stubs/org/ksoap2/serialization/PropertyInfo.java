/*
 * Small stand-in for the ksoap2 library, written for this project from the app's calls
 * (not the library's source). Plain Java: no android.* classes.
 */
package org.ksoap2.serialization;

/** Name, type and value of one property, filled by getPropertyInfo. */
public class PropertyInfo {
	public static final Class<?> STRING_CLASS = String.class;

	public String name;
	public Object type;
	public Object value;

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
