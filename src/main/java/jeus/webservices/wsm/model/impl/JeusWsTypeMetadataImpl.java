/*
 * Type metadata extended with an endpoint description and an endpoint interface class name. The
 * constructor starts the description as null and the interface name as an empty string.
 * JeusGenerator reads a blank interface name as "none declared" and writes its own interface. It
 * also skips the service-implementation bean when the description is null.
 */
package jeus.webservices.wsm.model.impl;

import jeus.webservices.wsm.model.JeusWsEndpointDescription;
import jeus.webservices.wsm.model.JeusWsTypeMetadata;

public class JeusWsTypeMetadataImpl extends JeusWsTypeMetadata {
	private JeusWsEndpointDescription endpointDesc;
	private String endpointInterface;
	
	public JeusWsTypeMetadataImpl() {
		super();
		
		endpointDesc = null;
		endpointInterface = "";
	}
	
	public void setEndpointDescription(JeusWsEndpointDescription desc) {
		endpointDesc = desc;
	}

	public JeusWsEndpointDescription getEndpointDescription() {
		return endpointDesc;
	}

	public void setEndpointInterface(String endpointInterface) {
		this.endpointInterface = endpointInterface;
	}

	public String getEndpointInterface() {
		return endpointInterface;
	}
}
