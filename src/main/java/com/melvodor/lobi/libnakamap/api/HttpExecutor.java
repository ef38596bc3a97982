/*
 * Has all the HTTP plumbing for the API calls as static methods. First a Uri is built from the
 * ServerConfig scheme and host, with params in the query for GET. Then a request is made whose
 * Accept-Encoding header comes from the config: a plain GET or POST, a POST with a url-encoded
 * form, or a multipart POST with one file. execute runs it on a fresh HttpClient with 30 s
 * timeouts and the config's socket factory, and hands the handler's JSON to a Parser. readBody
 * gives handlers the reply text, gunzipped when needed. The create and build methods are aliases
 * of each other.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.BasicClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Builds the URI and the GET/POST/multipart request of an API call against the ServerConfig in
 * force, and runs it with HttpClient through the config's socket factory.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public final class HttpExecutor {
    // Thirty seconds, used both for the connection timeout and for the socket read timeout.
    private static final int TIMEOUT = 30 * 1000;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private HttpExecutor() {
    }

    /**
     * scheme://host/path of the config, each param added to the query.
     */
    public static Uri.Builder createUriBuilder(ServerConfig config, String path) {
        // encodedAuthority takes the host as given, so a host with a port, such as "host:8080", is
        // kept as it is. The path is encoded by the builder.
        return new Uri.Builder().scheme(config.getScheme()).encodedAuthority(config.getHost())
                .path(path);
    }

    public static Uri.Builder createUriBuilder(ServerConfig config, String path, Map params) {
        Uri.Builder builder = createUriBuilder(config, path);
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            // Params with null values are left out, so {a=1, b=null} adds only "a=1".
            if (value != null) {
                builder.appendQueryParameter(key.toString(), value.toString());
            }
        }
        return builder;
    }

    public static Uri.Builder buildUri(ServerConfig config, String path) {
        return createUriBuilder(config, path);
    }

    public static Uri.Builder buildUri(ServerConfig config, String path, Map params) {
        return createUriBuilder(config, path, params);
    }

    /**
     * An HttpGet, or an HttpPost when method is "POST".
     */
    public static HttpUriRequest createRequest(ServerConfig config, String method, String url) {
        // Any method other than "POST", including "PUT" or "DELETE", becomes a GET.
        HttpUriRequest request = "POST".equals(method) ? new HttpPost(url) : new HttpGet(url);
        request.setHeader("Accept-Encoding", config.getEncoding());
        return request;
    }

    /**
     * A POST with params as its url-encoded form body.
     */
    public static HttpUriRequest createRequest(ServerConfig config, String method, String url,
            Map params) throws UnsupportedEncodingException {
        HttpUriRequest request = createRequest(config, method, url);
        // Only a POST can carry a body, so for a GET this returns the request without the params.
        if (request instanceof HttpEntityEnclosingRequest) {
            List<NameValuePair> form = new ArrayList<NameValuePair>();
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                // Null values are left out of the form, as they are left out of the query.
                if (value != null) {
                    form.add(new BasicNameValuePair(key.toString(), value.toString()));
                }
            }
            ((HttpEntityEnclosingRequest) request).setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
        }
        return request;
    }

    /**
     * A multipart POST: params as text parts and file as the part named partName.
     */
    public static HttpUriRequest createRequest(ServerConfig config, String method, String url,
            Map params, String partName, File file) {
        // The request is cast to an entity-enclosing one below, so method must be "POST", or the
        // cast throws ClassCastException.
        HttpUriRequest request = createRequest(config, method, url);
        MultipartEntityBuilder entity = MultipartEntityBuilder.create()
                .setMode(HttpMultipartMode.BROWSER_COMPATIBLE).setCharset(UTF_8);
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            if (value != null) {
                entity.addTextBody(key.toString(), value.toString(),
                        ContentType.create("text/plain", UTF_8));
            }
        }
        // The file is sent under partName with a generic binary content type, and its own name as
        // the filename.
        entity.addBinaryBody(partName, file, ContentType.DEFAULT_BINARY, file.getName());
        ((HttpEntityEnclosingRequest) request).setEntity(entity.build());
        return request;
    }

    public static HttpUriRequest createMultipartRequest(ServerConfig config, String method,
            String url, Map params, String partName, File file) {
        return createRequest(config, method, url, params, partName, file);
    }

    public static HttpUriRequest buildRequest(ServerConfig config, String method, String url) {
        return createRequest(config, method, url);
    }

    public static HttpUriRequest buildRequest(ServerConfig config, String method, String url,
            Map params) throws UnsupportedEncodingException {
        return createRequest(config, method, url, params);
    }

    /**
     * Sends the request; the handler keeps status and body, and the JSON it returns (on 200) is
     * handed to the parser. Null when the handler returned none.
     */
    @SuppressWarnings("unchecked")
    public static Object execute(ServerConfig config, HttpUriRequest request,
            ResponseHandler handler, Parser parser) throws IOException {
        // A new client and connection manager are built for every call, so no connection or cookie
        // is shared between requests.
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);
        SchemeRegistry registry = new SchemeRegistry();
        // Only the config's scheme is registered, on port 443 for https and 80 otherwise. A URL
        // with a different scheme has no registered scheme to connect with.
        registry.register(new Scheme(config.getScheme(), config.getSocketFactory(),
                "https".equals(config.getScheme()) ? 443 : 80));
        DefaultHttpClient client = new DefaultHttpClient(new BasicClientConnectionManager(registry),
                params);
        try {
            Object json = client.execute(request, handler);
            // A null from the handler skips the parser, which ApiRequestTask then reports as a
            // status-and-body error.
            return json == null ? null : parser.parse(json);
        } finally {
            // The connection manager is shut down in finally, so its connections close even when
            // the request or the parser throws.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * The body as text, gunzipped when the reply is gzip-encoded; "" when there is none or it
     * cannot be read.
     */
    public static String readBody(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            return "";
        }
        try {
            InputStream in = entity.getContent();
            // The entity's own encoding is preferred, and the response header is read only when
            // the entity has none.
            Header encoding = entity.getContentEncoding();
            if (encoding == null) {
                encoding = response.getFirstHeader("Content-Encoding");
            }
            // The value is lower-cased before the check, so "GZIP" and "x-gzip" also trigger
            // decompression.
            if (encoding != null && encoding.getValue().toLowerCase().contains("gzip")) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The bytes are decoded as UTF-8 whatever charset the reply declares.
            return new String(out.toByteArray(), UTF_8);
        } catch (IOException e) {
            // A read or gzip failure gives "", the same result as a reply with no entity.
            e.printStackTrace();
            return "";
        }
    }
}
