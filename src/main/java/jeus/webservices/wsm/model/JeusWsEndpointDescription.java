/*
 * Abstract getter and setter pairs for servlet name, EJB name, context path and endpoint URL, the
 * same four values the EndpointDescription annotation names; subclasses hold the values.
 */
package jeus.webservices.wsm.model;

public abstract class JeusWsEndpointDescription {
	public abstract String getServletName();
	public abstract void setServletName(String servletName);
	
	public abstract String getEjbName();
	public abstract void setEjbName(String ejbName);
	
	public abstract String getContextPath();
	public abstract void setContextPath(String ctxPath);
	
	public abstract String getEndpointUrl();
	public abstract void setEndpointUrl(String endpointUrl);
}
