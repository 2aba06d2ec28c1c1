/*
 * Indexes connection resources by key name. Persistent and non-persistent resources are kept in
 * separate reverse maps, while one list per name holds both kinds, newest first. put adds to both
 * sides, get returns the newest resource for a name, and remove deletes a resource from whichever
 * map holds it.
 */
package com.ibm.p8.library.db;

import com.ibm.phpj.resources.Resource;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * ConnectionPool keeps the mappings of the connection Resources to their key names
 */
public class ConnectionPool {
	private HashMap<Resource, String> mapping = new HashMap<Resource, String>();
	private HashMap<Resource, String> pmapping = new HashMap<Resource, String>();
	private HashMap<String, List<Resource>> resources = new HashMap<String, List<Resource>>();
		
	/*
	 * store the Resource and keyname in the mappings
	 */
	public void put(String name, Resource res, boolean persistent) {
		if (persistent) {
			pmapping.put(res, name);
		} else {
			mapping.put(res, name);
		}
			// The newest resource goes to the front, so after putting A and then B under one name,
			// get returns B.
			List<Resource> list = resources.get(name);
			if (list!=null) {
				/* add in front of list */
				list.add(0, res);
			} else {
				list = new LinkedList<Resource>();
				list.add(res);
				resources.put(name, list);
			}
	}
	
	public Resource get(String name) {
		List<Resource> list = resources.get(name);
		if (list!=null) {
			return list.get(0);
		} else {
			return null;
		}	
	}
	
	public void remove(Resource res) {
		String name = mapping.get(res);
		if (name!=null) {
			List<Resource> list = resources.get(name);
			list.remove(res);
			// Empty lists are dropped, which keeps list.get(0) in get from failing on an empty
			// list.
			if (list.size()==0) {
				resources.remove(name);
			}
			mapping.remove(res);
		} else {
			name = pmapping.get(res);
			if (name!=null) {
				List<Resource> list = resources.get(name);
				list.remove(res);
				if (list.size()==0) {
					resources.remove(name);
				}
				pmapping.remove(res);		
			}
		}
	}
	
	public int size() {
		return mapping.size() + pmapping.size();
	}

	public int persistentSize() {
		return pmapping.size();
	}
	
}
