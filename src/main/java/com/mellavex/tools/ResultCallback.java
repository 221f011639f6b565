package com.mellavex.tools;

import com.mellavex.models.NameValue;

public interface ResultCallback {
    void onResponse(b.a.a.i response, NameValue[] params);
}
