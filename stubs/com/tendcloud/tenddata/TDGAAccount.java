// Stand-in for TalkingData's account (an analytics service, not served here): keeps what its
// setters get and logs it under tag "TalkingData".
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * setAccount and each setter only store the value and write it to the Android log under tag
 * "TalkingData"; nothing reaches TalkingData's analytics service, as the real SDK's calls do.
 */
public class TDGAAccount {
    public enum AccountType { ANONYMOUS }

    public enum Gender { MALE, FEMALE }

    private final String accountId;
    private AccountType accountType;
    private String accountName;
    private int level;
    private Gender gender;
    private int age;
    private String gameServer;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.d(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
        log("accountType", accountType);
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
        log("accountName", accountName);
    }

    public void setLevel(int level) {
        this.level = level;
        log("level", level);
    }

    public void setGender(Gender gender) {
        this.gender = gender;
        log("gender", gender);
    }

    public void setAge(int age) {
        this.age = age;
        log("age", age);
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
        log("gameServer", gameServer);
    }

    private void log(String field, Object value) {
        Log.d(TalkingDataGA.TAG, "account " + accountId + " " + field + "=" + value);
    }
}
