package com.zendesk.service;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the answer to an asynchronous call.
 */
public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
