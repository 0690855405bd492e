/*
 * Stand-in for the annotation processing tool (apt) of JDK 5-7, which no registry serves. It
 * compiles the sources with the JDK's javac into -d and, in the first round of javac's JSR-269
 * processing, hands their types as com.sun.mirror declarations to the factory named by -factory.
 */
package com.sun.tools.apt;

import com.sun.mirror.apt.AnnotationProcessorFactory;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;
import com.sun.tools.apt.mirror.AnnotationProcessorEnvironmentImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

public class Main {

    public static void main(String[] args) {
        System.exit(compile(args));
    }

    /**
     * Takes -factory, -d, -classpath (or -cp), -Akey=value and source files; returns 0 when the
     * sources compiled.
     */
    public static int compile(String[] args) {
        String factoryName = null;
        Map<String, String> options = new HashMap<String, String>();
        List<String> javacOptions = new ArrayList<String>(Collections.singletonList("-implicit:class"));
        List<String> sources = new ArrayList<String>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-factory")) {
                factoryName = args[++i];
            } else if (args[i].equals("-d") || args[i].equals("-classpath") || args[i].equals("-cp")) {
                options.put(args[i], args[i + 1]);
                javacOptions.add(args[i]);
                javacOptions.add(args[++i]);
            } else if (args[i].startsWith("-A")) {
                String[] keyValue = args[i].substring(2).split("=", 2);
                options.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : null);
            } else {
                // Every other argument is taken as a source file, so apt options such as -s,
                // -nocompile, -print or -factorypath end up as file names here, unlike apt, which
                // accepts them.
                sources.add(args[i]);
            }
        }
        if (options.containsKey("-d")) {
            new File(options.get("-d")).mkdirs();
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        StandardJavaFileManager fileManager = javac.getStandardFileManager(null, null, null);
        JavaCompiler.CompilationTask task = javac.getTask(null, fileManager, null, javacOptions, null,
                fileManager.getJavaFileObjectsFromStrings(sources));
        task.setProcessors(Collections.singleton(new FactoryRound(factoryName, options)));
        return task.call() ? 0 : 1;
    }

    @SupportedAnnotationTypes("*")
    private static class FactoryRound extends AbstractProcessor {
        private final String factoryName;
        private final Map<String, String> options;
        private boolean done;

        FactoryRound(String factoryName, Map<String, String> options) {
            this.factoryName = factoryName;
            this.options = options;
        }

        @Override
        public SourceVersion getSupportedSourceVersion() {
            return SourceVersion.latestSupported();
        }

        @Override
        public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
            if (!done) {
                done = true;
                AnnotationProcessorFactory factory;
                try {
                    factory = (AnnotationProcessorFactory) Class.forName(factoryName).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot load factory " + factoryName, e);
                }
                // The factory is called only in the first round and always with an empty set of
                // annotation types, unlike apt, which passes the annotation types present and runs
                // more rounds over generated sources.
                factory.getProcessorFor(Collections.<AnnotationTypeDeclaration>emptySet(),
                        new AnnotationProcessorEnvironmentImpl(processingEnv, options, round.getRootElements())).process();
            }
            return false;
        }
    }
}
