/*
 * Puts a fixed bearer token on every request sent by an OkHttp client. Each call copies the
 * request, sets the header and passes the copy on.
 */
package com.dramebex.sitemanagement.rest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the logged-in user's token as "Authorization: Bearer <token>" to every request.
 */
public class JwtAuthenticationInterceptor implements Interceptor {

    /**
     * The token is fixed at construction, so a new token needs a new interceptor and client.
     */
    private final String token;

    public JwtAuthenticationInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
        return chain.proceed(request);
    }
}
