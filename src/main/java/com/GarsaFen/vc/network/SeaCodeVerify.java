/*
 * Checks and maps server response codes for the rxretrofit layer: checkValid treats only code 0 as
 * success, and formatCodeMessage reacts to special codes by opening the login screen or a dialog,
 * then returns the message to show.
 */
package com.GarsaFen.vc.network;

import android.text.TextUtils;
import android.util.SparseArray;

import com.GarsaFen.vc.ui.activitys.dialog.DialogActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.orhanobut.logger.Logger;
import com.walid.rxretrofit.interfaces.ICodeVerify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  响应码校验
 */

public class SeaCodeVerify implements ICodeVerify {

    @Retention(RetentionPolicy.SOURCE)
    @interface Code {
        int SUCCESS = 0;
        int TICKET_EXPIRE = 1;
        int LOGIN_PRE = 2;
    }

    private static SparseArray<String> codeValues = new SparseArray<>();
    /**
     * Per instance, not static. Set after the first LOGIN_PRE, so codes 2, 2 open login once;
     * cleared by 0 or an unlisted code, so 2, 0, 2 opens it twice. Codes 1 and 1008611 leave it
     * unchanged.
     */
    private boolean isHaveReLogin = false;



    @Override
    public String formatCodeMessage(int code, String error) {
        String codeError = codeValues.get(code);
        switch (code) {
            case Code.SUCCESS:
                isHaveReLogin = false;
                break;
            case Code.TICKET_EXPIRE:
                Logger.d("okhttp---SeaCodeVerify", "onError() code: " + code + "error :" + error);
                break;
            case Code.LOGIN_PRE:
                if (!isHaveReLogin) {
                    //跳转到登录界面
                    LoginActivity.startUp();
                    isHaveReLogin = true;
                }
                break;
            case 1008611:
                DialogActivity.startUp(error);
                break;
            default:
                isHaveReLogin = false;
                break;
        }
        // A non-empty entry in codeValues for this code replaces the server's error text;
        // otherwise the error itself is returned.
        if (!TextUtils.isEmpty(codeError)) {
            return codeError;
        }
        return error;
    }

    @Override
    public boolean checkValid(int code) {
        if (code == Code.SUCCESS) {
            return true;
        }
        return false;
    }

}
