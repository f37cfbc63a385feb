package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;

/**
 * Participant d'une activite ou d'une tache (Performer ou ValidatedBy du modele).
 * Le type est l'indice du type XPDL dans la liste TYPES: 2 pour un role,
 * 4 pour un humain.
 */
public class Participant implements Serializable
{
	/**
	 * XPDL 1.0 participant types, in the order of their numbers.
	 */
	private static final String[] TYPES = {"RESOURCE_SET", "RESOURCE", "ROLE", "ORGANIZATIONAL_UNIT", "HUMAN", "SYSTEM"};

	private String name;
	private int participantType;

	/**
	 * The type is an XPDL type name or its number. A missing or unknown type gives ROLE.
	 */
	public Participant(String _name, String _type){
		this.name=_name;
		// ROLE is set first, so a null or unmatched type leaves 2.
		this.participantType=2;
		if (_type==null) return;
		for (int i=0;i<TYPES.length;i++){
			// The input is trimmed and matched either by name ignoring case or by number. For
			// example, " human " and "4" both give 4, and "9" gives 2.
			if (TYPES[i].equalsIgnoreCase(_type.trim()) || Integer.toString(i).equals(_type.trim()))
				this.participantType=i;
		}
	}

	public String getName(){
		return name;
	}

	public int getParticipantType(){
		return participantType;
	}
}
