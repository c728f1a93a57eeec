package com.elsanix.library.core.parser.response;

/**
 * A request whose body is not read.
 */
public final class VoidResponse extends CraigslistResponse<Void> {
}
