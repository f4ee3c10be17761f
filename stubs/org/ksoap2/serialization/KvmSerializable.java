/*
 * Small stand-in for the ksoap2 library, written for this project from the app's calls
 * (not the library's source). Plain Java: no android.* classes.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

/** An object written as one element whose children are its properties in index order. */
public interface KvmSerializable {
	Object getProperty(int index);

	int getPropertyCount();

	void setProperty(int index, Object value);

	@SuppressWarnings("rawtypes")
	void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
