/*
 * Small stand-in for the ksoap2 library, written for this project from the app's calls
 * (not the library's source). Plain Java: no android.* classes.
 */
package org.ksoap2;

/** SOAP envelope version and namespaces. Only SOAP 1.1 (VER10) is written and read. */
public class SoapEnvelope {
	public static final int VER10 = 100;
	/** SOAP 1.1 envelope namespace. */
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public final int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
