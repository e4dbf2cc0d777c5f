/*
 * Reads the reply envelope fields by name from a JSON string, namely message, code, success and
 * data. It can also save the login token into preferences.
 */
package com.brasazo.net.base;

import android.content.Context;

import com.core.helper.SpHelper;
import com.core.net.parser.JsonParser;

public class EParser extends JsonParser {

    private Context context;

    public EParser(Context context, String json) {
        super(json);
        this.context = context;
    }

    public String getMsg() {
        return this.getString("message");
    }

    public String getCode() {
        return this.getString("code");
    }

    public boolean getSuccess() {
        return this.getBoolean("success");
    }

    /**
     * Both the success flag and the code "200000" are required; a true flag with any other code
     * counts as failure.
     */
    public boolean isSuccess() {
        return getSuccess() && "200000".equals(getCode());
    }

    public boolean isEmptyObject() {
        return this.isEmptyObject("data");
    }

    public boolean isEmptyArray() {
        return this.isEmptyArray("data");
    }

    public String getData() {
        return this.getString("data");
    }

    /**
     * Stores tokenHead directly followed by token under TOKEN, the key addToken reads, and only
     * when data is not an empty object.
     */
    public void saveToken() {
        if (!isEmptyObject()) {
            SpHelper sp = SpHelper.init(context);
            sp.putString("TOKEN", getString("tokenHead") + getString("token"));
        }
    }
}
