/*
 * Holds a method's thrown-type metadata in a growable list that callers extend through the two add
 * methods and read through an unmodifiable view. Null arguments to either add method are ignored,
 * so neither call fails on a missing value.
 */
package jeus.webservices.wsm.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jeus.webservices.wsm.model.JeusWsMethodMetadata;
import jeus.webservices.wsm.model.JeusWsThrownTypeMetadata;

public class JeusWsMethodMetadataImpl extends JeusWsMethodMetadata {
	private ArrayList<JeusWsThrownTypeMetadata> thrownTypes;
	
	public JeusWsMethodMetadataImpl() {
		super();
		
		thrownTypes = new ArrayList();
	}
	
	public void addThrownType(JeusWsThrownTypeMetadata thrownType) {
		if(thrownType != null) {
			thrownTypes.add(thrownType);
		}
	}
	
	public List<JeusWsThrownTypeMetadata> getThrownTypes() {
		// The view is backed by the live list, so later additions show through it, but callers
		// cannot change the list by way of it.
		return Collections.unmodifiableList(thrownTypes);
	}
	
	public void addThrownTypes(List<? extends JeusWsThrownTypeMetadata> thrownTypes) {
		if(thrownTypes != null) {
			this.thrownTypes.addAll(thrownTypes);
		}
	}
}
