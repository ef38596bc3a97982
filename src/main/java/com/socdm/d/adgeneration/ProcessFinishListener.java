/*
 * Abstract listener whose only member, finishProcess, subclasses implement with no arguments.
 */
package com.socdm.d.adgeneration;

abstract class ProcessFinishListener {
	public abstract void finishProcess();
}
