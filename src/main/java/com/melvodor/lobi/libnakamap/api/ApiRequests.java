/*
 * Each public method runs the same steps against the shared config from ApiClient: build the URI,
 * create a GET or POST request, and execute it with a fresh JSON response handler and a singleton
 * parser. It then turns the outcome into a result or an ApiException. Every method except signUp
 * calls checkToken on the session first. IO and protocol failures are printed and wrapped in
 * ApiException. The outer catch of Throwable then passes every exception, wrapped or not, through
 * sneakyThrow, so it leaves the method as the same object. Methods that take a uid remove it from
 * the caller's map.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;

/**
 * Static wrappers for API calls. Each builds a request, parses the response with a singleton
 * parser, and throws ApiException on failure.
 */
@SuppressWarnings("unchecked")
public class ApiRequests {

    /**
     * Posts params to /2/signup/free and parses a JSON object reply. It is the only call here that
     * skips checkToken.
     */
    public static final SignUpResult signUp(Map params) throws ApiException {
        try {
            try {
                // params are not given to buildUri here. They go to createRequest with the POST
                // instead.
                Uri.Builder builder = HttpExecutor.buildUri(ApiClient
                        .getConfig(), "/2/signup/free");
                HttpPost request = (HttpPost) HttpExecutor.createRequest(
                        ApiClient.getConfig(), "POST", builder.build()
                                .toString(), params);
                // A new handler is made for each call, because the error, status code and body
                // read below come from this instance after execute returns.
                JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
                SignUpResult result = (SignUpResult) HttpExecutor.execute(
                        ApiClient.getConfig(), request, handler,
                        SignUpResultParser.getInstance());
                // The handler's error is checked before the parsed result, so a recorded failure
                // is reported as a wrapped cause even if a result was also produced. Only with no
                // error does a null result become an ApiException carrying the handler's status
                // code and body.
                if (handler.getError() != null) {
                    throw new ApiException(handler.getError());
                } else if (result == null) {
                    throw new ApiException(
                            handler.getStatusCode(), handler
                                    .getBody());
                } else {
                    return result;
                }
            } catch (ClientProtocolException e) {
                // The resulting ApiException keeps code 0 and an empty error message, with the IO
                // or protocol exception as its cause.
                e.printStackTrace();
                throw new ApiException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new ApiException(e);
            }
        } catch (Throwable e) {
            // Reached for every throwable from the block, including the ApiExceptions built above.
            // sneakyThrow rethrows it unchanged; the throw keyword only tells the compiler this
            // path ends here.
            throw sneakyThrow(e);
        }
    }

    /**
     * A token-checked GET of /3/groups with params handed to buildUri, read with the JSON array
     * handler and parsed by GroupListParser.
     */
    public static final GroupDetailList getGroups(Map params) throws ApiException {
        try {
            try {
                // Runs before the request is built or executed, so anything checkToken throws ends
                // the call with no request sent.
                ApiClient.getSession().checkToken();
                Uri.Builder builder = HttpExecutor.buildUri(ApiClient
                        .getConfig(), "/3/groups", params);
                HttpGet request = (HttpGet) HttpExecutor.createRequest(ApiClient.getConfig(), "GET",
                        builder.build().toString());
                JsonArrayResponseHandler handler = new JsonArrayResponseHandler();
                // The cast must match the type GroupListParser returns. Any other type fails with
                // ClassCastException, which the outer catch rethrows as is.
                GroupDetailList groupList = (GroupDetailList) HttpExecutor.execute(
                        ApiClient.getConfig(), request, handler,
                        GroupListParser.getInstance());
                if (handler.getError() != null) {
                    throw new ApiException(handler.getError());
                }
                if (groupList == null) {
                    throw new ApiException(handler.getStatusCode(), handler
                            .getBody());
                }
                return groupList;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                throw new ApiException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new ApiException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A GET of /1/group/<uid>; the uid goes into the path, not into the params passed to buildUri.
     */
    public static final Group getGroup(Map params) throws ApiException {
        try {
            try {
                ApiClient.getSession().checkToken();
                // String.format renders the raw value. A uid of "42" gives /1/group/42, and a
                // missing uid gives /1/group/null.
                String path = String.format("/1/group/%s", params
                        .get("uid"));
                // Removes uid from the caller's own map before the map reaches buildUri, so a
                // caller that reuses the map afterwards finds no uid in it.
                params.remove("uid");
                Uri.Builder builder = HttpExecutor.buildUri(ApiClient
                        .getConfig(), path, params);
                HttpGet request = (HttpGet) HttpExecutor.createRequest(ApiClient.getConfig(), "GET",
                        builder.build().toString());
                JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
                Group group = (Group) HttpExecutor.execute(
                        ApiClient.getConfig(), request, handler,
                        GroupParser.getInstance());
                if (handler.getError() != null) {
                    throw new ApiException(handler.getError());
                }
                if (group == null) {
                    throw new ApiException(handler.getStatusCode(), handler
                            .getBody());
                }
                return group;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                throw new ApiException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new ApiException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same path-uid pattern as getGroup, but on /2/group/<uid>, parsed by GroupResultParser into a
     * GroupResult.
     */
    public static final GroupResult getGroupDetail(Map params) throws ApiException {
        try {
            try {
                ApiClient.getSession().checkToken();
                String path = String.format("/2/group/%s", params
                        .get("uid"));
                // This again changes the caller's map. The uid is read by the format call above,
                // so this removal must stay after it.
                params.remove("uid");
                Uri.Builder builder = HttpExecutor.buildUri(ApiClient
                        .getConfig(), path, params);
                HttpGet request = (HttpGet) HttpExecutor.createRequest(ApiClient.getConfig(), "GET",
                        builder.build().toString());
                JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
                GroupResult groupDetail = (GroupResult) HttpExecutor.execute(
                        ApiClient.getConfig(), request, handler,
                        GroupResultParser.getInstance());
                if (handler.getError() != null) {
                    throw new ApiException(handler.getError());
                }
                if (groupDetail == null) {
                    throw new ApiException(handler.getStatusCode(), handler
                            .getBody());
                }
                return groupDetail;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                throw new ApiException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new ApiException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A token-checked GET of /1/public_groups, read with the JSON array handler and parsed by
     * PublicEntryListParser.
     */
    public static final PublicEntryList getPublicGroups(Map params) throws ApiException {
        try {
            try {
                ApiClient.getSession().checkToken();
                Uri.Builder builder = HttpExecutor.buildUri(ApiClient
                        .getConfig(), "/1/public_groups", params);
                HttpGet request = (HttpGet) HttpExecutor.createRequest(ApiClient.getConfig(), "GET",
                        builder.build().toString());
                JsonArrayResponseHandler handler = new JsonArrayResponseHandler();
                PublicEntryList publicEntryList = (PublicEntryList) HttpExecutor.execute(
                        ApiClient.getConfig(), request, handler,
                        PublicEntryListParser.getInstance());
                if (handler.getError() != null) {
                    throw new ApiException(handler.getError());
                }
                if (publicEntryList == null) {
                    throw new ApiException(handler.getStatusCode(), handler
                            .getBody());
                }
                return publicEntryList;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                throw new ApiException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new ApiException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A token-checked GET of /1/me/profile/visible_groups, read with the JSON object handler and
     * parsed by PublicGroupListParser.
     */
    public static final PublicGroupList getVisibleGroups(
            Map params) throws ApiException {
        try {
            try {
                ApiClient.getSession().checkToken();
                Uri.Builder builder = HttpExecutor.buildUri(ApiClient
                        .getConfig(), "/1/me/profile/visible_groups", params);
                HttpGet request = (HttpGet) HttpExecutor.createRequest(ApiClient.getConfig(), "GET",
                        builder.build().toString());
                JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
                PublicGroupList visibleGroups = (PublicGroupList) HttpExecutor
                        .execute(ApiClient.getConfig(), request, handler,
                                PublicGroupListParser.getInstance());
                if (handler.getError() != null) {
                    throw new ApiException(handler.getError());
                }
                if (visibleGroups == null) {
                    throw new ApiException(handler.getStatusCode(), handler
                            .getBody());
                }
                return visibleGroups;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                throw new ApiException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new ApiException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A token-checked POST of params to /oauth/access_token. If access_token is absent,
     * AccessTokenParser still returns an object, holding an empty string rather than null.
     */
    public static final AccessToken getAccessToken(Map params) throws ApiException {
        try {
            try {
                ApiClient.getSession().checkToken();
                final Uri.Builder builder = HttpExecutor.buildUri(
                        ApiClient.getConfig(), "/oauth/access_token");
                final HttpPost request = (HttpPost) HttpExecutor.createRequest(
                        ApiClient.getConfig(), "POST", builder.build().toString(),
                        params);
                final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
                AccessToken accessToken = (AccessToken) HttpExecutor
                        .execute(ApiClient.getConfig(), request, handler,
                                AccessTokenParser.getInstance());
                if (handler.getError() != null) {
                    throw new ApiException(handler.getError());
                } else if (accessToken == null) {
                    throw new ApiException(handler.getStatusCode(), handler.getBody());
                }
                return accessToken;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                throw new ApiException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new ApiException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it succeeds for any Throwable. The
        // declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
