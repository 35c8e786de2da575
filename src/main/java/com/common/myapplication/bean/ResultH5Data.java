/*
 * Parses a JSON message into three text fields: uniqueId, parameters and callback, with parameters
 * held as raw JSON text. Each typed getter parses parameters again and reads one key from it. When
 * parameters is missing or malformed, or lacks the key, the getter returns "", 0 or false. Parse
 * errors are only printed, so no getter and not the constructor ever throws JSONException to its
 * caller.
 */
package com.common.myapplication.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultH5Data implements Serializable {

    public String uniqueId;
    public String parameters;
    public String callback;

    /**
     * Malformed json prints the error and leaves all three fields null. A key that is absent or
     * JSON null also leaves its field null. Fields assigned before a later getString failure keep
     * their values.
     */
    public ResultH5Data(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("uniqueId")) {
                uniqueId = jsonObject.getString("uniqueId");
            }
            if (!jsonObject.isNull("parameters")) {
                // parameters is read with getString and stored as text, so the getters below must
                // parse it again on each call.
                parameters = jsonObject.getString("parameters");
            }
            if (!jsonObject.isNull("callback")) {
                callback = jsonObject.getString("callback");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getParameters() {
        return parameters;
    }

    public String getCallBackMethod() {
        return callback;
    }


    /**
     * parameters parsed as an object; missing parameters read as an empty one, so each getter
     * gives its default.
     */
    private JSONObject parametersObject() throws JSONException {
        return new JSONObject(parameters == null ? "{}" : parameters);
    }

    /**
     * 获取url
     *
     * @return 从Parameters字段取得 url
     */
    public String getH5url() {
        String h5url = "";
        try {
            // parameters is kept as text and parsed again on every getter call. A parse failure, or
            // a missing "url" key or parameters, only logs and returns "".
            JSONObject jsonObject = parametersObject();
            // getString throws when "url" is absent, which jumps to the catch with h5url still "".
            h5url = jsonObject.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return h5url;
    }

    /**
     * 获取图片地址
     */
    public String getImgUrl() {
        String url = "";
        try {
            JSONObject jsonObject = parametersObject();
            url = jsonObject.getString("imgUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        String title = "";
        try {
            JSONObject jsonObject = parametersObject();
            title = jsonObject.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * 获取类型
     */
    public int getType() {
        int type = 0;
        try {
            JSONObject jsonObject = parametersObject();
            // getInt throws on a missing key, so a message without "type" gives 0, the same value
            // as an explicit type of 0.
            type = jsonObject.getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * 获取transno
     */
    public String getTransNo() {
        String transNo = "";
        try {
            JSONObject jsonObject = parametersObject();
            // The key read here is the lowercase "transno", not the getter's camel case.
            transNo = jsonObject.getString("transno");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return transNo;
    }


    /**
     * 获取digest
     */
    public String getDigest() {
        String digest = "";
        try {
            JSONObject jsonObject = parametersObject();
            digest = jsonObject.getString("digest");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return digest;
    }


    /**
     * 是否要关闭页面
     */
    public Boolean getIsFinishPage() {
        // The primitive result is boxed on return, so this Boolean is never null and is false
        // whenever the key is missing or parsing fails.
        boolean isFinishPage = false;
        try {
            JSONObject jsonObject = parametersObject();
            isFinishPage = jsonObject.getBoolean("isFinishPage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isFinishPage;
    }

}
