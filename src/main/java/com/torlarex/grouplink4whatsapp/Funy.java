/*
 * A Latest screen whose simple class name makes it read database node Funy.
 */
package com.torlarex.grouplink4whatsapp;

public class Funy extends Latest {
}
