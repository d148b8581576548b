package com.lz.localgamesgqm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import unnamed.ActivityStack;
import unnamed.ClickFilter;

/** Base of the app's screens: a main-thread handler, a Gson, a click filter, and a place in ActivityStack. */
public class BaseActivity extends Activity {
    public Handler handler = new Handler(Looper.getMainLooper());
    public Handler mainHandler = handler;
    public Gson gson = new Gson();
    public ClickFilter clickFilter = new ClickFilter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }
}
