/*
 * apt factory that reports the supported annotation types and options of a
 * WsmAnnotationProcessorFactory but hands out JeusWsmAnnotationProcessor instances. The base
 * processing therefore runs unchanged except for how the resource generator is looked up.
 */
package jeus.webservices.wsm.processor.apt;

import com.sun.mirror.apt.AnnotationProcessor;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.AnnotationProcessorFactory;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;
import com.renmeno.ws.wsm.processor.apt.WsmAnnotationProcessorFactory;

import java.util.Collection;
import java.util.Set;

public class JeusWsmAnnotationProcessorFactory
	implements AnnotationProcessorFactory {
	
	/**
	 * One delegate is created when the class loads and is shared by all instances; it is only
	 * asked for supported types and options, never for processors.
	 */
	private static WsmAnnotationProcessorFactory wsmAnnotationFactory;
	
	static {
		wsmAnnotationFactory = new WsmAnnotationProcessorFactory();
	}
	
	public Collection<String> supportedAnnotationTypes() {	
		return wsmAnnotationFactory.supportedAnnotationTypes();
	}

	public Collection<String> supportedOptions() {
		return wsmAnnotationFactory.supportedOptions();		
	}
	
	public AnnotationProcessor getProcessorFor(
		Set<AnnotationTypeDeclaration> atds,
		AnnotationProcessorEnvironment env) {
		// A new processor is built for each request, around the given declarations and
		// environment.
		return new JeusWsmAnnotationProcessor(atds, env);
	}
}
