package org.app.mydukan.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.app.mydukan.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one RestApiMethods of the app, on the backend named by the string resource base_url.
 */
public class RetrofitInterface {

    private static RestApiMethods restApiMethods;

    public static synchronized RestApiMethods getRestApiMethods(Context context) {
        if (restApiMethods == null) {
            restApiMethods = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    // Callbacks on the main thread, as on a device; Retrofit only sees the JVM under Robolectric.
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RestApiMethods.class);
        }
        return restApiMethods;
    }

    public static RestApiMethods getRestApiMethodsInstance(Context context) {
        return getRestApiMethods(context);
    }
}
