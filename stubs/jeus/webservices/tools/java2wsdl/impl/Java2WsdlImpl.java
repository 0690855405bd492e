/*
 * Stand-in for the application server's java2wsdl tool, which no registry serves. From a service
 * config it writes <serviceName>.wsdl (WSDL 1.1 with a SOAP binding) and a JSR-109 1.1
 * webservices.xml into the destination directory.
 */
package jeus.webservices.tools.java2wsdl.impl;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import jeus.xml.binding.jeusDD.InterfaceType;
import jeus.xml.binding.jeusDD.OperationType;
import jeus.xml.binding.jeusDD.ParamValueType;
import jeus.xml.binding.jeusDD.ParameterType;
import jeus.xml.binding.jeusDD.PortComponentHandlerType;
import jeus.xml.binding.jeusDD.ServiceConfigType;
import jeus.xml.binding.jeusDD.ServiceImplBeanType;

public class Java2WsdlImpl {
	/**
	 * Java types and, last in each row, the XML Schema built-in they map to. Any other type is
	 * xsd:anyType.
	 */
	private static final String[][] XSD_TYPES = {
		{"boolean", "java.lang.Boolean", "boolean"}, {"byte", "java.lang.Byte", "byte"},
		{"short", "java.lang.Short", "short"}, {"int", "java.lang.Integer", "int"},
		{"long", "java.lang.Long", "long"}, {"float", "java.lang.Float", "float"},
		{"double", "java.lang.Double", "double"}, {"java.lang.String", "string"},
		{"java.math.BigDecimal", "decimal"}, {"java.math.BigInteger", "integer"},
		{"java.util.Calendar", "dateTime"}, {"java.util.Date", "dateTime"},
		{"byte[]", "base64Binary"}, {"javax.xml.namespace.QName", "QName"}};

	private String destDir;
	private ClassLoader classLoader;

	public void setDestDir(String destDir) {
		this.destDir = destDir;
	}

	/**
	 * The loader of the SEI, whose methods give the return types.
	 */
	public void setClassLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public void execute(ServiceConfigType config) throws Exception {
		InterfaceType sei = config.getInterface().get(0);
		Class seiClass = classLoader.loadClass(sei.getEndpointInterfaceClass());
		writeWsdl(config, sei, seiClass);
		writeWebservicesXml(config, sei, seiClass.getSimpleName());
	}

	private void writeWsdl(ServiceConfigType config, InterfaceType sei, Class seiClass) throws Exception {
		String portType = seiClass.getSimpleName();
		String tns = config.getTargetNamespace();
		String style = config.getStyle();
		String body = "encoded".equals(config.getUse())
			? "<soap:body use=\"encoded\" encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" namespace=\"" + tns + "\"/>"
			: "<soap:body use=\"literal\"/>";
		Map<String, String> elements = new LinkedHashMap<String, String>();
		StringBuilder messages = new StringBuilder();
		StringBuilder operations = new StringBuilder();
		StringBuilder bindingOperations = new StringBuilder();
		for (OperationType op : sei.getOperation()) {
			String name = op.getWsdlName();
			List<String[]> in = new ArrayList<String[]>();
			List<String[]> out = new ArrayList<String[]>();
			Class returnType = returnType(seiClass, op.getJavaMethodName());
			if (returnType != void.class) {
				out.add(new String[] {"result", xsdType(returnType.getCanonicalName())});
			}
			for (ParameterType param : op.getParameter()) {
				String[] part = {param.getWsdlName(), xsdType(param.getClassName())};
				if (!"OUT".equals(param.getMode())) {
					in.add(part);
				}
				if (!"IN".equals(param.getMode())) {
					out.add(part);
				}
			}
			messages.append(message(name + "Request", name, in, style, elements));
			operations.append("    <operation name=\"" + name + "\">\n      <input message=\"tns:" + name + "Request\"/>\n");
			bindingOperations.append("    <operation name=\"" + name + "\">\n      <soap:operation soapAction=\""
				+ op.getSoapAction() + "\"/>\n      <input>" + body + "</input>\n");
			if (!op.isOneWay()) {
				messages.append(message(name + "Response", name + "Response", out, style, elements));
				operations.append("      <output message=\"tns:" + name + "Response\"/>\n");
				bindingOperations.append("      <output>" + body + "</output>\n");
			}
			operations.append("    </operation>\n");
			bindingOperations.append("    </operation>\n");
		}

		PrintWriter pw = new PrintWriter(new File(destDir, config.getServiceName() + ".wsdl"), "UTF-8");
		pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		pw.println("<definitions name=\"" + config.getServiceName() + "\" targetNamespace=\"" + tns + "\"");
		pw.println("    xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\"");
		pw.println("    xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"" + tns + "\">");
		if (!elements.isEmpty()) {
			pw.println("  <types>");
			pw.println("    <xsd:schema targetNamespace=\"" + tns + "\" elementFormDefault=\"qualified\">");
			for (Map.Entry<String, String> element : elements.entrySet()) {
				pw.println("      <xsd:element name=\"" + element.getKey() + "\"" + element.getValue());
			}
			pw.println("    </xsd:schema>");
			pw.println("  </types>");
		}
		pw.print(messages);
		pw.println("  <portType name=\"" + portType + "\">");
		pw.print(operations);
		pw.println("  </portType>");
		pw.println("  <binding name=\"" + portType + "Binding\" type=\"tns:" + portType + "\">");
		pw.println("    <soap:binding style=\"" + ("rpc".equals(style) ? "rpc" : "document")
			+ "\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>");
		pw.print(bindingOperations);
		pw.println("  </binding>");
		ServiceImplBeanType bean = sei.getServiceImplBean();
		String address = "REPLACE_WITH_ACTUAL_URL";
		if (bean != null && bean.getEndpointUrl().length() > 0) {
			address = "http://localhost:8088/" + bean.getContextPath() + "/" + bean.getEndpointUrl();
		}
		pw.println("  <service name=\"" + config.getServiceName() + "\">");
		pw.println("    <port name=\"" + portType + "Port\" binding=\"tns:" + portType + "Binding\">");
		pw.println("      <soap:address location=\"" + address + "\"/>");
		pw.println("    </port>");
		pw.println("  </service>");
		pw.println("</definitions>");
		pw.close();
	}

	/**
	 * One message. rpc parts name their types; document parts name elements of the same name,
	 * and wrapped wraps all parts in one element, both declared in elements.
	 */
	private String message(String name, String wrapper, List<String[]> parts, String style, Map<String, String> elements) {
		StringBuilder message = new StringBuilder("  <message name=\"" + name + "\">\n");
		if ("wrapped".equals(style)) {
			message.append("    <part name=\"parameters\" element=\"tns:" + wrapper + "\"/>\n");
			StringBuilder sequence = new StringBuilder("><xsd:complexType><xsd:sequence>");
			for (String[] part : parts) {
				sequence.append("<xsd:element name=\"" + part[0] + "\" type=\"" + part[1] + "\"/>");
			}
			elements.put(wrapper, sequence + "</xsd:sequence></xsd:complexType></xsd:element>");
		} else {
			for (String[] part : parts) {
				if ("rpc".equals(style)) {
					message.append("    <part name=\"" + part[0] + "\" type=\"" + part[1] + "\"/>\n");
				} else {
					message.append("    <part name=\"" + part[0] + "\" element=\"tns:" + part[0] + "\"/>\n");
					elements.put(part[0], " type=\"" + part[1] + "\"/>");
				}
			}
		}
		return message.append("  </message>\n").toString();
	}

	private static Class returnType(Class seiClass, String javaMethodName) {
		for (Method method : seiClass.getMethods()) {
			if (method.getName().equals(javaMethodName)) {
				return method.getReturnType();
			}
		}
		return void.class;
	}

	private static String xsdType(String javaType) {
		for (String[] row : XSD_TYPES) {
			for (int i = 0; i < row.length - 1; i++) {
				if (row[i].equals(javaType)) {
					return "xsd:" + row[row.length - 1];
				}
			}
		}
		return "xsd:anyType";
	}

	private void writeWebservicesXml(ServiceConfigType config, InterfaceType sei, String portType) throws Exception {
		PrintWriter pw = new PrintWriter(new File(destDir, "webservices.xml"), "UTF-8");
		pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		pw.println("<webservices xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"1.1\">");
		pw.println("  <webservice-description>");
		pw.println("    <webservice-description-name>" + config.getServiceName() + "</webservice-description-name>");
		pw.println("    <wsdl-file>" + config.getServiceName() + ".wsdl</wsdl-file>");
		pw.println("    <port-component>");
		pw.println("      <port-component-name>" + portType + "</port-component-name>");
		pw.println("      <wsdl-port xmlns:tns=\"" + config.getTargetNamespace() + "\">tns:" + portType + "Port</wsdl-port>");
		pw.println("      <service-endpoint-interface>" + sei.getEndpointInterfaceClass() + "</service-endpoint-interface>");
		ServiceImplBeanType bean = sei.getServiceImplBean();
		if (bean != null) {
			pw.println("      <service-impl-bean>");
			if (bean.getEjbName() != null) {
				pw.println("        <ejb-link>" + bean.getEjbName() + "</ejb-link>");
			}
			if (bean.getServletName() != null) {
				pw.println("        <servlet-link>" + bean.getServletName() + "</servlet-link>");
			}
			pw.println("      </service-impl-bean>");
		}
		for (PortComponentHandlerType handler : sei.getHandler()) {
			pw.println("      <handler>");
			pw.println("        <handler-name>" + handler.getHandlerName() + "</handler-name>");
			pw.println("        <handler-class>" + handler.getHandlerClass() + "</handler-class>");
			for (ParamValueType param : handler.getInitParam()) {
				pw.println("        <init-param>");
				pw.println("          <param-name>" + param.getParamName() + "</param-name>");
				pw.println("          <param-value>" + param.getParamValue() + "</param-value>");
				pw.println("        </init-param>");
			}
			for (QName header : handler.getSoapHeader()) {
				pw.println("        <soap-header xmlns:hdr=\"" + header.getNamespaceURI() + "\">hdr:"
					+ header.getLocalPart() + "</soap-header>");
			}
			for (String role : handler.getSoapRole()) {
				pw.println("        <soap-role>" + role + "</soap-role>");
			}
			pw.println("      </handler>");
		}
		pw.println("    </port-component>");
		pw.println("  </webservice-description>");
		pw.println("</webservices>");
		pw.close();
	}
}
