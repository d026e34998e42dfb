/*
 * Builds Retrofit service proxies with Gson conversion and RxJava call adapters. Every getRetrofit
 * call creates a fresh OkHttpClient whose interceptor adds the given token and Content-Type
 * headers to each request; the public overloads only choose the base URL and which headers to set.
 */
package com.quaridor.modules.app;

import com.quaridor.modules.config.UrlCommon;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建Retrofit接口对象,token放在请求头"token"中
 */
public enum RetrofitManager {
    /**
     * The single enum constant is the shared entry point.
     */
    INSTANCE;

    /**
     * 服务器地址:系统属性quaridor.homepage,未设置时为UrlCommon.HOMEPAGE
     */
    public static String getBaseUrl() {
        // Retrofit rejects a base URL that does not end in "/"; GlideUtil also relies on this when
        // it appends relative paths after stripping their leading "/".
        return System.getProperty("quaridor.homepage", UrlCommon.HOMEPAGE);
    }

    public <T> T getRetrofit(Class<T> clazz) {
        return getRetrofit(getBaseUrl(), clazz, null, null);
    }

    public <T> T getRetrofit(Class<T> clazz, String token) {
        return getRetrofit(getBaseUrl(), clazz, token, null);
    }

    public <T> T getRetrofit(Class<T> clazz, String token, String contentType) {
        return getRetrofit(getBaseUrl(), clazz, token, contentType);
    }

    public <T> T getRetrofit(String baseUrl, Class<T> clazz) {
        return getRetrofit(baseUrl, clazz, null, null);
    }

    /**
     * A null token or contentType leaves that header as the request already defines it.
     */
    private <T> T getRetrofit(String baseUrl, Class<T> clazz, final String token, final String contentType) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // header() replaces any existing value with the same name instead of adding a
                // second one.
                Request.Builder builder = chain.request().newBuilder();
                if (token != null) {
                    builder.header("token", token);
                }
                if (contentType != null) {
                    builder.header("Content-Type", contentType);
                }
                return chain.proceed(builder.build());
            }
        }).build();
        // The proxy is tied to the client built above, so callers that keep the result reuse one
        // client, and each new call builds another.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(clazz);
    }
}
