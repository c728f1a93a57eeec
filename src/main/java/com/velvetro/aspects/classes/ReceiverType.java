package com.velvetro.aspects.classes;

/**
 * How ReceiversHelper registers a receiver under its id: SINGLETON keeps the first live one,
 * SINGLE replaces all earlier ones, MULTIPLE keeps every distinct one.
 */
public enum ReceiverType {
    SINGLETON, SINGLE, MULTIPLE
}
