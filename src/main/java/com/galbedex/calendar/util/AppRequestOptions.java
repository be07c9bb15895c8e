package com.galbedex.calendar.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own request options type: GlideRequests keeps its default options of this type.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
}
