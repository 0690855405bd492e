/*
 * Serializable thrown-type metadata holding one exception type name, set and read through plain
 * accessors; the name stays null until it is set.
 */
package jeus.webservices.wsm.model.impl;

import java.io.Serializable;

import jeus.webservices.wsm.model.JeusWsThrownTypeMetadata;

public class JeusWsThrownTypeMetaDataImpl extends JeusWsThrownTypeMetadata implements Serializable {
	private String thrownTypeName;
	
	public void setThrownTypeName(String thrownTypeName) {
		this.thrownTypeName = thrownTypeName;
	}

	public String getThrownTypeName() {
		return thrownTypeName;
	}
}
