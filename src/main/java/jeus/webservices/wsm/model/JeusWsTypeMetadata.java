/*
 * Service-type metadata that forwards name, namespace, WSDL location, port, binding and
 * SOAP-handler properties to a wrapped BeehiveWsTypeMetadata but keeps web methods in its own map.
 * addMethod stores each method twice: once under the operation name plus parameter Java types, and
 * once under the operation name plus parameter count. getMethod tries the first key and falls back
 * to the count key. getMethods returns a cached read-only set of the distinct stored methods,
 * rebuilt after each addMethod. setBeehiveWsTypeMetadata must run before any forwarded call.
 */
package jeus.webservices.wsm.model;

import com.renmeno.ws.wsm.exception.ValidationException;
import com.renmeno.ws.wsm.model.BeehiveWsMethodMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsParameterMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsSOAPBindingInfo;
import com.renmeno.ws.wsm.model.BeehiveWsSOAPMessageHandlerInfo;
import com.renmeno.ws.wsm.model.BeehiveWsTypeMetadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class JeusWsTypeMetadata extends BeehiveWsTypeMetadata {

	private BeehiveWsTypeMetadata beehiveWsTypeMetadata = null;

	/**
	 * Keys look like add(int,int) and add(2). A later method with an equal key replaces the
	 * earlier entry, so for two overloads with the same parameter count the count key points at
	 * the one added last.
	 */
	private HashMap<String,JeusWsMethodMetadata> _jeusMethodMap = new HashMap<String,JeusWsMethodMetadata>();
	/**
	 * Null means stale; addMethod sets it back to null and getMethods rebuilds it lazily.
	 */
	private Set<JeusWsMethodMetadata> _noDuplicateMethods;
	
	private static final String PAREN_OPEN =  "(";
    private static final String COMMA      =  ",";
    private static final String PAREN_CLOSE =  ")";
    
	public void setBeehiveWsTypeMetadata(BeehiveWsTypeMetadata beehiveWsTypeMetadata){
		this.beehiveWsTypeMetadata = beehiveWsTypeMetadata;
	}	

	@Override
	public BeehiveWsSOAPBindingInfo getSoapBinding() {
		return beehiveWsTypeMetadata.getSoapBinding();
	}
	
	@Override
	public void setSoapBinding(BeehiveWsSOAPBindingInfo binding) {
		beehiveWsTypeMetadata.setSoapBinding(binding);
	}
	
	@Override
	public String getName() {
		return beehiveWsTypeMetadata.getName();
	}

	@Override
	public void setName(String wsName) {
		beehiveWsTypeMetadata.setName(wsName);
	}

	@Override
	public String getServiceName() {
		return beehiveWsTypeMetadata.getServiceName();
	}

	@Override
	public void setServiceName(String wsServiceName) {
		beehiveWsTypeMetadata.setServiceName(wsServiceName);
	}

	@Override
	public String getTargetNamespace() {
		return beehiveWsTypeMetadata.getTargetNamespace();
	}

	@Override
	public void setTargetNamespace(String wsTargetNamespace) {
		beehiveWsTypeMetadata.setTargetNamespace(wsTargetNamespace);
	}

	@Override
	public String getWsdlLocation() {
		return beehiveWsTypeMetadata.getWsdlLocation();
	}

	@Override
	public void setWsdlLocation(String wsWsdlLocation) {
		beehiveWsTypeMetadata.setWsdlLocation(wsWsdlLocation);
	}
	
	@Override
	public Collection<? extends BeehiveWsMethodMetadata> getMethods() {
		if (_noDuplicateMethods == null) {
            // The HashSet collapses the two map entries each method has into a single element.
            _noDuplicateMethods = Collections.unmodifiableSet(new HashSet<JeusWsMethodMetadata>(_jeusMethodMap.values()));
        }

        return _noDuplicateMethods;
	}
	
    @Override
    public BeehiveWsMethodMetadata getMethod(String methodName, String... paramTypes) {
        // Example: getMethod("add", "int", "int") looks up add(int,int), then add(2), so the
        // fallback can return a method whose parameter types differ but whose count matches.
        String sig = createCompleteMethodSignature(methodName, paramTypes);

        // first check map for complete signatures
        BeehiveWsMethodMetadata meta = _jeusMethodMap.get(sig);

        // if not found, check the simplified signatures
        if (meta == null) {
            StringBuilder sb = new StringBuilder(methodName);
            sb.append(PAREN_OPEN).append(paramTypes.length).append(PAREN_CLOSE);
            meta = _jeusMethodMap.get(sb.toString());
        }

        return meta;
    }	

	@Override
	public void addMethod(BeehiveWsMethodMetadata meta) {
		// Only JeusWsMethodMetadata instances are accepted; any other metadata makes the cast
		// throw ClassCastException.
		JeusWsMethodMetadata jeusMeta = (JeusWsMethodMetadata)meta;

        // Use the complete signature to uniquely identify the method
		_noDuplicateMethods = null; // invalidate

        List<BeehiveWsParameterMetadata> params = jeusMeta.getParams();
        String[] paramTypes = new String[params.size()];
        int j = 0;

        for (BeehiveWsParameterMetadata pm : params) {
            String s = pm.getJavaType();
            if (null == s) {
                // Thrown before either key is stored, so a rejected method leaves the map
                // unchanged.
                throw new ValidationException("<null> is not a valid parameter class");
            }
            paramTypes[j++] = s;
        }

        // Keys use the operation name, not the Java method name, so getMethod callers must pass
        // the operation name to find it.
        String opName = jeusMeta.getWmOperationName();

        // add the "complete" signature operation name + (arguments)
        String key;
        key = createCompleteMethodSignature(opName, paramTypes);
        _jeusMethodMap.put(key, jeusMeta);

        //
        // also add the "simple" signature: operation name + (param count)
        //
        StringBuilder sb = new StringBuilder(opName);
        sb.append(PAREN_OPEN).append(paramTypes.length).append(PAREN_CLOSE);
        key = sb.toString();

        _jeusMethodMap.put(key, jeusMeta);		
	}

	@Override
	public void setSOAPHandlers(List soapHandlers) {
		beehiveWsTypeMetadata.setSOAPHandlers(soapHandlers);
	}

	@Override
	public List getSoapHandlers() {
		return beehiveWsTypeMetadata.getSoapHandlers();
	}
	
	@Override
    public void addSOAPHandler(BeehiveWsSOAPMessageHandlerInfo handler) {
        beehiveWsTypeMetadata.addSOAPHandler(handler);
    }

	@Override
	public String getServiceClassName() {
		return beehiveWsTypeMetadata.getServiceClassName();
	}

	@Override
	public void setServiceClassName(String className) {
		beehiveWsTypeMetadata.setServiceClassName(className);
	}

	@Override
	public String getWsPortName() {
		return beehiveWsTypeMetadata.getWsPortName();
	}

	@Override
	public void setWsPortName(String wsPortName) {
		beehiveWsTypeMetadata.setWsPortName(wsPortName);
	}
	
	    /**
     * This method is used to construct the unique complete signature method
     * name, complete with parameter types.
     *
     * @param name the name of the method
     * @param paramTypes the types of the parameters of the method
     *
     * @return the complete method signature which may then be used as the key
     * in a map lookup.
     */
    private String createCompleteMethodSignature(String name, String... paramTypes) {

        // A null or empty array gives name(), as in ping(); types are joined with commas and no
        // spaces.
        StringBuilder sb = new StringBuilder(name);
        sb.append(PAREN_OPEN);

        if (paramTypes != null) {
            for (int i = 0; i < paramTypes.length; i++) {
                sb.append(paramTypes[i]);
                if (i < paramTypes.length - 1) {
                    sb.append(COMMA);
                }
            }
        }
        sb.append(PAREN_CLOSE);

        return sb.toString();
    }	

	/**
	 * Endpoint description and interface are not forwarded to the delegate; subclasses store them.
	 */
	public abstract void setEndpointDescription(JeusWsEndpointDescription endpointDescription);
	public abstract JeusWsEndpointDescription getEndpointDescription();
	public abstract void setEndpointInterface(String endpointIf);
	public abstract String getEndpointInterface();  
	
}
