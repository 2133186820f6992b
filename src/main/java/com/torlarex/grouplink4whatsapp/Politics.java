/*
 * A Latest screen whose simple class name makes it read database node Politics.
 */
package com.torlarex.grouplink4whatsapp;

public class Politics extends Latest {
}
