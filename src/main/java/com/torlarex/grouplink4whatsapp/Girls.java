/*
 * A Latest screen whose simple class name makes it read database node Girls.
 */
package com.torlarex.grouplink4whatsapp;

public class Girls extends Latest {
}
