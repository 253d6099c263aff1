package com.syvovio.tvos.common;

import com.syvovio.tvos.model.EnumResource;

/**
 * Requests and releases the player resource (the scene the player serves).
 */
public interface IResourceManager {
    /** Told when another user takes the resource away. */
    interface IResourceListener {
        void onResourceLose();
    }

    boolean requestResource(EnumResource enumresoruce, String packagename);
    boolean releaseResource();
    int requestSpecResource(int first, int second);
    int releaseSpecResource(int first, int second);
}
