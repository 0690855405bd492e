/*
 * Extends the mirror-based factory so each create call returns a JeusWsTypeMetadata that wraps the
 * base metadata and adds more data to it. That extra data is the thrown exception type names for
 * each method, the endpoint interface name and the values of the EndpointDescription annotation.
 * The processMethod and processClass overrides write into the wrapper held in a field, so that
 * field must be set by create before any of them run. An instance holds the wrapper of only its
 * latest create call.
 */
package jeus.webservices.wsm.processor.model.factory.mirror;

import com.sun.mirror.declaration.ClassDeclaration;
import com.sun.mirror.declaration.MethodDeclaration;
import com.sun.mirror.declaration.ParameterDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;
import com.sun.tools.apt.mirror.declaration.InterfaceDeclarationImpl;
import com.sun.tools.apt.mirror.type.ClassTypeImpl;
import com.renmeno.ws.wsm.model.BeehiveWsMethodMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsTypeMetadata;
import com.renmeno.ws.wsm.processor.model.factory.TypeResolver;
import com.renmeno.ws.wsm.processor.model.factory.mirror.MirrorFactoryImpl;

import java.util.Iterator;

import javax.jws.WebMethod;

import jeus.webservices.annotation.EndpointDescription;
import jeus.webservices.wsm.model.JeusWsEndpointDescription;
import jeus.webservices.wsm.model.JeusWsMethodMetadata;
import jeus.webservices.wsm.model.JeusWsThrownTypeMetadata;
import jeus.webservices.wsm.model.JeusWsTypeMetadata;
import jeus.webservices.wsm.model.impl.JeusWsEndpointDescriptionImpl;
import jeus.webservices.wsm.model.impl.JeusWsMethodMetadataImpl;
import jeus.webservices.wsm.model.impl.JeusWsThrownTypeMetaDataImpl;
import jeus.webservices.wsm.model.impl.JeusWsTypeMetadataImpl;

public class JeusMirrorFactoryImpl extends MirrorFactoryImpl {
  /**
   * Null until create is first called. Each later create call replaces it.
   */
  private JeusWsTypeMetadata jeusWsTypeMetadata = null;
   @Override
   public BeehiveWsTypeMetadata create(String serviceBeanClassName,
                                        TypeResolver typeResolver,
                                        String baseLocation) {
	   // The wrapper is replaced before delegating, because the overridden hooks add methods and
	   // endpoint data to this object.
	   jeusWsTypeMetadata = new JeusWsTypeMetadataImpl();
    BeehiveWsTypeMetadata beehiveWsTypeMetadata = super.create(serviceBeanClassName, typeResolver, baseLocation);
    // The base result is attached after processing, and the wrapper is returned in its place.
    jeusWsTypeMetadata.setBeehiveWsTypeMetadata( beehiveWsTypeMetadata);
   return  jeusWsTypeMetadata;
   }

  @Override
  protected void processMethod(BeehiveWsTypeMetadata wsMetadata, MethodDeclaration methodDecl) {
       super.processMethod(wsMetadata, methodDecl);
        // Parameter type strings, together with the operation name, select the right overload in
        // the later lookup.
        Object[] paramArray = methodDecl.getParameters().toArray();
        String[] paramTypeArray = new String[paramArray.length];
        for (int i = 0; i < paramArray.length; i++) {
          paramTypeArray[i] = ((ParameterDeclaration) paramArray[i]).getType().toString();
        }
        String methodName = null;
        WebMethod webMethod = methodDecl.getAnnotation(WebMethod.class);
        // The operation name comes from WebMethod.operationName. The simple method name is used
        // when the annotation is absent or its name is empty. For example, method foo annotated
        // with operationName "bar" is looked up as "bar".
        if (webMethod != null) methodName = webMethod.operationName();
        if (methodName == null || methodName.length() == 0) {
          methodName = methodDecl.getSimpleName();
        }
        // This lookup runs only after super.processMethod has finished.
        BeehiveWsMethodMetadata wsMethod = wsMetadata.getMethod(methodName, paramTypeArray);
		JeusWsMethodMetadata jeusWsMethodMetadata = new JeusWsMethodMetadataImpl();
		jeusWsMethodMetadata.setBeehiveWsMethodMetadata(wsMethod);
		jeusWsTypeMetadata.addMethod(jeusWsMethodMetadata);

		// record the thrown exception types of the method
        Iterator thrownTypeIterator = methodDecl.getThrownTypes().iterator();
        while ( thrownTypeIterator.hasNext()) {
            // The cast expects each thrown type to be a ClassTypeImpl. The name recorded is the
            // toString of its class declaration.
            ClassTypeImpl thrownType = (ClassTypeImpl) thrownTypeIterator.next();
            ClassDeclaration cDec = thrownType.getDeclaration();
            JeusWsThrownTypeMetadata thrownTypeMetadata = new JeusWsThrownTypeMetaDataImpl();
            thrownTypeMetadata.setThrownTypeName(cDec.toString());
            jeusWsMethodMetadata.addThrownType(thrownTypeMetadata);
        }
   }

   @Override
   protected void processClass(BeehiveWsTypeMetadata wsMetadata, TypeDeclaration typeDecl,  String baseLocation) {
	   super.processClass(wsMetadata, typeDecl, baseLocation);
       // Only interface declarations set the endpoint interface name. Class declarations leave it
       // unchanged.
       if ( typeDecl instanceof InterfaceDeclarationImpl) {
		    jeusWsTypeMetadata.setEndpointInterface(typeDecl.getQualifiedName());
         }
	   EndpointDescription endpointDesc =  typeDecl.getAnnotation(EndpointDescription.class);
       JeusWsEndpointDescription jeusEndpointDesc = null;
		// Annotation values are copied only when EndpointDescription is present. Without it, the
		// wrapper's endpoint description is not touched.
		if ( endpointDesc != null){
     	  jeusEndpointDesc = new JeusWsEndpointDescriptionImpl();
     	  jeusEndpointDesc.setContextPath(endpointDesc.contextPath());
		      jeusEndpointDesc.setEjbName(endpointDesc.ejbName());
		      jeusEndpointDesc.setEndpointUrl(endpointDesc.endpointUrl());
		      jeusEndpointDesc.setServletName(endpointDesc.servletName());
            }
		    if ( jeusEndpointDesc != null ){    
       	    jeusWsTypeMetadata.setEndpointDescription(jeusEndpointDesc);
          }
   }
}
