/*
 * Computes an HMAC-SHA1 of a message under a string key and returns it as lowercase hex, 40
 * characters for the 20-byte digest.
 */
package com.melvodor.lobi.libnakamap.api.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import junit.framework.Assert;

public class HmacSha1Util {
    public static String hmacSha1Hex(String byteKey, String msg) {
        String ret = "";
        try {
            // Key and message are both turned into bytes with the platform default charset.
            SecretKeySpec secretKey = new SecretKeySpec(byteKey.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            byte[] result = mac.doFinal(msg.getBytes());
            
            // Convert to hex string
            for (byte value : result) {
                // Masking with 0xff makes the signed byte unsigned, e.g. -1 gives "ff" instead of
                // "ffffffff".
                String hex = Integer.toHexString(value & 0x0ff);
                // Pads single digits, e.g. 0x0a becomes "0a", so every byte takes exactly two
                // characters.
                if (hex.length() == 1)
                    hex = "0" + hex;
                ret += hex;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Assert.fail();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            Assert.fail();
        }
        return ret;
    }
}
