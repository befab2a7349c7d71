// Stand-in for the Facebook SDK's LoginButton (com.facebook.login.widget, sign-in): a plain button;
// a tap signs in with this device's Facebook account (the current access token, else a new account
// id and token, which becomes the current one) and hands the login to the registered callback. The
// token names its account id before its "|" (the local backend reads the id from it).
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.UUID;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
        setText("Facebook");
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Facebook");
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback callback) {
        setOnClickListener(v -> {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token == null) {
                String userId = String.valueOf(100000000000000L + (long) (Math.random() * 899999999999999L));
                token = new AccessToken(userId + "|" + UUID.randomUUID(), userId);
                AccessToken.setCurrentAccessToken(token);
            }
            callback.onSuccess(new LoginResult(token));
        });
    }
}
