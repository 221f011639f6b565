/*
 * Kinds of message dialog; DialogLogger prints the constant's name.
 */
package com.mellavex.tools;

public enum LogType
{
	Error,
	Warning,
	Information,
	BeepTypes,
	Question
}
