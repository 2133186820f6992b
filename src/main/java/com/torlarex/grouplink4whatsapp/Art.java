/*
 * A Latest screen whose simple class name makes it read database node Art.
 */
package com.torlarex.grouplink4whatsapp;

public class Art extends Latest {
}
