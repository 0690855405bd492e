/*
 * Picks the concrete type metadata factory class for a requested factory type and builds it by
 * reflection from the class name. Only the MIRROR type is accepted, and each call returns a new
 * instance.
 */
package jeus.webservices.wsm.processor.model.factory;

import com.renmeno.ws.wsm.processor.ProcessorException;
import com.renmeno.ws.wsm.processor.model.factory.BeehiveWsMetadataFactory;
import com.renmeno.ws.wsm.processor.model.factory.BeehiveWsTypeMetadataFactory;

import jeus.webservices.wsm.processor.model.factory.mirror.JeusMirrorFactoryImpl;

public class JeusWsMetadataFactory {
  public static BeehiveWsTypeMetadataFactory create(
		  BeehiveWsMetadataFactory.FactoryType factoryType) {
    String className = null;
    // Any other value, including null, is rejected with IllegalArgumentException before any
    // reflection happens.
    if (factoryType == BeehiveWsMetadataFactory.FactoryType.MIRROR) {
      className = JeusMirrorFactoryImpl.class.getName();
    } else {
      throw new IllegalArgumentException(
    		  "Can not create factory of type " 
    		  + factoryType);
    }
    BeehiveWsTypeMetadataFactory factory = null;
    // ProcessorException can be thrown here without a throws clause, so it is unchecked. Callers
    // therefore see every reflective failure as one runtime exception type.
    try {
      Class clazz = Class.forName(className);
      factory = (BeehiveWsTypeMetadataFactory) clazz.newInstance();
    } catch (ClassNotFoundException e) {
      throw new ProcessorException(e);
    } catch (InstantiationException e) {
      throw new ProcessorException(e);
    } catch (IllegalAccessException e) {
      throw new ProcessorException(e);
    }
    return factory;
  }
}
