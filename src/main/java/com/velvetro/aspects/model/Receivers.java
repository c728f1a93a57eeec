package com.velvetro.aspects.model;

import java.util.HashSet;

/**
 * The receivers registered under one event id.
 */
public final class Receivers extends HashSet<Receiver> {
}
