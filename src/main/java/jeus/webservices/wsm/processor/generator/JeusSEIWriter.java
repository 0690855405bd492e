/*
 * Writes the Java source of a remote service endpoint interface from web-method metadata.
 * writerFileHeader must run first: it emits the package line and the java.rmi imports, and it
 * stores the simple class name in a field. writeFileBody then uses that name for the interface
 * declaration and writes one method per web method. Because the name lives in the instance, one
 * writer serves one file at a time.
 */
package jeus.webservices.wsm.processor.generator;

import com.renmeno.ws.wsm.model.BeehiveWsMethodMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsParameterMetadata;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jeus.webservices.wsm.model.JeusWsMethodMetadata;
import jeus.webservices.wsm.model.JeusWsThrownTypeMetadata;

import org.apache.axis.wsdl.toJava.Utils;

public class JeusSEIWriter {
	/**
	 * Stays null until writerFileHeader runs, and string concatenation would then write the
	 * interface name as "null".
	 */
	private String classname = null;

	public JeusSEIWriter() {
		super();
	}
	
	public void writeFileBody(PrintWriter pw, Collection<? extends BeehiveWsMethodMetadata> methods) throws IOException {
		pw.println();
		pw.println("public interface " + classname + " extends Remote{");
		
		Iterator iter = methods.iterator();
		while(iter.hasNext()){
			// Every method must be a JeusWsMethodMetadata, since the thrown types come only from
			// that subtype.
			JeusWsMethodMetadata methodData = (JeusWsMethodMetadata)iter.next();
			
			String params = "";
			String paramSeprator = ", ";
			List paramList = methodData.getParams();
			Iterator paramIter = paramList.iterator();
			int paramNum = 0;
			while(paramIter.hasNext()) {
				BeehiveWsParameterMetadata param = (BeehiveWsParameterMetadata)paramIter.next();
				String javaType = param.getJavaType();
				String wpname = param.getWpName();
				
				// Unnamed parameters are numbered by position, so a third parameter with no name
				// becomes param2.
				if(wpname == null || wpname.equals("")) {
					wpname = "param" + paramNum;
				}
				
				// A separator goes before every parameter except the first: int a and String b
				// give "int a, String b".
				if(paramNum > 0) {
					params += paramSeprator;
				}
				
				params += (javaType + " " + wpname);
				paramNum++;
			}
			
			// Each method declares RemoteException first, then each thrown type in list order,
			// such as "RemoteException, com.a.Fault".
			String exceptions = "RemoteException";
			String exceptionSeperator = ", ";
			List thrownList = methodData.getThrownTypes();
			Iterator thrownIter = thrownList.iterator();
			while(thrownIter.hasNext()) {
				JeusWsThrownTypeMetadata thrownMeta = (JeusWsThrownTypeMetadata)thrownIter.next();
				String thrownType = thrownMeta.getThrownTypeName();
				exceptions += exceptionSeperator;
				exceptions += thrownType;
			}
			
			// The resulting line looks like "    public int add(int a, int b) throws
			// RemoteException;".
			pw.println("    public " + 
					methodData.getJavaReturnType() + " " +
					methodData.getJavaMethodName() + "(" +
					params + ")" +
					" throws " + exceptions +
					";"
					);
		}
		
		pw.println("}");
	}
	
	public void writerFileHeader(PrintWriter pw, String seiClass, Collection<? extends BeehiveWsMethodMetadata> methods) {
		String packageName = Utils.getJavaPackageName(seiClass);
		// For example, "com.a.SvcIF" with package "com.a" gives "SvcIF"; a class in no package
		// keeps its name and gets no package line.
		classname = seiClass.replace(packageName + ".", "");
		
		if(packageName.length() > 0) {
			pw.println("package " + packageName + ";");
			pw.println();
		}
		
		pw.println("import java.rmi.Remote;");
		pw.println("import java.rmi.RemoteException;");
		
		pw.println();
	}
}
