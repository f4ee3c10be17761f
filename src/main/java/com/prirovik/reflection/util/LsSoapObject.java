/*
 * Builds ksoap2 requests and sends them. getSoapObject creates a request for the named method in
 * the ConstantList.packageurl namespace and adds the opcode and pswd values. The caller adds any
 * further properties, then passes the request to getSoapData, which posts it to ConstantList.url.
 */
package com.prirovik.reflection.util;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class LsSoapObject
{
    /*返回SoapObject*/
    public static SoapObject getSoapObject(String method)
    {
        SoapObject result = new SoapObject(ConstantList.packageurl,method);
        // Every request starts with these two properties, ahead of any the caller adds.
        result.addProperty("opcode", ConstantList.opcode);
        result.addProperty("pswd", ConstantList.pswd);
        return result;
    }
    /**
     * webService返回数据
     * @param soapObject
     * @return
     */
    public static SoapObject getSoapData(SoapObject soapObject) {

        SoapObject response = null;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
            envelope.bodyOut = soapObject;
            AndroidHttpTransport at = new AndroidHttpTransport(ConstantList.url);

            envelope.dotNet = false;
            at.call(null, envelope);

            // Any failure, including a response that is not a SoapObject, is caught and leaves
            // null, so callers must check the result.
            response = (SoapObject) envelope.getResponse();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return response;
    }

}
