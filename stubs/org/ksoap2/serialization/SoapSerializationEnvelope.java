/*
 * Small stand-in for the ksoap2 library, written for this project from the app's calls
 * (not the library's source). Plain Java: no android.* classes.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Writes bodyOut as a SOAP 1.1 envelope and parses an envelope into bodyIn. The Body's element is
 * written in its namespace, its properties as unqualified child elements in order: a SoapObject or
 * KvmSerializable becomes nested elements, null an xsi:nil element, anything else escaped text.
 * Parsing reverses this: an element with child elements becomes a SoapObject, a leaf its text.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	public SoapObject bodyOut;
	public SoapObject bodyIn;
	/** Set by the app; it changes nothing here. */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** The reply's Body element (null for an empty Body); a SOAP Fault throws instead. */
	public SoapObject getResponse() throws IOException {
		if (bodyIn != null && ENV.equals(bodyIn.getNamespace()) && "Fault".equals(bodyIn.getName())) {
			throw new IOException("SOAP " + bodyIn);
		}
		return bodyIn;
	}

	public void write(OutputStream out) throws IOException {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\" xmlns:xsi=\"").append(XSI)
				.append("\"><soap:Body>");
		if (bodyOut != null) {
			String ns = bodyOut.getNamespace();
			boolean qualified = ns != null && !ns.isEmpty();
			String tag = (qualified ? "n0:" : "") + bodyOut.getName();
			sb.append('<').append(tag);
			if (qualified) {
				sb.append(" xmlns:n0=\"").append(escape(ns)).append('"');
			}
			sb.append('>');
			writeChildren(sb, bodyOut);
			sb.append("</").append(tag).append('>');
		}
		sb.append("</soap:Body></soap:Envelope>");
		Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		w.write(sb.toString());
		w.flush();
	}

	private static void writeChildren(StringBuilder sb, Object obj) {
		PropertyInfo info = new PropertyInfo();
		if (obj instanceof SoapObject) {
			SoapObject so = (SoapObject) obj;
			for (int i = 0; i < so.getPropertyCount(); i++) {
				so.getPropertyInfo(i, info);
				writeValue(sb, info.name, info.value);
			}
		} else {
			KvmSerializable kvm = (KvmSerializable) obj;
			for (int i = 0; i < kvm.getPropertyCount(); i++) {
				kvm.getPropertyInfo(i, new Hashtable<Object, Object>(), info);
				writeValue(sb, info.name, kvm.getProperty(i));
			}
		}
	}

	private static void writeValue(StringBuilder sb, String name, Object value) {
		if (value == null) {
			sb.append('<').append(name).append(" xsi:nil=\"true\"/>");
			return;
		}
		sb.append('<').append(name).append('>');
		if (value instanceof SoapObject || value instanceof KvmSerializable) {
			writeChildren(sb, value);
		} else {
			sb.append(escape(value.toString()));
		}
		sb.append("</").append(name).append('>');
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("\r", "&#13;");
	}

	public void parse(InputStream in) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
			Element body = firstElement(envelope);
			while (body != null && !("Body".equals(body.getLocalName()) && ENV.equals(body.getNamespaceURI()))) {
				body = nextElement(body);
			}
			if (!"Envelope".equals(envelope.getLocalName()) || body == null) {
				throw new IOException("not a SOAP envelope: " + envelope.getNodeName());
			}
			Element top = firstElement(body);
			bodyIn = top == null ? null : toSoapObject(top);
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}

	private static SoapObject toSoapObject(Element e) {
		SoapObject so = new SoapObject(e.getNamespaceURI(), e.getLocalName());
		for (Element c = firstElement(e); c != null; c = nextElement(c)) {
			Object value;
			if ("true".equals(c.getAttributeNS(XSI, "nil"))) {
				value = null;
			} else if (firstElement(c) != null) {
				value = toSoapObject(c);
			} else {
				value = c.getTextContent();
			}
			so.addProperty(c.getLocalName(), value);
		}
		return so;
	}

	private static Element firstElement(Node parent) {
		Node n = parent.getFirstChild();
		return n == null || n instanceof Element ? (Element) n : nextElement(n);
	}

	private static Element nextElement(Node n) {
		do {
			n = n.getNextSibling();
		} while (n != null && !(n instanceof Element));
		return (Element) n;
	}
}
