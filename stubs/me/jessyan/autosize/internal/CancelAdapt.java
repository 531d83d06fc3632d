/*
 * Stand-in for AndroidAutoSize's marker (the library is not served here): an activity that
 * implements it keeps the system density.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
