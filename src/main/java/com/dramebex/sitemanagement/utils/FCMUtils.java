/*
 * Sends this device's Firebase Cloud Messaging registration token to the server so the device can
 * receive push notifications. sendFCMTokenToServer needs a stored user with a non-empty session
 * token, then asks Firebase for the registration token asynchronously. When that completes, it
 * wraps device details in a PushNotificationModel, serializes it to JSON inside a SavedRecord and
 * posts it straight to the "notification" endpoint. Unlike the queued uploads in UploadUtil,
 * nothing is stored locally, so a failure is only logged and never retried.
 */
package com.dramebex.sitemanagement.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPReceiverResponse;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.rest.dto.PushNotificationModel;
import com.dramebex.sitemanagement.rest.dto.SavedRecord;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCMUtils {

    public static void sendFCMTokenToServer(LCPUserDetails user, final int type, final Context context) {
        // The server call needs the user's session token, so with no user or an empty token the
        // method returns before contacting Firebase.
        if (user == null)
            return;
        if (TextUtils.isEmpty(user.getToken())) return;

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // A failed token fetch is logged with its exception and nothing is sent to the
                // server.
                if (!task.isSuccessful()) {
                    Log.w("FCM", "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                final String token = task.getResult();

                Log.d("FCM : token", token);

                final LCPRetrofitClient service = ServiceGenerator.createService(LCPRetrofitClient.class, context);
                PushNotificationModel model = new PushNotificationModel("ANDROID", token, DeviceUtils.getDevice(), DeviceUtils.getAndroidID(context), DeviceUtils.getAndroidVersion(), 2);
                String jsonString = new Gson().toJson(model);
                // The record gets a fixed id of 1 and names "notification" as its endpoint,
                // matching the path passed to pushDataToServer below.
                final SavedRecord savedRecord = new SavedRecord(1L, type, jsonString, Utility.generateUniqueCode(),
                        new Date().getTime(), "notification", DeviceUtils.getAppVersionName(), DeviceUtils.getImei(context));
                Call<LCPReceiverResponse> call = service.pushDataToServer(savedRecord, "notification");
                call.enqueue(new Callback<LCPReceiverResponse>() {
                    @Override
                    public void onResponse(Call<LCPReceiverResponse> call, Response<LCPReceiverResponse> response) {
                        // Only a response without an error body is logged as success; error
                        // responses are ignored.
                        if (response != null) {
                            if (response.errorBody() == null) {
                                Log.d("FCM", "Pushing token success!\n Token:" + token);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LCPReceiverResponse> call, Throwable t) {
                        Log.d("FCM", "Pushing token failed!");
                    }
                });
            }
        });
    }

}
