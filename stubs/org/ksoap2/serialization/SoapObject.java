/*
 * Small stand-in for the ksoap2 library, written for this project from the app's calls
 * (not the library's source). Plain Java: no android.* classes.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** A named element with ordered, possibly repeated, named properties. */
public class SoapObject {
	private final String namespace;
	private final String name;
	private final List<String> names = new ArrayList<>();
	private final List<Object> values = new ArrayList<>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	/** Appends a property; the same name may be added several times. */
	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	public Object getProperty(int index) {
		return values.get(index);
	}

	/** The first property of that name; throws when there is none. */
	public Object getProperty(String name) {
		int i = names.indexOf(name);
		if (i < 0) {
			throw new RuntimeException("illegal property: " + name);
		}
		return values.get(i);
	}

	public int getPropertyCount() {
		return values.size();
	}

	public void getPropertyInfo(int index, PropertyInfo info) {
		info.name = names.get(index);
		info.value = values.get(index);
		info.type = info.value == null ? null : info.value.getClass();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(name).append('{');
		for (int i = 0; i < values.size(); i++) {
			sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
		}
		return sb.append('}').toString();
	}
}
