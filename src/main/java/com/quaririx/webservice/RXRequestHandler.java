package com.quaririx.webservice;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaririx.utils.AppConstants;
import com.quaririx.utils.Utils;

import java.io.File;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Sends API requests with Retrofit and RxJava off the main thread and reports the outcome on the
 * main thread through a ServiceCallBack. Only POST with a JSON body is supported so far.
 */
public class RXRequestHandler {

    /** Code passed to onFailure when the request never got an HTTP answer. */
    public static final String NO_RESPONSE_CODE = "-1";
    /** Code passed to onFailure for request kinds this handler does not send. */
    public static final String UNSUPPORTED_CODE = "-2";

    /** One HTTP client shared by all requests, so its connection and thread pools are reused. */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    /** Retrofit endpoint: POSTs a JSON body to a URL relative to the base address. */
    interface ApiService {
        @POST
        Observable<Response<ResponseBody>> post(@Url String url, @Body JsonObject body);
    }

    /**
     * Sends one request tagged apiTag to the base address + url. queryParams (GET_QUERY/POST_QUERY)
     * and mediaKey/mediaFile (POST_MEDIA/PUT_MEDIA) belong to request kinds that are not
     * implemented yet; any apiType but AppConstants.ApiType.POST fails with "unsupported request
     * type".
     */
    public void makeApiRequest(Context context, String url, final String apiTag, final ServiceCallBack callBack,
                               JsonObject jsonBody, HashMap<String, String> queryParams, boolean showLoadingBar,
                               String apiType, String mediaKey, File mediaFile) {
        if (!AppConstants.ApiType.POST.equals(apiType)) {
            callBack.onFailure(apiTag, UNSUPPORTED_CODE, "unsupported request type");
            return;
        }
        Observable<Response<ResponseBody>> request;
        try {
            request = createService().post(url, jsonBody);
        } catch (RuntimeException e) {
            // e.g. a malformed base address in the api.url property.
            callBack.onFailure(apiTag, NO_RESPONSE_CODE, messageOf(e));
            return;
        }
        final Context dialogContext = showLoadingBar ? context : null;
        if (dialogContext != null) {
            Utils.showProgressDialog(dialogContext);
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        hideDialog(dialogContext);
                        deliver(apiTag, callBack, response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog(dialogContext);
                        callBack.onFailure(apiTag, NO_RESPONSE_CODE, messageOf(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Builds the Retrofit service for the base address read now from the api.url property. */
    private static ApiService createService() {
        String baseUrl = System.getProperty("api.url", AppConstants.ApiURL.API_URL);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HTTP_CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** Turns an HTTP answer into onSuccess (2xx, body as JSON) or onFailure (status code, error text). */
    private static void deliver(String apiTag, ServiceCallBack callBack, Response<ResponseBody> response) {
        String code = String.valueOf(response.code());
        String text;
        JsonElement result = null;
        try {
            // Retrofit has already buffered both bodies, so reading them here does no network I/O.
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            text = body != null ? body.string() : "";
            if (response.isSuccessful()) {
                result = text.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            }
        } catch (Exception e) {
            // An unreadable body or a 2xx answer that is not JSON.
            text = messageOf(e);
        }
        if (result != null) {
            callBack.onSuccess(apiTag, result);
        } else {
            callBack.onFailure(apiTag, code, text.isEmpty() ? response.message() : text);
        }
    }

    private static void hideDialog(Context dialogContext) {
        if (dialogContext != null) {
            Utils.hideProgressDialog(dialogContext);
        }
    }

    /** The throwable's message, or its class name when it has none. */
    private static String messageOf(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.getClass().getName();
    }
}
