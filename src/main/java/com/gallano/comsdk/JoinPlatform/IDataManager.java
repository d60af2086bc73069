package com.gallano.comsdk.JoinPlatform;

/**
 * Marks the back end's data holder (keys and switches such as SDKDataManager).
 */
public interface IDataManager {
}
