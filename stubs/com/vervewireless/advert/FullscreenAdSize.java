/* Stand-in for the maker's ad SDK: the size of a fullscreen ad. */
package com.vervewireless.advert;

public enum FullscreenAdSize {
    FULLSCREEN
}
