/*
 * Stand-in for the application server's service-config binding (jeus.xml.binding.jeusDD), which no
 * registry serves: a plain bean with what the generator sets and java2wsdl reads.
 */
package jeus.xml.binding.jeusDD;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class PortComponentHandlerType {
	private String handlerName;
	private String handlerClass;
	private List<ParamValueType> initParam;
	private List<QName> soapHeader;
	private List<String> soapRole;

	public String getHandlerName() {
		return handlerName;
	}

	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	public String getHandlerClass() {
		return handlerClass;
	}

	public void setHandlerClass(String handlerClass) {
		this.handlerClass = handlerClass;
	}

	public List<ParamValueType> getInitParam() {
		if (initParam == null) {
			initParam = new ArrayList<ParamValueType>();
		}
		return initParam;
	}

	public List<QName> getSoapHeader() {
		if (soapHeader == null) {
			soapHeader = new ArrayList<QName>();
		}
		return soapHeader;
	}

	public List<String> getSoapRole() {
		if (soapRole == null) {
			soapRole = new ArrayList<String>();
		}
		return soapRole;
	}
}
