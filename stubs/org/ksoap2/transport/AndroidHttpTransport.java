/*
 * Small stand-in for the ksoap2 library, written for this project from the app's calls
 * (not the library's source). Plain Java: no android.* classes.
 */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/** Posts an envelope's bodyOut to one URL and parses the reply into its bodyIn. */
public class AndroidHttpTransport {
	private final String url;

	public AndroidHttpTransport(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		envelope.write(request);
		HttpURLConnection conn = (HttpURLConnection) URI.create(url).toURL().openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
			conn.setFixedLengthStreamingMode(request.size());
			try (OutputStream out = conn.getOutputStream()) {
				request.writeTo(out);
			}
			int status = conn.getResponseCode();
			if (status >= 400) {
				throw new IOException("HTTP " + status + " " + conn.getResponseMessage() + " from " + url);
			}
			try (InputStream in = conn.getInputStream()) {
				envelope.parse(in);
			}
		} finally {
			conn.disconnect();
		}
	}
}
