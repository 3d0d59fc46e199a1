/*
 * Adds Basic credentials and an organisation code header to each request that passes through an
 * OkHttp client. The header value is built once from the username and password, and each call then
 * copies the request with both headers set.
 */
package com.dramebex.sitemanagement.rest;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Login credentials: HTTP Basic auth for username and password, plus the organisation code in an
 * "orgCode" header.
 */
public class BasicAuthInterceptor implements Interceptor {

    private final String credentials;
    private final String orgCode;

    public BasicAuthInterceptor(String username, String password, String orgCode) {
        // Credentials.basic encodes the username and password into the header value once, so every
        // request reuses that string.
        this.credentials = Credentials.basic(username, password);
        this.orgCode = orgCode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Request.Builder.header replaces any earlier value with the same name, so each request
        // leaves with exactly one Authorization and one orgCode header.
        Request request = chain.request().newBuilder()
                .header("Authorization", credentials)
                .header("orgCode", orgCode)
                .build();
        // The modified copy is passed on, and the caller's original request object is left
        // unchanged.
        return chain.proceed(request);
    }
}
