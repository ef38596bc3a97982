package com.melvodor.lobi.libnakamap.api;

import org.apache.http.conn.scheme.SocketFactory;

/**
 * Connection settings of an API server.
 */
public interface ServerConfig {
    /**
     * Tasks read these values at every step of a request; both implementations return constants.
     */
    public String getHost();
    
    public String getScheme();
    
    public String getEncoding();
    
    public SocketFactory getSocketFactory();
}
