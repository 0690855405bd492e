/*
 * Annotation processor that picks its WSM resource generator from a processor option and otherwise
 * uses JeusGenerator. The chosen class is loaded by name and built through a public static
 * no-argument getInstance method. Any replacement generator class must therefore offer that
 * factory method and return a WsmResourceGenerator.
 */
package jeus.webservices.wsm.processor.apt;

import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;
import com.renmeno.ws.wsm.processor.apt.WsmAnnotationProcessor;
import com.renmeno.ws.wsm.processor.generator.WsmResourceGenerator;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import jeus.webservices.wsm.processor.generator.JeusGenerator;

public class JeusWsmAnnotationProcessor extends WsmAnnotationProcessor {

	private String DEFAULT_RESOURCE_GENERATOR = JeusGenerator.class.getName();
	
	public JeusWsmAnnotationProcessor(
		Set<AnnotationTypeDeclaration> atds,
		AnnotationProcessorEnvironment env)
	{
		super(atds, env);
	}
	
	protected WsmResourceGenerator lookupResourceGenerator()
	{
		Map optionsMap = getAnnotationProcessorEnvironment().getOptions();
		
		String resourceGeneratorClassname =
			(String) optionsMap.get(
					JeusJsr181AnnotationConstants.PROCESSOR_OPTIONS_RESOURCE_GENERATOR);
		
    	// With no option given, JeusGenerator is used, and its getInstance returns a new generator
    	// on each call.
    	if ( resourceGeneratorClassname == null )
    	{
    		resourceGeneratorClassname = DEFAULT_RESOURCE_GENERATOR;
    	}
		
		WsmResourceGenerator resourceGenerator = null;
		try
	    {
	        // invoke(null) works only for a static method. A class that cannot be found, a missing
	        // getInstance, or a result that is not a WsmResourceGenerator (ClassCastException) all
	        // land in the catch below.
	        Class clazz = Class.forName(resourceGeneratorClassname);
	        Method factoryMethod = clazz.getMethod("getInstance");
	        resourceGenerator = (WsmResourceGenerator) factoryMethod.invoke(null);
	    }
	    catch ( Exception ex )
	    {
	        // Every such failure is rethrown as IllegalArgumentException carrying the class name
	        // in the message and the original exception as cause.
	        String message = "Unable to create WSM code generator \"" +
	            resourceGeneratorClassname + "\".  Cause: " + ex;
	        throw new IllegalArgumentException(message, ex);
	    }		
		
		return resourceGenerator;
	}
}
