/* Stand-in for the image loader library's (a repackaged Universal Image Loader) failure reason; only the type that
   ImageLoadListener names. */
package com.image.loader.core.assist;

public class FailReason {
}
