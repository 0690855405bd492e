/*
 * Method metadata that forwards each overridden getter, setter and parameter operation to a
 * wrapped BeehiveWsMethodMetadata, so reads and writes through this object act on the delegate's
 * data. setBeehiveWsMethodMetadata must be called before any forwarded method, because the field
 * starts null and the forwarding calls would throw NullPointerException. Thrown-type handling
 * stays abstract for subclasses.
 */
package jeus.webservices.wsm.model;

import com.renmeno.ws.wsm.model.BeehiveWsMethodMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsParameterMetadata;

import java.util.List;

import javax.xml.namespace.QName;

public abstract class JeusWsMethodMetadata extends BeehiveWsMethodMetadata {

	/**
	 * Receives every forwarded call; replacing it switches all of them to the new object at once.
	 */
	private BeehiveWsMethodMetadata beehiveWsMethodMetadata = null;
	
    public void setBeehiveWsMethodMetadata(BeehiveWsMethodMetadata beehiveWsMethodMetadata){
    	this.beehiveWsMethodMetadata = beehiveWsMethodMetadata;
    }

	@Override
	public boolean isOneWay() {
		return beehiveWsMethodMetadata.isOneWay();
	}

	@Override
	public void setOneWay(boolean oneWay) {
		beehiveWsMethodMetadata.setOneWay(oneWay);
	}

	@Override
	public String getWmAction() {
		return beehiveWsMethodMetadata.getWmAction();
	}

	@Override
	public void setWmAction(String wsAction) {
		beehiveWsMethodMetadata.setWmAction(wsAction);
	}

	@Override
	public String getWmOperationName() {
		return beehiveWsMethodMetadata.getWmOperationName();
	}

	@Override
	public void setWmOperationName(String wsOperationName) {
		beehiveWsMethodMetadata.setWmOperationName(wsOperationName);
	}

	@Override
	public String getWrName() {
		return beehiveWsMethodMetadata.getWrName();
	}

	@Override
	public void setWrName(String wsResultName) {
		beehiveWsMethodMetadata.setWrName(wsResultName);
	}

	@Override
	public String getWrTargetNamespace() {
		return beehiveWsMethodMetadata.getWrTargetNamespace();
	}

	@Override
	public void setWrTargetNamespace(String wsResultNamespace) {
		beehiveWsMethodMetadata.setWrTargetNamespace(wsResultNamespace);
	}

	@Override
	public List<BeehiveWsParameterMetadata> getParams() {
		return beehiveWsMethodMetadata.getParams();
	}

	@Override
	public void addParam(BeehiveWsParameterMetadata param) {
		beehiveWsMethodMetadata.addParam(param);
	}

	@Override
	public void addParams(List<? extends BeehiveWsParameterMetadata> params) {
		beehiveWsMethodMetadata.addParams(params);
	}

	@Override
	public BeehiveWsParameterMetadata findParam(String paramName) {
		// Lookup by name is entirely the delegate's, including what it returns when no parameter
		// matches.
		return beehiveWsMethodMetadata.findParam(paramName);
	}

	@Override
	public String getJavaMethodName() {
		return beehiveWsMethodMetadata.getJavaMethodName();
	}

	@Override
	public void setJavaMethodName(String javaMethodName) {
		beehiveWsMethodMetadata.setJavaMethodName(javaMethodName);
	}

	@Override
	public String getJavaReturnType() {
		return beehiveWsMethodMetadata.getJavaReturnType();
	}

	@Override
	public QName getXmlReturnType() {
		return beehiveWsMethodMetadata.getXmlReturnType();
	}

	@Override
	public void setXmlReturnType(QName typeName) {
		beehiveWsMethodMetadata.setXmlReturnType(typeName);
	}

	@Override
	public void setReturnType(String returnType) {
		beehiveWsMethodMetadata.setReturnType(returnType);
	}

	/**
	 * Thrown types are not forwarded to the delegate; subclasses keep them.
	 */
	public abstract void addThrownType(JeusWsThrownTypeMetadata thrownType);
	public abstract List<JeusWsThrownTypeMetadata> getThrownTypes();
	public abstract void addThrownTypes(List<? extends JeusWsThrownTypeMetadata> thrownTypes);
}
