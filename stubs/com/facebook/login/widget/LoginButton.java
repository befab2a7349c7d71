// Stand-in for the Facebook SDK's LoginButton (com.facebook.login.widget, sign-in): a plain button;
// without the SDK a tap reports that the login is not available here.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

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
        setOnClickListener(v -> callback.onError(new FacebookException("Facebook login is not available")));
    }
}
