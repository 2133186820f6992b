/*
 * A Latest screen whose simple class name makes it read database node Businesss.
 */
package com.torlarex.grouplink4whatsapp;

public class Businesss extends Latest {
}
