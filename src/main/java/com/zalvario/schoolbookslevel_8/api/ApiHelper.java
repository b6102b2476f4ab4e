package com.zalvario.schoolbookslevel_8.api;

import com.zalvario.schoolbookslevel_8.api.model.LevelModelResponse;
import com.zalvario.schoolbookslevel_8.api.model.VersionModel;
import com.zalvario.schoolbookslevel_8.api.service.ApiService;
import com.zalvario.schoolbookslevel_8.utils.CONSTANTs;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Single shared instance, created on the first call to getInstance. The service is built for each
 * call from the current API URL, since ReceiverFCM can change it. Calls run on the IO scheduler
 * and are observed on the main thread.
 */
public class ApiHelper {
    private static ApiHelper helper;

    private ApiHelper() {
    }

    public static ApiHelper getInstance() {
        if (helper == null) {
            helper = new ApiHelper();
        }
        return helper;
    }

    public Observable<VersionModel> getCurrentVersion() {
        return onMain(getService().getCurrentVersion(CONSTANTs.API_ID_LEVEL));
    }

    public Observable<LevelModelResponse> getFillDb() {
        return onMain(getService().getFillDb(CONSTANTs.API_ID_LEVEL));
    }

    private ApiService getService() {
        return new Retrofit.Builder()
                .baseUrl(SettingsApp.getInstance().getMainAPI_URL())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
