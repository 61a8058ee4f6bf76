package com.unityads;

/**
 * Result of a rewarded video: onsuccess when it was watched to the end, else onfail.
 */
public interface paycallback {
	public abstract void onsuccess();
	public abstract void onfail();
}
