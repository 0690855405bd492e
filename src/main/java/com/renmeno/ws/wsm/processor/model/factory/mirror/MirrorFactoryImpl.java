/*
 * Builds a BeehiveWsTypeMetadata for a web service class as the apt tool mirrors it. create seeds
 * defaults from the class name and package. processClass then overlays the WebService, SOAPBinding
 * and SOAPMessageHandler values, first from the class and then from its endpoint interface, so the
 * interface's non-empty values win. processMethod adds one method entry per web method.
 * Declarations come through a TypeResolver whose results are cast to TypeDeclaration, so the
 * resolver must yield apt declarations, as MirrorTypeResolver does.
 */
package com.renmeno.ws.wsm.processor.model.factory.mirror;

import com.renmeno.ws.wsm.model.BeehiveWsMethodMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsParameterMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsSOAPBindingInfo;
import com.renmeno.ws.wsm.model.BeehiveWsSOAPMessageHandlerInfo;
import com.renmeno.ws.wsm.model.BeehiveWsTypeMetadata;
import com.renmeno.ws.wsm.processor.model.factory.BeehiveWsTypeMetadataFactory;
import com.renmeno.ws.wsm.processor.model.factory.TypeResolver;
import com.sun.mirror.declaration.MethodDeclaration;
import com.sun.mirror.declaration.Modifier;
import com.sun.mirror.declaration.ParameterDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.InitParam;
import javax.jws.soap.SOAPBinding;
import javax.jws.soap.SOAPMessageHandler;

/**
 * Builds web-service metadata from the JSR-181 annotations of a class, and of the endpoint
 * interface it names, as the annotation processing tool mirrors them.
 */
public class MirrorFactoryImpl extends BeehiveWsTypeMetadataFactory {

    /**
     * Starts from the defaults (the simple class name, that name plus "Service", a namespace from
     * the package, the SOAPBinding defaults), then processes the class, the endpoint interface if
     * one is named, and the web methods: all of the interface's, else the public methods of the
     * class that carry WebMethod.
     */
    @Override
    public BeehiveWsTypeMetadata create(String serviceBeanClassName,
                                        TypeResolver typeResolver,
                                        String baseLocation) {
        // A null result, which MirrorTypeResolver gives for an unknown name, makes getSimpleName
        // below throw NullPointerException.
        TypeDeclaration classDecl = (TypeDeclaration) typeResolver.resolveType(serviceBeanClassName);
        BeehiveWsTypeMetadata wsMetadata = new BeehiveWsTypeMetadata();
        wsMetadata.setServiceClassName(serviceBeanClassName);
        // Defaults are set first so that annotation values can only override them. A class Quote
        // gets name Quote and service name QuoteService unless WebService gives others.
        wsMetadata.setName(classDecl.getSimpleName());
        wsMetadata.setServiceName(classDecl.getSimpleName() + "Service");
        // com.example.quote gives http://quote.example.com
        List<String> packageParts = Arrays.asList(classDecl.getPackage().getQualifiedName().split("\\."));
        // Arrays.asList is fixed-size but can be reversed in place. The reversed parts joined with
        // dots form the host name.
        Collections.reverse(packageParts);
        wsMetadata.setTargetNamespace("http://" + String.join(".", packageParts));
        // Installs the binding defaults (DOCUMENT, LITERAL, WRAPPED) so the metadata has a binding
        // even when neither declaration carries SOAPBinding.
        wsMetadata.setSoapBinding(new BeehiveWsSOAPBindingInfo());
        // The class is processed before the interface. A non-empty WebService value present on
        // both ends up as the interface's.
        processClass(wsMetadata, classDecl, baseLocation);

        WebService webService = classDecl.getAnnotation(WebService.class);
        // An empty endpointInterface, the annotation's default, means the class itself supplies
        // the operations.
        if (webService != null && webService.endpointInterface().length() > 0) {
            TypeDeclaration interfaceDecl = (TypeDeclaration) typeResolver.resolveType(webService.endpointInterface());
            processClass(wsMetadata, interfaceDecl, baseLocation);
            // Every method of the interface becomes an operation, whether or not it carries
            // WebMethod, and the class's own WebMethod methods are then ignored.
            // CalculatorImpl.extra in the processor test is one of those left out.
            for (MethodDeclaration methodDecl : interfaceDecl.getMethods()) {
                processMethod(wsMetadata, methodDecl);
            }
        } else {
            for (MethodDeclaration methodDecl : classDecl.getMethods()) {
                // A method needs both the public modifier and WebMethod. notAWebMethod in the
                // processor test lacks the annotation and is skipped.
                if (methodDecl.getModifiers().contains(Modifier.PUBLIC)
                        && methodDecl.getAnnotation(WebMethod.class) != null) {
                    processMethod(wsMetadata, methodDecl);
                }
            }
        }
        return wsMetadata;
    }

    /**
     * Applies the WebService, SOAPBinding and SOAPMessageHandler annotations of one declaration.
     */
    protected void processClass(BeehiveWsTypeMetadata wsMetadata, TypeDeclaration typeDecl, String baseLocation) {
        WebService webService = typeDecl.getAnnotation(WebService.class);
        if (webService != null) {
            // Each member is copied only when non-empty. This keeps the annotation's empty default
            // from wiping a value set by create or by the earlier call for the class.
            if (webService.name().length() > 0) {
                wsMetadata.setName(webService.name());
            }
            if (webService.serviceName().length() > 0) {
                wsMetadata.setServiceName(webService.serviceName());
            }
            if (webService.targetNamespace().length() > 0) {
                wsMetadata.setTargetNamespace(webService.targetNamespace());
            }
            if (webService.wsdlLocation().length() > 0) {
                wsMetadata.setWsdlLocation(webService.wsdlLocation());
            }
        }

        SOAPBinding soapBinding = typeDecl.getAnnotation(SOAPBinding.class);
        if (soapBinding != null) {
            // A fresh info replaces any earlier binding instead of merging with it. Whichever
            // declaration carrying SOAPBinding is processed last decides all three settings.
            BeehiveWsSOAPBindingInfo bindingInfo = new BeehiveWsSOAPBindingInfo();
            bindingInfo.setStyle(soapBinding.style());
            bindingInfo.setUse(soapBinding.use());
            bindingInfo.setParameterStyle(soapBinding.parameterStyle());
            wsMetadata.setSoapBinding(bindingInfo);
        }

        SOAPMessageHandler handler = typeDecl.getAnnotation(SOAPMessageHandler.class);
        if (handler != null) {
            BeehiveWsSOAPMessageHandlerInfo handlerInfo = new BeehiveWsSOAPMessageHandlerInfo();
            handlerInfo.setName(handler.name());
            handlerInfo.setClassName(handler.className());
            // Init parameters are keyed by name, so a repeated name keeps the last value.
            for (InitParam initParam : handler.initParams()) {
                handlerInfo.getParameterMap().put(initParam.name(), initParam.value());
            }
            handlerInfo.getHeaders().addAll(Arrays.asList(handler.headers()));
            handlerInfo.getRoles().addAll(Arrays.asList(handler.roles()));
            // Added, not replaced. A handler on the class and one on the interface both end up in
            // the list, the class's first.
            wsMetadata.addSOAPHandler(handlerInfo);
        }
    }

    /**
     * Adds one web method. An empty operationName means the Java method name, and a parameter
     * without a WebParam name keeps its declared name and the IN mode.
     */
    protected void processMethod(BeehiveWsTypeMetadata wsMetadata, MethodDeclaration methodDecl) {
        BeehiveWsMethodMetadata wsMethod = new BeehiveWsMethodMetadata();
        // The Java name is the default operation name. In StockQuote, rename stays rename, while
        // getPrice becomes getLastTradePrice below.
        wsMethod.setJavaMethodName(methodDecl.getSimpleName());
        wsMethod.setWmOperationName(methodDecl.getSimpleName());
        WebMethod webMethod = methodDecl.getAnnotation(WebMethod.class);
        if (webMethod != null) {
            if (webMethod.operationName().length() > 0) {
                wsMethod.setWmOperationName(webMethod.operationName());
            }
            // The action is copied as given, so a WebMethod without action stores the annotation's
            // default. Without WebMethod the action stays null.
            wsMethod.setWmAction(webMethod.action());
        }
        // Types are kept as the mirror's toString text. getMethod later compares that text with
        // its paramTypes strings.
        wsMethod.setReturnType(methodDecl.getReturnType().toString());

        for (ParameterDeclaration paramDecl : methodDecl.getParameters()) {
            BeehiveWsParameterMetadata wsParam = new BeehiveWsParameterMetadata();
            wsParam.setJavaType(paramDecl.getType().toString());
            // The declared name is the fallback part name, so a WebParam that sets only a mode
            // keeps it.
            wsParam.setWpName(paramDecl.getSimpleName());
            WebParam webParam = paramDecl.getAnnotation(WebParam.class);
            if (webParam != null) {
                if (webParam.name().length() > 0) {
                    wsParam.setWpName(webParam.name());
                }
                // The mode is copied even when name is empty. A parameter without WebParam keeps
                // the field's initial IN.
                wsParam.setWpMode(webParam.mode());
            }
            wsMethod.addParam(wsParam);
        }
        // The method is added only after all its parameters, which stay in declaration order.
        wsMetadata.addMethod(wsMethod);
    }
}
