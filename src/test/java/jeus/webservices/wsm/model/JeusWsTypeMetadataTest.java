/*
 * Checks that method lookup by signature behaves the same on the base BeehiveWsTypeMetadata and on
 * JeusWsTypeMetadataImpl. It also checks that the JEUS type rejects a method with a parameter that
 * has no Java type.
 */
package jeus.webservices.wsm.model;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.renmeno.ws.wsm.exception.ValidationException;
import com.renmeno.ws.wsm.model.BeehiveWsMethodMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsParameterMetadata;
import com.renmeno.ws.wsm.model.BeehiveWsTypeMetadata;

import jeus.webservices.wsm.model.impl.JeusWsMethodMetadataImpl;
import jeus.webservices.wsm.model.impl.JeusWsTypeMetadataImpl;

import org.junit.Test;

public class JeusWsTypeMetadataTest {

	/**
	 * Fills a plain method with the operation name and one parameter per type, then returns the
	 * JeusWsMethodMetadataImpl that wraps it. That return only compiles because
	 * JeusWsMethodMetadata is a BeehiveWsMethodMetadata.
	 */
	private static BeehiveWsMethodMetadata method(String operationName, String... paramTypes) {
		BeehiveWsMethodMetadata method = new BeehiveWsMethodMetadata();
		method.setWmOperationName(operationName);
		for (String paramType : paramTypes) {
			BeehiveWsParameterMetadata param = new BeehiveWsParameterMetadata();
			param.setJavaType(paramType);
			method.addParam(param);
		}
		JeusWsMethodMetadata jeusMethod = new JeusWsMethodMetadataImpl();
		jeusMethod.setBeehiveWsMethodMetadata(method);
		return jeusMethod;
	}

	/** The base lookup, which the mirror factory uses, and the JEUS one follow the same rule. */
	@Test
	public void methodsAreFoundBySignatureThenByParameterCount() {
		for (BeehiveWsTypeMetadata type : new BeehiveWsTypeMetadata[] {new BeehiveWsTypeMetadata(), new JeusWsTypeMetadataImpl()}) {
			BeehiveWsMethodMetadata addInts = method("add", "int", "int");
			BeehiveWsMethodMetadata addStrings = method("add", "java.lang.String", "java.lang.String");
			type.addMethod(addInts);
			type.addMethod(addStrings);
			assertSame(addInts, type.getMethod("add", "int", "int"));
			// long, long matches no signature, so the last two-parameter add, addStrings, comes
			// back. One parameter, or another operation name, gives null.
			assertSame(addStrings, type.getMethod("add", "long", "long"));
			assertNull(type.getMethod("add", "int"));
			assertNull(type.getMethod("sub", "int", "int"));
		}
	}

	@Test(expected = ValidationException.class)
	public void parameterWithoutJavaTypeIsRejected() {
		// A null Java type among the parameters must make addMethod throw ValidationException.
		new JeusWsTypeMetadataImpl().addMethod(method("add", "int", null));
	}
}
