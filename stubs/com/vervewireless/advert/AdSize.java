/* Stand-in for the maker's ad SDK: the banner sizes a display block asks for. */
package com.vervewireless.advert;

public enum AdSize {
    BANNER,
    MEDIUM_RECTANGLE,
    TABLET_BANNER
}
