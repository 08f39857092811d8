package com.torvelio.dailu.api;

import com.yang.base.base.BaseApp;
import com.yang.base.utils.system.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one ApiService of the app. The server address is the system property
 * "dailu.api.url" (it must end in '/'), or ApiService.BASE_URL when that is not set. Every request
 * carries the saved login token as "Authorization: Bearer &lt;token&gt;"; the token is read per
 * request, since login and logout change it. Threads are switched by RxResult.handleResult().
 */
public class Api {

    private static Api instance;

    public ApiService mApiService;

    private Api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = (String) SPUtil.get(BaseApp.getAppContext(), "token", "");
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("dailu.api.url", ApiService.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }
}
