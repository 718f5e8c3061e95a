// Stands in for the colour picker's ColorShape (com.github.dhaval2404:colorpicker, not served by any registry here).
package com.github.dhaval2404.colorpicker.model;

/** Shape of the colour cards; the stand-in dialog draws every colour as a square swatch. (SQAURE is the library's spelling.) */
public enum ColorShape {
    SQAURE
}
