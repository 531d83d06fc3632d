/*
 * Empty class with no fields or methods; nothing is read or written.
 */
package com.talvovo.live.bean;

public class HomeBean {}
