/*
 * Builds one lazily created Retrofit client for WebServiceAPI in init, and exposes it through
 * getService and the two Retrofit getters. Every request passes through a header interceptor that
 * looks up the domain, API token and bearer values with CM.getSp at request time, then through a
 * logging interceptor. Response bodies go first to NullOnEmptyConverterFactory and then to Gson.
 * init must run before getService, which otherwise throws IllegalStateException.
 */
package com.evdebex.retrofit;

import android.content.Context;

import com.evdebex.utils.CM;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebServiceClient {
    private static final String BASE_URL = "https://api.townportal.example/api/";

    private static final String HEADER_DOMAIN = "DomainName";
    private static WebServiceClient webServiceClient;
    private WebServiceAPI service;
    private static final int CONNECT_TIME_OUT_SEC = 60;
    private static final int READ_TIME_OUT_SEC = 60;
    Retrofit retrofit;
    private static final String APITOKEN = "apitoken";
    private static final String AUTHORIZATION = "authorization";

    /**
     * init stores this, and the header interceptor reads it on every request.
     */
    private static Context mContext;

    private WebServiceClient() {
    }

    /**
     * Only the first call has any effect, and later calls keep the original context. Setting
     * mContext after initRetrofit still works, because the interceptor reads it only when a
     * request runs, not when the client is built.
     */
    public static void init(Context context) {
        if (webServiceClient == null) {
            webServiceClient = new WebServiceClient();
            webServiceClient.initRetrofit();
            mContext = context;
        }
    }
    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("server.url", BASE_URL))
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient())
                .build();
        service = retrofit.create(WebServiceAPI.class);
    }

    public static Retrofit getRetrofitClient() {
        return webServiceClient.retrofit;
    }

    private OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT_SEC, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT_SEC, TimeUnit.SECONDS)
                .addInterceptor(customHeaderInterceptor())
                .addInterceptor(loggingInterceptor())
                .build();
    }

    public static WebServiceAPI getService() {
        if (webServiceClient == null) {
            throw new IllegalStateException("Please initialise retrofit first");
        }
        return webServiceClient.service;
    }

    public static Retrofit getClientRetrofit() {
        return webServiceClient.retrofit;
    }

    private Interceptor customHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String domainName = (String) CM.getSp(mContext, "SP_DOMAIN_NAME", "");
                // An empty stored domain name falls back to "demo" before it goes into the
                // DomainName header.
                if (domainName.isEmpty()) {
                    domainName = "demo";
                }
                Request request = chain.request();
                // header() replaces any existing value for its name, while addHeader() appends
                // one. If the stored user token is empty, the authorization value is just "Bearer
                // ".
                request = request.newBuilder()
                        .header("Content-Type", "application/json")
                        .header(HEADER_DOMAIN, domainName)
                        .addHeader(APITOKEN, (String) CM.getSp(mContext, "SP_REQUIRE_KEY", ""))
                        .addHeader(AUTHORIZATION, "Bearer " + CM.getSp(mContext, "SP_USER_TOKEN", ""))
                        .method(request.method(), request.body())
                        .build();
                return chain.proceed(request);
            }
        };
    }

    // Returns null for empty response bodies instead of letting the next converter fail on them.
    private class NullOnEmptyConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override public Object convert(ResponseBody body) throws IOException {
                    // A contentLength() of 0 means a body known to be empty, so a 200 response
                    // with Content-Length: 0 returns null. An unknown length, reported as -1,
                    // still goes to Gson.
                    if (body.contentLength() == 0) return null;
                    return delegate.convert(body);
                }
            };
        }
    }

    private Interceptor loggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level.NONE makes this interceptor pass every request through without logging anything.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        return logging;
    }

}
