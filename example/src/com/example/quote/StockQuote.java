/*
 * A sample web service class whose annotations give the service name and namespace, an RPC/encoded
 * SOAP binding, an endpoint description and one SOAP message handler with one init parameter, one
 * header and one role. Its two methods show an operation renamed by WebMethod and an INOUT
 * parameter.
 */
package com.example.quote;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.InitParam;
import javax.jws.soap.SOAPBinding;
import javax.jws.soap.SOAPMessageHandler;

import jeus.webservices.annotation.EndpointDescription;

@WebService(serviceName = "StockQuoteService", targetNamespace = "urn:example:quote")
@SOAPBinding(style = SOAPBinding.Style.RPC, use = SOAPBinding.Use.ENCODED)
@EndpointDescription(servletName = "StockQuoteServlet", contextPath = "quote", endpointUrl = "StockQuote")
@SOAPMessageHandler(name = "audit", className = "com.example.quote.AuditHandler",
        initParams = @InitParam(name = "level", value = "full"),
        headers = "{urn:example:audit}Trace", roles = "urn:example:auditor")
public class StockQuote {

    @WebMethod(operationName = "getLastTradePrice", action = "urn:example:quote#price")
    public double getPrice(@WebParam(name = "symbol") String symbol) throws UnknownSymbolException {
        // A null symbol throws NullPointerException here from length(). Any non-empty symbol gets
        // the same fixed price.
        if (symbol.length() == 0) {
            throw new UnknownSymbolException(symbol);
        }
        return 42.0;
    }

    /**
     * No operationName is given, so the operation takes the Java name rename. INOUT makes symbol
     * both sent and returned.
     */
    @WebMethod
    public void rename(@WebParam(name = "symbol", mode = WebParam.Mode.INOUT) String symbol) {
    }
}
