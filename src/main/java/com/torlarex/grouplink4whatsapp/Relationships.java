/*
 * A Latest screen whose simple class name makes it read database node Relationships.
 */
package com.torlarex.grouplink4whatsapp;

public class Relationships extends Latest {
}
