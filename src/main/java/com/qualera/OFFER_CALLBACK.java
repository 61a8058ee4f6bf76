/*
 * Receives reward and already-installed notices from OFFER_ELEMENT, each with a name and a
 * package.
 */
package com.qualera;

public interface OFFER_CALLBACK {
	public abstract void callback(String name,String pak_name);
	public abstract void also_haved(String name,String pak_name);
}
