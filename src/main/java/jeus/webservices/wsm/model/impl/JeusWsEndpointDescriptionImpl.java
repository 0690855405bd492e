/*
 * Holds the servlet name, EJB name, context path and endpoint URL of one endpoint description as
 * plain fields behind getters and setters, with no checks on any of them.
 */
package jeus.webservices.wsm.model.impl;

import jeus.webservices.wsm.model.JeusWsEndpointDescription;

public class JeusWsEndpointDescriptionImpl extends JeusWsEndpointDescription {
	private String servletName;
	private String ejbName;
	private String contextPath;
	private String endpointUrl;

	public String getServletName() {
		return servletName;
	}

	public void setServletName(String servletName) {
		this.servletName = servletName;
	}

	public String getEjbName() {
		return ejbName;
	}

	public void setEjbName(String ejbName) {
		this.ejbName = ejbName;
	}

	public String getContextPath() {
		return contextPath;
	}

	public void setContextPath(String ctxPath) {
		contextPath = ctxPath;
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public void setEndpointUrl(String endpointUrl) {
		this.endpointUrl = endpointUrl;
	}
}
