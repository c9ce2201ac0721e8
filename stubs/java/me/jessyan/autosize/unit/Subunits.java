/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize is not served by Maven Central): the secondary
 * layout unit the adaptation supports.
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
