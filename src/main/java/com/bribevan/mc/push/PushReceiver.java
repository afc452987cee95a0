/*
 * Declares an empty class with no fields or methods.
 */
package com.bribevan.mc.push;

public class PushReceiver 
{

}
