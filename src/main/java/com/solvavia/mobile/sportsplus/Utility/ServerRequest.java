/*
 * Wraps every server call: post shows a blocking progress dialog and sends a Volley POST carrying
 * the token form field. On the main thread it then dismisses the dialog and passes the answer on.
 */
package com.solvavia.mobile.sportsplus.Utility;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class ServerRequest {
    /**
     * POSTs the API token to url, as the link screen does, and hands the answer to listener. The
     * progress dialog stays up until the answer or an error.
     */
    public static void post(Context context, String url, final Response.Listener<String> listener) {
        // The dialog is shown before the request is queued, so it covers the whole wait.
        final ProgressDialog dialog = Constant.createProgressDialog(context);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismiss comes first, so the dialog is gone even if the caller's listener throws.
                dialog.dismiss();
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On an error only the dialog is closed; the caller's listener is not called.
                dialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("token", Constant.Token);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(stringRequest);
    }
}
