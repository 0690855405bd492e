/*
 * Stand-in for the application server's service-config binding (jeus.xml.binding.jeusDD), which no
 * registry serves: a plain bean with what the generator sets and java2wsdl reads.
 */
package jeus.xml.binding.jeusDD;

import java.util.ArrayList;
import java.util.List;

public class OperationType {
	private String javaMethodName;
	private String wsdlName;
	private boolean oneWay;
	private String soapAction;
	private List<ParameterType> parameter;

	public String getJavaMethodName() {
		return javaMethodName;
	}

	public void setJavaMethodName(String javaMethodName) {
		this.javaMethodName = javaMethodName;
	}

	public String getWsdlName() {
		return wsdlName;
	}

	public void setWsdlName(String wsdlName) {
		this.wsdlName = wsdlName;
	}

	public boolean isOneWay() {
		return oneWay;
	}

	public void setOneWay(boolean oneWay) {
		this.oneWay = oneWay;
	}

	public String getSoapAction() {
		return soapAction;
	}

	public void setSoapAction(String soapAction) {
		this.soapAction = soapAction;
	}

	public List<ParameterType> getParameter() {
		if (parameter == null) {
			parameter = new ArrayList<ParameterType>();
		}
		return parameter;
	}
}
