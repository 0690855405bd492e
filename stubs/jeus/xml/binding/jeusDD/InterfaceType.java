/*
 * Stand-in for the application server's service-config binding (jeus.xml.binding.jeusDD), which no
 * registry serves: a plain bean with what the generator sets and java2wsdl reads.
 */
package jeus.xml.binding.jeusDD;

import java.util.ArrayList;
import java.util.List;

public class InterfaceType {
	private String endpointInterfaceClass;
	private ServiceImplBeanType serviceImplBean;
	private List<OperationType> operation;
	private List<PortComponentHandlerType> handler;

	public String getEndpointInterfaceClass() {
		return endpointInterfaceClass;
	}

	public void setEndpointInterfaceClass(String endpointInterfaceClass) {
		this.endpointInterfaceClass = endpointInterfaceClass;
	}

	public ServiceImplBeanType getServiceImplBean() {
		return serviceImplBean;
	}

	public void setServiceImplBean(ServiceImplBeanType serviceImplBean) {
		this.serviceImplBean = serviceImplBean;
	}

	public List<OperationType> getOperation() {
		if (operation == null) {
			operation = new ArrayList<OperationType>();
		}
		return operation;
	}

	public List<PortComponentHandlerType> getHandler() {
		if (handler == null) {
			handler = new ArrayList<PortComponentHandlerType>();
		}
		return handler;
	}
}
