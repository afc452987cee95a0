/*
 * Declares an empty public class with no fields or methods.
 */
package com.bribevan.mc.sqlite;

public class PushReceiver {}
