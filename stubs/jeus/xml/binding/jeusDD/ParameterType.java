/*
 * Stand-in for the application server's service-config binding (jeus.xml.binding.jeusDD), which no
 * registry serves: a plain bean with what the generator sets and java2wsdl reads.
 */
package jeus.xml.binding.jeusDD;

public class ParameterType {
	private String className;
	private String mode;
	private String wsdlName;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getWsdlName() {
		return wsdlName;
	}

	public void setWsdlName(String wsdlName) {
		this.wsdlName = wsdlName;
	}
}
