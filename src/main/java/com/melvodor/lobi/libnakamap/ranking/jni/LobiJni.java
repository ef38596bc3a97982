/*
 * Computes the signature string of a score submission from its parts.
 */
package com.melvodor.lobi.libnakamap.ranking.jni;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a score: the SHA-256, in hex, of the six values joined by ":" in the order given.
 */
public class LobiJni {
	public static String a(String token, String rankingId, String score, String date, String version, String nonce) {
		// The order is fixed: swapping any two values gives a different digest.
		String text = token + ":" + rankingId + ":" + score + ":" + date + ":" + version + ":" + nonce;
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops negative bytes from sign-extending, so each byte gives
				// exactly two lowercase hex digits and the 32-byte digest gives 64 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
