/* Stand-in for the image loader's RequestTracker of a request manager. */
package com.bumptech.glide.manager;

public class RequestTracker {
}
