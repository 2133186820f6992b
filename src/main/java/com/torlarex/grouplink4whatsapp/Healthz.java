/*
 * A Latest screen whose simple class name makes it read database node Healthz.
 */
package com.torlarex.grouplink4whatsapp;

public class Healthz extends Latest {
}
