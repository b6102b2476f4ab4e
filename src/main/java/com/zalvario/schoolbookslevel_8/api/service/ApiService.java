/*
 * Retrofit interface with two GET calls that put an integer id into the URL path; each returns an
 * RxJava Observable, so the request runs on subscription.
 */
package com.zalvario.schoolbookslevel_8.api.service;

import com.zalvario.schoolbookslevel_8.api.model.LevelModelResponse;
import com.zalvario.schoolbookslevel_8.api.model.VersionModel;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiService {
    @GET("api/level/get/{id}")
    Observable<LevelModelResponse> getFillDb(@Path("id") int numId);

    @GET("api/level/version/{id}")
    Observable<VersionModel> getCurrentVersion(@Path("id") int numId);
}
