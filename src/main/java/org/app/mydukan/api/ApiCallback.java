package org.app.mydukan.api;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that hands every answer to onApiResponse with a success flag (a 2xx status)
 * and the status message, and every transport failure to onApiFailure.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    private final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onApiResponse(response, response.isSuccessful(), response.message());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onApiFailure(false, t.getMessage());
    }

    public abstract void onApiResponse(Response<T> response, boolean isSuccess, String message);

    public abstract void onApiFailure(boolean isSuccess, String message);
}
