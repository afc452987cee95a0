package com.calbedor.bj.zxs.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type of the app's Glide requests: GlideRequests hands every default option to the
 * base as one of these. It adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
