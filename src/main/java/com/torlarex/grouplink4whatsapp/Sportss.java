/*
 * A Latest screen whose simple class name makes it read database node Sportss.
 */
package com.torlarex.grouplink4whatsapp;

public class Sportss extends Latest {
}
