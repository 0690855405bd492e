/*
 * Stand-in for the application server's service-config binding (jeus.xml.binding.jeusDD), which no
 * registry serves: makes the plain beans of the service config.
 */
package jeus.xml.binding.jeusDD;

public class ObjectFactory {
	public ServiceConfigType createServiceConfigType() {
		return new ServiceConfigType();
	}

	public InterfaceType createInterfaceType() {
		return new InterfaceType();
	}

	public OperationType createOperationType() {
		return new OperationType();
	}

	public ParameterType createParameterType() {
		return new ParameterType();
	}

	public ServiceImplBeanType createServiceImplBeanType() {
		return new ServiceImplBeanType();
	}

	public PortComponentHandlerType createPortComponentHandlerType() {
		return new PortComponentHandlerType();
	}

	public ParamValueType createParamValueType() {
		return new ParamValueType();
	}
}
