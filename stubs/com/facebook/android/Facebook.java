/*
 * Stand-in for the Facebook SDK, whose sign-in and posting can't be had here (no Facebook servers,
 * no network): sign-in completes at once, "me" answers the signed-in user and a POST keeps the
 * posted message in memory and answers with the new post's id.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Facebook {
    private final String appId;
    private String accessToken;
    private final List<String> posts = new ArrayList<String>();

    public Facebook(String appId) {
        this.appId = appId;
    }

    public boolean isSessionValid() {
        return accessToken != null;
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        accessToken = appId + ":" + TextUtils.join(",", permissions);
        Bundle values = new Bundle();
        values.putString("access_token", accessToken);
        listener.onComplete(values);
    }

    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    public String request(String graphPath) {
        return request(graphPath, new Bundle(), "GET");
    }

    public String request(String graphPath, Bundle parameters, String httpMethod) {
        if (!isSessionValid()) {
            throw new FacebookError("no session");
        }
        if ("POST".equals(httpMethod)) {
            synchronized (posts) {
                posts.add(parameters.getString("message"));
                return "{\"id\":\"" + posts.size() + "\"}";
            }
        }
        return "{\"id\":\"me\",\"token\":\"" + accessToken + "\"}";
    }

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }
}
