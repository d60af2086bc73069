// Stand-in for QuickSDK's User (a channel sign-in and billing SDK, not served here): login signs
// in a guest with a fresh uid and token once init has succeeded; role data is logged under tag
// "QuickSDK".
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        QuickSDK sdk = QuickSDK.getInstance();
        LoginNotifier notifier = sdk.loginNotifier;
        if (notifier == null) {
            return;
        }
        if (!sdk.initialized) {
            notifier.onFailed("QuickSDK is not initialised", "login before init");
            return;
        }
        String uid = "guest_" + UUID.randomUUID().toString().substring(0, 8);
        notifier.onSuccess(new UserInfo(uid, UUID.randomUUID().toString()));
    }

    public void logout(Activity activity) {
        LogoutNotifier notifier = QuickSDK.getInstance().logoutNotifier;
        if (notifier != null) {
            notifier.onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreateRole) {
        Log.d(QuickSDK.TAG, "setGameRoleInfo createRole=" + isCreateRole + " server="
                + role.getServerID() + " role=" + role.getGameRoleID() + " name="
                + role.getGameRoleName() + " level=" + role.getGameRoleLevel());
    }
}
