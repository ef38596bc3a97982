// Stand-in for the app-c cloud SDK (ad, reward, purchase and data service, obfuscated names kept): only the members the game calls.
package net.app_c.cloud.sdk;

/** The services a client asks for. */
public enum v {
	GAMERS, REWARD, PUSH, DATA, PURCHASE
}
