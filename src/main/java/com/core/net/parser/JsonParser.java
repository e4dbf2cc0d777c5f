package com.core.net.parser;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one JSONObject and one JSONArray; getJsonObject(tag) and getJsonArray(tag) replace the
 * held value with the child, so reads after them go one level down.
 */
public class JsonParser {

    private JSONArray jsonArray;
    private JSONObject jsonObject;

    /**
     * 构造方法，第一层解析
     *
     * @param jsonObject 参数是jsonObject
     */
    public JsonParser(JSONObject jsonObject) {
        this.setJsonObject(jsonObject);
    }

    /**
     * If the text does not parse, the held object stays empty, and every getter returns its
     * default.
     */
    public JsonParser(String jsonStr) {
        this.jsonObject = new JSONObject();
        this.setJsonObject(jsonStr);
    }

    public JsonParser() {
        jsonObject = new JSONObject();
        jsonArray = new JSONArray();
    }
    public JsonParser(JSONArray jsonArray) {
        this.setJsonArray(jsonArray);
    }


    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * 解析字符串并设置为jsonObject，解析失败时保持原值
     *
     * @param jsonStr jsonObject字符串
     */
    public void setJsonObject(String jsonStr) {
        try {
            this.jsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到json
     *
     * @return jsonObject
     */
    public JSONObject getJsonObject() {
        return this.jsonObject;
    }

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    public void setJsonArray(String jsonStr) {
        try {
            this.jsonArray = new JSONArray(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONArray getJsonArray() {
        return this.jsonArray;
    }


    /**
     * 得到String类型数据
     * <p>
     * 注意：值为String的"null"时返回空字符串
     *
     * @param tag json唯一标记
     * @return String
     */
    public String getString(String tag) {
        if (has(tag)) {
            String jsonString = getJsonObject().optString(tag, "");
            // optString renders a JSON null as the text "null", so both a null value and the
            // literal text "null" come back as "".
            if ("null".equals(jsonString)) {
                return "";
            }
            return jsonString;
        }
        return "";
    }


    /**
     * 得到int类型数据
     * <p>
     * 注意：此方法不能得到json数据
     *
     * @param tag json唯一标记
     * @return int
     */
    public Integer getInt(String tag) {
        if (has(tag)) {
            // optInt also converts numeric strings and cuts off decimals: "12" gives 12 and 3.9
            // gives 3. A non-numeric value gives 0.
            return getJsonObject().optInt(tag, 0);
        }
        return 0;
    }

    /**
     * 得到boolean类型数据
     * <p>
     * 注意：此方法不能得到json数据
     *
     * @param tag json唯一标记
     * @return boolean
     */
    public Boolean getBoolean(String tag) {
        if (has(tag)) {
            return getJsonObject().optBoolean(tag, false);
        }
        return false;
    }

    /**
     * 判断是否包含该标记
     *
     * @param tag json唯一标记
     * @return 包含时返回true
     */
    private boolean has(String tag) {
        return getJsonObject().has(tag);
    }

    /**
     * 设置json类型数据
     *
     * @param tag json唯一标记
     */
    public void putJsonObject(String tag) {
        // The held object is replaced by the child, so the parent can no longer be read. A missing
        // or empty tag leaves the current object in place.
        String jsonString = getString(tag);
        if (!TextUtils.isEmpty(jsonString)) {
            setJsonObject(jsonString);
        }
    }

    /**
     * 获取json类型数据
     * @param tag json唯一标记
     * @return json类型数据
     */
    public JSONObject getJsonObject(String tag) {
        // Each call goes one level deeper. When the tag is absent, the current object itself is
        // returned.
        putJsonObject(tag);
        return getJsonObject();
    }


    /**
     * 设置json类型数据
     *
     * @param tag json唯一标记
     */
    public void putJsonArray(String tag) {
        String jsonString = getString(tag);
        if (!TextUtils.isEmpty(jsonString)) {
            // If the text does not parse, the previous array is kept. This can still be null
            // unless the no-argument constructor was used.
            setJsonArray(jsonString);
        }
    }

    /**
     * 获取json类型数据
     * @param tag json唯一标记
     * @return json类型数据
     */
    public JSONArray getJsonArray(String tag) {
        putJsonArray(tag);
        return getJsonArray();
    }

    public boolean isEmptyObject(String tag) {
        // This also moves the held object down into the tag. A missing tag tests the emptiness of
        // the current object instead.
        String jsonStr = getJsonObject(tag).toString();
        return TextUtils.isEmpty(jsonStr) || "{}".equals(jsonStr);
    }

    public boolean isEmptyArray(String tag) {
        JSONArray jsonArray = getJsonArray(tag);
        // The array is null unless it was set by a constructor, a setter or an earlier successful
        // parse.
        return jsonArray==null || jsonArray.length() == 0;
    }


}
