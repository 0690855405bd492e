/*
 * Tells the apt tool which annotation types and which option this processor handles. It builds a
 * new WsmAnnotationProcessor for each request and passes the environment on.
 */
package com.renmeno.ws.wsm.processor.apt;

import com.sun.mirror.apt.AnnotationProcessor;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.AnnotationProcessorFactory;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * Claims the JSR-181 annotations and makes a WsmAnnotationProcessor for them.
 */
public class WsmAnnotationProcessorFactory implements AnnotationProcessorFactory {

    public Collection<String> supportedAnnotationTypes() {
        // A trailing .* pattern claims annotation types by the javax.jws name prefix rather than
        // one by one.
        return Collections.singletonList("javax.jws.*");
    }

    public Collection<String> supportedOptions() {
        // The one option this factory declares. Its value names the resource generator class that
        // WsmAnnotationProcessor loads.
        return Collections.singletonList(WsmAnnotationProcessor.RESOURCE_GENERATOR_OPTION);
    }

    public AnnotationProcessor getProcessorFor(Set<AnnotationTypeDeclaration> atds,
                                               AnnotationProcessorEnvironment env) {
        return new WsmAnnotationProcessor(atds, env);
    }
}
