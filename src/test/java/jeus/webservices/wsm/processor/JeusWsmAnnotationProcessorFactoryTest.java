/*
 * End-to-end tests that write small annotated service sources into a temporary folder and run the
 * apt tool with JeusWsmAnnotationProcessorFactory on them. They then check the generated SEI
 * source and class, the WSDL and webservices.xml. apt sets src and out, so each test must call it
 * before reading any file. Two further tests cover an unknown generator option and which metadata
 * factory types can be made.
 */
package jeus.webservices.wsm.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renmeno.ws.wsm.processor.model.factory.BeehiveWsMetadataFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jws.WebService;

import jeus.webservices.wsm.processor.apt.JeusWsmAnnotationProcessorFactory;
import jeus.webservices.wsm.processor.model.factory.JeusWsMetadataFactory;
import jeus.webservices.wsm.processor.model.factory.mirror.JeusMirrorFactoryImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the factory through the apt tool on services that each test writes.
 */
public class JeusWsmAnnotationProcessorFactoryTest {

	/**
	 * A fresh folder per test, deleted afterwards by JUnit, so files from one test do not reach
	 * another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set by each apt call. Generated SEI sources are read from src, and compiled classes, WSDL
	 * and webservices.xml from out.
	 */
	private File src;
	private File out;
	/** Without a -classpath option, apt's javac and the SEI's compile use the JVM's class path. */
	private boolean withClasspath = true;

	/** Writes each source into package com.example.quote and runs apt on them with these options. */
	private int apt(String option, String... sources) throws Exception {
		// Each call gets a new source folder, but out is always the same folder under the root.
		// Two calls in one test therefore write into the same out.
		src = tmp.newFolder();
		out = new File(tmp.getRoot(), "out");
		File pkg = new File(src, "com/example/quote");
		pkg.mkdirs();
		// The folder or jar that holds the javax.jws classes, found through WebService's code
		// source, so the written sources can compile against the annotations.
		String classes = new File(WebService.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// -factory selects this factory, -d sets the output folder, and option passes one -A value
		// such as -Aunused=1 or -AwsmResourceGenerator=... .
		List<String> args = new ArrayList<String>(Arrays.asList("-factory", JeusWsmAnnotationProcessorFactory.class.getName(),
				"-d", out.getPath(), option));
		if (withClasspath) {
			// Joins the javax.jws location and src with the platform's path separator.
			args.addAll(Arrays.asList("-classpath", classes + File.pathSeparator + src));
		}
		for (String source : sources) {
			// The regex keeps the word after the first "class " or "interface ", so "public class
			// Quote {" is written to Quote.java, matching its public type.
			File file = new File(pkg, source.replaceAll("(?s).*?(class|interface) (\\w+).*", "$2") + ".java");
			// Prepends the package line and the javax.jws and javax.jws.soap imports, so sources
			// can use the annotations by simple name.
			Files.write(file.toPath(), ("package com.example.quote;\nimport javax.jws.*;\nimport javax.jws.soap.*;\n" + source).getBytes("UTF-8"));
			args.add(file.getPath());
		}
		// Returns apt's exit status; tests expect 0 for a successful run.
		return com.sun.tools.apt.Main.compile(args.toArray(new String[0]));
	}

	private static String read(File dir, String path) throws Exception {
		return new String(Files.readAllBytes(new File(dir, path).toPath()), "UTF-8");
	}

	/**
	 * Checks each part in turn and fails on the first missing one, showing the whole text.
	 */
	private static void assertContains(String text, String... parts) {
		for (String part : parts) {
			assertTrue(part + " not in:\n" + text, text.contains(part));
		}
	}

	@Test
	public void serviceWithoutSeiGetsSeiWsdlAndWebservicesXml() throws Exception {
		// Quote names no endpoint interface, so an SEI named QuoteIF is generated. price is
		// exposed as getPrice with part ticker, adjust keeps its Java name, and notAWebMethod
		// lacks WebMethod.
		assertEquals(0, apt("-Aunused=1",
			"@WebService(serviceName = \"QuoteService\", targetNamespace = \"urn:quote\")\n"
			+ "@jeus.webservices.annotation.EndpointDescription(ejbName = \"QuoteBean\", contextPath = \"ctx\", endpointUrl = \"quote\")\n"
			+ "@SOAPMessageHandler(name = \"log\", className = \"com.example.LogHandler\",\n"
			+ "    initParams = @InitParam(name = \"level\", value = \"3\"), headers = \"{urn:hdr}Trace\", roles = \"urn:role\")\n"
			+ "public class Quote {\n"
			+ "  @WebMethod(operationName = \"getPrice\", action = \"urn:quote#price\")\n"
			+ "  public double price(@WebParam(name = \"ticker\") String symbol, int count) throws java.io.IOException { return 0; }\n"
			+ "  @WebMethod public void adjust(@WebParam(name = \"total\", mode = WebParam.Mode.OUT) int total,\n"
			+ "      @WebParam(name = \"note\", mode = WebParam.Mode.INOUT) String note) { }\n"
			+ "  public void notAWebMethod() { }\n"
			+ "}\n"));

		String sei = read(src, "com/example/quote/QuoteIF.java");
		// The SEI extends Remote, each method lists RemoteException before its declared
		// exceptions, and WebParam names replace the Java parameter names.
		assertContains(sei, "public interface QuoteIF extends Remote{",
			"public double price(java.lang.String ticker, int count) throws RemoteException, java.io.IOException;",
			"public void adjust(int total, java.lang.String note) throws RemoteException;");
		assertFalse(sei, sei.contains("notAWebMethod"));
		assertTrue(new File(out, "com/example/quote/QuoteIF.class").isFile());

		// With no SOAPBinding the binding is document/literal with wrapper elements. The request
		// element holds IN and INOUT parts, so only note for adjust. The response holds OUT and
		// INOUT parts, plus result for a non-void return. The address path joins the
		// EndpointDescription context path ctx and URL quote.
		assertContains(read(out, "QuoteService.wsdl"),
			"<xsd:element name=\"getPrice\"><xsd:complexType><xsd:sequence>"
				+ "<xsd:element name=\"ticker\" type=\"xsd:string\"/><xsd:element name=\"count\" type=\"xsd:int\"/>",
			"<xsd:element name=\"getPriceResponse\"><xsd:complexType><xsd:sequence><xsd:element name=\"result\" type=\"xsd:double\"/></",
			"<xsd:element name=\"adjust\"><xsd:complexType><xsd:sequence><xsd:element name=\"note\" type=\"xsd:string\"/></",
			"<xsd:element name=\"adjustResponse\"><xsd:complexType><xsd:sequence>"
				+ "<xsd:element name=\"total\" type=\"xsd:int\"/><xsd:element name=\"note\" type=\"xsd:string\"/></",
			"<message name=\"getPriceRequest\">\n    <part name=\"parameters\" element=\"tns:getPrice\"/>",
			"<portType name=\"QuoteIF\">",
			"<soap:binding style=\"document\"",
			"<soap:operation soapAction=\"urn:quote#price\"/>\n      <input><soap:body use=\"literal\"/></input>",
			"<soap:address location=\"http://localhost:8088/ctx/quote\"/>");

		// The service bean links to the EJB named in EndpointDescription. The handler keeps its
		// init parameter and role. The header QName {urn:hdr}Trace is written as a prefixed name
		// with its namespace declared on the element.
		assertContains(read(out, "webservices.xml"),
			"<wsdl-port xmlns:tns=\"urn:quote\">tns:QuoteIFPort</wsdl-port>",
			"<service-endpoint-interface>com.example.quote.QuoteIF</service-endpoint-interface>",
			"<service-impl-bean>\n        <ejb-link>QuoteBean</ejb-link>\n      </service-impl-bean>",
			"<handler-name>log</handler-name>\n        <handler-class>com.example.LogHandler</handler-class>\n"
				+ "        <init-param>\n          <param-name>level</param-name>\n          <param-value>3</param-value>\n        </init-param>\n"
				+ "        <soap-header xmlns:hdr=\"urn:hdr\">hdr:Trace</soap-header>\n        <soap-role>urn:role</soap-role>");
	}

	@Test
	public void seiIsCompiledWithoutClasspathOption() throws Exception {
		// With -classpath left out, the SEI must still be compiled to PlainIF.class.
		withClasspath = false;
		assertEquals(0, apt("-Aunused=1", "@WebService public class Plain { @WebMethod public String echo(String text) { return text; } }\n"));
		assertTrue(new File(out, "com/example/quote/PlainIF.class").isFile());
		assertContains(read(out, "PlainService.wsdl"), "<operation name=\"echo\">");
	}

	@Test
	public void namedEndpointInterfaceGivesTheOperations() throws Exception {
		// With endpointInterface named, operations come from Calculator alone. extra, though
		// marked WebMethod on the class, must not appear, and no SEI source is generated.
		assertEquals(0, apt("-Aunused=1",
			"@WebService(endpointInterface = \"com.example.quote.Calculator\")\n"
			+ "public class CalculatorImpl implements Calculator {\n"
			+ "  public int add(int a, int b) { return a + b; }\n"
			+ "  @WebMethod public int extra() { return 0; }\n"
			+ "}\n",
			"@WebService(name = \"Calc\")\n"
			+ "public interface Calculator extends java.rmi.Remote {\n"
			+ "  int add(int a, int b) throws java.rmi.RemoteException;\n"
			+ "}\n"));

		assertFalse(new File(src, "com/example/quote/CalculatorImplIF.java").exists());
		String wsdl = read(out, "CalculatorImplService.wsdl");
		// No WebService namespace is given, so it is derived from com.example.quote. The portType
		// takes the interface's simple name rather than its WebService name Calc.
		assertContains(wsdl, "targetNamespace=\"http://quote.example.com\"", "<portType name=\"Calculator\">", "<operation name=\"add\">");
		assertFalse(wsdl, wsdl.contains("extra"));
		assertContains(read(out, "webservices.xml"), "<service-endpoint-interface>com.example.quote.Calculator</service-endpoint-interface>");
	}

	@Test
	public void soapBindingGivesStyleAndUse() throws Exception {
		// RPC/encoded writes parts with type attributes and puts an encodingStyle on soap:body.
		assertEquals(0, apt("-Aunused=1",
			"@WebService @SOAPBinding(style = SOAPBinding.Style.RPC, use = SOAPBinding.Use.ENCODED)\n"
			+ "public class Rpc { @WebMethod public String echo(String text) { return text; } }\n"));
		assertContains(read(out, "RpcService.wsdl"),
			"<part name=\"text\" type=\"xsd:string\"/>", "<part name=\"result\" type=\"xsd:string\"/>",
			"<soap:binding style=\"rpc\"", "<soap:body use=\"encoded\" encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"");

		// Only parameterStyle is set, so style and use keep DOCUMENT and LITERAL. BARE parts point
		// at top-level elements named after the parameter.
		assertEquals(0, apt("-Aunused=1",
			"@WebService @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)\n"
			+ "public class Bare { @WebMethod public String echo(String text) { return text; } }\n"));
		assertContains(read(out, "BareService.wsdl"),
			"<part name=\"text\" element=\"tns:text\"/>", "<xsd:element name=\"text\" type=\"xsd:string\"/>",
			"<soap:binding style=\"document\"", "<soap:body use=\"literal\"/>");
	}

	@Test
	public void unknownResourceGeneratorIsRefused() throws Exception {
		try {
			// The missing generator class must stop the run. The IllegalArgumentException whose
			// message starts as in WsmAnnotationProcessor.lookupResourceGenerator reaches the test
			// as the cause of a RuntimeException.
			apt("-AwsmResourceGenerator=com.example.NoSuchGenerator", "@WebService public class Quote { }\n");
			fail("no generator, yet the run went on");
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof IllegalArgumentException);
			assertTrue(e.getCause().getMessage(), e.getCause().getMessage().startsWith(
				"Unable to create WSM code generator \"com.example.NoSuchGenerator\""));
		}
	}

	@Test
	public void onlyMirrorMetadataFactoriesAreMade() {
		// Only MIRROR yields a factory, a JeusMirrorFactoryImpl. REFLECTION must throw
		// IllegalArgumentException.
		assertTrue(JeusWsMetadataFactory.create(BeehiveWsMetadataFactory.FactoryType.MIRROR) instanceof JeusMirrorFactoryImpl);
		try {
			JeusWsMetadataFactory.create(BeehiveWsMetadataFactory.FactoryType.REFLECTION);
			fail("a reflection factory was made");
		} catch (IllegalArgumentException expected) {
		}
	}
}
