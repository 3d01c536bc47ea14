/*
 * Sends HTTP requests to the clinic web service behind a progress dialog and parses each JSON
 * reply into the public jdata field. It reports the outcome through a WebServiceRequestListener.
 * Each public request method shows the dialog, builds a client with a 10 second timeout and hands
 * the URL to GetDataFromWebService or PostDataToWebService. Their response handlers dismiss the
 * dialog before calling the listener. The listener must be set before a response arrives, since
 * the handlers call it directly, and callers should read jdata inside the finished callback
 * because the next reply overwrites it.
 */
package com.zallelia.veterinerlikklinikyonetimi.Worker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.zallelia.veterinerlikklinikyonetimi.Helper.JDATA;
import com.zallelia.veterinerlikklinikyonetimi.Helper.Parameter;
import com.zallelia.veterinerlikklinikyonetimi.Modal.SurveyResult;
import com.zallelia.veterinerlikklinikyonetimi.R;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

public class WebServiceRequest extends AsyncHttpClient {
    Context context;
    /**
     * Replaced on every successful parse and left as it was when parsing throws.
     */
    public JDATA jdata;
    WebServiceRequestListener listener;
    SharedPreferences sharedPref;
    /**
     * A single dialog is shared by every request: each public method shows it and every response
     * path dismisses it.
     */
    private AlertDialog pd;

    List<Parameter> ParameterList;

    public WebServiceRequest(Context context) {
        this.context = context;
        // Not cancelable, so the user cannot dismiss the dialog while a request is pending.
        pd = new SpotsDialog.Builder().setContext(this.context).setTheme(R.style.CustomDialog).setCancelable(false).build();
    }

    public void setOnWebServiceRequestListener(WebServiceRequestListener listener) {
        this.listener = listener;
    }

    public interface WebServiceRequestListener {
        void getRequestFinished();

        void getRequestFailed(String message, String title);

        void postRequestFinished();

        void postRequestFailed(String message, String title);
    }

    private void GetDataFromWebService(AsyncHttpClient client, String url, RequestParams params) {
        // Every space in the whole URL is removed before sending, including any inside appended
        // parameter values; params is always empty for the shown callers.
        client.get(url.replace(" ", ""), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                // An exception from parsing, or one thrown by the listener's getRequestFinished,
                // lands in getRequestFailed with the generic app error strings.
                try {

                    String strRes = new String(responseBody);

                    Gson gson = new Gson();
                    // An empty body makes Gson return null, so jdata can be null when
                    // getRequestFinished runs.
                    jdata = gson.fromJson(strRes, JDATA.class);

                    listener.getRequestFinished();
                } catch (Exception ex) {
                    listener.getRequestFailed(context.getString(R.string.app_error_message), context.getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                listener.getRequestFailed(context.getString(R.string.connection_failure_message), context.getString(R.string.connection_failure));
            }
        });

    }

    /**
     * This follows the same flow as GetDataFromWebService but sends a POST and reports through
     * postRequestFinished or postRequestFailed.
     */
    private void PostDataToWebService(AsyncHttpClient client, String url, RequestParams params) {
        client.post(url.replace(" ", ""), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {

                    String strRes = new String(responseBody);

                    Gson gson = new Gson();
                    jdata = gson.fromJson(strRes, JDATA.class);

                    listener.postRequestFinished();
                } catch (Exception ex) {
                    listener.postRequestFailed(context.getString(R.string.app_error_message), context.getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                listener.postRequestFailed(context.getString(R.string.connection_failure_message), context.getString(R.string.connection_failure));
            }
        });
    }

    public void GetNotificationList() {
        pd.setMessage(context.getString(R.string.loading));
        pd.show();
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is 10000 ms, i.e. 10 seconds.
        client.setTimeout(10000);

        RequestParams params = new RequestParams();

        // The list stays empty, so only what CreateUrlString returns for an empty list is
        // appended.
        ParameterList = new ArrayList<>();

        GetDataFromWebService(client, "http://clinic-service.example/AppService/GetNotify" +
                Utility.CreateUrlString(ParameterList), params);
    }

    public void getSurvey() {
        pd.setMessage(context.getString(R.string.loading));
        pd.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(10000);

        RequestParams params = new RequestParams();

        GetDataFromWebService(client, "http://clinic-service.example/AppService/GetSurvey", params);
    }

    /**
     * Serializes the whole list into one JSON string and appends it to the URL as the
     * strSurveyResultList parameter. The request goes through GetDataFromWebService, so completion
     * arrives on getRequestFinished or getRequestFailed rather than the post callbacks.
     */
    public void postSurveyResult(List<SurveyResult> surveyResultList) {
        pd.setMessage(context.getString(R.string.loading));
        pd.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(10000);

        RequestParams params = new RequestParams();

        Gson gson = new Gson();
        String strSurveyResultList = gson.toJson(surveyResultList);

        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("strSurveyResultList", strSurveyResultList));

        GetDataFromWebService(client, "http://clinic-service.example/AppService/PostSurveyResult" +
                Utility.CreateUrlString(ParameterList), params);
    }
}
