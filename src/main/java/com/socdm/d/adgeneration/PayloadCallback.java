/*
 * Abstract callback whose one method, finishProcess, takes no arguments.
 */
package com.socdm.d.adgeneration;

abstract class PayloadCallback {
	public abstract void finishProcess();
}
