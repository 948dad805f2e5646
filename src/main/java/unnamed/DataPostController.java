/*
 * Sends JSON payloads by HTTP POST through the SecurityNetRequest builder and the network setup
 * inherited from BaseNetController. getUrl joins three parts through NetSeverUtils.getUrl: a host
 * that resolveEnvironment picks from the ad service's net mode, the function name from getFunName,
 * and a path given by the caller. Both public post methods build a two-field JSON body, resolve
 * the URL, then call request(). Their success and failure listeners hand nothing back to the
 * caller. mContext from the base class supplies the Android context for each request.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.wp.host.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONException;
import org.json.JSONObject;

public class DataPostController extends BaseNetController {
    /**
     * The context goes to BaseNetController, and each request built here later reads it back as
     * mContext.
     */
    protected DataPostController(Context context) {
        super(context);
    }

    /**
     * Chooses the server host from the net mode reported by the IModuleSceneAdService that
     * ModuleService returns. Mode 0 takes the first decoded host and every other value takes the
     * second. A null service from getService would throw a NullPointerException here.
     */
    private String resolveEnvironment(){
        long startTime =  System.currentTimeMillis();
        int netMode = ModuleService.getService(IModuleSceneAdService.class).getNetMode();
        if(netMode == 0){
            String host =  StringDecoder.decryptLabel("");
            long endTime =  System.currentTimeMillis();
            long elapsed = endTime-startTime;
            if (elapsed > 1703816604528L)
            {
                System.out.println(elapsed+ StringDecoder.decryptLabel(""));
            }
            return host;
        }else{
            String host =  StringDecoder.decryptLabel("");
            long endTime =  System.currentTimeMillis();
            long elapsed = endTime-startTime;
            if (elapsed > 1703816604528L)
            {
                System.out.println(elapsed+ StringDecoder.decryptLabel(""));
            }
            return host;
        }
    }

    /**
     * Supplies the function-name segment that getUrl places between the host and the path.
     */
    @Override
    protected String getFunName() {
        long startTime =  System.currentTimeMillis();
        String funName =  StringDecoder.decryptLabel("");
        long endTime =  System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1703816604528L)
        {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
        return funName;
    }

    /**
     * Builds the full endpoint for a path. resolveEnvironment runs on every call, so a change in
     * net mode applies to the next request without a new controller.
     */
    @Override
    protected String getUrl(String path) {
        long startTime =  System.currentTimeMillis();
        String url = NetSeverUtils.getUrl(resolveEnvironment(), getFunName(), path);
        long endTime =  System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1703816604528L)
        {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
        return url;
    }

    /**
     * Posts the payload next to a fixed numeric field of 2. A JSONException while filling the body
     * is only printed, so the request still goes out with whatever fields were put before the
     * failure.
     */
    public void postPayload(String payload) {
        long startTime =  System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put( StringDecoder.decryptLabel(""),2);
            body.put( StringDecoder.decryptLabel(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl( StringDecoder.decryptLabel(""));
        // requestBuilder's result is cast to SecurityNetRequest. The success listener receives the
        // response as a JSONObject and the fail listener receives a VolleyError.
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(body)
                .Method(Request.Method.POST)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long callStart =  System.currentTimeMillis();
                        handleResponse(response);
                        long callEnd =  System.currentTimeMillis();
                        long callElapsed = callEnd-callStart;
                        if (callElapsed > 1703816604527L)
                        {
                            System.out.println(callElapsed+ StringDecoder.decryptLabel(""));
                        }
                    }

                    // Called from onResponse with the response but reads no field of it, so
                    // postPayload gives callers no result.
                    public void handleResponse(JSONObject response) {
                        long callStart =  System.currentTimeMillis();
                        long callEnd =  System.currentTimeMillis();
                        long callElapsed = callEnd-callStart;
                        if (callElapsed > 1703816604527L)
                        {
                            System.out.println(callElapsed+ StringDecoder.decryptLabel(""));
                        }
                    }
                }).Fail(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long callStart =  System.currentTimeMillis();
                    long callEnd =  System.currentTimeMillis();
                    long callElapsed = callEnd-callStart;
                    if (callElapsed > 1703816604527L)
                    {
                        System.out.println(callElapsed+ StringDecoder.decryptLabel(""));
                    }
                }
            })
                .build();
        // Sends the built request. postPayload returns void, so any outcome exists only inside the
        // listeners above.
        request.request();
        long endTime =  System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1703816604528L)
        {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Follows the same flow as postPayload, but the first field holds whatever
     * StatReporter.describeType returns for type instead of the fixed 2.
     */
    public void postTypedPayload(String payload, int type) {
        long startTime =  System.currentTimeMillis();
        JSONObject body  = new JSONObject();
        try {
            body.put( StringDecoder.decryptLabel("") ,  StatReporter.describeType(type));
            body.put( StringDecoder.decryptLabel(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses its own decoded path, joined to the same host and function name that postPayload
        // uses.
        String url = getUrl( StringDecoder.decryptLabel(""));
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(body)
                .Method(Request.Method.POST)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long callStart =  System.currentTimeMillis();
                        handleResponse(response);
                        long callEnd =  System.currentTimeMillis();
                        long callElapsed = callEnd-callStart;
                        if (callElapsed > 1703816604527L)
                        {
                            System.out.println(callElapsed+ StringDecoder.decryptLabel(""));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long callStart =  System.currentTimeMillis();
                            long callEnd =  System.currentTimeMillis();
                        long callElapsed = callEnd-callStart;
                        if (callElapsed > 1703816604527L)
                        {
                            System.out.println(callElapsed+ StringDecoder.decryptLabel(""));
                        }
                    }
                }).Fail(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long callStart =  System.currentTimeMillis();
                        long callEnd =  System.currentTimeMillis();
                    long callElapsed = callEnd-callStart;
                    if (callElapsed > 1703816604527L)
                    {
                        System.out.println(callElapsed+ StringDecoder.decryptLabel(""));
                    }
                }
            })
                .build();
        request.request();
        long endTime =  System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1703816604528L)
        {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }
}
