/*
 * Lazily builds one Retrofit ControlService and keeps it. getInstance returns the shared
 * ApiManager, and the first getService call wires an OkHttp client with HttpInterceptor, Jackson
 * conversion and RxJava2 call adaptation; after that, every call returns the same service.
 */
package com.example.controler.net;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the one ControlService of the app. The lab server is NetConst.baseUrl, unless the system
 * property controler.baseUrl names another one.
 */
public class ApiManager {

    private static ApiManager instance;

    private ControlService service;

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Synchronized so two first calls can't build two services; because the result is cached,
     * changing controler.baseUrl after the first call has no effect.
     */
    public synchronized ControlService getService(Context context) {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInterceptor())
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("controler.baseUrl", NetConst.baseUrl))
                    .client(client)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ControlService.class);
        }
        return service;
    }
}
