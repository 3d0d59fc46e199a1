/*
 * Builds Retrofit implementations of service interfaces such as LCPRetrofitClient, authenticated
 * either by the stored user's token or by a username, password and org code. Both overloads give a
 * fresh OkHttp client with 120-second connect, read and write timeouts to one shared static
 * Retrofit.Builder, then build and create the service.
 */
package com.dramebex.sitemanagement.rest;

import android.content.Context;
import android.text.TextUtils;

import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Shared by every service built here: the base URL comes from the sitemanagement.baseUrl
     * system property, with a fixed default when it is unset, and responses convert through Gson.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(System.getProperty("sitemanagement.baseUrl", "https://erp.siteops.example"))
                    .addConverterFactory(GsonConverterFactory.create());

    /**
     * Only this overload logs full request and response bodies. The JWT interceptor is added only
     * when a stored user object has a non-empty token; otherwise requests go out without it.
     */
    public static <S> S createService(Class<S> serviceClass,Context context){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(120, TimeUnit.SECONDS); // connect timeout
        httpClient.readTimeout(120,TimeUnit.SECONDS);     // socket timeout
        httpClient.writeTimeout(120, TimeUnit.SECONDS);

        httpClient.addInterceptor(logging);

        LCPUserDetails loggedinUser = PreferenceStore.getUserObject(context);
        if(loggedinUser!=null && !TextUtils.isEmpty(loggedinUser.getToken())){
            JwtAuthenticationInterceptor interceptor = new
                    JwtAuthenticationInterceptor(loggedinUser.getToken());
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);
            }

        }
        OkHttpClient client = httpClient.build();
        // client() replaces the client on the shared builder, so the Retrofit built here uses this
        // call's client, including its interceptors.
        Retrofit retrofit=builder.client(client).build();
        return retrofit.create(serviceClass);
    }

    /**
     * No logging interceptor here. The basic-auth interceptor is added only when all three values
     * are non-empty; if any one is empty, no credentials are attached.
     */
    public static <S> S createService(Class<S> serviceClass, String username, String password, String orgCode){
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(120, TimeUnit.SECONDS); // connect timeout
        httpClient.readTimeout(120,TimeUnit.SECONDS);     // socket timeout
        httpClient.writeTimeout(120, TimeUnit.SECONDS);

        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(orgCode)) {
            BasicAuthInterceptor interceptor =
                    new BasicAuthInterceptor(username, password, orgCode);

            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);
            }
        }

        Retrofit retrofit = builder.client(httpClient.build()).build();
        return retrofit.create(serviceClass);
    }

}
