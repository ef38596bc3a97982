/*
 * Server settings for the main API host. Every request built from this config uses HTTPS to a
 * fixed host, asks for gzip encoding and gets a TlsSocketFactory. ApiClient installs an instance
 * as its default config in its static initializer, and setConfig can replace it.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.api.security.TlsSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;

public final class LobiApiConfig implements ServerConfig {
    /*
     * (non-Javadoc)
     * @see com.melvodor.lobi.libnakamap.api.ServerConfig#getHost()
     */
    @Override
    public String getHost() {
        return "api.lobi.co";
    }
    
    /*
     * (non-Javadoc)
     * @see com.melvodor.lobi.libnakamap.api.ServerConfig#getScheme()
     */
    @Override
    public String getScheme() {
        return "https";
    }
    
    /*
     * (non-Javadoc)
     * @see com.melvodor.lobi.libnakamap.api.ServerConfig#getEncoding()
     */
    @Override
    public String getEncoding() {
        return "gzip";
    }
    
    /*
     * (non-Javadoc)
     * @see com.melvodor.lobi.libnakamap.api.ServerConfig#getSocketFactory()
     */
    @Override
    public SocketFactory getSocketFactory() {
        // Each call creates a new factory instead of sharing one.
        return new TlsSocketFactory();
    }
}
