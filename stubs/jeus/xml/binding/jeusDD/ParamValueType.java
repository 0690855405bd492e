/*
 * Stand-in for the application server's service-config binding (jeus.xml.binding.jeusDD), which no
 * registry serves: a plain bean with what the generator sets and java2wsdl reads.
 */
package jeus.xml.binding.jeusDD;

public class ParamValueType {
	private String paramName;
	private String paramValue;

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
}
