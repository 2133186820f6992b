/*
 * A Latest screen whose simple class name makes it read database node Sciencea.
 */
package com.torlarex.grouplink4whatsapp;

public class Sciencea extends Latest {
}
