/*
 * Empties a Picasso instance's memory cache through its cache field, which is reachable from
 * inside Picasso's own package.
 */
package com.squareup.picasso;

public class PicassoTool {

    public static void clearCache(Picasso picasso){
        picasso.cache.clear();
    }
}
