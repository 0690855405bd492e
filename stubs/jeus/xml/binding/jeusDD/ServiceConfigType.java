/*
 * Stand-in for the application server's service-config binding (jeus.xml.binding.jeusDD), which no
 * registry serves: a plain bean with what the generator sets and java2wsdl reads.
 */
package jeus.xml.binding.jeusDD;

import java.util.ArrayList;
import java.util.List;

public class ServiceConfigType {
	private String serviceName;
	private String targetNamespace;
	private String style;
	private String use;
	private List<InterfaceType> _interface;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}

	public List<InterfaceType> getInterface() {
		if (_interface == null) {
			_interface = new ArrayList<InterfaceType>();
		}
		return _interface;
	}
}
