/*
 * A Latest screen whose simple class name makes it read database node Community.
 */
package com.torlarex.grouplink4whatsapp;

public class Community extends Latest {
}
