/*
 * Ties each request to a context, which it uses for preferences, toasts, navigation and the
 * progress dialog. Each reply is parsed into an EParser and handed to the registered
 * ParserCallback. A reply with code 400001 instead shows its message and opens PwdLoginActivity,
 * and the callback is never called. Exceptions from parsing or from the callback go to onFail,
 * which prints them and dismisses the shared progress dialog.
 */
package com.brasazo.net.base;

import android.content.Context;

import com.core.helper.SpHelper;
import com.core.utils.base.EUtils;
import com.core.view.dialog.ProgressDialog;
import com.brasazo.module.start.PwdLoginActivity;

public class ERequest extends OkRequest {

    private Context context;
    private ParserCallback callback;

    /**
     * 初始化一个请求
     *
     * @param ac 请求被初始化的地方
     **/
    public ERequest(Context ac) {
        this.context = ac;
    }

    public interface DataCallback<D> {
        void onResult(D data) ;
    }

    public interface RequestCallback {
        void onResult();
    }

    public interface ParserCallback {
        void onResult(EParser parser) throws Exception;
    }

    public void callback(ParserCallback callback) {
        this.callback = callback;
    }

    public void addToken(String token) {
        addHeader("authToken", token);
    }

    /**
     * Sends the value EParser.saveToken stored under TOKEN.
     */
    public void addToken() {
        addToken(SpHelper.init(context).getString("TOKEN"));
    }

    @Override
    public void onResult(Object r) {
        printLog("====== " + getTag() + "回调 ======");
        printLog(getTag() + " => " + r.toString());
        // With no callback registered, the reply is only logged and never parsed.
        if (callback != null) {
            try {
                EParser parser = new EParser(context, r.toString());
                if("400001".equals(parser.getCode())){
                    EUtils utils = new EUtils(context);
                    utils.toast(parser.getMsg());
                    utils.jump(PwdLoginActivity.class);
                    return;
                }
                callback.onResult(parser);
            } catch (Exception e) {
                onFail(e);
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
        ProgressDialog.getInstance(context).dismiss();
    }
}
