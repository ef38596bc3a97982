/*
 * Stand-in setting for the Lobi API server: a ServerConfig that points ApiClient at the local
 * LobiServer stand-in over plain http (ApiClient.setConfig(new StubServerConfig(server))).
 */
package com.melvodor.lobi.stub;

import com.melvodor.lobi.libnakamap.api.ServerConfig;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;

@SuppressWarnings("deprecation")
public final class StubServerConfig implements ServerConfig {
    private final int port;

    public StubServerConfig(LobiServer server) {
        this.port = server.getPort();
    }

    @Override
    public String getHost() {
        return "127.0.0.1:" + port;
    }

    @Override
    public String getScheme() {
        return "http";
    }

    @Override
    public String getEncoding() {
        return "gzip";
    }

    @Override
    public SocketFactory getSocketFactory() {
        return PlainSocketFactory.getSocketFactory();
    }
}
