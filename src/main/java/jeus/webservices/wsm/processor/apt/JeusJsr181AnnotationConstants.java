/*
 * Names the processor option whose value selects the resource generator class to load.
 */
package jeus.webservices.wsm.processor.apt;

interface JeusJsr181AnnotationConstants {
	String PROCESSOR_OPTIONS_RESOURCE_GENERATOR = "wsmResourceGenerator";
}
