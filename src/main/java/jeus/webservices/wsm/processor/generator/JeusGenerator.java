/*
 * Turns one annotated web-service implementation class into JEUS JSR-109 artifacts. generate
 * builds JEUS type metadata through JeusWsMetadataFactory, derives the source root from the
 * class's file path and qualified name, and passes both to buildJSR109Artifacts. That method first
 * writes and compiles a service endpoint interface when needed. It then maps the metadata's
 * binding, methods, parameters, endpoint and SOAP handlers onto a jeusDD ServiceConfigType and
 * hands it to Java2WsdlImpl. JeusSEIWriter produces the interface source, and writeSEIClass
 * decides where that source goes.
 */
package jeus.webservices.wsm.processor.generator;

import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.declaration.TypeDeclaration;
import com.sun.mirror.util.SourcePosition;
import com.sun.tools.javac.Main;
import com.renmeno.ws.wsm.model.BeehiveWsMethodMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsParameterMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsSOAPBindingInfo;
import com.renmeno.ws.wsm.model.BeehiveWsSOAPMessageHandlerInfo;
import com.renmeno.ws.wsm.processor.generator.WsmResourceGenerator;
import com.renmeno.ws.wsm.processor.model.factory.BeehiveWsMetadataFactory;
import com.renmeno.ws.wsm.processor.model.factory.BeehiveWsTypeMetadataFactory;
import com.renmeno.ws.wsm.processor.model.factory.TypeResolver;
import com.renmeno.ws.wsm.processor.model.factory.mirror.MirrorTypeResolver;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jws.WebParam;
import javax.jws.soap.SOAPBinding;
import javax.xml.namespace.QName;

import jeus.webservices.tools.java2wsdl.impl.Java2WsdlImpl;
import jeus.webservices.wsm.model.JeusWsEndpointDescription;
import jeus.webservices.wsm.model.JeusWsMethodMetadata;
import jeus.webservices.wsm.model.JeusWsTypeMetadata;
import jeus.webservices.wsm.processor.model.factory.JeusWsMetadataFactory;
import jeus.xml.binding.jeusDD.InterfaceType;
import jeus.xml.binding.jeusDD.ObjectFactory;
import jeus.xml.binding.jeusDD.OperationType;
import jeus.xml.binding.jeusDD.ParamValueType;
import jeus.xml.binding.jeusDD.ParameterType;
import jeus.xml.binding.jeusDD.PortComponentHandlerType;
import jeus.xml.binding.jeusDD.ServiceConfigType;
import jeus.xml.binding.jeusDD.ServiceImplBeanType;

import org.apache.axis.utils.ClassUtils;

public class JeusGenerator extends WsmResourceGenerator {

	/**
	 * JeusWsmAnnotationProcessor calls this public static no-argument method by reflection, and
	 * each call returns a new generator.
	 */
	public static WsmResourceGenerator getInstance() {
		return new JeusGenerator();
	}

	public void generate(AnnotationProcessorEnvironment env,
			TypeDeclaration typeDecl) {
		// The MIRROR factory reads metadata from the apt declarations. The result is cast to
		// JeusWsTypeMetadata below, so this factory must produce that type.
		BeehiveWsTypeMetadataFactory factory = JeusWsMetadataFactory.create(BeehiveWsMetadataFactory.FactoryType.MIRROR);
		
		String serviceBeanClassName = typeDecl.getQualifiedName();
		TypeResolver typeResolver = MirrorTypeResolver.getInstance(env);
		SourcePosition position = typeDecl.getPosition();
		// The last argument is the directory holding the class's source file.
		JeusWsTypeMetadata wsImplMetadata =
			(JeusWsTypeMetadata) factory.create(serviceBeanClassName, typeResolver, position.file().getParent());
		
		String srcFilePath = position.file().getPath();
		String srcRelativePath = serviceBeanClassName.replace(".", File.separator);
		// For class com.a.Svc in /src/com/a/Svc.java, the relative path com/a/Svc is found at
		// index 5, and the root becomes /src without its trailing separator. When the relative
		// path is not found (-1) or starts at index 0 or 1, the root stays ".".
		int index = srcFilePath.indexOf(srcRelativePath);
		String srcRootDir = ".";
		if(index > 1) {
			srcRootDir = srcFilePath.substring(0, index-1);
		}
		buildJSR109Artifacts(env, wsImplMetadata, srcRootDir);
	}
	
	/**
	 * Every exception here is printed and reported as an error, so the annotation run continues
	 * without these artifacts and then fails.
	 */
	private void buildJSR109Artifacts(AnnotationProcessorEnvironment env, JeusWsTypeMetadata wsImplMetadata, String srcRootDir) {
		try {
			// Output directory and class path come from the apt options. -classpath takes
			// precedence over -cp, and either may remain null, which later code checks before use.
			String destDir = env.getOptions().get("-d");
			String classpath = env.getOptions().get("-classpath");
			if(classpath == null) {
				classpath = env.getOptions().get("-cp");
			}
			
			Java2WsdlImpl java2wsdl = new Java2WsdlImpl();
			java2wsdl.setDestDir(destDir);

			String seiClassname = wsImplMetadata.getEndpointInterface();
			// A blank endpoint interface means none was declared. In that case an interface named
			// after the service class with "IF" appended is written into the source root; for
			// example, Svc gives SvcIF.
			if(seiClassname.trim().equalsIgnoreCase("")) {
				seiClassname = wsImplMetadata.getServiceClassName() + "IF";
				writeSEIClass(wsImplMetadata.getMethods(), seiClassname, srcRootDir);
			}
			
			// make SEI class file 
			try {
				// The interface is compiled only when a class loader over the given class path
				// cannot load it. This covers both a freshly written interface and a declared one
				// with no class file, whose source is then expected under the source root.
				ClassUtils.createClassLoader(classpath == null ? "" : classpath, null).loadClass(seiClassname);
			} catch(ClassNotFoundException cnfe) {
				// class file not found, compile the source file
				String srcFile = srcRootDir + File.separator + seiClassname.replace(".", File.separator) + ".java";
				// javac arguments: class path and output directory when given, then the single SEI
				// source file.
				List<String> args = new ArrayList<String>();
				if(classpath != null) {
					args.add("-classpath");
					args.add(classpath);
				}
				if(destDir != null) {
					args.add("-d");
					args.add(destDir);
				}
				args.add(srcFile);
				
				// Compiling with -d puts the interface class into the output directory, which the
				// class loader built at the end of this method searches.
				Main.compile(args.toArray(new String[args.size()]));
			}
			
			// Every node of the service configuration tree is created through this one
			// ObjectFactory.
			ObjectFactory of = new ObjectFactory();
			ServiceConfigType service = of.createServiceConfigType();
			
			service.setServiceName(wsImplMetadata.getServiceName());
			service.setTargetNamespace(wsImplMetadata.getTargetNamespace());
			
			BeehiveWsSOAPBindingInfo soapBinding = wsImplMetadata.getSoapBinding();
			// Without a SOAP binding, style and use are left unset on the service.
			if(soapBinding != null) {
				SOAPBinding.Style style = soapBinding.getStyle();
				SOAPBinding.Use use = soapBinding.getUse();
				SOAPBinding.ParameterStyle parameterStyle = soapBinding.getParameterStyle();
				
				// RPC maps to "rpc", while DOCUMENT maps to "wrapped" or "document" according to
				// the parameter style; any other combination leaves the style unset.
				if(style.equals(SOAPBinding.Style.RPC)) {
					service.setStyle("rpc");
				} else if(style.equals(SOAPBinding.Style.DOCUMENT)
						&& parameterStyle.equals(SOAPBinding.ParameterStyle.WRAPPED)) {
					service.setStyle("wrapped");
				} else if(style.equals(SOAPBinding.Style.DOCUMENT)
						&& parameterStyle.equals(SOAPBinding.ParameterStyle.BARE)) {
					service.setStyle("document");
				}
				
				// Use maps the same way: ENCODED gives "encoded" and LITERAL gives "literal".
				if(use.equals(SOAPBinding.Use.ENCODED)) {
					service.setUse("encoded");
				} else if(use.equals(SOAPBinding.Use.LITERAL)) {
					service.setUse("literal");
				}
			}
						
			java.util.List interfaceList = service.getInterface();
			InterfaceType interfaceType = of.createInterfaceType();
			// The entry is added before it is filled in. The list holds the same object, so the
			// settings made afterwards still appear in the service.
			interfaceList.add(interfaceType);
			
			// The interface name is the declared one or the generated "IF" name chosen above.
			interfaceType.setEndpointInterfaceClass(seiClassname);
			
			java.util.List operationList = interfaceType.getOperation();
			Collection webmethodCollection = wsImplMetadata.getMethods();
			Iterator methodIter = webmethodCollection.iterator();
			while(methodIter.hasNext()) {
				// Each web method becomes one operation, in the metadata's iteration order. The
				// cast requires every method to be a JeusWsMethodMetadata.
				JeusWsMethodMetadata webMethod = (JeusWsMethodMetadata)methodIter.next();
				
				OperationType operationType = of.createOperationType();
				operationList.add(operationType);
				operationType.setJavaMethodName(webMethod.getJavaMethodName());
				operationType.setWsdlName(webMethod.getWmOperationName());
				operationType.setOneWay(webMethod.isOneWay());
				operationType.setSoapAction(webMethod.getWmAction());
				
				Iterator paramIter = webMethod.getParams().iterator();
				while(paramIter.hasNext()) {
					BeehiveWsParameterMetadata parameter = (BeehiveWsParameterMetadata)paramIter.next();
					ParameterType parameterType = of.createParameterType();
					parameterType.setClassName(parameter.getJavaType());
					
					// Modes are written as "IN", "INOUT" or "OUT", matching the enum constant
					// names.
					WebParam.Mode mode = parameter.getWpMode();
					if(mode.equals(WebParam.Mode.IN)) {
						parameterType.setMode("IN");
					} else if(mode.equals(WebParam.Mode.INOUT)) {
						parameterType.setMode("INOUT");
					} else if (mode.equals(WebParam.Mode.OUT)) {
						parameterType.setMode("OUT");
					}
					parameterType.setWsdlName(parameter.getWpName());
					
					operationType.getParameter().add(parameterType);
				}
			}
			
			// ServiceImplBean
			ServiceImplBeanType serviceImplBean = null;
			// Without an endpoint description the interface gets a null service-implementation
			// bean. With one, servlet and EJB names are copied only when non-empty, while URL,
			// context path and implementation class are always set.
			JeusWsEndpointDescription endpointDesc = wsImplMetadata.getEndpointDescription();
			if(endpointDesc != null) {
				serviceImplBean = of.createServiceImplBeanType();
				if(endpointDesc.getServletName() != null && !endpointDesc.getServletName().equals("")) {
					serviceImplBean.setServletName(endpointDesc.getServletName());
				}
				if(endpointDesc.getEjbName() != null && !endpointDesc.getEjbName().equals("")) {
					serviceImplBean.setEjbName(endpointDesc.getEjbName());
				}
				serviceImplBean.setEndpointUrl(endpointDesc.getEndpointUrl());
				serviceImplBean.setContextPath(endpointDesc.getContextPath());
				serviceImplBean.setEndpointImplementationClass(wsImplMetadata.getServiceClassName());				
			}			
			interfaceType.setServiceImplBean(serviceImplBean);
			
			// handler
			Iterator soapHandlerInfoIter = wsImplMetadata.getSoapHandlers().iterator();
			java.util.List jeusHandlerList = interfaceType.getHandler();
			
			while(soapHandlerInfoIter.hasNext()) {
				// JeusHandlerType 생성
				BeehiveWsSOAPMessageHandlerInfo wsmHandlerInfo = (BeehiveWsSOAPMessageHandlerInfo)soapHandlerInfoIter.next();
				PortComponentHandlerType jeusHandlerType = of.createPortComponentHandlerType();
				
				// JeusHandlerType SOAPHeader Setting
				Iterator wsmHeaderIter = wsmHandlerInfo.getHeaders().iterator();
				java.util.List jeusSoapHeader = jeusHandlerType.getSoapHeader();
				while(wsmHeaderIter.hasNext()) {
					String wsmHeaderValue = (String)wsmHeaderIter.next();
					// Headers are expected in "{namespace}local" form: for "{urn:x}Auth" the
					// namespace is "urn:x" and the local name is "Auth". A header without "}"
					// gives an end index of -1, so substring throws and the catch below reports
					// it.
					String namespace = wsmHeaderValue.substring(wsmHeaderValue.indexOf("{")+1, wsmHeaderValue.lastIndexOf("}"));
					String localname = wsmHeaderValue.substring(wsmHeaderValue.lastIndexOf("}")+1, wsmHeaderValue.length());
					
					QName headerQname = new QName(namespace, localname);
					jeusSoapHeader.add(headerQname);
				}
				
				// JeusHandlerType HandlerClass Setting
				String wsmClassname = wsmHandlerInfo.getClassName();
				jeusHandlerType.setHandlerClass(wsmClassname);
				
				// JeusHandlerType HandlerName Setting
				String wsmHandlerName = wsmHandlerInfo.getName();
				jeusHandlerType.setHandlerName(wsmHandlerName);
				
				// JeusHandlerType SOApRole Setting
				Iterator wsmSoapRoleIter = wsmHandlerInfo.getRoles().iterator();
				java.util.List jeusSoapRole = jeusHandlerType.getSoapRole();
				while(wsmSoapRoleIter.hasNext()) {
					String wsmRoleValue = (String)wsmSoapRoleIter.next();
					jeusSoapRole.add(wsmRoleValue);
				}
				
				// JeusHandlerType InitParameter Setting
				Iterator wsmInitParamKeyIter = wsmHandlerInfo.getParameterMap().keySet().iterator();
				java.util.List jeusInitParam = jeusHandlerType.getInitParam();
				while(wsmInitParamKeyIter.hasNext()) {
					String wsmInitParamKey = (String)wsmInitParamKeyIter.next();
					// Each value is read again from the map by its key.
					String wsmInitParamValue = wsmHandlerInfo.getParameterMap().get(wsmInitParamKey);
					
					ParamValueType jeusParamValue = of.createParamValueType();
					jeusParamValue.setParamName(wsmInitParamKey);
					jeusParamValue.setParamValue(wsmInitParamValue);
					jeusInitParam.add(jeusParamValue);
				}
				
				jeusHandlerList.add(jeusHandlerType);
			}		
			
			// Java2WsdlImpl runs on the finished service configuration and loads classes through a
			// loader over the output directory, where the interface was compiled.
			ClassLoader classLoader = jeus.webservices.utils.ClassUtils.createClassLoader(destDir);
			java2wsdl.setClassLoader(classLoader);
			java2wsdl.execute(service);
		} catch(Exception e) {
			e.printStackTrace();
			env.getMessager().printError("Unable to build JSR-109 artifacts: " + e);
		}
	}
	
	/**
	 * For example, "com.a.SvcIF" under the source root "/src" is written to
	 * "/src/com/a/SvcIF.java", and any missing package directories are created.
	 */
	private void writeSEIClass(Collection<? extends BeehiveWsMethodMetadata> methods, String seiClass, String srcRootDir) throws Exception {
		String seiPath = seiClass.replace(".", File.separator);
		String fullPathFileName = srcRootDir + File.separator + seiPath;
		
		// make path
		int index = fullPathFileName.lastIndexOf(File.separator);
		// lastIndexOf always finds at least the separator after srcRootDir, so an SEI with no
		// package lands in srcRootDir itself.
		String fullPathDir = fullPathFileName.substring(0, index);
		File seiPathFile = new File(fullPathDir);
		if(!seiPathFile.exists()) {
			seiPathFile.mkdirs();
		}
		
		File seiFile = new File(fullPathFileName + ".java");
		// Opening the file this way replaces any existing file of the same name.
		PrintWriter pw = new PrintWriter(seiFile);
		
		JeusSEIWriter seiWriter = new JeusSEIWriter();
		
		// The header has to be written first because it sets the interface name that writeFileBody
		// then declares.
		seiWriter.writerFileHeader(pw, seiClass, methods);
		seiWriter.writeFileBody(pw, methods);
		
		// Closing flushes the buffered source text to the file.
		pw.close();
	}

}
