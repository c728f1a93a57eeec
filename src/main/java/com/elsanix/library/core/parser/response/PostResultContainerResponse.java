package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.PostResultContainer;

/**
 * A posting or account page read into PostResultContainer.
 */
public final class PostResultContainerResponse extends CraigslistResponse<PostResultContainer> {
}
