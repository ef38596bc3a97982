/*
 * Same ServerConfig shape as LobiApiConfig, with the same HTTPS scheme, gzip encoding and TLS
 * socket factory, but it points at thanks.lobi.co. ApiClient defaults to LobiApiConfig, so
 * requests go to this host only when code passes this config, for example through
 * ApiClient.setConfig.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.api.security.TlsSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;

public final class ThanksApiConfig implements ServerConfig {
    /*
     * (non-Javadoc)
     * @see com.melvodor.lobi.libnakamap.api.ServerConfig#getHost()
     */
    @Override
    public String getHost() {
        return "thanks.lobi.co";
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
        // As in the main config, each call returns a new TlsSocketFactory.
        return new TlsSocketFactory();
    }
}
