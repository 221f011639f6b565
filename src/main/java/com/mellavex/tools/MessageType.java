/*
 * A fixed set of five message kinds: error, OK, question, warning and stop.
 */
package com.mellavex.tools;

public enum MessageType {
	Error, OK, Question, Warning, Stop
}
